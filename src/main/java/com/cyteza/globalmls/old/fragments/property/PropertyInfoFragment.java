/*
 * Form for one property draft's type, operation, prices, areas, address and amenity checkboxes,
 * acting as the view half of a presenter pair. onCreateView finds the widgets and builds one
 * checkbox per amenity label. It then creates the presenter, which parses the arguments and pushes
 * stored values in through the set… methods. On save, verifyInputError hands a few values to the
 * presenter and asks it to persist. The presenter reads every other field back through the get…
 * and is…Checked methods. The map screen's reply replaces newLocation and passes the address
 * components to the presenter.
 */
package com.cyteza.globalmls.old.fragments.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belveno.model.communicationchannel.model.Text;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.locateAddress.LocateAddressOnMapActivity;
import com.cyteza.globalmls.old.core.GeocoderAddressComponents;
import com.cyteza.globalmls.old.fragments.premium.PremiumFeature;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.presenters.property.PropertyInfoPresenter;
import com.google.android.gms.maps.model.LatLng;

/**
 * First tab of the old property editor: the draft's type, operation, prices, areas, address and
 * amenities. PropertyInfoPresenter fills it from the draft in Realm and saves it back; the address
 * is chosen on LocateAddressOnMapActivity, which answers with the location and its components.
 */
public class PropertyInfoFragment extends Fragment implements Property.ViewPropertyInfo {
    /**
     * Request code for the map screen; onActivityResult ignores any result whose request code
     * differs from it.
     */
    static final int RC_LOCATE_ADDRESS = 0x21;

    /**
     * Created in setUpController and used until onDestroy; every field read and write below goes
     * through the presenter or is triggered by it.
     */
    private Property.PresenterPropertyInfo presenter;
    private EditText etStreet, etOutNumber, etInNumber, etMz, etLt, etColony, etCity, etState, etCountry, etZipCode,
            etBuiltIn, etQualities, etNotes, etAskingPrice, etBottomLinePrice, etCommission, etCommissionToShare,
            etFloorArea, etLandArea, etOfficeArea, etStorageArea, etInvestmentReturn, etCondominiumFee,
            etLeaseTransferPrice, etBedrooms, etBathrooms, etParkingSpaces;
    private Spinner spPropertyType, spOperationType, spCurrency, spLandUse, spMeasureUnit, spConsumerReporting, spExclusivityTerm;
    private CheckBox cbHideAddress, cbLeaseTransfer, cbCondominiumFee, cbExclusivity, cbSharedCommission;
    /**
     * Built at runtime from R.array.old_amenity_array, so index i always belongs to the i-th label
     * in that array.
     */
    private CheckBox[] amenities;
    private TextView tvAddress;
    /**
     * location holds the draft's stored coordinates set by the presenter; newLocation holds the
     * last point picked on the map and stays null until a successful map result arrives.
     */
    private LatLng location, newLocation;
    /**
     * Held only so the presenter can store a Text value here and read it back later through
     * getNotesText; nothing in this class shows it on screen.
     */
    private Text notesText;
    /**
     * Set to true only after the presenter's first updateUI, so isSetUpFinished returns false
     * while the form is still being filled from stored data.
     */
    private boolean setUpFinished;

    /**
     * Passes the caller's Bundle through unchanged as the fragment arguments, which the presenter
     * reads in parseBundle.
     */
    public static Fragment newInstance(Bundle extras) {
        Fragment fragment = new PropertyInfoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must exist before setUpController runs, because the presenter's updateUI writes
        // straight into the widgets that setUpView looks up.
        View view = inflater.inflate(R.layout.fragment_property_info, container, false);
        setUpView(view);
        setUpController();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handlers are stopped before the database is closed, so no queued work can reach the
        // presenter's database after it has been closed.
        presenter.stopHandlers();
        presenter.closeDB();
    }

