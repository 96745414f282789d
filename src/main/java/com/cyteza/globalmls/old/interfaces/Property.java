/*
 * Declares the view, presenter and model contracts for editing a property listing, grouped as
 * nested interfaces for general info, owner data, photos and videos, spherical media, and
 * documents. View contracts expose form getters and setters, presenter contracts take user input
 * and result callbacks, and model contracts store and load MultimediaWrapper and OwnerWrapper
 * records. The photos-and-videos presenter extends the spherics presenter, so it inherits the
 * adapter, add, delete, reorder and closeDB operations. No contract here fixes call order, though
 * several of them pair a setup call with a closeDB or closeRealmControllers call.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.old.core.GeocoderAddressComponents;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.belveno.model.communicationchannel.model.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer interface has no members of its own and only groups the nested contracts, so
 * implementers refer to them as Property.ViewPropertyInfo and so on.
 */
public interface Property {

    /**
     * The general-info form for one property: its address, areas, prices, counts, integer-coded
     * choices and a long list of amenity check boxes, each exposed as a getter and setter pair or
     * as a one-way setter.
     */
    interface ViewPropertyInfo {
        void setUpController();
        void setUpView(View rootView);

        void setLocation(LatLng loc);
        /**
         * The bathroom count is a float, matching getBathroomCount, so non-whole values can pass
         * through, while bedrooms and parking spaces stay int.
         */
        void setBathrooms(float count);
        void setBedrooms(int count);
        void setParkingSpaces(int count);

        /**
         * Address parts are read back as plain strings, one getter per field.
         */
        String getState();
        String getCity();
        String getColony();
        String getZipCode();
        String getStreet();
        String getNotes();
        String getQualities();
        String getCountry();
        String getInNumber();
        String getOutNUmber();
        String getLt();
        String getMz();
        /**
         * Notes come back in two forms: getNotes as a String and getNotesText as the Text model
         * type, with matching setNotes and setNotesText setters.
         */
        Text getNotesText();

        /**
         * The chosen map position is read back as a LatLng, while setLocation pushes one into the
         * view.
         */
        LatLng getNewLocation();
        double getBottomLinePrice();
        double getFloorArea();
        double getStorageArea();
        double getLandArea();
        double getOficeArea();
        double getCommisionFree();
        double getAskingPrice();
        double getInvestmentReturn();


        public float getBathroomCount() ;

        public int getBedroomCount();

        public boolean getExclusivityAgreementYes();

        public int getParkingSpacesCount();

        /**
         * Operation type, property type, land use, consumer reporting and currency travel as int
         * codes; this contract does not define their values.
         */
        int getTypeOperation();

        int getPropertyType();

        int getLandUse();

        int getConsumerReporting();

        int getCurrencyCode();

        void setIsExclusivity(boolean isExclusivity);

        void setQualities(String qualities);

        void showNoInternetConnectionAlertDialog();

        /**
         * The update*Area methods take float, while the set*Area methods further down take double,
         * so callers crossing between the two convert the type.
         */
        void updateFloorArea(float area);

        void updateLandArea(float area);

        void updateOfficeArea(float area);

        void updateWarehouseArea(float area);

        void updateView();

        String getBuildIn();

        void setBuildIn(String buildId);

        void setNotes(String notes);

        void setNotesText(Text notes);

        /**
         * Each address setter takes the value plus a boolean flag, so every field can be filled
         * and flagged on its own, for example from a geocoded result.
         */
        void setState(String state, boolean editable);

        void setCity(String city, boolean editable);


        void setColony(String colony, boolean editable);

        void setZipCode(String zipCode, boolean editable);

        void setStreet(String street, boolean editable);

        void setRoute(String route, boolean editable);

        void setInNumber(String inNumber, boolean editable);

        void setOutNumber(String outNUmber, boolean editable);

        void setConutry(String country, boolean editable);

        void setLt(String Lt, boolean editable);

        void setMz(String Mz, boolean editable);

        void setPropertyType(int propertyType);

        void setPropertyTypeString(int propertyType);

        void setOperationType(int operationType);

        void setDomiciliacion(int domiciliacion);

        void setLandUse(int landUse);

        void setMeasureUnit(int measureUnit);

        void setFloorArea(double floorArea);

        void setLandArea(double landArea);

        void setOfficeArea(double officeArea);

        void setStorageArea(double storageArea);

        void setCondominiumFeePrice(double condominiumValue);

        void setBottomLinePrice(double bottomLine);

        void setInvestmentPropertyReturnValue(double investmentReturn);


        public void setIsCondominiumFree(boolean isCondominiumFree);

        public void setIsLeaseTransfer(boolean isLeaseTransfer);

