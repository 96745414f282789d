/*
 * Holds one set of property-search criteria: a centre point and radius, price and size bounds,
 * numeric type codes, display switches and a long run of yes/no feature flags. The class extends
 * RealmObject, so Realm persists its fields, and it is also Serializable so a whole filter can be
 * handed on in one piece. Callers fill it through setters. The setters for latitude and longitude
 * round the value on the way in. getAmenities turns the raised flags into string keys, and
 * getPropertyToShow settles a default from the MLS flag the first time it is read. The static
 * clone copies only the location and type subset into a fresh instance.
 */
package com.cyteza.globalmls.old.db.model;

import com.cyteza.globalmls.old.core.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field here is a plain value with a matching getter and setter, except the ones named
 * below. As a Realm model class, the field set is the stored schema, so adding, renaming or
 * retyping a field changes what Realm persists.
 */
public class SearchFilters extends RealmObject implements Serializable {

    /**
     * Starts as "US" from the constructor rather than null. It stays whatever the last
     * setCountryCode call gave, and null is allowed.
     */
    private String countryCode;
    /**
     * The field itself carries the "is" prefix, so its accessors are isLocalCurrency() and
     * setLocalCurrency(boolean) rather than isIsLocalCurrency.
     */
    private boolean isLocalCurrency;
    private int bedroomsNumber;
    private int bathroomsNumber;
    private int offeringType;
    private int principalArea;
    private float latitude;
    private float longitude;
    private int propertyType;
    /**
     * Kept as a long, unlike the int bounds around it. clone copies it unchanged.
     */
    private long distance;
    private int parkingPlaces;
    /**
     * minPrice is read and written freely. The upper bound in maxPrice further down has only
     * deprecated accessors.
     */
    private int minPrice;
    private int unitMeasure;
    private boolean onQuietRoad;
    private boolean nearHospital;
    private boolean nearPublicTransportation;
    private boolean nearFitnessCentre;
    private boolean goodReachableTraffic;
    private boolean nearHighway;
    private boolean downtown;
    private boolean nearPark;
    private boolean nearSchools;
    private boolean nearShops;
    private boolean onBusyRoad;
    private boolean countrySide;
    private boolean hasPool;
    private boolean hasGarden;
    private boolean hasGym;
    private boolean hasSecurityGuard;
    private boolean hasParkingVisitor;
    private boolean hasDiningRoom;
    private boolean hasMeetingRoom;
    private boolean hasStorage;
    /**
     * Stays null until setCurrencyList is called. The constructor does not create it, so
     * getCurrencyList can return null on a fresh or cloned instance.
     */
    private RealmList<CurrencyWrapper> currencyList;
    private int maxPrice;
    /**
     * The only use left outside its deprecated getter and setter is the toString output.
     */
    private int currency;
    private boolean doubleHeight;
    private boolean customerParking;
    private boolean inCommercialArea;
    private boolean onMainAvenue;
    private boolean inShoppingCenter;
    private boolean mezzanine;
    private boolean finishings;
    private boolean kitchenServices;
    private boolean maneuverArea;
    private boolean facingStreet;
    private boolean mixedBuilding;
    private boolean nearTransportStation;
    private boolean adjacentCommerce;
    private boolean airConditioner;
    private boolean openSpace;
    private boolean adjacentGym;
    private boolean adjacentPicnic;
    private boolean reception;
    private boolean highSpeedInternet;
    private boolean furnished;
    private boolean playRoom;
    private boolean playGround;
    private boolean jacuzzi;
    private boolean maidsBathroom;
    private boolean balcony;
    private int roi;
    /**
     * Stored exactly as given, with no rounding, unlike latitude and longitude.
     */
    private float zoom;
    private boolean platforms;
    private boolean railYard;
    private boolean highResistanceFloors;
    private boolean offices;
    private boolean dressingRooms;
    private boolean inIndustrialPark;
    private boolean naturalLighting;
    private boolean railSpur;
    /**
     * A value of 0 means not chosen yet. getPropertyToShow replaces it with 1 or 2 on first read,
     * so 0 is never returned.
     */
    private int propertyToShow;
    /**
     * Read by getPropertyToShow only while propertyToShow is still 0. After that, changing this
     * flag no longer moves propertyToShow.
     */
    private boolean propertiesMls;
    /**
     * filtersForMap, listPropertiesByOffice, isLocalCurrency and propertiesMls are the only
     * boolean fields that getAmenities does not turn into a key.
     */
    private boolean filtersForMap;
    private boolean listPropertiesByOffice;


