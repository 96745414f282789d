/*
 * Converts the app's older local wrapper models (users, owners, properties, multimedia and search
 * filters) into the JSON model classes sent to the server, converts property and multimedia lists
 * back into wrappers, and supplies default currency, price-limit and search-filter values. Each
 * converter creates a new model, gives it a fresh AndroidJsonFactory and copies fields one by one.
 * Many numeric fields are copied only when positive, so 0 leaves them unset.
 * getCompletePropertyObject combines getPropertyInfo, getOwner and getMultimediaList into one
 * upload object. getFiltersDTO reads stored currencies and a converter through the Context, and no
 * state is kept between calls.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.webkit.URLUtil;

import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.CurrenciesController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.CurrencyWrapper;
import com.cyteza.globalmls.old.db.model.LimitPricesWrapper;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.PropertyLiteWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.belveno.model.communicationchannel.model.CompleteProperty;
import com.belveno.model.communicationchannel.model.Currency;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.Key;
import com.belveno.model.communicationchannel.model.MinMaxPrices;
import com.belveno.model.communicationchannel.model.Multimedia;
import com.belveno.model.communicationchannel.model.Owner;
import com.belveno.model.communicationchannel.model.Property;
import com.belveno.model.communicationchannel.model.PropertyLite;
import com.belveno.model.communicationchannel.model.Text;
import com.belveno.model.communicationchannel.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds only static helpers and constants, so each call works only on its arguments and on what
 * the Context-based helpers return.
 */
public class ModelUtils {

    public static final int MAX_BUILD_IN = 100;
    /**
     * Area value that getFiltersDTO treats as the top of the range: a principal area equal to 1000
     * is sent as 0, whichever area field the property type selects.
     */
    public static final int MAX_PRINCIPAL_AREA = 1000;
    /**
     * ROI value that getFiltersDTO sends as 0 for investment searches; any other ROI, such as 12,
     * is sent unchanged.
     */
    public static final int MAX_ROI = 20;

    /**
     * Copies a UserWrapper into a new User. Admin, parent and AMPI ids, credit and rating are
     * copied only when greater than zero, so a wrapper holding 0 leaves those fields unset.
     * Strings, dates and flags are copied as they are. The wrapper must not be null.
     */
    public static User getUser(UserWrapper userWrapper) {

        User user = new User();
        Text bio = new Text();
        user.setFactory(new AndroidJsonFactory());
        user.setAccountType(userWrapper.getAccountType());
        user.setAddress(userWrapper.getAddress());
        if (userWrapper.getAdminId() > 0)
            user.setAdminId(userWrapper.getAdminId());
        user.setBirthDate(userWrapper.getBirthDate());
        user.setBrand(userWrapper.getBrand());
        user.setCellNumber(userWrapper.getCellNumber());
        user.setCompany(userWrapper.getCompany());
        user.setCompanyImage(userWrapper.getCompanyImage());
        user.setCompanyImageThumbnail(userWrapper.getCompanyImageThumbnail());
        user.setCreationDate(userWrapper.getCreationDate());
        if (userWrapper.getCredit() > 0)
            user.setCredit(userWrapper.getCredit());
        // The description is wrapped in a Text only when present; a null description leaves the
        // field unset instead of holding an empty Text.
        if (userWrapper.getDescription() != null)
            user.setDescription(bio.setValue(userWrapper.getDescription()));
        user.setDynamicLink(userWrapper.getDynamicLink());
        user.setEcBillingAgreementID(userWrapper.getEcBillingAgreementID());
        user.setEcProfileAgreementID(userWrapper.getEcProfileAgreementID());
        user.setEmail(userWrapper.getEmail());
        user.setFreeAccount(userWrapper.isFreeAccount());
        // The id becomes a Key only when positive; an id of 0 or less leaves the id unset.
        if (userWrapper.getId() > 0) {
            Key key = new Key();
            key.setId(userWrapper.getId());
            user.setId(key);
        }
        // Unlike the id, the location is set on every call, so latitude 0 and longitude 0 produce
        // a GeoPt at 0,0 rather than no location.
        GeoPt geoPt = new GeoPt();
        geoPt.setLatitude(userWrapper.getLatitude());
        geoPt.setLongitude(userWrapper.getLongitude());
        user.setLocation(geoPt);
        if (userWrapper.getIdAMPI() > 0)
            user.setIdAMPI(userWrapper.getIdAMPI());
        user.setInscription(userWrapper.getInscription());
        user.setInscriptionStartDate(userWrapper.getInscriptionStartDate());
        user.setLanguage(userWrapper.getLanguage());
        user.setLastName(userWrapper.getLastName());
        user.setMyAppLink(userWrapper.getMyAppLink());
        user.setName(userWrapper.getName());
        if (userWrapper.getParentId() > 0)
            user.setParentId(userWrapper.getParentId());
        user.setPassword(userWrapper.getPassword());
        user.setPhoneNumber(userWrapper.getPhoneNumber());
        user.setProfileImage(userWrapper.getProfileImage());
        user.setProfileImageThumbnail(userWrapper.getProfileImageThumbnail());
        user.setPublish(userWrapper.isPublish());
        if (userWrapper.getRating() > 0)
            user.setRating(userWrapper.getRating());
        user.setRfc(userWrapper.getRfc());
        user.setStatus(userWrapper.getStatus());
        user.setRol(userWrapper.getRol());
        user.setSubscription(userWrapper.isSubscription());
        user.setSuscriptionEndDate(userWrapper.getSuscriptionEndDate());
        user.setWebSite(userWrapper.getWebSite());
        return user;
    }

