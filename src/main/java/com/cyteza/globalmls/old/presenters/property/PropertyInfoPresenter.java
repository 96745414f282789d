/*
 * Moves one in-progress property listing between an editing screen, a geocoding model and two
 * local stores. parseBundle loads the listing into the shared PropertyInfoWrapper, pushes it to
 * the view through updateUI and, for an unsaved listing without a country, asks the model to
 * reverse-geocode its coordinates. The answer arrives in getResponseSuccessParseBundle or
 * getResponseFaildParseBundle, which fill or clear the view's address fields. savePropertyDBLocal
 * reads the view back, merges values handed over earlier through the fee, commission, date and
 * lease-transfer setters, derives a uuid and writes both stores. Those setters must run before a
 * save to take effect.
 */
package com.cyteza.globalmls.old.presenters.property;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.ConnectionDetector;
import com.cyteza.globalmls.old.core.GeocoderAddressComponents;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.models.property.PropertyInfoModel;
import com.google.android.gms.maps.model.LatLng;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.Text;

import java.io.UnsupportedEncodingException;

/**
 * Every screen change goes through the view interface, and the wrapper field is the one copy of
 * the listing that loading, unit changes, area updates and saving read and modify.
 */
public class PropertyInfoPresenter implements Property.PresenterPropertyInfo {
    private static final String TAG = "PropertyInfoModel.class";
    /**
     * Format template with two %f placeholders, latitude then longitude.
     */
    private String staticMapUrl = "http://maps.googleapis.com/maps/api/staticmap?markers=color:red|%f,%f&zoom=18&size=400x200";
    private Property.ViewPropertyInfo view;
    private Property.ModelPropertyInfo model;
    /**
     * Starts as an empty wrapper and is replaced by the stored one in parseBundle; the coordinate
     * getters, unit changes and saves act on whichever instance is current.
     */
    private PropertyInfoWrapper propertyInfoWrapper;
    private OfflinePropertiesController offlinePropertiesController;
    private Context context;
    /**
     * Snapshot of the view's text fields taken at the start of savePropertyDBLocal; they carry no
     * meaning between saves.
     */
    private String street, outNumber, inNumber, mz, lt, colony, city, country, zipCode, state, builtInt, qualities, notes;
    private int typeOperation, currencyCode, propertyTypeIndex, bedroomCountIndex, parkingSpacesCountIndex;
    private float bathroomCountIndex;
    /**
     * CondominiumFeeValue and SharedCommission are filled only by their setters, the other flags
     * by savePropertyDBLocal from the view; a setter never called leaves false, which the save
     * then stores.
     */
    private boolean ExclusivityAgreementYes, leaseTransfer, AddressVisibility, CondominiumFeeValue, isParseBundleFinished, isSetUpViewFinished, SharedCommission;
    /**
     * condominiumFeePrice and sharedCommissionFee come from setters, the rest are read from the
     * view on save; condominiumFeePrice holds a long in a double and is cast back to long when
     * saved.
     */
    private double askingPrice, bottomLinePrice, commissionFee, condominiumFeePrice, floorArea, landArea, storageArea, officeArea, sharedCommissionFee, investmentReturn;
    private LatLng newLocation;
    /**
     * Filled only by their setters and written unchanged on save, so they stay 0 until the view
     * reports a value.
     */
    private long leaseTransferPrice, listingAgreementEndDate, listingAgreementStartDate;
    private PropertyOnBakingController propertyOnBakingController;
    private Text notesText = null;
    private int landUse;
    /**
     * Set through setDateExclusivityStart and saved as the wrapper's exclusivity start; updateUI
     * sends that stored value back cast to int, so it round-trips as a position.
     */
    private int termPosition;
    private ConnectionDetector cd;

    /**
     * The wrapper created here stays in use when parseBundle finds no in-progress listing, so the
     * coordinate getters return its defaults in that case.
     */
    public PropertyInfoPresenter(Property.ViewPropertyInfo view, Context context) {
        this.view = view;
        this.context = context;
        this.propertyOnBakingController = new PropertyOnBakingController(context);
        this.offlinePropertiesController = new OfflinePropertiesController(context);
        this.propertyInfoWrapper = new PropertyInfoWrapper();
        this.model = new PropertyInfoModel(this, context);
        this.cd = new ConnectionDetector(this.context);
    }

    @Override
    public void parseBundle() {
        // Reads the listing currently being edited from the local store; with no record, nothing
        // changes and no geocoding happens.
        CompleteRealStateInfo completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        if (completeRealStateInfo != null) {
            this.propertyInfoWrapper = completeRealStateInfo.getPropertyInfoWrapper();
            // Only a listing never saved (id 0) and still without a country is geocoded; a listing
            // that already has a country skips this branch, so updateUI isn't called from here for
            // it.
            if (propertyInfoWrapper != null && propertyInfoWrapper.getId() == 0 && propertyInfoWrapper.getCountry() == null) {
                // The query carries the stored coordinates and the geocoding key from resources,
                // e.g. latitude 19.5 and longitude -99.25 give "latlng=19.5,-99.25&key=" followed
                // by the key.
                String geocodeQueryString = "latlng=" + propertyInfoWrapper.getLatitude() + "," + propertyInfoWrapper.getLongitude() + "&key=" + context.getString(R.string.api_maps_geocoding);
                isParseBundleFinished = true;
                // If the view hasn't finished its setup, nothing is pushed now; updateUI has to be
                // called again once the view is ready.
                if (view.isSetUpFinished()) updateUI();

                // The alert only informs the user; the geocode request below is issued with or
                // without a connection.
                if (!cd.isConnectingToInternet()) view.showNoInternetConnectionAlertDialog();
                model.geocodeAddress(geocodeQueryString);
            }
        }
    }