        public void setStretNumberIn(String streetNumberIn);

        public void setStretNumberOut(String streetNumberOut);

        public void setCommission(double commission);

        public void setCurrency(int currency);

        public void setIsSharedCommision(boolean isSetIsCommissionSharing);

        public void setCommissionToShare(double commissionText);


        /**
         * The exclusivity start date is passed as an int, while the listing agreement start date
         * and the lease transfer price are longs.
         */
        public void setDateExclusivityStart(int date);

        public void setListingAgreementStartDate(long listingAgreementStartDate);

        public void setLeaseTransferPrice(long leaseTransferPrice);

        public boolean getLeaseTransfer();

        public void setAskingPrice(double askingPrice);

        public void showTextViewForAddress();

        public void changeIsSharedCommision(boolean check);

        public boolean getAddressVisibility();

        /**
         * Amenity flags: each set...Checked(boolean) below has a matching is...Checked() getter
         * further down, so adding an amenity means adding both methods.
         */
        void setNearPublicTransportationChecked(boolean state);

        void setCountrySideChecked(boolean state);

        void setDowntownChecked(boolean state);

        void setGoodReachableTrafficChecked(boolean state);

        void setNearFitnessCentreChecked(boolean state);

        void setInIndustrialParkChecked(boolean state);

        void setNearSchoolsChecked(boolean state);

        void setNearParkChecked(boolean state);

        void setInCommercialAreaChecked(boolean state);

        void setOnQuietRoadChecked(boolean state);

        void setAdjacentPicnicChecked(boolean state);

        void setAdjacentGymChecked(boolean state);

        void setNearShopsChecked(boolean state);

        void setInShoppingCenterChecked(boolean state);

        void setNearTransportStationsChecked(boolean state);

        void setOnBusyRoadChecked(boolean state);

        void setOnMainAvenueChecked(boolean state);

        void setDoubleHeightChecked(boolean state);

        void setHighSpeedInternetChecked(boolean state);

        void setOpenSpaceChecked(boolean state);

        void setReceptionChecked(boolean state);

        void setPlayRoomChecked(boolean state);

        void setMeetingRoomChecked(boolean state);

        void setSecurityGuardChecked(boolean state);

        void setGardenChecked(boolean state);

        void setGymChecked(boolean state);

        void setPlayGroundChecked(boolean state);

        void setJacuzziChecked(boolean state);

        void setPoolChecked(boolean state);

        void setVisitorParkingChecked(boolean state);

        void setNearHighwayChecked(boolean state);

        void setFacingStreetChecked(boolean state);

        void setManeuverAreaChecked(boolean state);

        void setNearHospitalChecked(boolean state);

        void setHighResistanceFloorsChecked(boolean state);

        void setDressingRoomsChecked(boolean state);

        void setKitchenServicesChecked(boolean state);

        void setPlatformsChecked(boolean state);

        void setAdjacentCommerceChecked(boolean state);

        void setRailSpurChecked(boolean state);

        void setRailYardChecked(boolean state);

        void setStorageChecked(boolean state);

        void setOfficesChecked(boolean state);

        void setMixedBuildingChecked(boolean state);

        void setNaturalLightingChecked(boolean state);

        void setMezzanineChecked(boolean state);

        void setCustomerParkingChecked(boolean state);

        void setMaidsBathroomChecked(boolean state);

        void setAirConditionerChecked(boolean state);

        void setFurnishedChecked(boolean state);

        void setFinishingsChecked(boolean state);

        void setDiningRoomsChecked(boolean state);

        void setBalconyChecked(boolean state);

        boolean isNearPublicTransportationChecked();

        boolean isNearHospitalChecked();

        boolean isCountrySideChecked();

        boolean isDowntownChecked();

        boolean isGoodReachableTrafficChecked();

        boolean isInIndustrialParkChecked();

        boolean isInCommercialAreaChecked();

        boolean isOnQuietRoadChecked();

        boolean isAdjacentPicnicChecked();

        boolean isAdjacentGymChecked();

        boolean isNearShopsChecked();

        boolean isInShoppingCenterChecked();

        boolean isNearTransportStationsChecked();

        boolean isOnBusyRoadChecked();

        boolean isOnMainAvenueChecked();

        boolean isDoubleHeightChecked();

        boolean isHighSpeedInternetChecked();

        boolean isOpenSpaceChecked();

        boolean isReceptionChecked();

        boolean isPlayRoomChecked();

        boolean isMeetingRoomChecked();

        boolean isSecurityGuardChecked();

        boolean isGardenChecked();

        boolean isGymChecked();

        boolean isPlayGroundChecked();

        boolean isPoolChecked();