    /**
     * Realm model classes need a public no-argument constructor. This one also gives countryCode
     * its "US" starting value. Every other field starts at its Java default: 0, false or null.
     */
    public SearchFilters() {
    	this.countryCode = "US";
    }

    /**
     * Builds a new filter holding only latitude, longitude, distance, propertyType and
     * offeringType. Prices, room counts, feature flags, zoom and the currency list all keep the
     * defaults of a new instance, and countryCode goes back to "US". A null argument throws
     * NullPointerException on the first getter call.
     */
    public static SearchFilters clone(SearchFilters filters) {
        SearchFilters newFilters = new SearchFilters();
        // Goes through setLatitude and setLongitude, so the copied coordinates pass through the
        // rounding step again. A value that was already rounded comes out as it went in.
        newFilters.setLatitude(filters.getLatitude());
        newFilters.setLongitude(filters.getLongitude());
        newFilters.setDistance(filters.getDistance());
        newFilters.setPropertyType(filters.getPropertyType());
        newFilters.setOfferingType(filters.getOfferingType());
        // The returned object is a new, unmanaged instance; nothing here adds it to a Realm.
        return newFilters;
    }

    /**
     * May be null; see the field note. The list object itself is returned, not a copy.
     */
    public RealmList<CurrencyWrapper> getCurrencyList() {
        return currencyList;
    }

    /**
     * Stores the given list reference as is. Null is accepted and clears the list.
     */
    public void setCurrencyList(RealmList<CurrencyWrapper> currencyList) {
        this.currencyList = currencyList;
    }

    public int getBathroomsNumber() {
        return bathroomsNumber;
    }

    public void setBathroomsNumber(int bathroomsNumber) {
        this.bathroomsNumber = bathroomsNumber;
    }

    public int getBedroomsNumber() {
        return bedroomsNumber;
    }

    public void setBedroomsNumber(int bedroomsNumber) {
        this.bedroomsNumber = bedroomsNumber;
    }

    public int getParkingPlaces() {
        return parkingPlaces;
    }

    public void setParkingPlaces(int parkingPlaces) {
        this.parkingPlaces = parkingPlaces;
    }

    /**
     * Still backed by a live field and still printed by toString, so values set here keep showing
     * up in logs.
     */
    @Deprecated
    public int getCurrency() {
        return currency;
    }

    @Deprecated
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    /**
     * The eight "has" flags each have two getters, hasX() and isHasX(), and both read the same
     * field. There is only one setter, setHasX.
     */
    public boolean hasDiningRoom() {
        return hasDiningRoom;
    }

    public boolean hasGarden() {
        return hasGarden;
    }

    public boolean hasGym() {
        return hasGym;
    }

    public boolean hasMeetingRoom() {
        return hasMeetingRoom;
    }

    public boolean hasParkingVisitor() {
        return hasParkingVisitor;
    }

    public boolean hasPool() {
        return hasPool;
    }

    public boolean hasSecurityGuard() {
        return hasSecurityGuard;
    }

    public boolean hasStorage() {
        return hasStorage;
    }

    /**
     * Same field as hasSecurityGuard() above. The isHas form appears to be there to follow
     * bean-style naming for the boolean; both return the identical value.
     */
    public boolean isHasSecurityGuard() {
        return hasSecurityGuard;
    }