    @Override
    public void updateUI() {
        // Copies the wrapper into the view field by field and reads propertyInfoWrapper without a
        // null check, so a wrapper must be in place before this runs.
        view.setPropertyType(propertyInfoWrapper.getPropertyType());
        view.setLocation(new LatLng(propertyInfoWrapper.getLatitude(), propertyInfoWrapper.getLongitude()));
        view.setOperationType(propertyInfoWrapper.getOperationType());

        // Only operation type 1 receives the consumer-reporting value; other types leave that view
        // field as it was.
        if (propertyInfoWrapper.getOperationType() == 1)
            view.setDomiciliacion(propertyInfoWrapper.getConsumerReporting());

        view.setLeaseTransferPrice(propertyInfoWrapper.getLeaseTransferPrice());
        view.setCurrency(propertyInfoWrapper.getCurrency());
        view.setAskingPrice(propertyInfoWrapper.getAskingPrice());
        view.setBottomLinePrice(propertyInfoWrapper.getBottomLinePrice());
        view.setListingAgreementStartDate(propertyInfoWrapper.getListingAgreementStartDate());
        view.setCommission(propertyInfoWrapper.getCommission());
        view.setCommissionToShare(propertyInfoWrapper.getCommissionToShare());
        view.setCondominiumFeePrice(propertyInfoWrapper.getCondominiumFeePrice());
        // An empty unit value maps to 0; otherwise the string is parsed as an integer, e.g. "2"
        // written by changeUnitMeasure gives 2, and a non-numeric string would throw
        // NumberFormatException.
        view.setMeasureUnit(TextUtils.isEmpty(propertyInfoWrapper.getUnitValue()) ? 0 : Integer.valueOf(propertyInfoWrapper.getUnitValue()));
        view.setFloorArea(propertyInfoWrapper.getFloorArea());
        view.setLandArea(propertyInfoWrapper.getLandArea());
        view.setOfficeArea(propertyInfoWrapper.getOfficeArea());
        view.setStorageArea(propertyInfoWrapper.getStorageArea());
        view.setStorageArea(propertyInfoWrapper.getStorageArea());
        view.setBathrooms(propertyInfoWrapper.getBathrooms());
        view.setBedrooms(propertyInfoWrapper.getBedrooms());
        view.setParkingSpaces(propertyInfoWrapper.getParkingSpaces());
        view.setLandUse(propertyInfoWrapper.getLandUse());
        // The stored exclusivity start is narrowed to int, matching the int position that
        // savePropertyDBLocal stores from termPosition.
        view.setDateExclusivityStart((int) propertyInfoWrapper.getDateExclusivityStart());
        view.setInvestmentPropertyReturnValue(propertyInfoWrapper.getInvestmentPropertyReturnValue());

        // Each property type sets only its own group of amenity checkboxes, and a type matching no
        // case sets none; savePropertyDBLocal uses the same grouping, so a new type or amenity
        // needs changes in both switches.
        switch (propertyInfoWrapper.getPropertyType()) {
            case 0:
            case 5:
                view.setGardenChecked(propertyInfoWrapper.isGarden());
                view.setVisitorParkingChecked(propertyInfoWrapper.isVisitorParking());
                view.setPoolChecked(propertyInfoWrapper.isPool());
                view.setGymChecked(propertyInfoWrapper.isGym());
                view.setStorageChecked(propertyInfoWrapper.isStorage());
                view.setBalconyChecked(propertyInfoWrapper.isBalcony());
                view.setMaidsBathroomChecked(propertyInfoWrapper.isMaidsBathroom());
                view.setJacuzziChecked(propertyInfoWrapper.isJacuzzi());
                view.setPlayGroundChecked(propertyInfoWrapper.isPlayGround());
                view.setPlayRoomChecked(propertyInfoWrapper.isPlayRoom());
                view.setSecurityGuardChecked(propertyInfoWrapper.isSecurityGuard());
                view.setFurnishedChecked(propertyInfoWrapper.isFurnished());
                view.setNearSchoolsChecked(propertyInfoWrapper.isNearSchools());
                view.setNearShopsChecked(propertyInfoWrapper.isNearShops());
                view.setOnQuietRoadChecked(propertyInfoWrapper.isOnQuietRoad());
                view.setNearHospitalChecked(propertyInfoWrapper.isNearHospital());
                view.setNearPublicTransportationChecked(propertyInfoWrapper.isNearPublicTransportation());
                view.setNearFitnessCentreChecked(propertyInfoWrapper.isNearFitnessCentre());
                view.setGoodReachableTrafficChecked(propertyInfoWrapper.isGoodReachableTraffic());
                view.setNearHighwayChecked(propertyInfoWrapper.isNearHighway());
                view.setDowntownChecked(propertyInfoWrapper.isDowntown());
                view.setNearParkChecked(propertyInfoWrapper.isNearPark());
                view.setOnBusyRoadChecked(propertyInfoWrapper.isOnBusyRoad());
                view.setCountrySideChecked(propertyInfoWrapper.isCountrySide());

                break;
            case 1:
                view.setVisitorParkingChecked(propertyInfoWrapper.isVisitorParking());
                view.setFurnishedChecked(propertyInfoWrapper.isFurnished());
                view.setHighSpeedInternetChecked(propertyInfoWrapper.isHighSpeedInternet());
                view.setReceptionChecked(propertyInfoWrapper.isReception());
                view.setAdjacentPicnicChecked(propertyInfoWrapper.isAdjacentPicnic());
                view.setMeetingRoomChecked(propertyInfoWrapper.isMeetingRoom());
                view.setAdjacentGymChecked(propertyInfoWrapper.isAdjacentGym());
                view.setOpenSpaceChecked(propertyInfoWrapper.isOpenSpace());
                view.setAirConditionerChecked(propertyInfoWrapper.isAirConditioner());
                view.setAdjacentCommerceChecked(propertyInfoWrapper.isAdjacentCommerce());
                view.setNearTransportStationsChecked(propertyInfoWrapper.isNearTransportStation());
                view.setMixedBuildingChecked(propertyInfoWrapper.isMixedBuilding());
                break;
            case 2:
                view.setNearTransportStationsChecked(propertyInfoWrapper.isNearTransportStation());
                view.setMixedBuildingChecked(propertyInfoWrapper.isMixedBuilding());
                view.setFacingStreetChecked(propertyInfoWrapper.isFacingStreet());
                view.setManeuverAreaChecked(propertyInfoWrapper.isManeuverArea());
                view.setKitchenServicesChecked(propertyInfoWrapper.isKitchenServices());
                view.setFinishingsChecked(propertyInfoWrapper.isFinishings());
                view.setMezzanineChecked(propertyInfoWrapper.isMezzanine());
                view.setInShoppingCenterChecked(propertyInfoWrapper.isInShoppingCenter());
                view.setOnMainAvenueChecked(propertyInfoWrapper.isOnMainAvenue());
                view.setInCommercialAreaChecked(propertyInfoWrapper.isInCommercialArea());
                view.setCustomerParkingChecked(propertyInfoWrapper.isCustomerParking());
                view.setDoubleHeightChecked(propertyInfoWrapper.isDoubleHeight());
                break;
            case 3:
                view.setSecurityGuardChecked(propertyInfoWrapper.isSecurityGuard());
                break;
            case 4:
                view.setSecurityGuardChecked(propertyInfoWrapper.isSecurityGuard());
                view.setCustomerParkingChecked(propertyInfoWrapper.isCustomerParking());
                view.setDoubleHeightChecked(propertyInfoWrapper.isDoubleHeight());
                view.setRailYardChecked(propertyInfoWrapper.isRailYard());
                view.setPlatformsChecked(propertyInfoWrapper.isPlatforms());
                view.setHighResistanceFloorsChecked(propertyInfoWrapper.isHighResistanceFloors());
                view.setOfficesChecked(propertyInfoWrapper.isOffices());
                view.setDressingRoomsChecked(propertyInfoWrapper.isDressingRooms());
                view.setDiningRoomsChecked(propertyInfoWrapper.isDiningRoom());
                view.setInIndustrialParkChecked(propertyInfoWrapper.isInIndustrialPark());
                view.setNaturalLightingChecked(propertyInfoWrapper.isNaturalLighting());
                view.setRailSpurChecked(propertyInfoWrapper.isRailSpur());
                break;
            // Same checkbox group as types 0 and 5, so a change there must be repeated here and in
            // the matching case of savePropertyDBLocal.
            case 9:
                view.setGardenChecked(propertyInfoWrapper.isGarden());
                view.setVisitorParkingChecked(propertyInfoWrapper.isVisitorParking());
                view.setPoolChecked(propertyInfoWrapper.isPool());
                view.setGymChecked(propertyInfoWrapper.isGym());
                view.setStorageChecked(propertyInfoWrapper.isStorage());
                view.setBalconyChecked(propertyInfoWrapper.isBalcony());
                view.setMaidsBathroomChecked(propertyInfoWrapper.isMaidsBathroom());
                view.setJacuzziChecked(propertyInfoWrapper.isJacuzzi());
                view.setPlayGroundChecked(propertyInfoWrapper.isPlayGround());
                view.setPlayRoomChecked(propertyInfoWrapper.isPlayRoom());
                view.setSecurityGuardChecked(propertyInfoWrapper.isSecurityGuard());
                view.setFurnishedChecked(propertyInfoWrapper.isFurnished());
                view.setNearSchoolsChecked(propertyInfoWrapper.isNearSchools());
                view.setNearShopsChecked(propertyInfoWrapper.isNearShops());
                view.setOnQuietRoadChecked(propertyInfoWrapper.isOnQuietRoad());
                view.setNearHospitalChecked(propertyInfoWrapper.isNearHospital());
                view.setNearPublicTransportationChecked(propertyInfoWrapper.isNearPublicTransportation());
                view.setNearFitnessCentreChecked(propertyInfoWrapper.isNearFitnessCentre());
                view.setGoodReachableTrafficChecked(propertyInfoWrapper.isGoodReachableTraffic());
                view.setNearHighwayChecked(propertyInfoWrapper.isNearHighway());
                view.setDowntownChecked(propertyInfoWrapper.isDowntown());
                view.setNearParkChecked(propertyInfoWrapper.isNearPark());
                view.setOnBusyRoadChecked(propertyInfoWrapper.isOnBusyRoad());
                view.setCountrySideChecked(propertyInfoWrapper.isCountrySide());
        }

        // Stored address values are passed with true, while non-empty geocoded values in
        // getResponseSuccessParseBundle are passed with false.
        view.setStreet(propertyInfoWrapper.getStreet(), true);
        view.setOutNumber(propertyInfoWrapper.getOutNumber(), true);
        view.setInNumber(propertyInfoWrapper.getInNumber(), true);
        view.setMz(propertyInfoWrapper.getMz(), true);
        view.setLt(propertyInfoWrapper.getLt(), true);
        view.setColony(propertyInfoWrapper.getColony(), true);
        view.setCity(propertyInfoWrapper.getCity(), true);
        view.setState(propertyInfoWrapper.getState(), true);
        view.setConutry(propertyInfoWrapper.getCountry(), true);
        view.setZipCode(propertyInfoWrapper.getCp(), true);
        // The checkbox receives the negation of the stored visibility flag, so a listing flagged
        // visible shows the box unchecked.
        view.setCheckAddressVisibility(!propertyInfoWrapper.isAddressVisibility());
        view.setPropertyTypeString(propertyInfoWrapper.getPropertyType());
        view.setCheckLeaseTransfer(propertyInfoWrapper.isLeaseTransfer());
        view.setIsLeaseTransfer(propertyInfoWrapper.isLeaseTransfer());
        view.setIsExclusivity(propertyInfoWrapper.isExclusivity());
        view.setIsSharedCommision(propertyInfoWrapper.isSharedComission());
        view.setQualities(propertyInfoWrapper.getQualities());
        view.setNotes(propertyInfoWrapper.getNotes());
        view.setCheckCondominiumFree(propertyInfoWrapper.isCondominiumFeeValue());

        // An empty built-in value leaves the field untouched; a value containing "1900" anywhere
        // is shown as an empty string, e.g. "1900-01-01" shows "".
        if (!TextUtils.isEmpty(propertyInfoWrapper.getBuiltIn()))
            view.setBuildIn(propertyInfoWrapper.getBuiltIn().contains("1900") ? "" : propertyInfoWrapper.getBuiltIn());

        view.setIsCondominiumFree(propertyInfoWrapper.isCondominiumFeeValue());
        // Called last so the view refreshes once, after every setter above has run.
        view.updateView();
    }

