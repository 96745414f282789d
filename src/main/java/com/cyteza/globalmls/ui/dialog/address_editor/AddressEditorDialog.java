/*
 * Lets the user review and correct a postal address in a form of text fields, optionally prefilled
 * from a geocoding Result passed to setResult before the dialog is built. onCreate binds the host
 * activity as AddressEditorListener. onCreateDialog inflates the form, and setUpView wires focus
 * chaining and the info toggle, then copies Result fields into the inputs. On Save,
 * updateResultObject builds a new Address from the field text plus the Result's coordinates and
 * hands it to the listener; Cancel closes without notifying it. onDestroy releases every held
 * reference.
 */
package com.cyteza.globalmls.ui.dialog.address_editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.google.Result;
import com.cyteza.globalmls.data.db.model.manage.Address;

public class AddressEditorDialog extends DialogFragment implements TextView.OnEditorActionListener, View.OnClickListener {
    /**
     * Optional prefill source; when null, the form starts blank and the saved Address gets no
     * location.
     */
    private Result result;
    private AddressEditorListener mListener;
    private EditText etCountry,
            etZipCode,
            etState,
            etCity,
            etTownship,
            etColony,
            etStreet,
            etOutNumber,
            etInNumber,
            etMz,
            etLt;
    private View ivInfo,tvInfo;


    public static AddressEditorDialog getInstance(){
        return new AddressEditorDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // The host activity, not a parent fragment, must implement AddressEditorListener; a
            // failed cast is rethrown here at creation.
            mListener= (AddressEditorListener) getActivity();
        }catch (ClassCastException e){
            throw new ClassCastException("Calling fragment must implement AddressEditorListener Callback interface");
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View v= getActivity().getLayoutInflater().inflate(R.layout.layout_address_components_dialog,null);
        setUpView(v);
        // Save builds and delivers the Address before closing. Cancel is given a null listener, so
        // it only closes and onFinishEditAddress is not called.
        builder.setView(v).setTitle(R.string.is_the_right_address).setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateResultObject();
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel,null);

