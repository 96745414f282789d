/*
 * Edits a property's features (rooms, bathrooms, parking, areas, build year, land use and ROI) in
 * a confirm/cancel dialog that works on a clone of the property given to setCompleteProperty.
 * onCreateDialog inflates the layout, and setUpView wires the views, popups and watchers. It then
 * shows any errors passed in through setErrors, and settingUp fills the fields from the clone.
 * Popup picks and the area-unit toggle write into the clone as they happen. On Confirm, the
 * bathrooms value is checked, then fillObject copies the text fields into the clone, puts the
 * clone's property into the original, dismisses and tells the host activity. The host must
 * implement AbstractFeaturesListener, and setCompleteProperty (and setErrors, if used) must be
 * called before the dialog is created.
 */
package com.cyteza.globalmls.ui.dialog.abstractFeatures;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.LandUseEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Locale;

public class AbstractFeaturesDialog extends DialogFragment implements View.OnClickListener,
        MaterialButtonToggleGroup.OnButtonCheckedListener, TextWatcher {

    // Views
    private EditText etRooms;
    private EditText etBathrooms;
    private EditText etParkingPlaces;
    private EditText etBuiltIn;
    private EditText etMainArea;
    private EditText etSecundariArea;
    private EditText etLandUse;
    private EditText etRoi;

    private LinearLayout llRooms;
    private LinearLayout llBathrooms;
    private LinearLayout llParkingPlaces;
    private LinearLayout llSurface;

    private MaterialButtonToggleGroup mbtgqmSqft;

    private TextInputLayout tilRooms;
    private TextInputLayout tilBathrooms;
    private TextInputLayout tilParkingPlaces;
    private TextInputLayout tilBuiltIn;
    private TextInputLayout tilMainArea;
    private TextInputLayout tilSecundariArea;
    private TextInputLayout tilLandUse;
    private TextInputLayout tilRoi;

    // Models
    private CompleteProperty completeProperty;
    /**
     * Clone made in setCompleteProperty; edits land here first, so Cancel leaves completeProperty
     * untouched and only fillObject moves the edited property across.
     */
    private CompleteProperty completePropertyCopy;

    // Variables
    private AbstractFeaturesListener listener;
    /**
     * Set by the first error or helper text shown, so only that first one requests focus; nothing
     * in this class sets it back to false.
     */
    private boolean hasInputErrorFocused;
    //Date variables
    private int intBuiltIn = 0;
    /**
     * Flags naming fields to mark as required, read once by showErrors; it starts empty, so
     * nothing is marked if setErrors is never called.
     */
    private Bundle mBundle = new Bundle();

    private PopupMenu popupMenuLandUse;
    private PopupMenu popUpMenuRoi;
    /**
     * Kept in fields so onDestroy can detach them from their EditTexts.
     */
    private CustomTextWatcher ctwRooms;
    private CustomTextWatcher ctwBathrooms;
    private CustomTextWatcher ctwMainArea;
    private CustomTextWatcher ctwLandUse;
    private CustomTextWatcher ctwRoi;


    public static AbstractFeaturesDialog getInstance() {
        return new AbstractFeaturesDialog();
    }

    /**
     * Returns the year last passed to setYear, or 0 if none; fillObject reads the built-in field's
     * text, not this value.
     */
    public int getYear() {
        return intBuiltIn;
    }

    /**
     * Needs the view set up, since etBuiltIn is null before setUpView runs and after onDestroy.
     */
    public void setYear(int year) {
        etBuiltIn.setText(String.valueOf(year));
        intBuiltIn = year;
    }

    /**
     * Only takes effect if called before onCreateDialog, because showErrors reads the bundle
     * during setUpView; a null bundle shows no errors.
     */
    public void setErrors(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Clears the error of whichever layout owns the edited text, matched by identity against each
     * layout's Editable; setUpView registers this dialog as a watcher only on the ROI field.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) return;
        if (editable == tilRoi.getEditText().getText()) {
            if (tilRoi.isErrorEnabled())
                disableInputError(tilRoi);
        } else if (editable == tilLandUse.getEditText().getText()) {
            if (tilLandUse.isErrorEnabled())
                disableInputError(tilLandUse);
        } else if (editable == tilMainArea.getEditText().getText()) {
            if (tilMainArea.isErrorEnabled())
                disableInputError(tilMainArea);
        } else if (editable == tilBathrooms.getEditText().getText()) {
            if (tilBathrooms.isErrorEnabled())
                disableInputError(tilBathrooms);
        } else if (editable == tilRooms.getEditText().getText()) {
            if (tilRooms.isErrorEnabled())
                disableInputError(tilRooms);
        }
    }

    /**
     * Resolves the host activity as the listener, so a host that does not implement
     * AbstractFeaturesListener fails here with ClassCastException instead of later on a click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            listener = (AbstractFeaturesListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
        // Re-created by the framework without the property that setCompleteProperty gave it: it
        // closes, as Cancel would, instead of showing a property it can't save.
        if (completePropertyCopy == null) {
            // Turning off showsDialog first keeps the fragment from building a dialog, whose
            // setUpView would read the missing property, before dismiss removes it.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_abstract_features, null);
        setUpView(view);

        // Confirm gets a null listener here and its real one in onShow, because AlertDialog
        // dismisses after its own button listeners but not after a listener set directly on the
        // button, so a failed check keeps the dialog open.
        builder.setView(view)
                .setTitle(R.string.title_section_property_details_features)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel lets AlertDialog dismiss the dialog and drops the clone, leaving
                    // completeProperty as it was.
                    public void onClick(DialogInterface dialog, int id) {
                        hideKeyboard();
                    }
                });
        AlertDialog dialog = builder.create();
        // The keyboard starts hidden, and the window resizes when the keyboard opens so the fields
        // stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns the button only once the dialog is shown, which is why the
                // listener is attached in onShow.
                Button positive = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Bathrooms must be whole or end in .5: 3 and 2.5 pass, while 2.3 fails
                        // because 2.3 % 1 is neither 0 nor 0.5. An empty field or 0 skips the
                        // check. On failure fillObject is not called and the dialog stays open.
                        if (!etBathrooms.getText().toString().equals("") && Double.parseDouble(etBathrooms.getText().toString()) != 0 &&
                                Double.parseDouble(etBathrooms.getText().toString()) % 1 != 0 && Double.parseDouble(etBathrooms.getText().toString()) % 1 != 0.5) {
                            setTextInputError(tilBathrooms, R.string.invalid_value_bathroom);
                        } else {
                            fillObject();
                        }
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Detaches the watchers and drops the views, menus, models and listener; showErrors
        // returns at once on the null bundle, and setYear cannot be used after this.
        llRooms = null;
        llBathrooms = null;
        llParkingPlaces = null;
        llSurface = null;
        if (etRooms != null) {
            etRooms.removeTextChangedListener(ctwRooms);
        }
        etRooms = null;
        if (etBathrooms != null) {
            etBathrooms.removeTextChangedListener(ctwBathrooms);
        }
        etBathrooms = null;
        etParkingPlaces = null;
        etBuiltIn = null;
        if (etMainArea != null) {
            etMainArea.removeTextChangedListener(ctwMainArea);
        }
        etMainArea = null;
        etSecundariArea = null;
        if (etLandUse != null) {
            etLandUse.removeTextChangedListener(ctwLandUse);
        }
        etLandUse = null;
        if (etRoi != null) {
            etRoi.removeTextChangedListener(ctwRoi);
        }
        etRoi = null;
        mbtgqmSqft = null;
        tilRooms = null;
        tilBathrooms = null;
        tilParkingPlaces = null;
        tilBuiltIn = null;
        tilMainArea = null;
        tilSecundariArea = null;
        tilLandUse = null;
        tilRoi = null;
        listener = null;
        completeProperty = null;
        completePropertyCopy = null;
        popupMenuLandUse = null;
        popUpMenuRoi = null;
        mBundle = null;
        ctwRooms = null;
        ctwBathrooms = null;
        ctwMainArea = null;
        super.onDestroy();
    }

    /**
     * Method for fill the object with data, then notify the listener
     */
    private void fillObject() {
        // Because && binds tighter than ||, this reads (filled and HOUSE) or APARTMENT, so an
        // apartment enters even with an empty field and the ternary then stores 0. Commas are
        // stripped because settingUp formats with grouping, e.g. "1,200" becomes 1200.
        if (!TextUtils.isEmpty(etRooms.getText().toString())
                && completePropertyCopy.getProperty().getType() == PropertyTypeEnum.HOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.APARTMENT) {
            completePropertyCopy.getProperty().getFeatures()
                    .setBedrooms(!etRooms.getText().toString().equals("") ?
                            Long.parseLong(etRooms.getText().toString().replace(",", "")) : 0L);
        }

        // Same grouping: (filled and HOUSE) or APARTMENT or ROOM, so those last two store 0 when
        // the field is empty. No comma is stripped; settingUp shows at most one decimal, e.g.
        // "2.5".
        if (!TextUtils.isEmpty(etBathrooms.getText().toString()) &&
                completePropertyCopy.getProperty().getType() == PropertyTypeEnum.HOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.APARTMENT
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.ROOM) {
            completePropertyCopy.getProperty().getFeatures()
                    .setBathrooms(!etBathrooms.getText().toString().equals("") ?
                            Float.parseFloat(etBathrooms.getText().toString()) : 0f);
        }

        // Parking is written only when filled and the type is neither LAND nor INVESTMENT, the two
        // types whose parking row setUpView hides.
        if (!TextUtils.isEmpty(etParkingPlaces.getText().toString()) &&
                completePropertyCopy.getProperty().getType() != PropertyTypeEnum.LAND
                && completePropertyCopy.getProperty().getType() != PropertyTypeEnum.INVESTMENT) {
            completePropertyCopy.getProperty().getFeatures()
                    .setParkingSpaces(!etParkingPlaces.getText().toString().equals("") ?
                            Long.parseLong(etParkingPlaces.getText().toString().replace(",", "")) : 0L);
        }

        // Main area is written for every type but only when filled, so clearing the field keeps
        // the earlier value in the clone.
        if (!TextUtils.isEmpty(etMainArea.getText().toString())) {
            completePropertyCopy.getProperty().getFeatures()
                    .setMainArea(!etMainArea.getText().toString().equals("") ?
                            Float.parseFloat(etMainArea.getText().toString().replace(",", "")) : 0f);
        }

        // Reads (filled and HOUSE) or WAREHOUSE or INVESTMENT; the last two store 0 when the field
        // is empty.
        if (!TextUtils.isEmpty(etSecundariArea.getText().toString())
                && completePropertyCopy.getProperty().getType() == PropertyTypeEnum.HOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.WAREHOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
            completePropertyCopy.getProperty().getFeatures()
                    .setSecondaryArea(!etSecundariArea.getText().toString().equals("") ?
                            Float.parseFloat(etSecundariArea.getText().toString().replace(",", "")) : 0f);
        }

        // Written only for types that show the built-in field; the text is a plain year such as
        // "1998", so no comma needs stripping.
        if (!TextUtils.isEmpty(etBuiltIn.getText().toString()) &&
                completePropertyCopy.getProperty().getType() != PropertyTypeEnum.LAND
                && completePropertyCopy.getProperty().getType() != PropertyTypeEnum.INVESTMENT) {
            completePropertyCopy.getProperty().getFeatures()
                    .setBuiltIn(!etBuiltIn.getText().toString().equals("") ?
                            Integer.parseInt(etBuiltIn.getText().toString()) : 0);
        }

        // The "%" is removed before parsing, e.g. "12%" becomes 12.0; the type check and write go
        // through completeProperty.
        if (!TextUtils.isEmpty(etRoi.getText().toString())
                && completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
            completeProperty.getProperty().getFeatures().setRoi(!etRoi.getText().toString().equals("") ?
                    Float.parseFloat(etRoi.getText().toString()
                            .replace("%", "")) : 0f);
        }
        // The original takes the clone's property before the dialog closes, so the listener is
        // told only after the new values are in place.
        completeProperty.setProperty(completePropertyCopy.getProperty());
        hideKeyboard();
        dismiss();
        listener.onConfirmFeaturesClicked();
    }

    private void hideKeyboard() {
    }

    /**
     * Method to set up all Views
     *
     * @param view The View inside of the layout
     */
    private void setUpView(View view) {
        llRooms = view.findViewById(R.id.DialogAbstractFeatures_llRooms);
        llBathrooms = view.findViewById(R.id.DialogAbstractFeatures_llBathrooms);
        llParkingPlaces = view.findViewById(R.id.DialogAbstractFeatures_llParkingPlaces);
        llSurface = view.findViewById(R.id.DialogAbstractFeatures_llSurface);
        etRooms = view.findViewById(R.id.DialogAbstractFeatures_etRooms);
        etBathrooms = view.findViewById(R.id.DialogAbstractFeatures_etBathrooms);
        // While the bathrooms field has focus, the allowed-values hint shows as helper text unless
        // an error is already shown; leaving the field removes the hint.
        etBathrooms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (tilBathrooms.getError() == null)
                        setTextInputHelpr(tilBathrooms, R.string.invalid_value_bathroom);
                } else {
                    disableInputHelper(tilBathrooms);
                }
            }
        });
        etParkingPlaces = view.findViewById(R.id.DialogAbstractFeatures_etParkingPlaces);
        etBuiltIn = view.findViewById(R.id.DialogAbstractFeatures_etBuiltIn);
        etMainArea = view.findViewById(R.id.DialogAbstractFeatures_etMainArea);
        etSecundariArea = view.findViewById(R.id.DialogAbstractFeatures_etSecundariArea);
        etLandUse = view.findViewById(R.id.DialogAbstractFeatures_etLandUse);
        etRoi = view.findViewById(R.id.DialogAbstractFeatures_etRoi);

        mbtgqmSqft = view.findViewById(R.id.DialogAbstractFeatures_mbtgqmSqft);

        tilRooms = view.findViewById(R.id.DialogAbstractFeatures_tilRooms);
        tilBathrooms = view.findViewById(R.id.DialogAbstractFeatures_tilBathrooms);
        tilParkingPlaces = view.findViewById(R.id.DialogAbstractFeatures_tilParkingPlaces);
        tilBuiltIn = view.findViewById(R.id.DialogAbstractFeatures_tilBuiltIn);
        tilMainArea = view.findViewById(R.id.DialogAbstractFeatures_tilMainArea);
        tilSecundariArea = view.findViewById(R.id.DialogAbstractFeatures_tilSecundariArea);
        tilLandUse = view.findViewById(R.id.DialogAbstractFeatures_tilLandUse);
        tilRoi = view.findViewById(R.id.DialogAbstractFeatures_tilRoi);
        // The dialog itself watches the ROI text, so its afterTextChanged can clear the ROI error.
        tilRoi.getEditText().addTextChangedListener(this);

        //Listeners
        etBuiltIn.setOnClickListener(this);
        // The built-in, land use and ROI fields act as pickers: a click goes to onClick, which
        // opens the year picker or a popup.
        etLandUse.setOnClickListener(this);
        mbtgqmSqft.addOnButtonCheckedListener(this);
        etRoi.setOnClickListener(this);
        // Pop up menu
        popupMenuLandUse = new PopupMenu(view.getContext(), tilLandUse);
        // Anchored on the layout so the popup opens at the field; a pick shows its title in the
        // field and stores the matching enum in the clone.
        popupMenuLandUse.getMenuInflater().inflate(R.menu.menu_land_use, popupMenuLandUse.getMenu());
        popupMenuLandUse.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                etLandUse.setText(menuItem.getTitle());
                updateLandUse(menuItem.getItemId());
                return false;
            }
        });
        // Pop up menu
        popUpMenuRoi = new PopupMenu(getContext(), tilRoi);
        // The titles from the menu resource are replaced by setUpRoiMenu for investment
        // properties, which are the only type that shows the ROI field.
        popUpMenuRoi.getMenuInflater().inflate(R.menu.menu_roi, popUpMenuRoi.getMenu());
        popUpMenuRoi.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                updateRoi(menuItem);
                return false;
            }
        });
        //Change Hint according to property
        if (completeProperty.getProperty().getType() == PropertyTypeEnum.HOUSE
                || completeProperty.getProperty().getType() == PropertyTypeEnum.LAND
                || completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
            // House, land and investment use land area as the main area. House and investment add
            // floor area as the secondary area, while land hides it. Types not named in this chain
            // keep the layout's own hints.
            tilMainArea.setHint(view.getContext().getResources().getString(R.string.land_area));

            if (completeProperty.getProperty().getType() == PropertyTypeEnum.HOUSE
                    || completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
                tilSecundariArea.setHint(view.getContext().getResources().getString(R.string.floor_area));
            } else {
                tilSecundariArea.setVisibility(View.GONE);
            }
        } else if (completeProperty.getProperty().getType() == PropertyTypeEnum.APARTMENT
                || completeProperty.getProperty().getType() == PropertyTypeEnum.ROOM
                || completeProperty.getProperty().getType() == PropertyTypeEnum.RETAIL) {
            // Apartment, room and retail have a single floor area and no secondary area.
            tilMainArea.setHint(view.getContext().getResources().getString(R.string.floor_area));
            tilSecundariArea.setVisibility(View.GONE);
        } else if (completeProperty.getProperty().getType() == PropertyTypeEnum.WAREHOUSE) {
            // Warehouse shows storage as the main area and office as the secondary area.
            tilMainArea.setHint(view.getContext().getResources().getString(R.string.storage_area));
            tilSecundariArea.setHint(view.getContext().getResources().getString(R.string.office_area));
        } else if (completeProperty.getProperty().getType() == PropertyTypeEnum.OFFICE) {
            tilMainArea.setHint(view.getContext().getResources().getString(R.string.office_area));
            tilSecundariArea.setVisibility(View.GONE);
        }
        //Change visible accoring to property
        llBathrooms.setVisibility(completeProperty.getProperty().getType() != PropertyTypeEnum.HOUSE
                && completeProperty.getProperty().getType() != PropertyTypeEnum.APARTMENT
                && completeProperty.getProperty().getType() != PropertyTypeEnum.ROOM
                ? View.GONE : View.VISIBLE);

        // Bedrooms show only for house and apartment, while bathrooms (above) also show for room.
        llRooms.setVisibility(completeProperty.getProperty().getType() != PropertyTypeEnum.HOUSE
                && completeProperty.getProperty().getType() != PropertyTypeEnum.APARTMENT
                ? View.GONE
                : View.VISIBLE);

        // Land and investment hide parking and build year; land use shows only for land, and ROI
        // only for investment.
        llParkingPlaces.setVisibility(completeProperty.getProperty().getType() == PropertyTypeEnum.LAND
                || completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT ? View.GONE : View.VISIBLE);

        tilBuiltIn.setVisibility(completeProperty.getProperty().getType() == PropertyTypeEnum.LAND
                || completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT ? View.GONE : View.VISIBLE);

        tilLandUse.setVisibility(completeProperty.getProperty().getType() == PropertyTypeEnum.LAND
                ? View.VISIBLE : View.GONE);

        tilRoi.setVisibility(completeProperty.getProperty().getType() == PropertyTypeEnum.INVESTMENT
                ? View.VISIBLE : View.GONE);

        // TextWatchers to validate inputs.
        ctwRooms = new CustomTextWatcher(tilRooms, false);
        // Only the bathrooms watcher adds the range check; the others just clear their field's
        // error on change. Parking, built-in and secondary area get no watcher.
        ctwBathrooms = new CustomTextWatcher(tilBathrooms, true);
        ctwMainArea = new CustomTextWatcher(tilMainArea, false);
        ctwLandUse = new CustomTextWatcher(tilLandUse, false);
        ctwRoi = new CustomTextWatcher(tilRoi, false);

        // Watchers are attached before showErrors and settingUp run, so each field that settingUp
        // fills fires its watcher and loses any error showErrors set; fields left empty keep
        // theirs.
        etRooms.addTextChangedListener(ctwRooms);
        etBathrooms.addTextChangedListener(ctwBathrooms);
        etMainArea.addTextChangedListener(ctwMainArea);
        etLandUse.addTextChangedListener(ctwLandUse);
        etRoi.addTextChangedListener(ctwRoi);

        showErrors();
        settingUp();
    }

    /**
     * Method for showing the errors passed in with setErrors
     */
    private void showErrors() {
        // Null after onDestroy, or when setErrors was given null.
        if (mBundle == null) {
            return;
        }
        // Each key is a boolean flag, and getBoolean returns false for a missing key, so only
        // flags set to true mark a field. The bathrooms flag is read under the key "bathrroms"
        // exactly.
        if (mBundle.getBoolean("roi")) {
            setTextInputError(tilRoi, R.string.error_field_required);
        }
        if (mBundle.getBoolean("landUse")) {
            setTextInputError(tilLandUse, R.string.error_field_required);
        }
        if (mBundle.getBoolean("mainArea")) {
            setTextInputError(tilMainArea, R.string.error_field_required);
        }
        if (mBundle.getBoolean("bathrroms")) {
            setTextInputError(tilBathrooms, R.string.error_field_required);
        }
        // Apart from the flags, a stored bathroom count above 100, e.g. 150, is marked invalid;
        // this later call replaces a required error on the same layout.
        if (completeProperty.getProperty().getFeatures().getBathrooms() > 100
                && completeProperty.getProperty().getFeatures().getBathrooms() > 0) {
            setTextInputError(tilBathrooms, R.string.invalid_value);
        }
        if (mBundle.getBoolean("bedrooms")) {
            setTextInputError(tilRooms, R.string.error_field_required);
        }
    }

    /**
     * Method for update view and the object
     *
     * @param menuItem MenuItem option
     */
    private void updateRoi(MenuItem menuItem) {
        // A title such as "12%" is shown as is and stored in the clone as 12.0 once "%" is
        // removed; an empty title stores 0.
        tilRoi.getEditText().setText(menuItem.getTitle());
        completePropertyCopy.getProperty().getFeatures
                ().setRoi(!menuItem.getTitle().equals("") ?
                Float.valueOf(menuItem.getTitle().toString()
                        .replace("%", "")) : 0f);
    }

    /**
     * Method for update view and the object land use, according to PopupMenu options
     *
     * @param id Int of the view clicked
     */
    private void updateLandUse(int id) {
        // Starts as NONE, so the select-one item and any id not listed below store NONE.
        LandUseEnum landUse = LandUseEnum.NONE;
        switch (id) {
            case R.id.MenuItem_miSelectOne:
                landUse = LandUseEnum.NONE;
                break;
            case R.id.LandUseMenu_singleFamilyResidential:
                landUse = LandUseEnum.SINGLE_FAMILY_HOUSING;
                break;
            case R.id.LandUseMenu_multifamilyResidential:
                landUse = LandUseEnum.MULTI_FAMILY_HOUSING;
                break;
            case R.id.LandUseMenu_mixResidential:
                landUse = LandUseEnum.MIXED_HOUSING;
                break;
            case R.id.LandUseMenu_commercial:
                landUse = LandUseEnum.COMMERCE;
                break;
            case R.id.LandUseMenu_mixResidentialAndCommercial:
                landUse = LandUseEnum.HOUSING_WITH_COMMERCE;
                break;
            case R.id.LandUseMenu_office:
                landUse = LandUseEnum.OFFICE;
                break;
            case R.id.LandUseMenu_mixResidentialAndOffice:
                landUse = LandUseEnum.HOUSING_WITH_OFFICE;
                break;
            case R.id.LandUseMenu_agricultural:
                landUse = LandUseEnum.AGRICULTURAL;
                break;
            case R.id.LandUseMenu_industrial:
                landUse = LandUseEnum.INDUSTRY;
                break;
            case R.id.LandUseMenu_services:
                landUse = LandUseEnum.SERVICES;
                break;
        }
        completePropertyCopy.getProperty().getFeatures().setLandUse(landUse);
    }

    /**
     * CompleteProperty method
     *
     * @param complete Complete property to edit
     */
    public void setCompleteProperty(CompleteProperty complete) {
        // Must run before the dialog is created: onCreate dismisses when the clone is missing, and
        // setUpView reads the type from completeProperty. Every edit goes to the clone, so the
        // original changes only on Confirm.
        completeProperty = complete;
        completePropertyCopy = completeProperty.clone();
    }

    /**
     * Method for settuping the view
     */
    private void settingUp() {
        // One US-locale formatter is reused, so each branch sets its own fraction digits; the
        // output uses "," grouping, e.g. a main area of 1500 shows as "1,500".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        // Zero counts as unset, so a value of 0 leaves the field empty with its hint showing; the
        // same holds for each field below.
        if (completePropertyCopy.getProperty().getFeatures().getBedrooms() > 0) {
            format.setMaximumFractionDigits(0);
            etRooms.setText(format.format(completePropertyCopy.getProperty().getFeatures().getBedrooms()));
        }
        if (completePropertyCopy.getProperty().getFeatures().getBathrooms() > 0f) {
            // At most one decimal, so 2.5 shows as "2.5" and 3.0 as "3".
            format.setMaximumFractionDigits(1);
            etBathrooms.setText(format.format(completePropertyCopy.getProperty().getFeatures().getBathrooms()));
        }
        if (completePropertyCopy.getProperty().getFeatures().getParkingSpaces() > 0) {
            format.setMaximumFractionDigits(0);
            etParkingPlaces.setText(format.format(completePropertyCopy.getProperty().getFeatures().getParkingSpaces()));
        }
        // Checking a button fires onButtonChecked, which writes the same unit back to the clone;
        // any unit other than FT2 selects square meters.
        if (completePropertyCopy.getProperty().getFeatures().getAreaUnit() == AreaUnitEnum.FT2) {
            mbtgqmSqft.check(R.id.DialogAbstractFeatures_bvSqft);
        } else {
            mbtgqmSqft.check(R.id.DialogAbstractFeatures_bvSqm);
        }
        if (completePropertyCopy.getProperty().getFeatures().getMainArea() > 0f) {
            // Whole areas show no decimals and others show up to two, e.g. 120.0 shows as "120"
            // and 120.456 as "120.46". The output is formatted with "," grouping and "." decimals, and
            // fillObject strips "," before parsing for that reason.
            format.setMaximumFractionDigits(completePropertyCopy.getProperty().getFeatures().getMainArea() % 1 == 0 ? 0 : 2);
            etMainArea.setText(format.format(completePropertyCopy.getProperty().getFeatures().getMainArea()));
        }
        if (completePropertyCopy.getProperty().getFeatures().getSecondaryArea() > 0f) {
            format.setMaximumFractionDigits(completePropertyCopy.getProperty().getFeatures().getSecondaryArea() % 1 == 0 ? 0 : 2);
            etSecundariArea.setText(format.format(completePropertyCopy.getProperty().getFeatures().getSecondaryArea()));
        }
        if (completePropertyCopy.getProperty().getFeatures().getBuiltIn() > 0) {
            format.setMaximumFractionDigits(0);
            // The year is written with String.valueOf rather than the formatter, so it shows
            // without grouping, e.g. "1998".
            etBuiltIn.setText(String.valueOf(completePropertyCopy.getProperty().getFeatures().getBuiltIn()));
        }
        if (completePropertyCopy.getProperty().getFeatures().getLandUse() != null) {
            etLandUse.setText(completePropertyCopy.getProperty().getFeatures().getLandUse().toString(getContext()));
        }
        if (completePropertyCopy.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
            // Only investment properties get the generated ROI titles; for other types the ROI
            // field is hidden.
            setUpRoiMenu();
            if (completePropertyCopy.getProperty().getFeatures().getRoi() > 0) {
                // The stored ROI is cast to int, which drops its fraction, e.g. 12.7 shows as
                // "12%".
                tilRoi.getEditText().setText(String.format("%d%%",
                        (int) completePropertyCopy.getProperty().getFeatures().getRoi()));
            }
        }
    }

    /**
     * Method to setup roiMenu
     */
    private void setUpRoiMenu() {
        // Retitles items 0 to 19 from "20%" down to "1%": i = 20 goes to item 0 and i = 1 to item
        // 19. The menu resource needs at least 20 items, or getItem fails.
        Menu menu = popUpMenuRoi.getMenu();
        for (int i = 20; i > 0; i--) {
            menu.getItem(20 - i).setTitle(String.format("%d%%", i));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Override method to validate SQFT or SQM
     *
     * @param group           Group MateiralButtonToggleGroup
     * @param checkedId       Intthe view clicked
     * @param isChecked       if a view is checked or not
     */
    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the newly checked button is acted on; the uncheck event from the other button is
        // ignored, so the unit follows the current selection.
        if (isChecked) {
            switch (checkedId) {
                case R.id.DialogAbstractFeatures_bvSqft:
                    completePropertyCopy.getProperty().getFeatures().setAreaUnit(AreaUnitEnum.FT2);
                    break;
                case R.id.DialogAbstractFeatures_bvSqm:
                    completePropertyCopy.getProperty().getFeatures().setAreaUnit(AreaUnitEnum.M2);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The built-in field opens nothing here; the host shows the year picker, and setYear is
        // how a year gets into the field.
        switch (view.getId()) {
            case R.id.DialogAbstractFeatures_etLandUse:
                popupMenuLandUse.show();
                break;
            case R.id.DialogAbstractFeatures_etBuiltIn:
                listener.showYearPickerDialog();
                break;
            case R.id.DialogAbstractFeatures_etRoi:
                popUpMenuRoi.show();
                break;
        }
    }

    /**
     * Method for setting error on a TextInputLayout
     *
     * @param textInputLayout TextInputLayout called
     * @param message         Int reference
     */
    private void setTextInputError(TextInputLayout textInputLayout, int message) {
        // Only the first error or helper text shown in the dialog's life pulls focus to its field,
        // so later errors do not move the cursor.
        if (!hasInputErrorFocused) {
            hasInputErrorFocused = true;
            textInputLayout.requestFocus();
        }
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(message));
    }

    /**
     * Method for disabling error of text input layout
     *
     * @param textInputLayout TextInputLayout called
     */
    protected void disableInputError(TextInputLayout textInputLayout) {
        // Used by the dialog's own ROI watcher; the inner watcher uses its own
        // disableTextInputError with the same steps.
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Method to set a Helper Text to the Text input layout
     *
     * @param textInputLayout TextInputLayout called
     * @param message         Int reference
     */
    private void setTextInputHelpr(TextInputLayout textInputLayout, int message) {
        // Shares the focus flag with setTextInputError, so a helper shown first also uses up the
        // single focus request.
        if (!hasInputErrorFocused) {
            hasInputErrorFocused = true;
            textInputLayout.requestFocus();
        }
        textInputLayout.setHelperTextEnabled(true);
        textInputLayout.setHelperText(getString(message));
    }

    /**
     * Method to disable Helper text input layout
     *
     * @param textInputLayout TextInputLayout called
     */
    protected void disableInputHelper(TextInputLayout textInputLayout) {
        textInputLayout.setHelperText(null);
        textInputLayout.setHelperTextEnabled(false);
    }

    /**
     * Only afterTextChanged does any work; the other TextWatcher callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * TextWatcher implementation to validate each input
     */
    private class CustomTextWatcher implements TextWatcher {
        // TextInputLayout watched
        private final TextInputLayout textInputLayout;
        /**
         * True only for the bathrooms watcher, which also checks the range and switches between
         * the error and the helper text.
         */
        private final boolean isBathrooms;


        /**
         * Constructor
         *
         * @param textInputLayout TextInputLayout called
         */
        public CustomTextWatcher(TextInputLayout textInputLayout, boolean isBathrooms) {
            this.textInputLayout = textInputLayout;
            this.isBathrooms = isBathrooms;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        /**
         * Method that checks if the TextInputlayout has error then disable it
         *
         * @param editable the editable of a EditText
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit first clears this layout's error, including errors set by showErrors or by
            // the Confirm check.
            if (textInputLayout.isErrorEnabled())
                disableTextInputError(textInputLayout);

            if (isBathrooms) {
                // Input that cannot be parsed, such as a lone "." typed in, is treated as 0.
                float bathroom;
                try {
                    bathroom = editable.toString().equals("") ? 0 : Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    bathroom = 0;
                }
                // Values above 100, e.g. "150", are marked invalid and the helper is hidden so
                // only the error shows; other values, such as "3", bring back the allowed-values
                // helper.
                if (bathroom > 100 && (completeProperty.getProperty().getFeatures().getBathrooms() > 0 || bathroom > 0)) {
                    setTextInputError(tilBathrooms, R.string.invalid_value);
                    if (tilBathrooms.isHelperTextEnabled()) {
                        tilBathrooms.setHelperTextEnabled(false);
                    }
                } else if (!textInputLayout.isErrorEnabled()) {
                    setTextInputHelpr(tilBathrooms, R.string.invalid_value_bathroom);
                } else {
                    disableTextInputError(textInputLayout);
                }
            }

        }

        /**
         * Method for disabling error of text input layout
         *
         * @param textInputLayout textinput layout to disable error
         */
        private void disableTextInputError(TextInputLayout textInputLayout) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Interface for exchanging data with the hosting activity
     */
    public interface AbstractFeaturesListener {
        /**
         * Requested by onClick when the built-in field is tapped.
         */
        void showYearPickerDialog();

        /**
         * Called from fillObject after the original property is updated and the dialog is
         * dismissed.
         */
        void onConfirmFeaturesClicked();

        void setCompletePropertyAbstractFeatures(CompleteProperty completeProperty);
    }
}