    @Override
    public void getResponseSuccessParseBundle(GeocoderAddressComponents geocoderAddressComponents) {
        // A null component set is handled in the else branch exactly like a failed request.
        if (geocoderAddressComponents != null) {
            // The address text views are shown only when the view is set up; the field setters
            // below run either way.
            if (view.isSetUpFinished()) view.showTextViewForAddress();
            if (geocoderAddressComponents.getStreetNumber() != null) {
                String streetNumber = geocoderAddressComponents.getStreetNumber();
                // The street number is split on the literal "tni": the first piece becomes the
                // outer number and a second piece, if present, the inner number, e.g. "12tniB"
                // gives "12" and "B". Without the separator the inner number keeps its previous
                // value.
                String[] number = streetNumber.split("tni");
                if (number != null) {
                    view.setStretNumberOut(number[0]);
                    if (number.length > 1) view.setStretNumberIn(number[1]);
                } else {
                    view.setStretNumberOut(streetNumber);
                }
            } else {
                view.setStretNumberOut("");
                view.setStretNumberIn("");
            }

            if (geocoderAddressComponents.getStreetNumber2() != null) {
                // Split on the literal "ltzm"; exactly two pieces fill both fields, e.g. "4ltzm7"
                // sends "4" to setMz and "7" to setLt, while any other count clears both. When
                // getStreetNumber2 is null, neither field is touched.
                String[] streetNumber2 = geocoderAddressComponents.getStreetNumber2().split("ltzm");
                if (streetNumber2 != null && streetNumber2.length == 2) {
                    view.setLt(streetNumber2[1], true);
                    view.setMz(streetNumber2[0], true);
                } else {
                    view.setMz("", true);
                    view.setLt("", true);
                }
            }

            // Found values are passed with false, and missing ones are replaced by "" with true,
            // the same flag updateUI uses for stored values.
            if (!TextUtils.isEmpty(geocoderAddressComponents.getSublocalityLv1())) {
                view.setColony(geocoderAddressComponents.getSublocalityLv1(), false);
            } else {
                view.setColony("", true);
            }
            if (!TextUtils.isEmpty(geocoderAddressComponents.getRoute())) {
                view.setStreet(geocoderAddressComponents.getRoute(), false);
            } else {
                view.setStreet("", true);
            }

            // City falls back from administrative area level 2 to level 3 and is cleared only when
            // both are empty.
            if (!TextUtils.isEmpty(geocoderAddressComponents.getAdministrativeAreaLv2())) {
                view.setCity(geocoderAddressComponents.getAdministrativeAreaLv2(), false);
            } else if (!TextUtils.isEmpty(geocoderAddressComponents.getAdministrativeAreaLv3())) {
                view.setCity(geocoderAddressComponents.getAdministrativeAreaLv3(), false);
            } else {
                view.setCity("", true);
            }
            if (!TextUtils.isEmpty(geocoderAddressComponents.getAdministrativeAreaLv1())) {
                view.setState(geocoderAddressComponents.getAdministrativeAreaLv1(), false);
            } else {
                view.setState("", true);
            }
            if (!TextUtils.isEmpty(geocoderAddressComponents.getCountry()))
                view.setConutry(geocoderAddressComponents.getCountry(), false);
            else view.setConutry("", true);

            if (!TextUtils.isEmpty(geocoderAddressComponents.getPostalCode())) {
                view.setZipCode(geocoderAddressComponents.getPostalCode(), false);
            } else {
                view.setZipCode("", true);
            }

        } else {
            // Clears every address field so no earlier address stays on screen, then shows the
            // error toast.
            if (view.isSetUpFinished()) view.showTextViewForAddress();
            view.setStretNumberOut("");
            view.setStretNumberIn("");
            view.setMz("", true);
            view.setLt("", true);
            view.setColony("", true);
            view.setStreet("", true);
            view.setCity("", true);
            view.setState("", true);
            view.setConutry("", true);
            view.setZipCode("", true);
            view.showToastError();
        }
    }

