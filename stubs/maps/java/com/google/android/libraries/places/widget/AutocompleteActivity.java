// Stands in for Google Places, which runs in a host program not present here.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * A search box: the text typed is looked up with Android's Geocoder (API 33 listener form) and the first match comes back
 * as a Place with the fields asked for (RESULT_OK); no match or a failed lookup gives RESULT_ERROR with a Status.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        setContentView(search);
    }

    /** Looks the text up (Geocoder answers on its own thread) and finishes on the main thread with what it found. */
    private void search(String query) {
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        new Geocoder(this).getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                if (found.isEmpty()) {
                    onError("No place matches " + query);
                    return;
                }
                Address a = found.get(0);
                // The id is always null here, even when Field.ID is asked for, whereas Places
                // fills it with the place's id.
                finishWith(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place(null,
                        fields.contains(Place.Field.NAME.name()) ? a.getFeatureName() : null,
                        fields.contains(Place.Field.ADDRESS.name()) ? a.getAddressLine(0) : null,
                        fields.contains(Place.Field.LAT_LNG.name()) ? new LatLng(a.getLatitude(), a.getLongitude()) : null)));
            }

            @Override
            public void onError(String message) {
                finishWith(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message)));
            }
        });
    }

    private void finishWith(int resultCode, Intent data) {
        runOnUiThread(() -> {
            setResult(resultCode, data);
            finish();
        });
    }
}