    /**
     * Copies an OwnerWrapper into a new Owner. The id is wrapped in a Key only when positive, and
     * contact fields are copied unchanged.
     */
    public static Owner getOwner(OwnerWrapper ownerWrapper) {
        Owner owner = new Owner();
        owner.setFactory(new AndroidJsonFactory());
        owner.setAddress(ownerWrapper.getAddress());
        owner.setBirthDay(ownerWrapper.getBirthDay());
        owner.setCellNumber(ownerWrapper.getCellNumber());
        owner.setEmail(ownerWrapper.getEmail());
        if (ownerWrapper.getId() > 0) {
            Key key = new Key();
            key.setId(ownerWrapper.getId());
            owner.setId(key);
        }
        owner.setLastName(ownerWrapper.getLastName());
        // Coordinates are copied only when strictly positive, so a latitude of 0 or a negative
        // value such as -99.1 leaves that field unset on the Owner.
        if (ownerWrapper.getLatitude() > 0)
            owner.setLatitude(ownerWrapper.getLatitude());
        if (ownerWrapper.getLongitude() > 0)
            owner.setLongitude(ownerWrapper.getLongitude());
        owner.setName(ownerWrapper.getName());
        owner.setPhoneNumber(ownerWrapper.getPhoneNumber());
        return owner;
    }

    /**
     * Copies a PropertyLiteWrapper into a PropertyLite field by field, without filtering; id,
     * location and currency are passed through as the wrapper holds them. getPropertyLiteList
     * applies this to each element.
     */
    public static PropertyLite getPropertyLite(PropertyLiteWrapper propertyLiteWrapper) {

        PropertyLite propertyLite = new PropertyLite();
        propertyLite.setFactory(new AndroidJsonFactory());
        propertyLite.setAddresVisibility(propertyLiteWrapper.isAddresVisibility());
        propertyLite.setAmpiproperty(propertyLiteWrapper.isAmpiproperty());
        propertyLite.setAvailability(propertyLiteWrapper.getAvailability());
        propertyLite.setBrand(propertyLiteWrapper.getBrand());
        propertyLite.setCurrency(propertyLiteWrapper.getCurrency());
        propertyLite.setEstatus(propertyLiteWrapper.isEstatus());
        propertyLite.setFrontImage(propertyLiteWrapper.getFrontImage());
        propertyLite.setId(propertyLiteWrapper.getId());
        propertyLite.setLocation(propertyLiteWrapper.getLocation());
        propertyLite.setOperationType(propertyLiteWrapper.getOperationType());
        propertyLite.setPrice(propertyLiteWrapper.getPrice());
        propertyLite.setPropertyType(propertyLiteWrapper.getPropertyType());
        propertyLite.setStreet(propertyLiteWrapper.getStreet());
        propertyLite.setUrl(propertyLiteWrapper.getUrl());
        return propertyLite;
    }

    /**
     * Copies a MultimediaWrapper into a Multimedia. The record id becomes a Key and the property
     * id is copied, each only when positive. File type, URLs and position are copied on every
     * call.
     */
    public static Multimedia getMultimedia(MultimediaWrapper multimediaWrapper) {

        Multimedia multimedia = new Multimedia();
        multimedia.setFactory(new AndroidJsonFactory());
        multimedia.setFileType(multimediaWrapper.getFileType());
        if (multimediaWrapper.getId() > 0) {
            Key key = new Key();
            key.setId(multimediaWrapper.getId());
            multimedia.setId(key);
        }
        if (multimediaWrapper.getIdProperty() > 0)
            multimedia.setIdProperty(multimediaWrapper.getIdProperty());
        multimedia.setUrl(multimediaWrapper.getUrl());
        multimedia.setThumbnail(multimediaWrapper.getThumbnail());
        multimedia.setPosition(multimediaWrapper.getPosition());
        return multimedia;
    }