    @Override
    public void setUpView(View v) {
        // The array size and the ids list must both hold 27 entries in the same order as the
        // assignments below; a reordered id would quietly bind a field to the wrong input.
        EditText[] edits = new EditText[27];
        int[] ids = {R.id.PropertyInfo_etStreet, R.id.PropertyInfo_etOutNumber, R.id.PropertyInfo_etInNumber, R.id.PropertyInfo_etMz,
                R.id.PropertyInfo_etLt, R.id.PropertyInfo_etColony, R.id.PropertyInfo_etCity, R.id.PropertyInfo_etState,
                R.id.PropertyInfo_etCountry, R.id.PropertyInfo_etZipCode, R.id.PropertyInfo_etBuiltIn, R.id.PropertyInfo_etQualities,
                R.id.PropertyInfo_etNotes, R.id.PropertyInfo_etAskingPrice, R.id.PropertyInfo_etBottomLinePrice, R.id.PropertyInfo_etCommission,
                R.id.PropertyInfo_etCommissionToShare, R.id.PropertyInfo_etFloorArea, R.id.PropertyInfo_etLandArea, R.id.PropertyInfo_etOfficeArea,
                R.id.PropertyInfo_etStorageArea, R.id.PropertyInfo_etInvestmentReturn, R.id.PropertyInfo_etCondominiumFee,
                R.id.PropertyInfo_etLeaseTransferPrice, R.id.PropertyInfo_etBedrooms, R.id.PropertyInfo_etBathrooms, R.id.PropertyInfo_etParkingSpaces};
        // Widgets are looked up by position; for example, ids[13] is the asking price id, so
        // edits[13] becomes etAskingPrice.
        for (int i = 0; i < ids.length; i++) edits[i] = v.findViewById(ids[i]);
        etStreet = edits[0]; etOutNumber = edits[1]; etInNumber = edits[2]; etMz = edits[3]; etLt = edits[4]; etColony = edits[5];
        etCity = edits[6]; etState = edits[7]; etCountry = edits[8]; etZipCode = edits[9]; etBuiltIn = edits[10]; etQualities = edits[11];
        etNotes = edits[12]; etAskingPrice = edits[13]; etBottomLinePrice = edits[14]; etCommission = edits[15]; etCommissionToShare = edits[16];
        etFloorArea = edits[17]; etLandArea = edits[18]; etOfficeArea = edits[19]; etStorageArea = edits[20]; etInvestmentReturn = edits[21];
        etCondominiumFee = edits[22]; etLeaseTransferPrice = edits[23]; etBedrooms = edits[24]; etBathrooms = edits[25]; etParkingSpaces = edits[26];
        spPropertyType = v.findViewById(R.id.PropertyInfo_spPropertyType);
        spOperationType = v.findViewById(R.id.PropertyInfo_spOperationType);
        spCurrency = v.findViewById(R.id.PropertyInfo_spCurrency);
        spLandUse = v.findViewById(R.id.PropertyInfo_spLandUse);
        spMeasureUnit = v.findViewById(R.id.PropertyInfo_spMeasureUnit);
        spConsumerReporting = v.findViewById(R.id.PropertyInfo_spConsumerReporting);
        spExclusivityTerm = v.findViewById(R.id.PropertyInfo_spExclusivityTerm);
        cbHideAddress = v.findViewById(R.id.PropertyInfo_cbHideAddress);
        cbLeaseTransfer = v.findViewById(R.id.PropertyInfo_cbLeaseTransfer);
        cbCondominiumFee = v.findViewById(R.id.PropertyInfo_cbCondominiumFee);
        cbExclusivity = v.findViewById(R.id.PropertyInfo_cbExclusivity);
        cbSharedCommission = v.findViewById(R.id.PropertyInfo_cbSharedCommission);
        tvAddress = v.findViewById(R.id.PropertyInfo_tvAddress);
        // One checkbox is made per label, so the label count decides how many amenities exist. The
        // accessors at the end of the class index up to 52, so the array needs at least 53 labels
        // or those calls throw ArrayIndexOutOfBoundsException.
        String[] labels = getResources().getStringArray(R.array.old_amenity_array);
        LinearLayout lyAmenities = v.findViewById(R.id.PropertyInfo_lyAmenities);
        amenities = new CheckBox[labels.length];
        for (int i = 0; i < labels.length; i++) {
            amenities[i] = new CheckBox(getContext());
            amenities[i].setText(labels[i]);
            lyAmenities.addView(amenities[i]);
        }
        // The button's only job is to open the map; the result comes back asynchronously.
        v.findViewById(R.id.PropertyInfo_btnLocateAddress).setOnClickListener(b -> locateAddress());
    }