    public void setHasSecurityGuard(boolean hasSecurityGuard) {
        this.hasSecurityGuard = hasSecurityGuard;
    }

    public boolean isHasParkingVisitor() {
        return hasParkingVisitor;
    }

    public void setHasParkingVisitor(boolean hasParkingVisitor) {
        this.hasParkingVisitor = hasParkingVisitor;
    }

    public boolean isHasStorage() {
        return hasStorage;
    }

    public void setHasStorage(boolean hasStorage) {
        this.hasStorage = hasStorage;
    }

    public boolean isHasDiningRoom() {
        return hasDiningRoom;
    }

    public void setHasDiningRoom(boolean hasDiningRoom) {
        this.hasDiningRoom = hasDiningRoom;
    }

    public boolean isHasGarden() {
        return hasGarden;
    }

    public void setHasGarden(boolean hasGarden) {
        this.hasGarden = hasGarden;
    }

    public boolean isHasGym() {
        return hasGym;
    }

    public void setHasGym(boolean hasGym) {
        this.hasGym = hasGym;
    }

    public boolean isHasPool() {
        return hasPool;
    }

    public void setHasPool(boolean hasPool) {
        this.hasPool = hasPool;
    }

    public boolean isHasMeetingRoom() {
        return hasMeetingRoom;
    }

    public void setHasMeetingRoom(boolean hasMeetingRoom) {
        this.hasMeetingRoom = hasMeetingRoom;
    }

    public boolean isBalcony() {
        return balcony;
    }

    public void setBalcony(boolean balcony) {
        this.balcony = balcony;
    }

    public boolean isMaidsBathroom() {
        return maidsBathroom;
    }

    public void setMaidsBathroom(boolean maidsBathroom) {
        this.maidsBathroom = maidsBathroom;
    }

    public boolean isJacuzzi() {
        return jacuzzi;
    }

    public void setJacuzzi(boolean jacuzzi) {
        this.jacuzzi = jacuzzi;
    }

    public boolean isPlayGround() {
        return playGround;
    }

    public void setPlayGround(boolean playGround) {
        this.playGround = playGround;
    }

    public boolean isPlayRoom() {
        return playRoom;
    }

    public void setPlayRoom(boolean playRoom) {
        this.playRoom = playRoom;
    }

    public boolean isFurnished() {
        return furnished;
    }

    public void setFurnished(boolean furnished) {
        this.furnished = furnished;
    }

    public boolean isHighSpeedInternet() {
        return highSpeedInternet;
    }

    public void setHighSpeedInternet(boolean highSpeedInternet) {
        this.highSpeedInternet = highSpeedInternet;
    }

    public boolean isReception() {
        return reception;
    }

    public void setReception(boolean reception) {
        this.reception = reception;
    }

    public boolean isAdjacentPicnic() {
        return adjacentPicnic;
    }

    public void setAdjacentPicnic(boolean adjacentPicnic) {
        this.adjacentPicnic = adjacentPicnic;
    }

    public boolean isAdjacentGym() {
        return adjacentGym;
    }

    public void setAdjacentGym(boolean adjacentGym) {
        this.adjacentGym = adjacentGym;
    }

    public boolean isOpenSpace() {
        return openSpace;
    }

    public void setOpenSpace(boolean openSpace) {
        this.openSpace = openSpace;
    }

    public boolean isAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(boolean airConditioner) {
        this.airConditioner = airConditioner;
    }

    public boolean isAdjacentCommerce() {
        return adjacentCommerce;
    }

    public void setAdjacentCommerce(boolean adjacentCommerce) {
        this.adjacentCommerce = adjacentCommerce;
    }

    public boolean isNearTransportStation() {
        return nearTransportStation;
    }

    public void setNearTransportStation(boolean nearTransportStation) {
        this.nearTransportStation = nearTransportStation;
    }

    public boolean isMixedBuilding() {
        return mixedBuilding;
    }