    /**
     * An old photo as the new image viewer's PFile: its thumbnail when that is a URL, else its local
     * file (as MultimediaListByPropertyAdapter loads it).
     */
    public static PFile getPFile(MultimediaWrapper multimediaWrapper) {
        PFile pFile = new PFile(PFileTypeEnum.IMAGE);
        String thumbnail = multimediaWrapper.getThumbnail();
        pFile.setFileCS(new FileCS("", URLUtil.isValidUrl(thumbnail) ? thumbnail : multimediaWrapper.getUrl(),
                multimediaWrapper.getUrl()));
        return pFile;
    }

    /**
     * Builds the server Property from a PropertyInfoWrapper. Most counts, areas, prices and dates
     * are copied only when positive, so 0 means not given. Agent and admin ids use a nonzero test
     * instead, so a negative id is still copied. Land use is copied for any value above -1, so
     * land use 0 is sent while -1 leaves it unset.
     */
    public static Property getPropertyInfo(PropertyInfoWrapper propertyInfoWrapper) {

        Property property = new Property();
        property.setFactory(new AndroidJsonFactory());
        property.setAddressVisibility(propertyInfoWrapper.isAddressVisibility());
        if (propertyInfoWrapper.getAgentId() != 0)
            property.setAgentId(propertyInfoWrapper.getAgentId());
        if (propertyInfoWrapper.getAdminId() != 0)
            property.setAdminId(propertyInfoWrapper.getAdminId());
        property.setAmpiProperty(propertyInfoWrapper.isAmpiProperty());
        if (propertyInfoWrapper.getAskingPrice() > 0)
            property.setAskingPrice(propertyInfoWrapper.getAskingPrice());
        property.setAvailability(propertyInfoWrapper.getAvailability());
        if (propertyInfoWrapper.getBathrooms() > 0)
            property.setBathrooms(propertyInfoWrapper.getBathrooms());
        if (propertyInfoWrapper.getBedrooms() > 0)
            property.setBedrooms(propertyInfoWrapper.getBedrooms());
        property.setBottomLinePrice(propertyInfoWrapper.getBottomLinePrice());
        property.setBuiltIn(propertyInfoWrapper.getBuiltIn());
        property.setChangeDate(propertyInfoWrapper.getChangeDate());
        property.setCity(propertyInfoWrapper.getCity());
        property.setColony(propertyInfoWrapper.getColony());
        if (propertyInfoWrapper.getCommission() > 0)
            property.setCommission(propertyInfoWrapper.getCommission());
        if (propertyInfoWrapper.getCommissionToShare() > 0)
            property.setCommissionToShare(propertyInfoWrapper.getCommissionToShare());
        property.setComplete(propertyInfoWrapper.isComplete());
        if (propertyInfoWrapper.getCondominiumFeePrice() > 0)
            property.setCondominiumFeePrice(propertyInfoWrapper.getCondominiumFeePrice());
        property.setCondominiumFeeValue(propertyInfoWrapper.isCondominiumFeeValue());
        property.setConsumerReporting(propertyInfoWrapper.getConsumerReporting());
        property.setCountry(propertyInfoWrapper.getCountry());
        property.setCp(propertyInfoWrapper.getCp());
        property.setCreateDate(propertyInfoWrapper.getCreateDate());
        property.setCurrency(propertyInfoWrapper.getCurrency());
        property.setDateExclusivityEnd(propertyInfoWrapper.getDateExclusivityEnd());
        property.setDateExclusivityStart(propertyInfoWrapper.getDateExclusivityStart());
        property.setDiningRoom(propertyInfoWrapper.isDiningRoom());
        // getEndPublishDate returns a boxed number that is unboxed here, so the wrapper must hold
        // a non-null value; it is copied only when its int value is above 0.
        if (propertyInfoWrapper.getEndPublishDate().intValue() > 0)
            property.setEndPublishDate(propertyInfoWrapper.getEndPublishDate());
        property.setEstatus(propertyInfoWrapper.isEstatus());
        property.setExclusivity(propertyInfoWrapper.isExclusivity());
        if (propertyInfoWrapper.getFloorArea() > 0)
            property.setFloorArea(propertyInfoWrapper.getFloorArea());
        property.setFrontImage(propertyInfoWrapper.getFrontImage());
        property.setGarden(propertyInfoWrapper.isGarden());
        property.setGym(propertyInfoWrapper.isGym());
        property.setHiddeInfo(propertyInfoWrapper.isHiddeInfo());
        if (propertyInfoWrapper.getId() > 0) {
            Key key = new Key();
            key.setId(propertyInfoWrapper.getId());
            property.setId(key);
        }
        property.setInNumber(propertyInfoWrapper.getInNumber());
        if (propertyInfoWrapper.getInvestmentPropertyReturnValue() > 0)
            property.setInvestmentPropertyReturnValue(propertyInfoWrapper.getInvestmentPropertyReturnValue());
        if (propertyInfoWrapper.getLandArea() > 0)
            property.setLandArea(propertyInfoWrapper.getLandArea());
        if (propertyInfoWrapper.getLandUse() > -1)
            property.setLandUse(propertyInfoWrapper.getLandUse());

        // The location GeoPt is built on every call from the raw coordinates, with none of the
        // positive check used in getOwner.
        GeoPt geoPt = new GeoPt();
        geoPt.setLatitude(propertyInfoWrapper.getLatitude());
        geoPt.setLongitude(propertyInfoWrapper.getLongitude());
        property.setLocation(geoPt);
        property.setLeaseTransfer(propertyInfoWrapper.isLeaseTransfer());
        if (propertyInfoWrapper.getLeaseTransferPrice() > 0)
            property.setLeaseTransferPrice(propertyInfoWrapper.getLeaseTransferPrice());
        if (propertyInfoWrapper.getListingAgreementEndDate() > 0)
            property.setListingAgreementEndDate(propertyInfoWrapper.getListingAgreementEndDate());
        if (propertyInfoWrapper.getListingAgreementStartDate() > 0)
            property.setListingAgreementStartDate(propertyInfoWrapper.getListingAgreementStartDate());
        property.setLt(propertyInfoWrapper.getLt());
        property.setMeetingRoom(propertyInfoWrapper.isMeetingRoom());
        property.setMz(propertyInfoWrapper.getMz());
        // Notes are wrapped in a Text only when non-null; an empty string still produces a Text.
        if (propertyInfoWrapper.getNotes() != null) {
            Text text = new Text();
            text.setValue(propertyInfoWrapper.getNotes());
            property.setNotes(text);
        }
        if (propertyInfoWrapper.getOfficeArea() > 0)
            property.setOfficeArea(propertyInfoWrapper.getOfficeArea());
        property.setOperationType(propertyInfoWrapper.getOperationType());
        property.setOutNumber(propertyInfoWrapper.getOutNumber());
        property.setOwnerId(propertyInfoWrapper.getOwnerId());
        property.setParkingSpaces(propertyInfoWrapper.getParkingSpaces());
        property.setPool(propertyInfoWrapper.isPool());
        property.setPropertyBrand(propertyInfoWrapper.getPropertyBrand());
        property.setPropertyType(propertyInfoWrapper.getPropertyType());
        property.setQualities(propertyInfoWrapper.getQualities());
        property.setSecurityGuard(propertyInfoWrapper.isSecurityGuard());
        property.setSharedComission(propertyInfoWrapper.isSharedComission());
        property.setAvailability(propertyInfoWrapper.getAvailability());
        // Same rule as the end publish date: the boxed start date must be non-null and is copied
        // only when its int value is positive.
        if (propertyInfoWrapper.getStartPublishDate().intValue() > 0)
            property.setStartPublishDate(propertyInfoWrapper.getStartPublishDate());
        property.setState(propertyInfoWrapper.getState());
        property.setStorage(propertyInfoWrapper.isStorage());
        if (propertyInfoWrapper.getStorageArea() > 0)
            property.setStorageArea(propertyInfoWrapper.getStorageArea());
        property.setStreet(propertyInfoWrapper.getStreet());
        if (propertyInfoWrapper.getTimeToPublish() > 0)
            property.setTimeToPublish(propertyInfoWrapper.getTimeToPublish());
        property.setUnitValue(propertyInfoWrapper.getUnitValue());
        if (propertyInfoWrapper.getUsdPrice() > 0)
            property.setUsdPrice(propertyInfoWrapper.getUsdPrice());
        property.setUuid(propertyInfoWrapper.getUuid());
        property.setVisitorParking(propertyInfoWrapper.isVisitorParking());
        // The amenity flags from here to the end are copied without conditions, so a false flag is
        // sent as false rather than left unset.
        property.setBalcony(propertyInfoWrapper.isBalcony());
        property.setMaidsBathroom(propertyInfoWrapper.isMaidsBathroom());
        property.setJacuzzi(propertyInfoWrapper.isJacuzzi());
        property.setPlayground(propertyInfoWrapper.isPlayGround());
        property.setPlayroom(propertyInfoWrapper.isPlayRoom());
        property.setFurnished(propertyInfoWrapper.isFurnished());
        property.setHighSpeedInternet(propertyInfoWrapper.isHighSpeedInternet());
        property.setReception(propertyInfoWrapper.isReception());
        property.setAdjacentPicnic(propertyInfoWrapper.isAdjacentPicnic());
        property.setAdjacentGym(propertyInfoWrapper.isAdjacentGym());
        property.setOpenSpace(propertyInfoWrapper.isOpenSpace());
        property.setAirConditioner(propertyInfoWrapper.isAirConditioner());
        property.setAdjacentCommerce(propertyInfoWrapper.isAdjacentCommerce());
        property.setNearTransportStations(propertyInfoWrapper.isNearTransportStation());
        property.setMixedBuilding(propertyInfoWrapper.isMixedBuilding());
        property.setFacingStreet(propertyInfoWrapper.isFacingStreet());
        property.setManeuverArea(propertyInfoWrapper.isManeuverArea());
        property.setKitchenServices(propertyInfoWrapper.isKitchenServices());
        property.setFinishings(propertyInfoWrapper.isFinishings());
        property.setMezzanine(propertyInfoWrapper.isMezzanine());
        property.setInShoppingCenter(propertyInfoWrapper.isInShoppingCenter());
        property.setOnMainAvenue(propertyInfoWrapper.isOnMainAvenue());
        property.setInCommercialArea(propertyInfoWrapper.isInCommercialArea());
        property.setCustomerParking(propertyInfoWrapper.isCustomerParking());
        property.setDoubleHeight(propertyInfoWrapper.isDoubleHeight());
        property.setRailyard(propertyInfoWrapper.isRailYard());
        property.setPlatforms(propertyInfoWrapper.isPlatforms());
        property.setHighResistanceFloors(propertyInfoWrapper.isHighResistanceFloors());
        property.setOffices(propertyInfoWrapper.isOffices());
        property.setDressingRooms(propertyInfoWrapper.isDressingRooms());
        property.setInIndustrialPark(propertyInfoWrapper.isInIndustrialPark());
        property.setNaturalLighting(propertyInfoWrapper.isNaturalLighting());
        property.setRailSpur(propertyInfoWrapper.isRailSpur());
        property.setNearSchools(propertyInfoWrapper.isNearSchools());
        property.setNearShops(propertyInfoWrapper.isNearShops());
        property.setOnQuietRoad(propertyInfoWrapper.isOnQuietRoad());
        property.setNearHospital(propertyInfoWrapper.isNearHospital());
        property.setNearPublicTransportation(propertyInfoWrapper.isNearPublicTransportation());
        property.setNearFitnessCentre(propertyInfoWrapper.isNearFitnessCentre());
        property.setGoodReachableTraffic(propertyInfoWrapper.isGoodReachableTraffic());
        property.setNearHighway(propertyInfoWrapper.isNearHighway());
        property.setDowntown(propertyInfoWrapper.isDowntown());
        property.setNearPark(propertyInfoWrapper.isNearPark());
        property.setOnBusyRoad(propertyInfoWrapper.isOnBusyRoad());
        property.setCountrySide(propertyInfoWrapper.isCountrySide());

        return property;
    }

