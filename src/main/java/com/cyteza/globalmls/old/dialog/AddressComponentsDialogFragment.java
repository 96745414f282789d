package com.cyteza.globalmls.old.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.GeocoderAddressComponents;

/**
 * Lets the user correct the parts of a geocoded address ("AddressComponentsObject") before it is
 * handed back to the host, which must implement AddressComponentsDialogListener. Numbers are kept
 * in the forms PropertyInfoPresenter splits: outer "tni" inner, and block "ltzm" lot.
 */
public class AddressComponentsDialogFragment extends DialogFragment {

    public interface AddressComponentsDialogListener {
        void onDialogPositiveClick(GeocoderAddressComponents addressComponents);
    }

    private static final int[] FIELDS = {R.id.AddressComponents_etStreet, R.id.AddressComponents_etOutNumber,
            R.id.AddressComponents_etInNumber, R.id.AddressComponents_etMz, R.id.AddressComponents_etLt,
            R.id.AddressComponents_etColony, R.id.AddressComponents_etCity, R.id.AddressComponents_etState,
            R.id.AddressComponents_etCountry, R.id.AddressComponents_etZipCode};

    public static AddressComponentsDialogFragment newInstance(Bundle params) {
        AddressComponentsDialogFragment fragment = new AddressComponentsDialogFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_address_components, null);
        GeocoderAddressComponents c = (GeocoderAddressComponents) requireArguments().getSerializable("AddressComponentsObject");
        String[] number = split(c.getStreetNumber(), "tni"), block = split(c.getStreetNumber2(), "ltzm");
        String city = c.getAdministrativeAreaLv2() != null ? c.getAdministrativeAreaLv2() : c.getLocality();
        String[] values = {c.getRoute(), number[0], number[1], block[0], block[1], c.getSublocalityLv1(), city,
                c.getAdministrativeAreaLv1(), c.getCountry(), c.getPostalCode()};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) view.findViewById(FIELDS[i])).setText(values[i]);

        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.title_address_components)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String[] v = new String[FIELDS.length];
                    for (int i = 0; i < FIELDS.length; i++) v[i] = ((EditText) view.findViewById(FIELDS[i])).getText().toString().trim();
                    GeocoderAddressComponents edited = new GeocoderAddressComponents();
                    put(edited, "route", v[0]);
                    put(edited, "street_number", TextUtils.isEmpty(v[2]) ? v[1] : v[1] + "tni" + v[2]);
                    put(edited, "subpremise", TextUtils.isEmpty(v[3] + v[4]) ? "" : v[3] + "ltzm" + v[4]);
                    put(edited, "sublocality_level_1", v[5]);
                    put(edited, "locality", v[6]);
                    put(edited, "administrative_area_level_2", v[6]);
                    put(edited, "administrative_area_level_1", v[7]);
                    put(edited, "country", v[8]);
                    put(edited, "postal_code", v[9]);
                    ((AddressComponentsDialogListener) requireActivity()).onDialogPositiveClick(edited);
                })
                .create();
    }

    private static void put(GeocoderAddressComponents components, String type, String value) {
        if (!TextUtils.isEmpty(value)) components.put(type, value);
    }

    private static String[] split(String value, String separator) {
        String[] parts = value == null ? new String[0] : value.split(separator, 2);
        return new String[]{parts.length > 0 ? parts[0] : "", parts.length > 1 ? parts[1] : ""};
    }
}