        return builder.create();
    }

    @Override
    public void onDestroy() {
        // Releases view and activity references once the fragment is destroyed; hideKeyboard's
        // null check on etLt makes it a no-op after this point.
        this.result=null;
        this.etCountry=null;
        this.etZipCode=null;
        this.etState=null;
        this.etCity=null;
        this.etTownship=null;
        this.etColony=null;
        this.etStreet=null;
        this.etOutNumber=null;
        this.etInNumber=null;
        this.etMz=null;
        this.etLt=null;
        this.ivInfo=null;
        this.tvInfo=null;
        this.mListener=null;
        super.onDestroy();
    }

    private void setUpView(View v) {
        etCountry=v.findViewById(R.id.BasicInfoFragment_etCountry);
        etZipCode=v.findViewById(R.id.BasicInfoFragment_etZipCode);
        etState=v.findViewById(R.id.BasicInfoFragment_etState);
        etCity=v.findViewById(R.id.BasicInfoFragment_etCity);
        etTownship=v.findViewById(R.id.BasicInfoFragment_etTownship);
        etColony=v.findViewById(R.id.BasicInfoFragment_etColony);
        etStreet=v.findViewById(R.id.BasicInfoFragment_etStreet);
        etOutNumber=v.findViewById(R.id.BasicInfoFragment_etOutNumber);
        etInNumber=v.findViewById(R.id.BasicInfoFragment_etInNumber);
        etMz=v.findViewById(R.id.BasicInfoFragment_etMz);
        etLt=v.findViewById(R.id.BasicInfoFragment_etLt);
        ivInfo=v.findViewById(R.id.BasicInfoFragment_ivInfo);
        tvInfo=v.findViewById(R.id.BasicInfoFragment_tvInfo);

        // Every field routes its IME actions to onEditorAction, which picks the next field by view
        // id.
        etCountry.setOnEditorActionListener(this);
        etZipCode.setOnEditorActionListener(this);
        etState.setOnEditorActionListener(this);
        etCity.setOnEditorActionListener(this);
        etTownship.setOnEditorActionListener(this);
        etColony.setOnEditorActionListener(this);
        etStreet.setOnEditorActionListener(this);
        etOutNumber.setOnEditorActionListener(this);
        etInNumber.setOnEditorActionListener(this);
        etMz.setOnEditorActionListener(this);
        etLt.setOnEditorActionListener(this);
        ivInfo.setOnClickListener(this);
        // Without a Result, the listeners stay wired but the fields keep their layout defaults.
        // For prefill to appear, setResult must be called before the dialog is created.
        if(result==null) return;
        etZipCode.setText(result.getZipCode());
        etCountry.setText(result.getCountry());
        etState.setText(result.getAdministrativeAreaLevel1());
        etCity.setText(result.getAdministrativeAreaLevel1());
        // Township uses administrative level 2 when it is non-null and otherwise falls back to
        // level 3. For example, if level 2 is null and level 3 is set, level 3 is shown.
        etTownship.setText(result.getAdministrativeAreaLevel2()!=null?result.getAdministrativeAreaLevel2():result.getAdministrativeAreaLevel3());
        etColony.setText(result.getSubLocality());
        etStreet.setText(result.getRoute());
        // etInNumber, etMz and etLt receive no prefill.
        etOutNumber.setText(result.getStreetNumber());
    }

    /**
     * Only stores the value. The form reads it once in setUpView, while updateResultObject reads
     * it at Save time, so a later call changes the saved location but not the text shown.
     */
    public void setResult(Result result) {
        this.result=result;
    }

    private void updateResultObject() {
        // A new Address is built on each Save from the current field text; an empty field yields
        // an empty string rather than null.
        Address address= new Address();
        address.setCountry(etCountry.getText().toString());
        address.setPostalCode(etZipCode.getText().toString());
        address.setState(etState.getText().toString());
        address.setCity(etCity.getText().toString());
        address.setTownship(etTownship.getText().toString());
        address.setColony(etColony.getText().toString());
        address.setStreet(etStreet.getText().toString());
        address.setOutdoorNumber(etOutNumber.getText().toString());
        address.setInteriorNumber(etInNumber.getText().toString());
        // Each link of the geometry chain is null-checked, so a Result without coordinates still
        // saves an address, just without a location.
        if (result!=null && result.getGeometry()!=null && result.getGeometry().getLocation()!=null) {
            // Latitude and longitude are narrowed from double to float for GeoPt, which keeps
            // roughly seven significant digits.
            address.setLocation(new GeoPt((float) result.getGeometry().getLocation().getLatitude(), (float) result.getGeometry().getLocation().getLongitude()));
            // The public location is taken from clone() of the location just set, not from the
            // same GeoPt reference.
            address.setPublicLocation(address.getLocation().clone());
        }
        // Delivery is synchronous, so the listener runs before the Save handler dismisses the
        // dialog.
        mListener.onFinishEditAddress(address);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // NEXT moves focus to the field mapped for the current view id; ids with no mapping here,
        // such as city and Lt, leave focus where it is.
        if(actionId== EditorInfo.IME_ACTION_NEXT){
            switch (v.getId()){
                case R.id.BasicInfoFragment_etCountry:
                    etZipCode.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etZipCode:
                    etState.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etState:
                    etTownship.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etCity:
                    break;
                case R.id.BasicInfoFragment_etTownship:
                    etColony.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etColony:
                    etStreet.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etStreet:
                    etOutNumber.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etOutNumber:
                    etInNumber.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etInNumber:
                    etMz.requestFocus();
                    break;
                case R.id.BasicInfoFragment_etMz:
                    etLt.requestFocus();
                    break;
                default:break;
            }
        }else if(actionId==EditorInfo.IME_ACTION_DONE){
            hideKeyboard();
        }
        // Returning true consumes every action, including unhandled ones, so the keyboard's
        // default handling, such as its own NEXT focus move, does not run.
        return true;
    }

    public void hideKeyboard(){
        // Uses etLt only to get a window token; after onDestroy it is null and the method does
        // nothing.
        if(this.etLt!=null){
            View v=this.etLt;
            // Focus is cleared before hiding, so the keyboard is dismissed with no field left
            // focused.
            v.clearFocus();
            InputMethodManager imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap on ivInfo toggles the help text: GONE becomes VISIBLE, and VISIBLE or INVISIBLE
        // becomes GONE.
        if(tvInfo.getVisibility()== View.GONE){
            tvInfo.setVisibility(View.VISIBLE);
        }else{
            tvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity; it receives one newly built Address per Save.
     */
    public interface AddressEditorListener{
        void onFinishEditAddress(Address result);
    }
}