    /**
     * Builds the default currency list in the order MXN, USD, EUR. Each entry
     * carries the type string, the value and the code exactly as written here.
     */
    public static List<CurrencyWrapper> getDefaultCurrencies() {
        List<CurrencyWrapper> defaultList = new ArrayList<>();

        CurrencyWrapper mxn = new CurrencyWrapper();
        mxn.setType("MXN");
        mxn.setValue(19.0);
        mxn.setCode(103);
        defaultList.add(mxn);

        CurrencyWrapper usd = new CurrencyWrapper();
        usd.setType("USD");
        usd.setValue(1.0);
        usd.setCode(150);
        defaultList.add(usd);

        CurrencyWrapper euro = new CurrencyWrapper();
        euro.setType("EUR");
        euro.setValue(0.85);
        euro.setCode(47);
        defaultList.add(euro);
        return defaultList;
    }

    /**
     * Wraps a new MinMaxPrices filled with fixed maximum sell and rent prices for each property
     * category; the investment category gets only a sell maximum. Each call builds new objects, so
     * callers can change the result without affecting later calls.
     */
    public static LimitPricesWrapper getDefaultLimitPrices() {
        LimitPricesWrapper defaultLimit = null;

        MinMaxPrices maxPrices = new MinMaxPrices();

        maxPrices.setAppartmentMaxSellPrice(3544000.00D);
        maxPrices.setAppartmentMaxRentPrice(5000.00D);

        maxPrices.setHouseMaxSellPrice(8300000.00D);
        maxPrices.setHouseMaxRentPrice(5530.357333038886D);

        maxPrices.setLandMaxSellPrice(105962400.00D);
        maxPrices.setLandMaxRentPrice(3050.0213656196315D);

        maxPrices.setInvestmentMaxSellPrice(381433.96060768573D);

        maxPrices.setLivingMaxSellPrice(105962400.00D);
        maxPrices.setLivingMaxRentPrice(3050.0213656196315D);

        maxPrices.setOfficeMaxSellPrice(10440D);
        maxPrices.setOfficeMaxRentPrice(3480.7661804503637D);

        maxPrices.setRetailMaxSellPrice(7000000.00D);
        maxPrices.setRetailMaxRentPrice(50000.00D);

        maxPrices.setWareHouseMaxSellPrice(4834397.472847727D);
        maxPrices.setWareHouseMaxRentPrice(14503191.00D);

        defaultLimit = new LimitPricesWrapper(maxPrices);
        return defaultLimit;

    }

