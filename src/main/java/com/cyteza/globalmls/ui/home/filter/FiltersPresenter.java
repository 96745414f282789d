/*
 * Drives a property-search filter screen. On attach it reads the saved filter from the data
 * manager and edits a clone, so changes stay local until apply copies the clone back and saves it.
 * It asks the data manager for the price range of the current type and offering; the callback
 * converts the USD bounds into the chosen currency and then redraws the view sections, most of
 * which the property type shows or hides. Each change callback from the view writes into the clone
 * and redraws only the sections it affects. The area and ROI pickers work by index into fixed
 * 21-entry tables held in fields.
 */
package com.cyteza.globalmls.ui.home.filter;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.Amenities;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.ad_editor.AmenitiesAdapter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.Logger;
import com.utils.math.MMath;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

import static com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum.FT2;
import static com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum.M2;
import static com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum.INVESTMENT;
import static com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum.NONE;
import static com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum.ROOM;

/**
 * Presenter for the filter view and listener for both amenity adapters, so one onItemClicked
 * handles amenities and land features alike.
 */
public class FiltersPresenter<V extends FiltersMvpView>
        extends BasePresenter<V>
        implements FiltersMvpPresenter<V>, AmenitiesAdapter.AmenitiesListener {

    /**
     * filters is the applied filter as held by the data manager; filtersCopy is the working copy
     * that every change method edits. The async callbacks test filtersCopy for null because
     * onDetach clears it, and a range response may arrive after detach.
     */
    private Filter filters, filtersCopy;
    /**
     * ROI picker labels, filled by setUpRoi: index 0 is the "any" text, 1 to 19 read "1%" to
     * "19%", and 20 reads "20%+".
     */
    private ArrayList stringRoiRange = new ArrayList();
    /**
     * Area steps 0, 50, 100 … 1000 in square-metre units, filled by setUpArea; index 0 means "any"
     * and index 20 shows a trailing "+".
     */
    private int[] areaRange = new int[21];
    private int[] roiRange = new int[21];
    /**
     * Index into areaRange for the current main area; changeType sets it to 0, and setUpArea and
     * changeArea move it.
     */
    private int areaIndex;
    private ListSource listSource;
    /**
     * Last range bounds in USD, kept so changeCurrency can convert again without a new request.
     */
    private double minPriceUsd;
    private double maxPriceUsd;
    private double maxPrice;
    private double minPrice;
    /**
     * Multiplier from square-metre steps to square-foot values, applied wherever the unit is FT2;
     * changeAreaUnit divides by it when switching back to M2.
     */
    private float AreaConversorFactor = 10.764f;

    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    /**
     * Set by changeCurrency and cleared by the next updateLimitPrices.
     */
    private boolean changeCurrency;

    private AmenitiesAdapter amenityAdapter;
    private AmenitiesAdapter landFeatureAdapter;

    /**
     * Both adapters are created once here and handed to the view again on each attach.
     */
    public FiltersPresenter() {

        amenityAdapter = new AmenitiesAdapter(this);
        landFeatureAdapter = new AmenitiesAdapter(this);
    }

    @Override
    public void onAttach(V mvpView) {

        super.onAttach(mvpView);
        filters = getDataManager().getFilters();
        // From here on all edits target the clone, so leaving without apply leaves the stored
        // filter unchanged.
        filtersCopy = filters.clone();

        amenityAdapter.setClickEnabled(true);
        landFeatureAdapter.setClickEnabled(true);

        listSource = getDataManager().getListSourceSelected();

        getMvpView().setAmenityAdapter(amenityAdapter);
        getMvpView().setLandFeatureAdapter(landFeatureAdapter);
        getMvpView().setCurrency(filtersCopy.getCurrency());

        // The view sections are drawn only inside these callbacks, after the range request
        // returns. On error the bounds fall back to 0 and 0, and the screen is still drawn.
        getPropertyRange(new APICallback<PropertyRange>() {

            @Override
            public void onSuccess(PropertyRange o) {

                if (filtersCopy == null) return;
                updatePropertyRange(o.getMin(), o.getMax());
                updateUI();
            }

            @Override
            public void onError(Object anError) {
                Logger.d(FiltersPresenter.class.getSimpleName(), CommonUtils.toJson(anError));
                if (filtersCopy == null) return;
                updatePropertyRange(0, 0);
                updateUI();
            }
        });

        // For a concrete type a second range request runs, and its success callback sets up the
        // price fields again.
        if (filtersCopy.getType() != NONE) {
            callBackP();
        }
    }

    @Override
    public void onDetach() {

        // Clearing these fields makes any range callback that arrives later return early through
        // its null check.
        stringRoiRange = null;
        filters = null;
        filtersCopy = null;
        numberFormat = null;
        super.onDetach();
    }

    /**
     * Full redraw after the first range response; setUpArea and setUpRoi also fill the area and
     * ROI tables, so they must run before the pickers ask for labels.
     */
    private void updateUI() {

        setUpType();
        setUpOffer();
        updateCurrency();
        setUpPrice();

        updateBedroom();
        updateBathroom();
        updateParkingPlaces();
        setUpArea();
        setUpRoi();

        updateAmenities();
        updateSku();

        // Land features are built from the extras of the applied filter, not the copy.
        landFeatureAdapter.addAll(CommonUtils.getAllLandFeatures(new Amenities(filters.getExtras()), getMvpView().getmContext()));
    }

    private void setUpType() {

        switch (filtersCopy.getType()) {

            case HOUSE:
                getMvpView().setSelectedHouse();
                break;
            case OFFICE:
                getMvpView().setSelectedOffice();
                break;
            case RETAIL:
                getMvpView().setSelectedRetail();
                break;
            case LAND:
                getMvpView().setSelectedLand();
                break;
            case WAREHOUSE:
                getMvpView().setSelectedWarehouse();
                break;
            case APARTMENT:
                getMvpView().setSelectedApartment();
                break;
            case INVESTMENT:
                getMvpView().setSelectedInvestment();
                break;
            case RESIDENTIAL:
                getMvpView().setSelectedDwelling();
                break;
            case ROOM:
                getMvpView().setSelectedRoom();
                break;
            case NONE:
                getMvpView().setSelectedAll();
                break;
        }
    }

    /**
     * A ROOM can only be rented, so the sale option is disabled and rent is checked whatever
     * offering the copy holds; with type NONE the offering controls are disabled outright.
     */
    private void setUpOffer() {

        if (filtersCopy.getType() == NONE) {
            getMvpView().disableOfferingType(true);
        } else {
            getMvpView().disableOfferingType(false);

            if (filtersCopy.getType() == ROOM) {
                getMvpView().setEnableSaleOffer(false);
                getMvpView().setCheckerRent();
            } else {
                getMvpView().setEnableSaleOffer(true);
                if (filtersCopy.getOffering() == OfferingTypeEnum.SALE)
                    getMvpView().setCheckedSale();
                else getMvpView().setCheckerRent();
            }
        }
    }

    private void setUpPrice() {

        if (filtersCopy.getType() == NONE) return;

        updateLimitPrices();
    }

    /**
     * Fills areaRange and then chooses the step nearest the current main area, converting each
     * step to square feet first when the unit is FT2.
     */
    private void setUpArea() {

        float diff;

        for (int i = 0; i < areaRange.length; i++)
            areaRange[i] = i * 50;

        // pick the range step closest to the current main area
        diff = Math.abs((areaRange[0] * (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) - filtersCopy.getMainArea());
        // Scans upward and stops at the first step above the main area, because later steps only
        // get farther away. Example in M2 with main area 230: step 200 is 30 away and step 250 is
        // 20 away, so areaIndex becomes 5, and the loop then breaks because 230 − 250 < 0. With a
        // main area of 0 the first difference is 0, nothing is smaller, and areaIndex keeps its
        // earlier value.
        for (int i = 1; i < areaRange.length; i++) {
            if (Math.abs((areaRange[i] * (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) - filtersCopy.getMainArea()) < diff) {
                diff = Math.abs((areaRange[i] * (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) - filtersCopy.getMainArea());
                areaIndex = i;
            }
            if ((filtersCopy.getMainArea() - (areaRange[i] * (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1))) < 0)
                break;
        }

        if (filtersCopy.getType() == NONE) {
            getMvpView().showArea(false);
            return;
        }
        updateArea();
    }

    /**
     * Fills roiRange and the label list, then shows the ROI section if the type needs it.
     */
    private void setUpRoi() {

        for (int i = 0; i < roiRange.length; i++)
            roiRange[i] = i;

        for (int i = 0; i < 21; i++)
            stringRoiRange.add(String.format("%d%%", i));

        // The "any" resource text may hold line breaks; they become spaces so the label fits on
        // one line.
        stringRoiRange.set(0, getMvpView().getmContext().getString(R.string.any).replace("\n", " "));
        stringRoiRange.set(stringRoiRange.size() - 1, stringRoiRange.get(stringRoiRange.size() - 1) + "+");

        updateRoi();
    }

    /**
     * Amenities offered depend on the type, and the list comes from CommonUtils using the applied
     * filter's extras as the selection. The amenities section is shown only when that list is not
     * empty.
     */
    private void updateAmenities() {

        landFeatureAdapter.clearSelection();
        if (filtersCopy.getType() == NONE) {
            getMvpView().showLandFeatures(false);
            getMvpView().showAmenities(false);
        } else {
            amenityAdapter.addAll(CommonUtils.getAllAmenities(filtersCopy.getType(), new Amenities(filters.getExtras()), getMvpView().getmContext()));
            getMvpView().showAmenities(amenityAdapter.getItemCount() > 0);
            getMvpView().showLandFeatures(true);
        }

    }

    private void updateSku() {
        // The SKU field is shown only for the MY_LIST source.
        getMvpView().showSku(listSource == ListSource.MY_LIST);
    }

    private void updateCurrency() {

        if (filtersCopy.getType() == NONE)
            getMvpView().showPrice(false);
         else {
            getMvpView().showPrice(true);
        }
        getMvpView().setCurrency(filtersCopy.getCurrency());
    }

    /**
     * Shows the area value for every type except INVESTMENT and NONE. The label is the step at
     * areaIndex in the current unit, with up to two decimals, so index 3 in FT2 shows about
     * 1614.6. Index 0 shows the "any" text and index 20 gets a "+".
     */
    private void updateArea() {

        if (filtersCopy.getType() == INVESTMENT || filtersCopy.getType() == NONE) {
            getMvpView().showArea(false);
        } else {
            getMvpView().showArea(true);
            getMvpView().setUnitArea(filtersCopy.getAreaUnit() == M2);

            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setParseIntegerOnly((areaRange[areaIndex] *
                    (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) % 1 == 0);

            if (areaIndex > 0 && areaIndex <= (areaRange.length - 1)) {
                getMvpView().setArea(numberFormat.format(areaRange[areaIndex] *
                        (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) + (areaIndex == 20 ? "+" : ""));
            } else if (areaIndex == 0) {
                getMvpView().setArea(getMvpView().getmContext().getString(R.string.any).replace("\n", " "));
            } else {
                getMvpView().setArea("");
            }
        }
    }

    /**
     * ROI is shown only for INVESTMENT; the stored ROI is cast to int and used as an index into
     * stringRoiRange, so it has to lie in 0 to 20.
     */
    private void updateRoi() {

        if (filtersCopy.getType() == INVESTMENT) {
            getMvpView().showRoi(true);
            getMvpView().setRoi((String) stringRoiRange.get((int) filtersCopy.getRoi()));
        } else {
            getMvpView().showRoi(false);
        }
    }

    /**
     * Parking is hidden only for LAND, INVESTMENT and NONE.
     */
    private void updateParkingPlaces() {

        switch (filtersCopy.getType()) {
            case HOUSE:
            case OFFICE:
            case RETAIL:
            case WAREHOUSE:
            case APARTMENT:
            case RESIDENTIAL:
            case ROOM:
                getMvpView().showParkingSpaces(true);
                getMvpView().setParkingSpaces(filtersCopy.getParkingPlaces());
                break;
            case LAND:
            case INVESTMENT:
            case NONE:
                getMvpView().showParkingSpaces(false);
                break;
        }
    }

    /**
     * Bathrooms, like bedrooms below, are shown only for HOUSE, APARTMENT and RESIDENTIAL.
     */
    private void updateBathroom() {

        switch (filtersCopy.getType()) {
            case HOUSE:
            case APARTMENT:
            case RESIDENTIAL:
                getMvpView().showBathrooms(true);
                getMvpView().setBathroom((int) filtersCopy.getBathrooms());
                break;
            case OFFICE:
            case RETAIL:
            case LAND:
            case WAREHOUSE:
            case INVESTMENT:
            case ROOM:
            case NONE:
                getMvpView().showBathrooms(false);
                break;
        }
    }

    private void updateBedroom() {

        switch (filtersCopy.getType()) {
            case HOUSE:
            case APARTMENT:
            case RESIDENTIAL:
                getMvpView().showBedrooms(true);
                getMvpView().setBedroom(filtersCopy.getBedrooms());
                break;
            case OFFICE:
            case RETAIL:
            case LAND:
            case WAREHOUSE:
            case INVESTMENT:
            case ROOM:
            case NONE:
                getMvpView().showBedrooms(false);
                break;
        }
    }

    /**
     * The range depends on both type and offering, so any change to either needs a new request.
     */
    private void getPropertyRange(APICallback<PropertyRange> callback) {

        getDataManager().getPropertyRanges(filtersCopy.getType(), filtersCopy.getOffering(), callback);
    }

    /**
     * Stores the USD bounds and converts them to the filter currency through CurrencyUtils, unless
     * the currency is already "USD". With type NONE it changes nothing.
     */
    private void updatePropertyRange(double min, double max) {

        if (filtersCopy.getType() == NONE) return;

        minPriceUsd = min;
        maxPriceUsd = max;

        minPrice = filtersCopy.getCurrency().equals("USD") ? minPriceUsd :
                CurrencyUtils.convertCurrency("USD", filtersCopy.getCurrency(), minPriceUsd, getMvpView().getmContext());

        maxPrice = filtersCopy.getCurrency().equals("USD") ? maxPriceUsd :
                CurrencyUtils.convertCurrency("USD", filtersCopy.getCurrency(), maxPriceUsd, getMvpView().getmContext());

        double[] linspaceValues = MMath.linspaceExp(minPrice, maxPrice, 20);
        Double[] linspaceD = ArrayUtils.toObject(linspaceValues);
        ArrayList<Double> linspaceDL = new ArrayList<Double>(Arrays.asList(linspaceD));
        linspaceDL.add(0, Double.valueOf(0.0));
    }

    /**
     * Shows the copy's down and up limit prices in short form in the filter currency; type NONE
     * leaves the fields untouched.
     */
    private void updateLimitPrices() {

        if (filtersCopy.getType() == NONE) return;

        if (changeCurrency) {
            changeCurrency = false;
        }

        getMvpView().setDownLimit(CurrencyUtils.formatShortPrice2(filtersCopy.getDownLimitPrice(), filtersCopy.getCurrency()));
        getMvpView().setUpLimit(CurrencyUtils.formatShortPrice2(filtersCopy.getUpLimitPrice(), filtersCopy.getCurrency()));
    }

    /**
     * Unlike setUpOffer, this shows the stored offering even for ROOM; updateType is the step that
     * disables sale for ROOM.
     */
    private void updateOffer() {

        if (filtersCopy.getType() == NONE) {
            getMvpView().disableOfferingType(true);
        } else {
            getMvpView().disableOfferingType(false);

            if (filtersCopy.getOffering() == OfferingTypeEnum.SALE) {
                getMvpView().setCheckedSale();
            } else {
                getMvpView().setCheckerRent();
            }
        }
    }

    /**
     * Deselects the other type buttons first, then selects the current one and sets whether sale
     * may be chosen, false only for ROOM.
     */
    private void updateType() {

        getMvpView().disableOtherType();

        switch (filtersCopy.getType()) {

            case HOUSE:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedHouse();
                break;
            case OFFICE:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedOffice();
                break;
            case RETAIL:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedRetail();
                break;
            case LAND:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedLand();
                break;
            case WAREHOUSE:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedWarehouse();
                break;
            case APARTMENT:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedApartment();
                break;
            case INVESTMENT:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedInvestment();
                break;
            case RESIDENTIAL:
                getMvpView().setEnableSaleOffer(true);
                getMvpView().setSelectedDwelling();
                break;
            case ROOM:
                getMvpView().setEnableSaleOffer(false);
                getMvpView().setSelectedRoom();
                break;
            case NONE:
                getMvpView().setSelectedAll();
                break;
        }
    }

    /**
     * Ignored while the type is NONE. On error only a log entry is written, so the previous range
     * and limits stay on screen.
     */
    @Override
    public void changeOffer(OfferingTypeEnum off) {

        if (filtersCopy.getType() == NONE) return;

        filtersCopy.setOffering(off);

        getPropertyRange(new APICallback<PropertyRange>() {

            @Override
            public void onSuccess(PropertyRange o) {

                if (filtersCopy == null) return;
                updatePropertyRange(o.getMin(), o.getMax());
                updateLimitPrices();
            }

            @Override
            public void onError(Object anError) {
                Logger.d(FiltersPresenter.class.getSimpleName(), CommonUtils.toJson(anError));
            }

        });
    }

    /**
     * Selecting the type already chosen does nothing. Otherwise the copy is replaced by the
     * defaults that CommonUtils builds for the new type from the current copy, and the area index
     * returns to "any".
     */
    @Override
    public void changeType(PropertyTypeEnum type) {

        if (type == filtersCopy.getType()) {
            return;
        }

        filtersCopy = CommonUtils.getDefaultFilters(type, this.filtersCopy);
        areaIndex = 0;

        getPropertyRange(new APICallback<PropertyRange>() {

            @Override
            public void onSuccess(PropertyRange o) {

                if (filtersCopy == null) return;
                // Currency runs first so the price section is shown or hidden before the limits
                // are written into it.
                updateCurrency();
                updatePropertyRange(o.getMin(), o.getMax());
                updateLimitPrices();

                updateOffer();
                updateType();

                updateBedroom();
                updateBathroom();
                updateParkingPlaces();
                updateArea();
                updateRoi();

                updateAmenities();
            }

            @Override
            public void onError(Object anError) {
                Logger.d(FiltersPresenter.class.getSimpleName(), CommonUtils.toJson(anError));

                // On error, the sections are redrawn only when the new type is NONE; for any other
                // type the method returns after logging.
                if (filtersCopy == null || filtersCopy.getType() != NONE) {
                    return;
                }

                updateCurrency();
                updatePropertyRange(0, 0);
                updateLimitPrices();

                updateOffer();
                updateType();

                updateBedroom();
                updateBathroom();
                updateParkingPlaces();
                updateArea();
                updateRoi();

                updateAmenities();
            }
        });
    }

    @Override
    public void changeBedrooms(int bedNo) {
        filtersCopy.setBedrooms(bedNo);
    }

    @Override
    public void changeBathrooms(int bathNo) {
        filtersCopy.setBathrooms(bathNo);
    }

    @Override
    public void changeParkingSpaces(int parkingNo) {
        filtersCopy.setParkingPlaces(parkingNo);
    }

    /**
     * Converting the stored main area keeps the same physical size under the new unit. Example:
     * 1614.6 in FT2 becomes 1614.6 / 10.764 = 150 in M2.
     */
    @Override
    public void changeAreaUnit(AreaUnitEnum areaUnit) {

        if (filtersCopy.getAreaUnit() == areaUnit)
            return;

        filtersCopy.setAreaUnit(areaUnit);
        if (filtersCopy.getAreaUnit() == M2)
            filtersCopy.setMainArea(filtersCopy.getMainArea() / AreaConversorFactor);
        else
            filtersCopy.setMainArea(filtersCopy.getMainArea() * AreaConversorFactor);

        updateArea();
    }

    /**
     * Apply is the only point at which the copy replaces the stored filter and is saved.
     */
    @Override
    public void onApplyClicked() {
        this.filters = this.filtersCopy.clone();
        getDataManager().updateFilters(filters);
    }

    /**
     * Resets and saves the stored filter with type NONE, then asks changeType to follow.
     * changeType compares against the copy's type, so if the copy is already NONE it returns at
     * once and the copy keeps its edits.
     */
    @Override
    public void onResetClicked() {

        this.filters = CommonUtils.getDefaultFilters(NONE, this.filters);
        getDataManager().updateFilters(filters);
        changeType(filters.getType());
    }

    @Override
    public String[] getStringRoiRanges() {
        return (String[]) stringRoiRange.toArray(new String[0]);
    }

    /**
     * Builds the 21 area labels in the copy's current unit, with "any" first and a "+" on the
     * last, in the same format updateArea uses. It must be called again after a unit change.
     */
    @Override
    public String[] getStringAreaRanges() {

        ArrayList areaStringList = new ArrayList();

        for (int i = 0; i < areaRange.length; i++) {
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setParseIntegerOnly(
                    (areaRange[i] * (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)) % 1 == 0);
            areaStringList.add(numberFormat.format(areaRange[i] *
                    (filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1)));
        }
        areaStringList.set(0, getMvpView().getmContext().getString(R.string.any).replace("\n", " "));
        areaStringList.set(areaStringList.size() - 1, areaStringList.get(areaStringList.size() - 1) + "+");
        return (String[]) areaStringList.toArray(new String[0]);
    }

    /**
     * Requests the range again and redraws only the price fields. On error it falls back to zero
     * bounds only when the type is NONE, and setUpPrice then returns at once for NONE.
     */
    public void callBackP() {

        getPropertyRange(new APICallback<PropertyRange>() {

            @Override
            public void onSuccess(PropertyRange o) {

                if (filtersCopy == null) return;
                updatePropertyRange(o.getMin(), o.getMax());
                setUpPrice();
            }

            @Override
            public void onError(Object anError) {
                Logger.d(FiltersPresenter.class.getSimpleName(), CommonUtils.toJson(anError));

                if (filtersCopy == null || filtersCopy.getType() != NONE) {
                    return;
                }

                updatePropertyRange(0, 0);
                setUpPrice();
            }

        });
    }

    /**
     * The index comes from the picker built by getStringAreaRanges. Main area is set to index ×
     * 50, times 10.764 in FT2, so index 3 in FT2 gives about 1614.6.
     */
    @Override
    public void changeArea(int areaIndex) {

        this.areaIndex = areaIndex;

        filtersCopy.setMainArea((filtersCopy.getAreaUnit() == FT2 ? AreaConversorFactor : 1) * 50 * areaIndex);
        updateArea();
    }

    @Override
    public void changeRoi(int roiIndex) {

        filtersCopy.setRoi(roiIndex);
        updateRoi();
    }

    /**
     * Reconverts the saved USD bounds into the new currency without a new request, then reformats
     * the limit fields in that currency.
     */
    @Override
    public void changeCurrency(String currency) {

        filtersCopy.setCurrency(currency);
        changeCurrency = true;
        updateCurrency();
        updatePropertyRange(minPriceUsd, maxPriceUsd);
        updateLimitPrices();
    }

    /**
     * Called by both adapters, so amenities and land features share the copy's one extras set.
     */
    @Override
    public void onItemClicked(boolean selected, String value) {
        if (selected) {
            filtersCopy.addExtra(value);
        } else {
            filtersCopy.removeExtra(value);
        }
    }

    /**
     * Strips the currency symbol from the typed text and parses the rest as a double. Text that is
     * not a plain number makes parseDouble throw NumberFormatException. An empty result sets that
     * limit to 0 and clears its error.
     */
    @Override
    public void validateLimit(String cost, boolean isUpLimit) {

        String c = cost.replace(CurrencyUtils.getCurrency(filtersCopy.getCurrency()), "");
        if (!c.equals("")) {

            if (isUpLimit) {
                filtersCopy.setUpLimitPrice(Double.parseDouble(c));
                // The down > up error is flagged only when the other field holds a real value,
                // meaning text that is not empty once the symbol is removed and is not the
                // currency's zero string. A new up limit of 0 is not checked.
                if (filtersCopy.getUpLimitPrice() > 0
                        && !getMvpView().getDownLimitPrice().replace(CurrencyUtils.getCurrency((filtersCopy.getCurrency())), "").equals("")
                        && !getMvpView().getDownLimitPrice().equals(CurrencyUtils.getCurrencyZero(filtersCopy.getCurrency()))) {
                    getMvpView().validateInputErrorUpLimitPrice(filtersCopy.getDownLimitPrice() > filtersCopy.getUpLimitPrice());
                }
            } else {
                filtersCopy.setDownLimitPrice(Double.parseDouble(c));
                if (!getMvpView().getUpLimitPrice().replace(CurrencyUtils.getCurrency((filtersCopy.getCurrency())), "").equals("")
                        && !getMvpView().getUpLimitPrice().equals(CurrencyUtils.getCurrencyZero((filtersCopy.getCurrency())))) {
                    getMvpView().validateInputErrorDownLimitPrice(filtersCopy.getDownLimitPrice() > filtersCopy.getUpLimitPrice());
                }
            }
        } else {
            if (isUpLimit) filtersCopy.setUpLimitPrice(0);
            else filtersCopy.setDownLimitPrice(0);
            getMvpView().disableInputErrorLimit(isUpLimit);
        }
    }

    /**
     * Runs the same cross-checks for both fields, then reports validity. The pair is valid when
     * either limit is 0 or down ≤ up: down 500 with up 300 is invalid, and down 500 with up 0 is
     * valid.
     */
    @Override
    public boolean validateLimit() {

        boolean bPriceValid = false;

        if (filtersCopy.getUpLimitPrice() > 0
                && !getMvpView().getDownLimitPrice().replace((CurrencyUtils.getCurrency(filtersCopy.getCurrency())), "").equals("")
                && !getMvpView().getDownLimitPrice().equals(CurrencyUtils.getCurrencyZero(filtersCopy.getCurrency()))) {
            getMvpView().validateInputErrorUpLimitPrice(filtersCopy.getDownLimitPrice()
                    > filtersCopy.getUpLimitPrice());
        }

        if (filtersCopy.getDownLimitPrice() > 0 &&
                !getMvpView().getUpLimitPrice().replace(CurrencyUtils.getCurrency(filtersCopy.getCurrency()), "").equals("")
                && !getMvpView().getUpLimitPrice().equals(CurrencyUtils.getCurrencyZero(filtersCopy.getCurrency()))) {
            getMvpView().validateInputErrorDownLimitPrice(filtersCopy.getDownLimitPrice()
                    > filtersCopy.getUpLimitPrice());
        }

        if (filtersCopy.getDownLimitPrice() == 0 || filtersCopy.getUpLimitPrice() == 0
                || !(filtersCopy.getDownLimitPrice() > filtersCopy.getUpLimitPrice()))
            bPriceValid = true;
        return bPriceValid;
    }
}