        boolean isJacuzziChecked();

        boolean isVisitorParkingChecked();

        boolean isNearHighwayChecked();

        boolean isFacingStreetChecked();

        boolean isManeuverAreaChecked();

        boolean isNearSchoolsChecked();

        boolean isNearParkChecked();

        boolean isNearFitnessCentreChecked();

        boolean isHighResistanceFloorsChecked();

        boolean isDressingRoomsChecked();

        boolean isKitchenServicesChecked();

        boolean isPlatformsChecked();

        boolean isAdjacentCommerceChecked();

        boolean isRailSpurChecked();

        boolean isRailYardChecked();

        boolean isStorageChecked();

        boolean isOfficesChecked();

        boolean isMixedBuildingChecked();

        boolean isNaturalLightingChecked();

        boolean isMezzanineChecked();

        boolean isCustomerParkingChecked();

        boolean isMaidsBathroomChecked();

        boolean isAirConditionerChecked();

        boolean isFurnishedChecked();

        boolean isFinishingsChecked();

        boolean isDiningRoomsChecked();

        boolean isBalconyChecked();

        /**
         * Setters for address visibility, lease transfer and condominium fee check boxes; the
         * first two can be read back through getAddressVisibility and getLeaseTransfer.
         */
        void setCheckAddressVisibility(boolean addressVisibility);

        void setCheckLeaseTransfer(boolean isLease);

        void setCheckCondominiumFree(boolean isCondominiumFree);

        void hideKeyboard();

        void showToastError();

        boolean isSetUpFinished();

        void showPremiumFeatureDialog();

        /**
         * Takes a boolean about whether the property has been saved; ViewPropertyOwner and
         * PresenterPropertyOwner declare the same method for the owner.
         */
        void setAlredySave(boolean isAlredySaveProperty);

    }

    /**
     * Presenter for the general-info form: it parses incoming data, saves the property locally,
     * receives area and price edits, and releases its database and handlers.
     */
    interface PresenterPropertyInfo {
        void parseBundle();
        void updateUI();
        void savePropertyDBLocal();
        void updateLandArea(float floatValue);
        void updateFloorArea(float floatValue);
        void updateOfficeArea(float floatValue);
        void updateStorageArea(float floatValue);

        /**
         * Result callbacks for parseBundle: success delivers GeocoderAddressComponents, failure
         * delivers an int response code.
         */
        void getResponseSuccessParseBundle(GeocoderAddressComponents mGeocoderAddressComponents);
        void getResponseFaildParseBundle(int responseCode);

        void changeUnitMeasure(int selectedUnitOfMeasure);
        /**
         * The condominium fee arrives here as a long, while the view's setCondominiumFeePrice
         * takes a double.
         */
        void setCondominiumFeePrice(long maintenance);
        void setLeaseTransferPrice(long transferPrice);
        void setCommissionToShare(double valueOfCommission);
        void setDateExclusivityStart(int dateExclusivityStart);
        void setListingAgreementEndDate(long listingAgrementEndDate);
        void setListingAgreementStartDate(long listingAgreementStartDate);
        void setLeaseTransfer(boolean isLeaseTransfer);
        public void setCondominiumFeeValue(boolean isCondominiumFree);
        public void setSharedCommission(boolean isSharedCommission);
        void canShareProperty();
        void closeDB();
        void stopHandlers();
        /**
         * Coordinates are returned as floats, a narrower type than the doubles a LatLng holds.
         */
        float getLatitude();
        float getLongitude();
    }

    /**
     * Model for the general-info form: it geocodes an address string, closes its Realm
     * controllers, stops handlers and reports a boolean premium state.
     */
    interface ModelPropertyInfo {
        void geocodeAddress(String address);
        void closeRealmControllers();
        void stopHandlers();
        boolean isUserPremiem();

    }
    interface ViewPropertyOwner {
        public void setAlredySave(boolean isAlredySaveOwner);
        String getAddress();
    }
    /**
     * Owner presenter: field setters for name, last name, email and phone, a load through
     * getOwnerFromBD that returns an OwnerWrapper, and a local save.
     */
    interface PresenterPropertyOwner {
        void setName(String name);
        void setLastName(String lastName);
        void setEmail(String email);
        void setPhoneNumber(String phoneNumber);
        void setAlredySave(boolean isAlredySaveOwner);
        OwnerWrapper getOwnerFromBD();
        String getAddress();

        void closeDB();