    /**
     * Default search: all property types, selling, the MXN currency ordinal, country code MX and
     * local currency on. Bedrooms, bathrooms and parking are set to 5, the value getFiltersDTO
     * sends as 0. propertyToShow is 1, which sets neither the MLS flag nor a brand there.
     */
    public static SearchFilters getDefaultSearchFilter() {
        SearchFilters defaultFilters = new SearchFilters();
        defaultFilters.setPropertyType(PropertyTypeEnum.ALL.ordinal());
        defaultFilters.setOfferingType(OfferingTypeEnum.SELL.ordinal());
        defaultFilters.setCurrency(Currency2Enum.MXN.ordinal());
        defaultFilters.setBedroomsNumber(5);
        defaultFilters.setBathroomsNumber(5);
        defaultFilters.setParkingPlaces(5);
        defaultFilters.setCountryCode("MX");
        defaultFilters.setLocalCurrency(true);
        defaultFilters.setPropertyToShow(1);
        return defaultFilters;
    }


    /**
     * Turns the UI SearchFilters into the FiltersDTO sent with a search. Room and parking counts
     * of 5, an area equal to MAX_PRINCIPAL_AREA and an ROI equal to MAX_ROI are sent as 0, and
     * other values pass through. The property type ordinal picks the single area field to fill.
     * Min and max prices are expanded into one Currency entry per stored currency, each converted
     * through USD.
     */
    public static FiltersDTO getFiltersDTO(Context context, SearchFilters searchFilters) {

        FiltersDTO filtersDTO = new FiltersDTO();
        filtersDTO.setFactory(new AndroidJsonFactory());
        // Example: bathrooms 2 is sent as 2.0f and bathrooms 5 as 0.0f; bedrooms follow the same
        // rule without the float cast.
        filtersDTO.setBathrooms((float) (searchFilters.getBathroomsNumber() == 5 ? 0 : searchFilters.getBathroomsNumber()));
        filtersDTO.setBedrooms(searchFilters.getBedroomsNumber() == 5 ? 0 : searchFilters.getBedroomsNumber());
        // propertyToShow selects the listing source. 2 sets the MLS flag. 3 leaves it false and
        // adds the brand stored in shared preferences instead. Any other value, such as the
        // default 1, sets neither.
        filtersDTO.setMls(searchFilters.getPropertyToShow() == 2);
        if (searchFilters.getPropertyToShow() == 3)
            filtersDTO.setBrand(SharedPreferencesManager.getBrand(context));
        filtersDTO.setOfferingType(searchFilters.getOfferingType());
        filtersDTO.setPropertyType(searchFilters.getPropertyType());

        // The stored property type is an ordinal of PropertyTypeEnum, so it must lie within
        // values(); otherwise this lookup throws ArrayIndexOutOfBoundsException.
        PropertyTypeEnum propertyTypeEnum = PropertyTypeEnum.values()[searchFilters.getPropertyType()];

        // Only one area field is set per type, and types not listed here, such as ALL, get no area
        // or ROI filter. For a house, principal area 250 gives floor area 250, while 1000 gives 0.
        switch (propertyTypeEnum) {
            case HOUSE:
            case APPARTMENT:
            case DWELLING:
            case ROOM:
            case NEW_DWELLING:
            case RETAIL:
                filtersDTO.setFloorArea(searchFilters.getPrincipalArea() == MAX_PRINCIPAL_AREA ? 0 : searchFilters.getPrincipalArea());
                break;
            case OFFICE:
                filtersDTO.setOfficeArea(searchFilters.getPrincipalArea() == MAX_PRINCIPAL_AREA ? 0 : searchFilters.getPrincipalArea());
                break;
            case LAND:
                filtersDTO.setLandArea(searchFilters.getPrincipalArea() == MAX_PRINCIPAL_AREA ? 0 : searchFilters.getPrincipalArea());
                break;
            case WAREHOUSE:
                filtersDTO.setWareHouseArea(searchFilters.getPrincipalArea() == MAX_PRINCIPAL_AREA ? 0 : searchFilters.getPrincipalArea());
                break;
            case INVESTMENT:
                filtersDTO.setRoi(searchFilters.getRoi() == MAX_ROI ? 0 : searchFilters.getRoi());
                break;
        }

        // Coordinates are sent as their String.valueOf text, so 19.43 becomes "19.43".
        filtersDTO.setLatitude(String.valueOf(searchFilters.getLatitude()));
        filtersDTO.setLongitude(String.valueOf(searchFilters.getLongitude()));
        filtersDTO.setParkingPlaces(searchFilters.getParkingPlaces() == 5 ? 0 : searchFilters.getParkingPlaces());
        filtersDTO.setDistance(searchFilters.getDistance());
        filtersDTO.setAmenities(searchFilters.getAmenities());
        // Both helpers read through the Context: the controller supplies the stored currency list
        // iterated below, and the converter does every rate conversion.
        CurrenciesController currenciesController = new CurrenciesController(context);
        int lastPriceUp = searchFilters.getMaxPrice();
        int currentCurrency = searchFilters.getCurrency();
        CurrencyConverter currencyConverter = new CurrencyConverter(context);
        List<CurrencyWrapper> currencyWrapperList = currenciesController.getCurrencyList();
        List<Currency> currencyList = new ArrayList<>();
        // A max price of 0 or less adds no upper-limit list, leaving that field unset.
        if (lastPriceUp > 0) {
            // The price is an int in the filter but is converted as a double, so converted amounts
            // can carry fractions.
            double max = lastPriceUp;
            // Normalize to USD before converting into each known currency.
            if (currentCurrency != Currency2Enum.USD.ordinal()) {
                max = currencyConverter.convertValue(currentCurrency, Currency2Enum.USD.ordinal(), max);
            }
            // Worked case: a max of 2,000,000 under the MXN ordinal is first converted to USD.
            // That one USD amount is then converted once for each stored entry, and the entry's
            // code and type are copied alongside, so the result follows the stored list's order.
            for (CurrencyWrapper currencyWrapper : currencyWrapperList) {
                Currency currency = new Currency();
                currency.setCode(currencyWrapper.getCode());
                currency.setType(currencyWrapper.getType());
                currency.setValue(currencyConverter.convertValue(Currency2Enum.USD.ordinal(), currencyWrapper.getCode().intValue(), max));
                currencyList.add(currency);
            }
            filtersDTO.setUpLimitPrice(currencyList);
        }
        int lastPriceDown = searchFilters.getMinPrice();
        // The minimum follows the same path as the maximum into its own list. A min of 0 or less
        // leaves the down limit unset, so either bound can be sent alone.
        if (lastPriceDown > 0) {
            List<Currency> currencyListDown = new ArrayList<>();
            double min = lastPriceDown;
            if (currentCurrency != Currency2Enum.USD.ordinal()) {
                min = currencyConverter.convertValue(currentCurrency, Currency2Enum.USD.ordinal(), min);
            }
            for (CurrencyWrapper currencyWrapper : currencyWrapperList) {
                Currency currency = new Currency();
                currency.setCode(currencyWrapper.getCode());
                currency.setType(currencyWrapper.getType());
                currency.setValue(currencyConverter.convertValue(Currency2Enum.USD.ordinal(), currencyWrapper.getCode().intValue(), min));
                currencyListDown.add(currency);
            }
            filtersDTO.setDownLimitPrice(currencyListDown);
        }


        return filtersDTO;
    }