    public void setMixedBuilding(boolean mixedBuilding) {
        this.mixedBuilding = mixedBuilding;
    }

    public boolean isFacingStreet() {
        return facingStreet;
    }

    public void setFacingStreet(boolean facingStreet) {
        this.facingStreet = facingStreet;
    }

    public boolean isManeuverArea() {
        return maneuverArea;
    }

    public void setManeuverArea(boolean maneuverArea) {
        this.maneuverArea = maneuverArea;
    }

    public boolean isKitchenServices() {
        return kitchenServices;
    }

    public void setKitchenServices(boolean kitchenServices) {
        this.kitchenServices = kitchenServices;
    }

    public boolean isFinishings() {
        return finishings;
    }

    public void setFinishings(boolean finishings) {
        this.finishings = finishings;
    }

    public boolean isMezzanine() {
        return mezzanine;
    }

    public void setMezzanine(boolean mezzanine) {
        this.mezzanine = mezzanine;
    }

    public boolean isInShoppingCenter() {
        return inShoppingCenter;
    }

    public void setInShoppingCenter(boolean inShoppingCenter) {
        this.inShoppingCenter = inShoppingCenter;
    }

    public boolean isOnMainAvenue() {
        return onMainAvenue;
    }

    public void setOnMainAvenue(boolean onMainAvenue) {
        this.onMainAvenue = onMainAvenue;
    }

    public boolean isInCommercialArea() {
        return inCommercialArea;
    }

    public void setInCommercialArea(boolean inCommercialArea) {
        this.inCommercialArea = inCommercialArea;
    }

    public boolean isCustomerParking() {
        return customerParking;
    }

    public void setCustomerParking(boolean customerParking) {
        this.customerParking = customerParking;
    }

    public boolean isDoubleHeight() {
        return doubleHeight;
    }

    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public boolean isRailYard() {
        return railYard;
    }

    public void setRailYard(boolean railYard) {
        this.railYard = railYard;
    }

    public boolean isPlatforms() {
        return platforms;
    }

    public void setPlatforms(boolean platforms) {
        this.platforms = platforms;
    }

    public boolean isHighResistanceFloors() {
        return highResistanceFloors;
    }

    public void setHighResistanceFloors(boolean highResistanceFloors) {
        this.highResistanceFloors = highResistanceFloors;
    }

    public boolean isOffices() {
        return offices;
    }

    public void setOffices(boolean offices) {
        this.offices = offices;
    }

    public boolean isDressingRooms() {
        return dressingRooms;
    }

    public void setDressingRooms(boolean dressingRooms) {
        this.dressingRooms = dressingRooms;
    }

    public boolean isInIndustrialPark() {
        return inIndustrialPark;
    }

    public void setInIndustrialPark(boolean inIndustrialPark) {
        this.inIndustrialPark = inIndustrialPark;
    }

    public boolean isNaturalLighting() {
        return naturalLighting;
    }

    public void setNaturalLighting(boolean naturalLighting) {
        this.naturalLighting = naturalLighting;
    }

    public boolean isRailSpur() {
        return railSpur;
    }