    @Override
    public void getResponseFaildParseBundle(int reposeCode) {
        // Same clearing as a null result in the success callback; the response code doesn't change
        // what is shown.
        if (view.isSetUpFinished()) view.showTextViewForAddress();
        view.setStretNumberOut("");
        view.setStretNumberIn("");
        view.setMz("", true);
        view.setLt("", true);
        view.setColony("", true);
        view.setStreet("", true);
        view.setCity("", true);
        view.setState("", true);
        view.setConutry("", true);
        view.setZipCode("", true);
        view.showToastError();
    }

    @Override
    public void savePropertyDBLocal() {

        // Snapshots the view into presenter fields first, then writes them into the wrapper;
        // values delivered by the setters are read from presenter fields and not from the view.
        street = view.getStreet();
        outNumber = view.getOutNUmber();
        mz = view.getMz();
        lt = view.getLt();
        inNumber = view.getInNumber();
        colony = view.getColony();
        city = view.getCity();
        state = view.getState();
        country = view.getCountry();
        zipCode = view.getZipCode();
        builtInt = view.getBuildIn();
        qualities = view.getQualities();
        propertyTypeIndex = view.getPropertyType();
        newLocation = view.getNewLocation();
        leaseTransfer = view.getLeaseTransfer();
        AddressVisibility = view.getAddressVisibility();
        typeOperation = view.getTypeOperation();
        currencyCode = view.getCurrencyCode();
        ExclusivityAgreementYes = view.getExclusivityAgreementYes();
        askingPrice = view.getAskingPrice();
        bottomLinePrice = view.getBottomLinePrice();
        commissionFee = view.getCommisionFree();
        bedroomCountIndex = view.getBedroomCount();
        bathroomCountIndex = view.getBathroomCount();
        parkingSpacesCountIndex = view.getParkingSpacesCount();
        floorArea = view.getFloorArea();
        landArea = view.getLandArea();
        officeArea = view.getOficeArea();
        storageArea = view.getStorageArea();
        notes = view.getNotes();
        notesText = view.getNotesText();
        landUse = view.getLandUse();
        investmentReturn = view.getInvestmentReturn();

        // -1 keeps the wrapper's existing type; the amenity switch below still switches on -1,
        // which matches no case, so no amenity flags are written then.
        if (propertyTypeIndex != -1)
            propertyInfoWrapper.setPropertyType(propertyTypeIndex);

        // The uuid is the MD5 of the comma-joined address parts
        propertyInfoWrapper.setOutNumber(outNumber);
        // String concatenation turns a null part into "null", e.g. outNumber "12", inNumber null,
        // mz "4", lt "7" start the string as "12,null,4,7,"; changing any address part, or this
        // order, changes the uuid.
        String uuid = "" + outNumber;

        propertyInfoWrapper.setInNumber(inNumber);
        uuid = uuid + "," + inNumber;

        propertyInfoWrapper.setMz(mz);
        uuid = uuid + "," + mz;

        propertyInfoWrapper.setLt(lt);
        uuid = uuid + "," + lt;

        propertyInfoWrapper.setStreet(street);
        uuid = uuid + "," + street;

        propertyInfoWrapper.setColony(colony);
        uuid = uuid + "," + colony;

        propertyInfoWrapper.setCity(city);
        uuid = uuid + "," + city;

        propertyInfoWrapper.setState(state);
        uuid = uuid + "," + state;

        propertyInfoWrapper.setCountry(country);
        uuid = uuid + "," + country;

        propertyInfoWrapper.setCp(zipCode);
        uuid = uuid + "," + zipCode;

        try {
            propertyInfoWrapper.setUuid(Utl_HttpClient.convertToMd5(uuid));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A null location leaves the stored coordinates unchanged.
        if (newLocation != null) {
            GeoPt geoPt = new GeoPt();
            geoPt.setLatitude((float) newLocation.latitude);
            geoPt.setLongitude((float) newLocation.longitude);
            // The double coordinates are narrowed to float, which keeps only about seven
            // significant digits.
            propertyInfoWrapper.setLatitude((float) newLocation.latitude);
            propertyInfoWrapper.setLongitude((float) newLocation.longitude);
        }

        propertyInfoWrapper.setAddressVisibility(AddressVisibility);
        propertyInfoWrapper.setOperationType(typeOperation);
        propertyInfoWrapper.setCurrency(currencyCode);
        propertyInfoWrapper.setExclusivity(ExclusivityAgreementYes);
        propertyInfoWrapper.setBedrooms(bedroomCountIndex);
        propertyInfoWrapper.setBathrooms(bathroomCountIndex);
        propertyInfoWrapper.setParkingSpaces(parkingSpacesCountIndex);
        // Empty strings are stored as null, so an empty field is saved as absent rather than as
        // "".
        if (!TextUtils.isEmpty(builtInt))
            propertyInfoWrapper.setBuiltIn(builtInt);
        else
            propertyInfoWrapper.setBuiltIn(null);

        if (!TextUtils.isEmpty(qualities))
            propertyInfoWrapper.setQualities(qualities);
        else
            propertyInfoWrapper.setQualities(null);

        // These come from presenter fields filled by the setters, not from the view; a setter
        // never called before this save leaves its default, false or 0, to be stored.
        propertyInfoWrapper.setCondominiumFeeValue(CondominiumFeeValue);
        // The fee is held as a double and narrowed to long here, e.g. 1500.0 is stored as 1500.
        propertyInfoWrapper.setCondominiumFeePrice((long) condominiumFeePrice);
        propertyInfoWrapper.setSharedComission(SharedCommission);
        propertyInfoWrapper.setCommissionToShare(sharedCommissionFee);
        propertyInfoWrapper.setListingAgreementStartDate(listingAgreementStartDate);
        propertyInfoWrapper.setListingAgreementEndDate(listingAgreementEndDate);
        propertyInfoWrapper.setDateExclusivityStart(termPosition);
        propertyInfoWrapper.setLeaseTransfer(leaseTransfer);
        propertyInfoWrapper.setLeaseTransferPrice(leaseTransferPrice);
        // Availability is set to 1 on every save, whatever it was before.
        propertyInfoWrapper.setAvailability(1);
        propertyInfoWrapper.setConsumerReporting(view.getConsumerReporting());
        // Zero, negative and NaN inputs fail the > 0 test and are stored as 0, e.g. -5 becomes 0;
        // the same rule applies to the commission and areas below.
        if (askingPrice > 0) propertyInfoWrapper.setAskingPrice(askingPrice);
        else propertyInfoWrapper.setAskingPrice(0);

        if (bottomLinePrice > 0) propertyInfoWrapper.setBottomLinePrice(bottomLinePrice);
        else propertyInfoWrapper.setBottomLinePrice(0);

        if (commissionFee > 0) propertyInfoWrapper.setCommission(commissionFee);
        else propertyInfoWrapper.setCommission(0);

        // Areas are narrowed from double to float before storing.
        if (floorArea > 0) propertyInfoWrapper.setFloorArea((float) floorArea);
        else propertyInfoWrapper.setFloorArea(0);

        if (landArea > 0) propertyInfoWrapper.setLandArea((float) landArea);
        else propertyInfoWrapper.setLandArea(0);

        if (officeArea > 0) propertyInfoWrapper.setOfficeArea((float) officeArea);
        else propertyInfoWrapper.setOfficeArea(0);

        if (storageArea > 0) propertyInfoWrapper.setStorageArea((float) storageArea);
        else propertyInfoWrapper.setStorageArea(0);

        propertyInfoWrapper.setNotes(notes);

        // A land use of -1 or less leaves the stored value unchanged.
        if (landUse > -1) propertyInfoWrapper.setLandUse(landUse);

        // Positive returns are truncated to long, e.g. 7.9 is stored as 7.
        if (investmentReturn > 0) propertyInfoWrapper.setInvestmentPropertyReturnValue((long) investmentReturn);
        else propertyInfoWrapper.setInvestmentPropertyReturnValue(0);

        // Writes back only the amenity flags of the current type; flags of other groups keep their
        // stored values, so switching type doesn't clear them.
        switch (propertyTypeIndex) {
            case 0:
            case 5:
                propertyInfoWrapper.setGarden(view.isGardenChecked());
                propertyInfoWrapper.setVisitorParking(view.isVisitorParkingChecked());
                propertyInfoWrapper.setPool(view.isPoolChecked());
                propertyInfoWrapper.setGym(view.isGymChecked());
                propertyInfoWrapper.setStorage(view.isStorageChecked());
                propertyInfoWrapper.setBalcony(view.isBalconyChecked());
                propertyInfoWrapper.setMaidsBathroom(view.isMaidsBathroomChecked());
                propertyInfoWrapper.setJacuzzi(view.isJacuzziChecked());
                propertyInfoWrapper.setPlayGround(view.isPlayGroundChecked());
                propertyInfoWrapper.setPlayRoom(view.isPlayRoomChecked());
                propertyInfoWrapper.setSecurityGuard(view.isSecurityGuardChecked());
                propertyInfoWrapper.setFurnished(view.isFurnishedChecked());
                propertyInfoWrapper.setNearSchools(view.isNearSchoolsChecked());
                propertyInfoWrapper.setNearShops(view.isNearShopsChecked());
                propertyInfoWrapper.setOnQuietRoad(view.isOnQuietRoadChecked());
                propertyInfoWrapper.setNearHospital(view.isNearHospitalChecked());
                propertyInfoWrapper.setNearPublicTransportation(view.isNearPublicTransportationChecked());
                propertyInfoWrapper.setNearFitnessCentre(view.isNearFitnessCentreChecked());
                propertyInfoWrapper.setGoodReachableTraffic(view.isGoodReachableTrafficChecked());
                propertyInfoWrapper.setNearHighway(view.isNearHighwayChecked());
                propertyInfoWrapper.setNearPark(view.isNearParkChecked());
                propertyInfoWrapper.setDowntown(view.isDowntownChecked());
                propertyInfoWrapper.setOnBusyRoad(view.isOnBusyRoadChecked());
                propertyInfoWrapper.setCountrySide(view.isCountrySideChecked());
                break;
            case 1:
                propertyInfoWrapper.setVisitorParking(view.isVisitorParkingChecked());
                propertyInfoWrapper.setFurnished(view.isFurnishedChecked());
                propertyInfoWrapper.setHighSpeedInternet(view.isHighSpeedInternetChecked());
                propertyInfoWrapper.setReception(view.isReceptionChecked());
                propertyInfoWrapper.setAdjacentPicnic(view.isAdjacentPicnicChecked());
                propertyInfoWrapper.setMeetingRoom(view.isMeetingRoomChecked());
                propertyInfoWrapper.setAdjacentGym(view.isAdjacentGymChecked());
                propertyInfoWrapper.setOpenSpace(view.isOpenSpaceChecked());
                propertyInfoWrapper.setAirConditioner(view.isAirConditionerChecked());
                propertyInfoWrapper.setAdjacentCommerce(view.isAdjacentCommerceChecked());
                propertyInfoWrapper.setNearTransportStation(view.isNearTransportStationsChecked());
                propertyInfoWrapper.setMixedBuilding(view.isMixedBuildingChecked());
                break;
            case 2:
                propertyInfoWrapper.setNearTransportStation(view.isNearTransportStationsChecked());
                propertyInfoWrapper.setMixedBuilding(view.isMixedBuildingChecked());
                propertyInfoWrapper.setFacingStreet(view.isFacingStreetChecked());
                propertyInfoWrapper.setManeuverArea(view.isManeuverAreaChecked());
                propertyInfoWrapper.setKitchenServices(view.isKitchenServicesChecked());
                propertyInfoWrapper.setFinishings(view.isFinishingsChecked());
                propertyInfoWrapper.setMezzanine(view.isMezzanineChecked());
                propertyInfoWrapper.setInShoppingCenter(view.isInShoppingCenterChecked());
                propertyInfoWrapper.setOnMainAvenue(view.isOnMainAvenueChecked());
                propertyInfoWrapper.setInCommercialArea(view.isInCommercialAreaChecked());
                propertyInfoWrapper.setCustomerParking(view.isCustomerParkingChecked());
                propertyInfoWrapper.setDoubleHeight(view.isDoubleHeightChecked());
                break;
            case 3:
                propertyInfoWrapper.setSecurityGuard(view.isSecurityGuardChecked());
                break;
            case 4:
                propertyInfoWrapper.setSecurityGuard(view.isSecurityGuardChecked());
                propertyInfoWrapper.setCustomerParking(view.isCustomerParkingChecked());
                propertyInfoWrapper.setDoubleHeight(view.isDoubleHeightChecked());
                propertyInfoWrapper.setRailYard(view.isRailYardChecked());
                propertyInfoWrapper.setPlatforms(view.isPlatformsChecked());
                propertyInfoWrapper.setHighResistanceFloors(view.isHighResistanceFloorsChecked());
                propertyInfoWrapper.setOffices(view.isOfficesChecked());
                propertyInfoWrapper.setDressingRooms(view.isDressingRoomsChecked());
                propertyInfoWrapper.setDiningRoom(view.isDiningRoomsChecked());
                propertyInfoWrapper.setInIndustrialPark(view.isInIndustrialParkChecked());
                propertyInfoWrapper.setNaturalLighting(view.isNaturalLightingChecked());
                propertyInfoWrapper.setRailSpur(view.isRailSpurChecked());
                break;
            case 9:
                propertyInfoWrapper.setGarden(view.isGardenChecked());
                propertyInfoWrapper.setVisitorParking(view.isVisitorParkingChecked());
                propertyInfoWrapper.setPool(view.isPoolChecked());
                propertyInfoWrapper.setGym(view.isGymChecked());
                propertyInfoWrapper.setStorage(view.isStorageChecked());
                propertyInfoWrapper.setBalcony(view.isBalconyChecked());
                propertyInfoWrapper.setMaidsBathroom(view.isMaidsBathroomChecked());
                propertyInfoWrapper.setJacuzzi(view.isJacuzziChecked());
                propertyInfoWrapper.setPlayGround(view.isPlayGroundChecked());
                propertyInfoWrapper.setPlayRoom(view.isPlayRoomChecked());
                propertyInfoWrapper.setSecurityGuard(view.isSecurityGuardChecked());
                propertyInfoWrapper.setFurnished(view.isFurnishedChecked());
                propertyInfoWrapper.setNearSchools(view.isNearSchoolsChecked());
                propertyInfoWrapper.setNearShops(view.isNearShopsChecked());
                propertyInfoWrapper.setOnQuietRoad(view.isOnQuietRoadChecked());
                propertyInfoWrapper.setNearHospital(view.isNearHospitalChecked());
                propertyInfoWrapper.setNearPublicTransportation(view.isNearPublicTransportationChecked());
                propertyInfoWrapper.setNearFitnessCentre(view.isNearFitnessCentreChecked());
                propertyInfoWrapper.setGoodReachableTraffic(view.isGoodReachableTrafficChecked());
                propertyInfoWrapper.setNearHighway(view.isNearHighwayChecked());
                propertyInfoWrapper.setNearPark(view.isNearParkChecked());
                propertyInfoWrapper.setDowntown(view.isDowntownChecked());
                propertyInfoWrapper.setOnBusyRoad(view.isOnBusyRoadChecked());
                propertyInfoWrapper.setCountrySide(view.isCountrySideChecked());

        }

        // The in-progress record is updated first and then read back, so the offline copy written
        // next includes this save.
        propertyOnBakingController.updatePropertyInfo(propertyInfoWrapper);
        CompleteRealStateInfo completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        offlinePropertiesController.updateOfflineProperty(completeRealStateInfo);
        // The screen is marked as saved only after both stores have been updated.
        view.setAlredySave(true);
    }

    /**
     * These setters only hold values for the next savePropertyDBLocal; nothing reaches the wrapper
     * or the stores until that call.
     */
    @Override
    public void setCondominiumFeeValue(boolean condominiumFeeValue) {
        this.CondominiumFeeValue = condominiumFeeValue;
    }

    @Override
    public void setCondominiumFeePrice(long condominiumFeePrice) {
        this.condominiumFeePrice = condominiumFeePrice;
    }

    @Override
    public void setSharedCommission(boolean sharedCommission) {
        SharedCommission = sharedCommission;
    }

    @Override
    public void setCommissionToShare(double commissionToShare) {
        this.sharedCommissionFee = commissionToShare;
    }

    @Override
    public void setListingAgreementStartDate(long listingAgreementStartDate) {
        this.listingAgreementStartDate = listingAgreementStartDate;
    }

    @Override
    public void setListingAgreementEndDate(long listingAgreementEndDate) {
        this.listingAgreementEndDate = listingAgreementEndDate;
    }

    /**
     * The int parameter is kept as termPosition and saved as the wrapper's exclusivity start.
     */
    @Override
    public void setDateExclusivityStart(int termPosition) {
        this.termPosition = termPosition;
    }

    @Override
    public void setLeaseTransfer(boolean leaseTransfer) {
        this.leaseTransfer = leaseTransfer;
    }

    @Override
    public void setLeaseTransferPrice(long leaseTransferPrice) {
        this.leaseTransferPrice = leaseTransferPrice;
    }

    /**
     * This and closeDB only delegate to the model.
     */
    @Override
    public void stopHandlers() {
        model.stopHandlers();
    }

    @Override
    public void closeDB() {
        model.closeRealmControllers();
    }

    /**
     * Return the current wrapper's coordinates: the loaded values, or those written by the last
     * save with a non-null location.
     */
    @Override
    public float getLatitude() {
        return propertyInfoWrapper.getLatitude();
    }

    @Override
    public float getLongitude() {
        return propertyInfoWrapper.getLongitude();
    }

    @Override
    public void changeUnitMeasure(int position) {
        // The position is stored as its decimal string, e.g. 2 becomes "2", which updateUI later
        // parses back to 2.
        propertyInfoWrapper.setUnitValue(String.valueOf(position));
        // The stored property type is used as an index into PropertyTypeEnum.values(), so it must
        // lie between 0 and the enum size minus one or an ArrayIndexOutOfBoundsException is
        // thrown; enum values without a case update nothing.
        switch (PropertyTypeEnum.values()[propertyInfoWrapper.getPropertyType()]) {
            // Each case asks the view to redisplay only the areas its type shows, using the
            // wrapper's stored values.
            case APPARTMENT:
            case ROOM:
                view.updateLandArea(propertyInfoWrapper.getLandArea());
                break;
            case HOUSE:
                view.updateFloorArea(propertyInfoWrapper.getFloorArea());
                view.updateLandArea(propertyInfoWrapper.getLandArea());
                break;
            case RETAIL:
                view.updateFloorArea(propertyInfoWrapper.getFloorArea());
                break;
            case OFFICE:
                view.updateOfficeArea(propertyInfoWrapper.getOfficeArea());
                break;
            case WAREHOUSE:
                view.updateWarehouseArea(propertyInfoWrapper.getStorageArea());
                view.updateOfficeArea(propertyInfoWrapper.getOfficeArea());
                break;
            case LAND:
                view.updateLandArea(propertyInfoWrapper.getLandArea());
                break;
        }
    }

    /**
     * These callbacks update only the wrapper; savePropertyDBLocal later overwrites the areas with
     * the view's own readings.
     */
    @Override
    public void updateStorageArea(float storageArea) {
        propertyInfoWrapper.setStorageArea(storageArea);
    }

    @Override
    public void updateOfficeArea(float officeArea) {
        propertyInfoWrapper.setOfficeArea(officeArea);
    }

    @Override
    public void updateLandArea(float landArea) {
        propertyInfoWrapper.setLandArea(landArea);
    }

    @Override
    public void updateFloorArea(float floorArea) {
        propertyInfoWrapper.setFloorArea(floorArea);
    }

    @Override
    public void canShareProperty() {
        // Non-premium users get the premium dialog and the shared-commission switch is turned off;
        // for premium users nothing changes.
        if (!model.isUserPremiem()) {
            view.showPremiumFeatureDialog();
            view.changeIsSharedCommision(false);
        }
    }
}