    /**
     * Builds the full upload object from the property, the owner when present and three multimedia
     * groups. The wrapper's property info is required. Its photo, spheric and document lists must
     * be non-null, because getMultimediaList iterates them without a null check.
     */
    public static CompleteProperty getCompletePropertyObject(CompleteRealStateInfo completeRealState) {

        CompleteProperty completeProperty = new CompleteProperty();
        completeProperty.setFactory(new AndroidJsonFactory());
        completeProperty.setProperty(getPropertyInfo(completeRealState.getPropertyInfoWrapper()));
        if (completeRealState.getOwnerWrapper() != null)
            completeProperty.setOwner(getOwner(completeRealState.getOwnerWrapper()));
        // Attach the new front image as an extra field.
        if (completeRealState.getNewFrontImage() != null) {
            completeProperty.set("FrontImageObject", completeRealState.getNewFrontImage());
        }
        // Photos come first, then spherical images, then documents; no video list is read from the
        // wrapper here. If all three are empty, the multimedia field stays unset instead of
        // holding an empty list.
        List<Multimedia> multimedia = new ArrayList<>();
        multimedia.addAll(getMultimediaList(completeRealState.getPhotos()));
        multimedia.addAll(getMultimediaList(completeRealState.getSpherics()));
        multimedia.addAll(getMultimediaList(completeRealState.getDocuments()));
        if (multimedia.size() > 0)
            completeProperty.setMultimedia(multimedia);
        completeProperty.setUrl(completeRealState.getUrl());
        return completeProperty;
    }