    public void setRailSpur(boolean railSpur) {
        this.railSpur = railSpur;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Reading can write: when the field is 0, the derived value is stored before it is returned.
     * For example, with propertyToShow 0 and propertiesMls true, the first call stores and returns
     * 2. A later setPropertiesMls(false) still leaves it at 2 until setPropertyToShow(0) clears it
     * again.
     */
    public int getPropertyToShow() {
        // Unset value is derived from the MLS flag: 2 when set, 1 otherwise
        if (propertyToShow == 0) {
            propertyToShow = propertiesMls ? 2 : 1;
        }
        return propertyToShow;
    }

    /**
     * Passing 0 puts the field back in its unset state, so the next getPropertyToShow works it out
     * again from propertiesMls. Any other int is stored without a range check.
     */
    public void setPropertyToShow(int showProperties) {
        this.propertyToShow = showProperties;
    }

    public boolean isPropertiesMls() {
        return propertiesMls;
    }

    public void setPropertiesMls(boolean propertiesMls) {
        this.propertiesMls = propertiesMls;
    }

    public float getLatitude() {
        return latitude;
    }

    /**
     * The value is formatted with the pattern "##.#####", which in DecimalFormat syntax allows at
     * most five fraction digits, then parsed back with Float.parseFloat. With a standard
     * DecimalFormat and its default half-even rounding, 12.3456789 is stored as about 12.34568.
     */
    public void setLatitude(float latitude) {
        // If the formatted text is not a plain float literal, Float.parseFloat throws
        // NumberFormatException and the field keeps its previous value.
        this.latitude = Float.parseFloat(Utils.getCustomDecimalFormat("##.#####").format(latitude));
    }

    public float getLongitude() {
        return longitude;
    }

    /**
     * Same format-then-parse rounding and the same parse failure rule as setLatitude. Longitudes
     * such as -122.4194155 come out with at most five fraction digits.
     */
    public void setLongitude(float longitude) {
        this.longitude = Float.parseFloat(Utils.getCustomDecimalFormat("##.#####").format(longitude));
    }

    /**
     * Deprecated like the currency accessors, yet the field is still persisted and still printed
     * by toString.
     */
    @Deprecated
    public int getMaxPrice() {
        return maxPrice;
    }

    @Deprecated
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getOfferingType() {
        return offeringType;
    }

    public void setOfferingType(int offeringType) {
        this.offeringType = offeringType;
    }

    public int getPrincipalArea() {
        return principalArea;
    }

    public void setPrincipalArea(int principalArea) {
        this.principalArea = principalArea;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public int getRoi() {
        return roi;
    }

    public void setRoi(int roi) {
        this.roi = roi;
    }

    public int getUnitMeasure() {
        return unitMeasure;
    }

    public void setUnitMeasure(int unitMeasure) {
        this.unitMeasure = unitMeasure;
    }

    /**
     * Returns the isLocalCurrency field. The name matches the field, which is why no "isIs" form
     * exists.
     */
    public boolean isLocalCurrency() {
        return isLocalCurrency;
    }

    /**
     * Writes the field without a this. prefix. The parameter name differs from the field name, so
     * there is no shadowing.
     */
    public void setLocalCurrency(boolean localCurrency) {
        isLocalCurrency = localCurrency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isListPropertiesByOffice() {
        return listPropertiesByOffice;
    }

    public void setListPropertiesByOffice(boolean listPropertiesByOffice) {
        this.listPropertiesByOffice = listPropertiesByOffice;
    }

    public boolean isFiltersForMap() {
        return filtersForMap;
    }

    public void setFiltersForMap(boolean filtersForMap) {
        this.filtersForMap = filtersForMap;
    }

    public boolean isNearSchools() {
        return nearSchools;
    }

    public void setNearSchools(boolean nearSchools) {
        this.nearSchools = nearSchools;
    }

    public boolean isNearShops() {
        return nearShops;
    }

    public void setNearShops(boolean nearShops) {
        this.nearShops = nearShops;
    }

    public boolean isOnQuietRoad() {
        return onQuietRoad;
    }

    public void setOnQuietRoad(boolean onQuietRoad) {
        this.onQuietRoad = onQuietRoad;
    }

    public boolean isNearHospital() {
        return nearHospital;
    }

    public void setNearHospital(boolean nearHospital) {
        this.nearHospital = nearHospital;
    }

    public boolean isNearPublicTransportation() {
        return nearPublicTransportation;
    }

    public void setNearPublicTransportation(boolean nearPublicTransportation) {
        this.nearPublicTransportation = nearPublicTransportation;
    }

    public boolean isNearFitnessCentre() {
        return nearFitnessCentre;
    }

    public void setNearFitnessCentre(boolean nearFitnessCentre) {
        this.nearFitnessCentre = nearFitnessCentre;
    }

    public boolean isGoodReachableTraffic() {
        return goodReachableTraffic;
    }

    public void setGoodReachableTraffic(boolean goodReachableTraffic) {
        this.goodReachableTraffic = goodReachableTraffic;
    }

    public boolean isNearHighway() {
        return nearHighway;
    }

    public void setNearHighway(boolean nearHighway) {
        this.nearHighway = nearHighway;
    }

    public boolean isDowntown() {
        return downtown;
    }

    public void setDowntown(boolean downtown) {
        this.downtown = downtown;
    }

    public boolean isNearPark() {
        return nearPark;
    }

    public void setNearPark(boolean nearPark) {
        this.nearPark = nearPark;
    }

    public boolean isOnBusyRoad() {
        return onBusyRoad;
    }

    public void setOnBusyRoad(boolean onBusyRoad) {
        this.onBusyRoad = onBusyRoad;
    }

    public boolean isCountrySide() {
        return countrySide;
    }

    public void setCountrySide(boolean countrySide) {
        this.countrySide = countrySide;
    }

    /**
     * Walks the feature flags in a fixed order and appends one string key for each flag that is
     * true. When no flag is set the result is an empty list, never null. For example, with only
     * hasPool and nearPark set it returns ["pool", "nearPark"]. Keys are mostly the field name
     * with any "has" prefix dropped; the exceptions are noted where they occur.
     */
    public List<String> getAmenities() {
        // A fresh ArrayList is built on each call, so callers may change the result without
        // touching this filter.
        List<String> amenities = new ArrayList<>();
        if (hasSecurityGuard) {
            // Security guard, visitor parking, storage, dining room, garden, gym, pool and meeting
            // room come first, so a list built from these eight alone always keeps this order.
            amenities.add("securityGuard");
        }
        if (hasParkingVisitor) {
            // Key order is reversed from the field name: hasParkingVisitor maps to
            // "visitorParking".
            amenities.add("visitorParking");
        }
        if (hasStorage) {
            amenities.add("storage");
        }
        if (hasDiningRoom) {
            amenities.add("diningRoom");
        }
        if (hasGarden) {
            amenities.add("garden");
        }
        if (hasGym) {
            amenities.add("gym");
        }
        if (hasPool) {
            amenities.add("pool");
        }
        if (hasMeetingRoom) {
            amenities.add("meetingRoom");
        }
        if (balcony) {
            amenities.add("balcony");
        }
        if (maidsBathroom) {
            amenities.add("maidsBathroom");
        }
        if (jacuzzi) {
            amenities.add("jacuzzi");
        }
        if (playGround) {
            // Lower-cased here, so playGround becomes "playground", not "playGround". Any code
            // matching these keys must use this exact spelling.
            amenities.add("playground");
        }
        if (playRoom) {
            // playRoom likewise becomes the all-lower-case "playroom".
            amenities.add("playroom");
        }
        if (furnished) {
            amenities.add("furnished");
        }
        if (highSpeedInternet) {
            amenities.add("highSpeedInternet");
        }
        if (reception) {
            amenities.add("reception");
        }
        if (adjacentPicnic) {
            amenities.add("adjacentPicnic");
        }
        if (adjacentGym) {
            amenities.add("adjacentGym");
        }
        if (openSpace) {
            amenities.add("openSpace");
        }
        if (airConditioner) {
            amenities.add("airConditioner");
        }
        if (adjacentCommerce) {
            amenities.add("adjacentCommerce");
        }
        if (nearTransportStation) {
            // The key is plural, "nearTransportStations", while the field is singular.
            amenities.add("nearTransportStations");
        }
        if (mixedBuilding) {
            amenities.add("mixedBuilding");
        }
        if (facingStreet) {
            amenities.add("facingStreet");
        }
        if (maneuverArea) {
            amenities.add("maneuverArea");
        }
        if (kitchenServices) {
            amenities.add("kitchenServices");
        }
        if (finishings) {
            amenities.add("finishings");
        }
        if (mezzanine) {
            amenities.add("mezzanine");
        }
        if (inShoppingCenter) {
            amenities.add("inShoppingCenter");
        }
        if (onMainAvenue) {
            amenities.add("onMainAvenue");
        }
        if (inCommercialArea) {
            amenities.add("inCommercialArea");
        }
        if (customerParking) {
            amenities.add("customerParking");
        }
        if (doubleHeight) {
            amenities.add("doubleHeight");
        }
        if (railYard) {
            // railYard becomes the lower-case "railyard". Its sibling railSpur keeps its camel
            // case as "railSpur".
            amenities.add("railyard");
        }
        if (platforms) {
            amenities.add("platforms");
        }
        if (highResistanceFloors) {
            amenities.add("highResistanceFloors");
        }
        if (offices) {
            amenities.add("offices");
        }
        if (dressingRooms) {
            amenities.add("dressingRooms");
        }
        if (inIndustrialPark) {
            amenities.add("inIndustrialPark");
        }
        if (naturalLighting) {
            amenities.add("naturalLighting");
        }
        if (railSpur) {
            amenities.add("railSpur");
        }
        // The location flags come last. Their keys match their field names exactly.
        if (nearSchools) {
            amenities.add("nearSchools");
        }
        if (nearShops) {
            amenities.add("nearShops");
        }
        if (onQuietRoad) {
            amenities.add("onQuietRoad");
        }
        if (nearHospital) {
            amenities.add("nearHospital");
        }
        if (nearPublicTransportation) {
            amenities.add("nearPublicTransportation");
        }
        if (nearFitnessCentre) {
            amenities.add("nearFitnessCentre");
        }
        if (goodReachableTraffic) {
            amenities.add("goodReachableTraffic");
        }
        if (nearHighway) {
            amenities.add("nearHighway");
        }
        if (downtown) {
            amenities.add("downtown");
        }
        if (nearPark) {
            amenities.add("nearPark");
        }
        if (onBusyRoad) {
            amenities.add("onBusyRoad");
        }
        if (countrySide) {
            amenities.add("countrySide");
        }
        // The list order follows the if-chain above, not the order of the fields. Moving an if
        // block changes the order of the keys in the output.
        return amenities;
    }

    /**
     * Prints only a subset of the fields: the coordinates, type codes, numeric bounds, the
     * deprecated currency and maxPrice, and the eight "has" flags. The other feature flags,
     * countryCode, zoom and propertyToShow are left out.
     */
    @Override
    public String toString() {
        // The currency list is printed under the label downLimitPrice, through the list's own
        // toString, and shows as null when it was never set. Look for that label, not
        // currencyList, when reading logs.
        return "SearchFilters{" +
                ", propertiesMls=" + propertiesMls +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", distance=" + distance +
                ", propertyType=" + propertyType +
                ", offeringType=" + offeringType +
                ", maxPrice=" + maxPrice +
                ", bedroomsNumber=" + bedroomsNumber +
                ", bathroomsNumber=" + bathroomsNumber +
                ", principalArea=" + principalArea +
                ", parkingPlaces=" + parkingPlaces +
                ", roi=" + roi +
                ", minPrice=" + minPrice +
                ", currency=" + currency +
                ", unitMeasure=" + unitMeasure +
                ", hasSecurityGuard=" + hasSecurityGuard +
                ", hasParkingVisitor=" + hasParkingVisitor +
                ", hasStorage=" + hasStorage +
                ", hasDiningRoom=" + hasDiningRoom +
                ", hasGarden=" + hasGarden +
                ", hasGym=" + hasGym +
                ", hasPool=" + hasPool +
                ", hasMeetingRoom=" + hasMeetingRoom +
                ", downLimitPrice=" + currencyList +
                '}';
    }
}
