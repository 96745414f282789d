/*
 * Form for the owner of a property draft, acting as the view half of a presenter pair. On creation
 * the presenter loads the stored owner, if any, into five text fields. On save, four of the
 * trimmed values are pushed to the presenter before it writes locally. The address is left for the
 * presenter to read through getAddress.
 */
package com.cyteza.globalmls.old.fragments.property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.presenters.property.PropertyOwnerPresenter;

/**
 * Owner tab of the old property editor: shows the draft's owner and saves the form back to it
 * through PropertyOwnerPresenter.
 */
public class PropertyOwnerInfoFragment extends Fragment implements Property.ViewPropertyOwner {

    private Property.PresenterPropertyOwner presenter;
    private EditText etName, etLastName, etEmail, etPhone, etAddress;

    public static Fragment newInstance(Bundle extras) {
        Fragment fragment = new PropertyOwnerInfoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_owner_info, container, false);
        etName = view.findViewById(R.id.PropertyOwnerInfo_etName);
        etLastName = view.findViewById(R.id.PropertyOwnerInfo_etLastName);
        etEmail = view.findViewById(R.id.PropertyOwnerInfo_etEmail);
        etPhone = view.findViewById(R.id.PropertyOwnerInfo_etPhone);
        etAddress = view.findViewById(R.id.PropertyOwnerInfo_etAddress);
        // The presenter is created before the lookup because it owns the database access; the
        // database is closed in onDestroy.
        presenter = new PropertyOwnerPresenter(this, getContext());
        OwnerWrapper owner = presenter.getOwnerFromBD();
        // With no stored owner, all fields stay as the layout defines them.
        if (owner != null) {
            etName.setText(owner.getName());
            etLastName.setText(owner.getLastName());
            etEmail.setText(owner.getEmail());
            etPhone.setText(owner.getPhoneNumber());
            etAddress.setText(owner.getAddress());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.closeDB();
    }

    /** Called by PropertyPagerAdapter when the editor saves. */
    public void verifyInputError(boolean save) {
        // Nothing is read or written when save is false. The four setters run before
        // saveOwnerBDLocal so the saved owner includes them.
        if (!save) return;
        presenter.setName(etName.getText().toString().trim());
        presenter.setLastName(etLastName.getText().toString().trim());
        presenter.setEmail(etEmail.getText().toString().trim());
        presenter.setPhoneNumber(etPhone.getText().toString().trim());
        presenter.saveOwnerBDLocal();
    }

    @Override
    public void setAlredySave(boolean isAlredySaveOwner) {
    }

    @Override
    public String getAddress() {
        // Returns the address trimmed, the same way the other four fields are trimmed before
        // saving.
        return etAddress.getText().toString().trim();
    }
}