    /**
     * Wraps each PropertyLite in a new PropertyLiteWrapper in input order; a null or empty input
     * returns a new empty list, never null.
     */
    public static List<PropertyLiteWrapper> getPropertyLiteWrapperList(List<PropertyLite> propertyLites) {
        List<PropertyLiteWrapper> propertyLiteWrapperList = new ArrayList<>();
        if (propertyLites == null || propertyLites.size() == 0)
            return propertyLiteWrapperList;
        ListIterator<PropertyLite> it = propertyLites.listIterator();
        while (it.hasNext()) {
            propertyLiteWrapperList.add(new PropertyLiteWrapper(it.next()));
        }
        return propertyLiteWrapperList;
    }

    /**
     * Reverse of getPropertyLiteWrapperList, going through getPropertyLite. Unlike that method, it
     * needs a non-null input list.
     */
    public static List<PropertyLite> getPropertyLiteList(List<PropertyLiteWrapper> propertyLites) {
        ListIterator<PropertyLiteWrapper> it = propertyLites.listIterator();
        List<PropertyLite> propertyLiteWrapperList = new ArrayList<>();
        while (it.hasNext()) {
            propertyLiteWrapperList.add(ModelUtils.getPropertyLite(it.next()));
        }
        return propertyLiteWrapperList;
    }