    @Override
    public void setUpController() {
        presenter = new PropertyInfoPresenter(this, getContext());
        // Arguments must be parsed before updateUI, which fills the widgets from the draft that
        // parseBundle identified.
        presenter.parseBundle();
        presenter.updateUI();
        // Both listeners are attached only after this point. As a result, the measure unit and
        // shared-commission values set during updateUI do not call changeUnitMeasure or
        // canShareProperty.
        setUpFinished = true;
        spMeasureUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the raw spinner position, the same index space that setMeasureUnit uses
                // when the presenter selects a unit.
                presenter.changeUnitMeasure(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cbSharedCommission.setOnCheckedChangeListener((b, checked) -> {
            // Only checking the box asks the presenter whether sharing is allowed; unchecking
            // notifies nobody. A later programmatic setChecked(true) from the presenter also
            // reaches this listener, because it fires on any state change.
            if (checked) presenter.canShareProperty();
        });
    }

    /** Opens the map at the draft's location; the answer comes back in onActivityResult. */
    private void locateAddress() {
        Intent intent = new Intent(getActivity(), LocateAddressOnMapActivity.class);
        // A point already picked this session takes precedence, so reopening the map starts where
        // the user last left it rather than at the stored draft location.
        intent.putExtra("PropertyLocationObject", newLocation != null ? newLocation : location);
        intent.putExtra("AddressObject", tvAddress.getText().toString());
        // The layout id tells the map screen which caller opened it.
        intent.putExtra("FromActivityObject", R.layout.fragment_property_info);
        startActivityForResult(intent, RC_LOCATE_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map screen, a different request code or a missing Intent leaves newLocation
        // and the address fields untouched.
        if (requestCode == RC_LOCATE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // Only the coordinates are kept here; the address components go to the presenter,
            // which decides which fields to fill through the set… methods.
            newLocation = data.getParcelableExtra("GeocoderApiResponseObject");
            presenter.getResponseSuccessParseBundle((GeocoderAddressComponents) data.getSerializableExtra("AddressComponentsObject"));
        }
    }

    /** Called by PropertyPagerAdapter when the editor saves: hands the form to the presenter. */
    public void verifyInputError(boolean save) {
        // With save false nothing is read or written.
        if (!save) return;
        // These values are pushed as setters, while all other fields are pulled by the presenter
        // through the getters. The setters must run before savePropertyDBLocal so the saved record
        // includes them.
        presenter.setCondominiumFeeValue(cbCondominiumFee.isChecked());
        // The fee is truncated to a whole number by the long cast, so "1,500.75" parses to 1500.75
        // and is stored as 1500.
        presenter.setCondominiumFeePrice((long) number(etCondominiumFee));
        presenter.setLeaseTransfer(cbLeaseTransfer.isChecked());
        presenter.setLeaseTransferPrice((long) number(etLeaseTransferPrice));
        presenter.setSharedCommission(cbSharedCommission.isChecked());
        presenter.setCommissionToShare(number(etCommissionToShare));
        // Sends the selected exclusivity term position, not a date; the same index comes back
        // through setDateExclusivityStart.
        presenter.setDateExclusivityStart(spExclusivityTerm.getSelectedItemPosition());
        presenter.savePropertyDBLocal();
    }

    private static double number(EditText editText) {
        // Thousands separators are stripped before parsing, so "1,250,000" becomes 1250000.0.
        // Empty text and anything Double.parseDouble rejects, such as "12a", both give 0.
        String text = editText.getText().toString().replace(",", "").trim();
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Passing editable false disables the field, which is how the presenter locks address parts
     * that came from the geocoder.
     */
    private static void set(EditText editText, String value, boolean editable) {
        editText.setText(value);
        editText.setEnabled(editable);
    }

    private static void set(EditText editText, double value) {
        // Zero or negative values show an empty field. Whole numbers drop the decimal part, so 3.0
        // shows "3" and 2.5 shows "2.5". Values too large for a long are clamped by the cast
        // before printing.
        editText.setText(value > 0 ? (value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value)) : "");
    }

    private static void select(Spinner spinner, int position) {
        // An index outside 0..count-1, such as -1 for an unset value, leaves the spinner's current
        // selection unchanged.
        if (position >= 0 && position < spinner.getCount()) spinner.setSelection(position);
    }

    @Override public void setLocation(LatLng loc) { location = loc; }
    /**
     * The float, and the int counts below, widen to double and are shown through the numeric
     * setter, so a count of 0 leaves the field empty.
     */
    @Override public void setBathrooms(float count) { set(etBathrooms, count); }
    @Override public void setBedrooms(int count) { set(etBedrooms, count); }
    @Override public void setParkingSpaces(int count) { set(etParkingSpaces, count); }
    @Override public String getState() { return text(etState); }
    @Override public String getCity() { return text(etCity); }
    @Override public String getColony() { return text(etColony); }
    @Override public String getZipCode() { return text(etZipCode); }
    @Override public String getStreet() { return text(etStreet); }
    @Override public String getNotes() { return text(etNotes); }
    @Override public String getQualities() { return text(etQualities); }
    @Override public String getCountry() { return text(etCountry); }
    @Override public String getInNumber() { return text(etInNumber); }
    @Override public String getOutNUmber() { return text(etOutNumber); }
    @Override public String getLt() { return text(etLt); }
    @Override public String getMz() { return text(etMz); }
    @Override public Text getNotesText() { return notesText; }
    @Override public LatLng getNewLocation() { return newLocation; }
    /**
     * Every numeric getter reuses number(), so an empty or unparsable field reads as 0 rather than
     * throwing.
     */
    @Override public double getBottomLinePrice() { return number(etBottomLinePrice); }
    @Override public double getFloorArea() { return number(etFloorArea); }
    @Override public double getStorageArea() { return number(etStorageArea); }
    @Override public double getLandArea() { return number(etLandArea); }
    @Override public double getOficeArea() { return number(etOfficeArea); }
    @Override public double getCommisionFree() { return number(etCommission); }
    @Override public double getAskingPrice() { return number(etAskingPrice); }
    @Override public double getInvestmentReturn() { return number(etInvestmentReturn); }
    /**
     * Bathrooms are read as a float, so fractional values such as "2.5" survive. Bedrooms and
     * parking spaces are truncated to int, so "2.9" reads as 2.
     */
    @Override public float getBathroomCount() { return (float) number(etBathrooms); }
    @Override public int getBedroomCount() { return (int) number(etBedrooms); }
    @Override public boolean getExclusivityAgreementYes() { return cbExclusivity.isChecked(); }
    @Override public int getParkingSpacesCount() { return (int) number(etParkingSpaces); }
    /**
     * The spinner getters return positions rather than values; the presenter must use the same
     * ordering as the spinner entries.
     */
    @Override public int getTypeOperation() { return spOperationType.getSelectedItemPosition(); }
    @Override public int getPropertyType() { return spPropertyType.getSelectedItemPosition(); }
    @Override public int getLandUse() { return spLandUse.getSelectedItemPosition(); }
    @Override public int getConsumerReporting() { return spConsumerReporting.getSelectedItemPosition(); }
    @Override public int getCurrencyCode() { return spCurrency.getSelectedItemPosition(); }
    @Override public void setIsExclusivity(boolean isExclusivity) { cbExclusivity.setChecked(isExclusivity); }
    @Override public void setQualities(String qualities) { etQualities.setText(qualities); }
    @Override public void updateFloorArea(float area) { set(etFloorArea, area); }
    @Override public void updateLandArea(float area) { set(etLandArea, area); }
    @Override public void updateOfficeArea(float area) { set(etOfficeArea, area); }
    @Override public void updateWarehouseArea(float area) { set(etStorageArea, area); }
    @Override public void updateView() { }
    @Override public String getBuildIn() { return text(etBuiltIn); }
    @Override public void setBuildIn(String buildIn) { etBuiltIn.setText(buildIn); }
    @Override public void setNotes(String notes) { etNotes.setText(notes); }
    @Override public void setNotesText(Text notes) { notesText = notes; }
    @Override public void setState(String state, boolean editable) { set(etState, state, editable); }
    @Override public void setCity(String city, boolean editable) { set(etCity, city, editable); }
    @Override public void setColony(String colony, boolean editable) { set(etColony, colony, editable); }
    @Override public void setZipCode(String zipCode, boolean editable) { set(etZipCode, zipCode, editable); }
    @Override public void setStreet(String street, boolean editable) { set(etStreet, street, editable); }
    /**
     * A route and a street both land in the same field, so whichever the presenter calls last
     * wins.
     */
    @Override public void setRoute(String route, boolean editable) { set(etStreet, route, editable); }
    @Override public void setInNumber(String inNumber, boolean editable) { set(etInNumber, inNumber, editable); }
    @Override public void setOutNumber(String outNumber, boolean editable) { set(etOutNumber, outNumber, editable); }
    @Override public void setConutry(String country, boolean editable) { set(etCountry, country, editable); }
    @Override public void setLt(String lt, boolean editable) { set(etLt, lt, editable); }
    @Override public void setMz(String mz, boolean editable) { set(etMz, mz, editable); }
    @Override public void setPropertyType(int propertyType) { select(spPropertyType, propertyType); }
    /**
     * Behaves exactly like setPropertyType: both select by position.
     */
    @Override public void setPropertyTypeString(int propertyType) { select(spPropertyType, propertyType); }
    @Override public void setOperationType(int operationType) { select(spOperationType, operationType); }
    @Override public void setDomiciliacion(int domiciliacion) { select(spConsumerReporting, domiciliacion); }
    @Override public void setLandUse(int landUse) { select(spLandUse, landUse); }
    @Override public void setMeasureUnit(int measureUnit) { select(spMeasureUnit, measureUnit); }
    @Override public void setFloorArea(double floorArea) { set(etFloorArea, floorArea); }
    @Override public void setLandArea(double landArea) { set(etLandArea, landArea); }
    @Override public void setOfficeArea(double officeArea) { set(etOfficeArea, officeArea); }
    @Override public void setStorageArea(double storageArea) { set(etStorageArea, storageArea); }
    @Override public void setCondominiumFeePrice(double condominiumValue) { set(etCondominiumFee, condominiumValue); }
    @Override public void setBottomLinePrice(double bottomLine) { set(etBottomLinePrice, bottomLine); }
    @Override public void setInvestmentPropertyReturnValue(double investmentReturn) { set(etInvestmentReturn, investmentReturn); }
    /**
     * Only enables or disables the fee input; the checkbox itself is set through
     * setCheckCondominiumFee.
     */
    @Override public void setIsCondominiumFree(boolean isCondominiumFree) { etCondominiumFee.setEnabled(isCondominiumFree); }
    @Override public void setIsLeaseTransfer(boolean isLeaseTransfer) { etLeaseTransferPrice.setEnabled(isLeaseTransfer); }
    /**
     * Unlike setInNumber and setOutNumber, these two only change the text and leave the field's
     * enabled state as it was.
     */
    @Override public void setStretNumberIn(String streetNumberIn) { etInNumber.setText(streetNumberIn); }
    @Override public void setStretNumberOut(String streetNumberOut) { etOutNumber.setText(streetNumberOut); }
    @Override public void setCommission(double commission) { set(etCommission, commission); }
    @Override public void setCurrency(int currency) { select(spCurrency, currency); }
    @Override public void setIsSharedCommision(boolean isSharedCommission) { cbSharedCommission.setChecked(isSharedCommission); }
    @Override public void setCommissionToShare(double commission) { set(etCommissionToShare, commission); }
    @Override public void setDateExclusivityStart(int date) { select(spExclusivityTerm, date); }
    /**
     * Forwards back into the presenter instead of touching a widget, because no widget on this
     * form holds the start date.
     */
    @Override public void setListingAgreementStartDate(long listingAgreementStartDate) { presenter.setListingAgreementStartDate(listingAgreementStartDate); }
    @Override public void setLeaseTransferPrice(long leaseTransferPrice) { set(etLeaseTransferPrice, leaseTransferPrice); }
    @Override public boolean getLeaseTransfer() { return cbLeaseTransfer.isChecked(); }
    @Override public void setAskingPrice(double askingPrice) { set(etAskingPrice, askingPrice); }
    @Override public void changeIsSharedCommision(boolean check) { cbSharedCommission.setChecked(check); }
    /**
     * Reports visibility as the inverse of the hide box, so a checked box reads as false here.
     */
    @Override public boolean getAddressVisibility() { return !cbHideAddress.isChecked(); }
    /**
     * Writes the flag straight into the hide box without inverting it.
     */
    @Override public void setCheckAddressVisibility(boolean addressVisibility) { cbHideAddress.setChecked(addressVisibility); }
    @Override public void setCheckLeaseTransfer(boolean isLease) { cbLeaseTransfer.setChecked(isLease); }
    @Override public void setCheckCondominiumFree(boolean isCondominiumFree) { cbCondominiumFee.setChecked(isCondominiumFree); }
    @Override public boolean isSetUpFinished() { return setUpFinished; }
    @Override public void setAlredySave(boolean isAlredySaveProperty) { }

    @Override
    public void showTextViewForAddress() {
        // Builds one line in the order street plus outer number, colony, city, state, country. For
        // example, "Oak St", "12", "North", "Springfield", "Ohio", "USA" gives "Oak St 12, North,
        // Springfield, Ohio, USA". Empty parts are still joined, so each one keeps its separator.
        tvAddress.setText(TextUtils.join(", ", new String[]{text(etStreet) + " " + text(etOutNumber), text(etColony), text(etCity), text(etState), text(etCountry)}));
    }

    @Override
    public void showNoInternetConnectionAlertDialog() {
        // Shows a message with a single OK button that only dismisses the dialog.
        new AlertDialog.Builder(requireContext()).setMessage(R.string.no_internet_connection).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token, and the street field is simply used
        // for that.
        imm.hideSoftInputFromWindow(etStreet.getWindowToken(), 0);
    }

    @Override
    public void showToastError() {
        Toast.makeText(getContext(), R.string.address_not_obtained, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPremiumFeatureDialog() {
        // The premium screen is added on top of the whole activity content. Because it goes on the
        // back stack, Back removes it and returns to this form.
        getParentFragmentManager().beginTransaction().add(android.R.id.content, PremiumFeature.newInstance(0)).addToBackStack(null).commit();
    }

    /**
     * Each amenity pair reads or writes one checkbox by its fixed index into the label array.
     * Reordering R.array.old_amenity_array changes which checkbox each named method touches.
     */
    @Override public void setNearPublicTransportationChecked(boolean state) { amenities[0].setChecked(state); }
    @Override public boolean isNearPublicTransportationChecked() { return amenities[0].isChecked(); }
    @Override public void setCountrySideChecked(boolean state) { amenities[1].setChecked(state); }
    @Override public boolean isCountrySideChecked() { return amenities[1].isChecked(); }
    @Override public void setDowntownChecked(boolean state) { amenities[2].setChecked(state); }
    @Override public boolean isDowntownChecked() { return amenities[2].isChecked(); }
    @Override public void setGoodReachableTrafficChecked(boolean state) { amenities[3].setChecked(state); }
    @Override public boolean isGoodReachableTrafficChecked() { return amenities[3].isChecked(); }
    @Override public void setNearFitnessCentreChecked(boolean state) { amenities[4].setChecked(state); }
    @Override public boolean isNearFitnessCentreChecked() { return amenities[4].isChecked(); }
    @Override public void setInIndustrialParkChecked(boolean state) { amenities[5].setChecked(state); }
    @Override public boolean isInIndustrialParkChecked() { return amenities[5].isChecked(); }
    @Override public void setNearSchoolsChecked(boolean state) { amenities[6].setChecked(state); }
    @Override public boolean isNearSchoolsChecked() { return amenities[6].isChecked(); }
    @Override public void setNearParkChecked(boolean state) { amenities[7].setChecked(state); }
    @Override public boolean isNearParkChecked() { return amenities[7].isChecked(); }
    @Override public void setInCommercialAreaChecked(boolean state) { amenities[8].setChecked(state); }
    @Override public boolean isInCommercialAreaChecked() { return amenities[8].isChecked(); }
    @Override public void setOnQuietRoadChecked(boolean state) { amenities[9].setChecked(state); }
    @Override public boolean isOnQuietRoadChecked() { return amenities[9].isChecked(); }
    @Override public void setAdjacentPicnicChecked(boolean state) { amenities[10].setChecked(state); }
    @Override public boolean isAdjacentPicnicChecked() { return amenities[10].isChecked(); }
    @Override public void setAdjacentGymChecked(boolean state) { amenities[11].setChecked(state); }
    @Override public boolean isAdjacentGymChecked() { return amenities[11].isChecked(); }
    @Override public void setNearShopsChecked(boolean state) { amenities[12].setChecked(state); }
    @Override public boolean isNearShopsChecked() { return amenities[12].isChecked(); }
    @Override public void setInShoppingCenterChecked(boolean state) { amenities[13].setChecked(state); }
    @Override public boolean isInShoppingCenterChecked() { return amenities[13].isChecked(); }
    @Override public void setNearTransportStationsChecked(boolean state) { amenities[14].setChecked(state); }
    @Override public boolean isNearTransportStationsChecked() { return amenities[14].isChecked(); }
    @Override public void setOnBusyRoadChecked(boolean state) { amenities[15].setChecked(state); }
    @Override public boolean isOnBusyRoadChecked() { return amenities[15].isChecked(); }
    @Override public void setOnMainAvenueChecked(boolean state) { amenities[16].setChecked(state); }
    @Override public boolean isOnMainAvenueChecked() { return amenities[16].isChecked(); }
    @Override public void setDoubleHeightChecked(boolean state) { amenities[17].setChecked(state); }
    @Override public boolean isDoubleHeightChecked() { return amenities[17].isChecked(); }
    @Override public void setHighSpeedInternetChecked(boolean state) { amenities[18].setChecked(state); }
    @Override public boolean isHighSpeedInternetChecked() { return amenities[18].isChecked(); }
    @Override public void setOpenSpaceChecked(boolean state) { amenities[19].setChecked(state); }
    @Override public boolean isOpenSpaceChecked() { return amenities[19].isChecked(); }
    @Override public void setReceptionChecked(boolean state) { amenities[20].setChecked(state); }
    @Override public boolean isReceptionChecked() { return amenities[20].isChecked(); }
    @Override public void setPlayRoomChecked(boolean state) { amenities[21].setChecked(state); }
    @Override public boolean isPlayRoomChecked() { return amenities[21].isChecked(); }
    @Override public void setMeetingRoomChecked(boolean state) { amenities[22].setChecked(state); }
    @Override public boolean isMeetingRoomChecked() { return amenities[22].isChecked(); }
    @Override public void setSecurityGuardChecked(boolean state) { amenities[23].setChecked(state); }
    @Override public boolean isSecurityGuardChecked() { return amenities[23].isChecked(); }
    @Override public void setGardenChecked(boolean state) { amenities[24].setChecked(state); }
    @Override public boolean isGardenChecked() { return amenities[24].isChecked(); }
    @Override public void setGymChecked(boolean state) { amenities[25].setChecked(state); }
    @Override public boolean isGymChecked() { return amenities[25].isChecked(); }
    @Override public void setPlayGroundChecked(boolean state) { amenities[26].setChecked(state); }
    @Override public boolean isPlayGroundChecked() { return amenities[26].isChecked(); }
    @Override public void setJacuzziChecked(boolean state) { amenities[27].setChecked(state); }
    @Override public boolean isJacuzziChecked() { return amenities[27].isChecked(); }
    @Override public void setPoolChecked(boolean state) { amenities[28].setChecked(state); }
    @Override public boolean isPoolChecked() { return amenities[28].isChecked(); }
    @Override public void setVisitorParkingChecked(boolean state) { amenities[29].setChecked(state); }
    @Override public boolean isVisitorParkingChecked() { return amenities[29].isChecked(); }
    @Override public void setNearHighwayChecked(boolean state) { amenities[30].setChecked(state); }
    @Override public boolean isNearHighwayChecked() { return amenities[30].isChecked(); }
    @Override public void setFacingStreetChecked(boolean state) { amenities[31].setChecked(state); }
    @Override public boolean isFacingStreetChecked() { return amenities[31].isChecked(); }
    @Override public void setManeuverAreaChecked(boolean state) { amenities[32].setChecked(state); }
    @Override public boolean isManeuverAreaChecked() { return amenities[32].isChecked(); }
    @Override public void setNearHospitalChecked(boolean state) { amenities[33].setChecked(state); }
    @Override public boolean isNearHospitalChecked() { return amenities[33].isChecked(); }
    @Override public void setHighResistanceFloorsChecked(boolean state) { amenities[34].setChecked(state); }
    @Override public boolean isHighResistanceFloorsChecked() { return amenities[34].isChecked(); }
    @Override public void setDressingRoomsChecked(boolean state) { amenities[35].setChecked(state); }
    @Override public boolean isDressingRoomsChecked() { return amenities[35].isChecked(); }
    @Override public void setKitchenServicesChecked(boolean state) { amenities[36].setChecked(state); }
    @Override public boolean isKitchenServicesChecked() { return amenities[36].isChecked(); }
    @Override public void setPlatformsChecked(boolean state) { amenities[37].setChecked(state); }
    @Override public boolean isPlatformsChecked() { return amenities[37].isChecked(); }
    @Override public void setAdjacentCommerceChecked(boolean state) { amenities[38].setChecked(state); }
    @Override public boolean isAdjacentCommerceChecked() { return amenities[38].isChecked(); }
    @Override public void setRailSpurChecked(boolean state) { amenities[39].setChecked(state); }
    @Override public boolean isRailSpurChecked() { return amenities[39].isChecked(); }
    @Override public void setRailYardChecked(boolean state) { amenities[40].setChecked(state); }
    @Override public boolean isRailYardChecked() { return amenities[40].isChecked(); }
    @Override public void setStorageChecked(boolean state) { amenities[41].setChecked(state); }
    @Override public boolean isStorageChecked() { return amenities[41].isChecked(); }
    @Override public void setOfficesChecked(boolean state) { amenities[42].setChecked(state); }
    @Override public boolean isOfficesChecked() { return amenities[42].isChecked(); }
    @Override public void setMixedBuildingChecked(boolean state) { amenities[43].setChecked(state); }
    @Override public boolean isMixedBuildingChecked() { return amenities[43].isChecked(); }
    @Override public void setNaturalLightingChecked(boolean state) { amenities[44].setChecked(state); }
    @Override public boolean isNaturalLightingChecked() { return amenities[44].isChecked(); }
    @Override public void setMezzanineChecked(boolean state) { amenities[45].setChecked(state); }
    @Override public boolean isMezzanineChecked() { return amenities[45].isChecked(); }
    @Override public void setCustomerParkingChecked(boolean state) { amenities[46].setChecked(state); }
    @Override public boolean isCustomerParkingChecked() { return amenities[46].isChecked(); }
    @Override public void setMaidsBathroomChecked(boolean state) { amenities[47].setChecked(state); }
    @Override public boolean isMaidsBathroomChecked() { return amenities[47].isChecked(); }
    @Override public void setAirConditionerChecked(boolean state) { amenities[48].setChecked(state); }
    @Override public boolean isAirConditionerChecked() { return amenities[48].isChecked(); }
    @Override public void setFurnishedChecked(boolean state) { amenities[49].setChecked(state); }
    @Override public boolean isFurnishedChecked() { return amenities[49].isChecked(); }
    @Override public void setFinishingsChecked(boolean state) { amenities[50].setChecked(state); }
    @Override public boolean isFinishingsChecked() { return amenities[50].isChecked(); }
    @Override public void setDiningRoomsChecked(boolean state) { amenities[51].setChecked(state); }
    @Override public boolean isDiningRoomsChecked() { return amenities[51].isChecked(); }
    /**
     * Index 52 is the highest used, which is why the label array must hold at least 53 entries.
     */
    @Override public void setBalconyChecked(boolean state) { amenities[52].setChecked(state); }
    @Override public boolean isBalconyChecked() { return amenities[52].isChecked(); }
}