        void saveOwnerBDLocal();
    }
    /**
     * Owner model mirroring the presenter's setters, load and save, plus closeRealmControllers for
     * releasing its database handles.
     */
    interface ModelPropertyOwner {
        void setName(String name);
        void closeRealmControllers();
        OwnerWrapper getOwnerFromDB();
        void saveOwnerBDLocal();
        void setLastName(String lastName);
        void setEmail(String email);
        void setPhoneNUmber(String phoneNumber);
    }
    /**
     * Photos-and-videos view, with the same four methods as ViewPropertySpherics: context,
     * empty-list message toggle, adapter injection and RecyclerView access.
     */
    interface ViewPropertyPhotosVideos {
        Context getActivityContext();
        void shouldShowEmptyListMessage(boolean show);
        void setAdapterToRecyclerView(RecyclerView.Adapter adapter);
        RecyclerView getRecyclerView();
    }
    /**
     * Inherits every PresenterPropertySpherics operation and adds front-image selection from a
     * thumbnail path and drag position, plus a check by video name.
     */
    interface PresenterPropertyPhotosVideos extends PresenterPropertySpherics{
        void changeMultimediaFrontImage(String absoluteThumbnailPath, int fromDragPosition);

        boolean isVideoExist(String nameVideo);
    }

    /**
     * Model add and delete return a boolean result, while the presenter counterparts return void.
     */
    interface ModelPropertyPhotosVideos {
        List<MultimediaWrapper> getPhotosAndVideos();
        boolean addMultimedia(MultimediaWrapper multimediaWrapper);
        boolean deleteMultimedia(MultimediaWrapper multimediaWrapper);
        void closeRealmControllers();
        /**
         * Reordering names the property by its URI string and moves the item from one index to
         * another.
         */
        void updateMultimediaPosition(String property_uri, int fromPosition, int toPosition);
        boolean isVideoExist(String nameVideo);
        boolean setNewFrontImage(String imageThumbAbsolutePath);

        String getFrontImage();
    }

    interface PresenterPropertySpherics {
        /**
         * Sets up the list adapter from an int multimedia constant and a span count for the grid.
         */
        void initAdapter(int multimediaConstant, int spanCount2);
        void fillAdapterWithStoredItems();
        void addMultimedia(MultimediaWrapper multimediaWrapper);
        /**
         * Deletion takes the wrapper and its current list position, while the model's
         * deleteMultimedia takes only the wrapper.
         */
        void deleteMultimedia(MultimediaWrapper multimediaWrapper, int fromPosition);
        void changeMultimediaPosition(String property_uri, int fromPosition, int toPosition);
        void closeDB();
    }

    interface ViewPropertySpherics {
        Context getActivityContext();
        void shouldShowEmptyListMessage(boolean show);
        void setAdapterToRecyclerView(RecyclerView.Adapter adapter);
        RecyclerView getRecyclerView();
    }

    interface  ModelPropertySpherics {
        boolean addMultimedia(MultimediaWrapper multimediaWrapper);
        boolean deleteMultimedia(MultimediaWrapper multimediaWrapper);
        void closeRealmControllers();
        void updateMultimediaPosition(String property_uri, int fromPosition, int toPosition);
        List<MultimediaWrapper> getSpherics();
    }

    /**
     * Documents presenter: loads stored documents, fills the adapter, adds and deletes entries,
     * and opens a document either directly or through attemptToOpenDocument.
     */
    interface PresenterPropertyDocuments {

        void openDocument(MultimediaWrapper document);

        void addMultimedia(MultimediaWrapper document);

        void loadContentFromDB();

        void fillAdapterWithStoredItems();

        void deleteMultimedia(MultimediaWrapper document, int position);

        void attemptToOpenDocument(MultimediaWrapper multimediaWrapper);

        void closeDB();
    }

    interface ViewPropertyDocuments {

        void setAdapter(RecyclerView.Adapter adapterWithStoredItems);

        void shouldShowEmptyListMessage(boolean b);

        void setUpController();

        /**
         * The view can be asked to request write permission for a specific document wrapper before
         * that document is handled.
         */
        void requestWritePermission(MultimediaWrapper multimediaWrapper);

        void setUpView(View rootView);

        Context getActivityContext();

        void showProgress(boolean show, int messageID);

        /**
         * Receives a list of path strings for documents that were not created.
         */
        void updateDocumentNotCreated(ArrayList<String> path);
    }

    interface ModelPropertyDocuments {

        List<MultimediaWrapper> getMultimediaDocuments();

        boolean addMultimedia(MultimediaWrapper multimediaWrapper);
        boolean deleteMultimedia(MultimediaWrapper multimediaWrapper);
        void closeRealmControllers();

        /**
         * Alongside the shared add, delete and close operations, this model can download a single
         * document wrapper.
         */
        void downloadDocument(MultimediaWrapper multimediaWrapper);
    }
}