    /**
     * Converts each wrapper through getMultimedia in input order; the list must be non-null.
     * getCompletePropertyObject calls it once per media group.
     */
    public static List<Multimedia> getMultimediaList(List<MultimediaWrapper> multimediaWrappers) {
        Iterator<MultimediaWrapper> it = multimediaWrappers.iterator();
        List<Multimedia> multimedia = new ArrayList<>();
        while (it.hasNext()) {
            multimedia.add(ModelUtils.getMultimedia(it.next()));
        }
        return multimedia;
    }

    /**
     * Wraps each Multimedia with the MultimediaWrapper constructor in input order; the list must
     * be non-null.
     */
    public static List<MultimediaWrapper> getMultimediaWrapperList(List<Multimedia> multimediaList) {
        ListIterator<Multimedia> it = multimediaList.listIterator();
        List<MultimediaWrapper> multimediaWrappers = new ArrayList<>();
        while (it.hasNext()) {
            Multimedia multimedia = it.next();
            multimediaWrappers.add(new MultimediaWrapper(multimedia));
        }
        return multimediaWrappers;
    }

    /**
     * Keeps the wrappers whose file type ordinal maps to IMAGE, in input order, returning the same
     * objects rather than copies. A null list gives an empty one. A file type outside
     * FileTypeEnum's range throws ArrayIndexOutOfBoundsException.
     */
    public static List<MultimediaWrapper> getPhotosList(List<MultimediaWrapper> allMultimedia) {
        List<MultimediaWrapper> photos = new ArrayList<>();
        if (allMultimedia == null)
            return photos;
        for (MultimediaWrapper multimediaWrapper : allMultimedia) {
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {
                case IMAGE:
                    photos.add(multimediaWrapper);
                    break;
            }
        }
        return photos;
    }

    /**
     * Same filter as getPhotosList, keeping VIDEO entries, with the same null and range rules.
     */
    public static List<MultimediaWrapper> getVideosList(List<MultimediaWrapper> allMultimedia) {
        List<MultimediaWrapper> videos = new ArrayList<>();
        if (allMultimedia == null)
            return videos;
        for (MultimediaWrapper multimediaWrapper : allMultimedia) {
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {
                case VIDEO:
                    videos.add(multimediaWrapper);
                    break;
            }
        }
        return videos;
    }

    /**
     * Same filter again, keeping SPHERICALIMAGE entries.
     */
    public static List<MultimediaWrapper> getSphericalList(List<MultimediaWrapper> allMultimedia) {
        List<MultimediaWrapper> spherics = new ArrayList<>();
        if (allMultimedia == null)
            return spherics;
        for (MultimediaWrapper multimediaWrapper : allMultimedia) {
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {
                case SPHERICALIMAGE:
                    spherics.add(multimediaWrapper);
                    break;
            }
        }
        return spherics;
    }

    /**
     * Collects the twelve listed document types, from DEED to OTHERS, into one list in input
     * order. Image, video, spherical and any unlisted types are skipped. Null input gives an empty
     * list, and an out-of-range ordinal throws as in the other filters.
     */
    public static List<MultimediaWrapper> getDocumentList(List<MultimediaWrapper> allMultimedia) {
        List<MultimediaWrapper> documents = new ArrayList<>();
        if (allMultimedia == null)
            return documents;
        for (MultimediaWrapper multimediaWrapper : allMultimedia) {
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {
                case DEED:
                case OWNERIDENTIFICATION:
                case WATERBILL:
                case ELECTRICITYBILL:
                case PREDIALBILL:
                case PROOFOFPAYMENT:
                case ENCUMBRANCE:
                case BUILDINGPERMIT:
                case PROJECTCOMPLETION:
                case ALIGNMENTANDOFFICIALNUMBER:
                case MORTGAGE:
                case OTHERS:
                    documents.add(multimediaWrapper);
                    break;
            }
        }
        return documents;
    }
}
