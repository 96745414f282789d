/*
 * Declares the accessor pairs that SearchFilters code calls through, one realmGet$ and one
 * realmSet$ per field. In the RealmLong proxy, such a pair reads and writes one column through its
 * row, and this interface has the same getter/setter shape for each field. Every field except two
 * uses a primitive type, which cannot hold null. The exceptions are countryCode, a String, and
 * currencyList, a RealmList.
 */
package io.realm;

import com.cyteza.globalmls.old.db.model.CurrencyWrapper;

/**
 * Each setter takes exactly the type its getter returns, so a caller can copy a field from one
 * implementation to another by pairing the two calls.
 */
public interface com_cyteza_globalmls_old_db_model_SearchFiltersRealmProxyInterface {
    /**
     * int values here have no range check at the interface level, so any range rule has to come
     * from the implementing class.
     */
    public int realmGet$offeringType();

    public void realmSet$offeringType(int value);

    /**
     * latitude, longitude and zoom are the only float-typed accessors in this interface.
     */
    public float realmGet$latitude();

    public void realmSet$latitude(float value);

    public float realmGet$longitude();

    public void realmSet$longitude(float value);

    public int realmGet$principalArea();

    public void realmSet$principalArea(int value);

    public int realmGet$propertyType();

    public void realmSet$propertyType(int value);

    /**
     * countryCode is the only String accessor, so apart from currencyList it is the only pair
     * whose value can be a null reference.
     */
    public String realmGet$countryCode();

    public void realmSet$countryCode(String value);

    public float realmGet$zoom();

    public void realmSet$zoom(float value);

    /**
     * The getter name is realmGet$ followed by the field name isLocalCurrency as written.
     */
    public boolean realmGet$isLocalCurrency();

    public void realmSet$isLocalCurrency(boolean value);

    public int realmGet$currency();

    public void realmSet$currency(int value);

    /**
     * minPrice and maxPrice are separate ints; the interface does not require one to be below the
     * other.
     */
    public int realmGet$minPrice();

    public void realmSet$minPrice(int value);

    public int realmGet$maxPrice();

    public void realmSet$maxPrice(int value);

    public boolean realmGet$inCommercialArea();

    public void realmSet$inCommercialArea(boolean value);

    public boolean realmGet$inIndustrialPark();

    public void realmSet$inIndustrialPark(boolean value);

    /**
     * The boolean pairs from here on each carry one flag. Because the type is primitive, an unset
     * field reads as a plain true or false rather than null.
     */
    public boolean realmGet$countrySide();

    public void realmSet$countrySide(boolean value);

    public boolean realmGet$openSpace();

    public void realmSet$openSpace(boolean value);

    public boolean realmGet$mezzanine();

    public void realmSet$mezzanine(boolean value);

    public boolean realmGet$finishings();

    public void realmSet$finishings(boolean value);

    public boolean realmGet$platforms();

    public void realmSet$platforms(boolean value);

    public boolean realmGet$railYard();

    public void realmSet$railYard(boolean value);

    public boolean realmGet$railSpur();

    public void realmSet$railSpur(boolean value);

    public boolean realmGet$nearHighway();

    public void realmSet$nearHighway(boolean value);

    public boolean realmGet$goodReachableTraffic();

    public void realmSet$goodReachableTraffic(boolean value);

    public boolean realmGet$maneuverArea();

    public void realmSet$maneuverArea(boolean value);

    public boolean realmGet$inShoppingCenter();

    public void realmSet$inShoppingCenter(boolean value);

    public boolean realmGet$nearSchools();

    public void realmSet$nearSchools(boolean value);

    public boolean realmGet$nearShops();

    public void realmSet$nearShops(boolean value);

    public boolean realmGet$nearPark();

    public void realmSet$nearPark(boolean value);

    public boolean realmGet$nearPublicTransportation();

    public void realmSet$nearPublicTransportation(boolean value);

    public boolean realmGet$nearTransportStation();

    public void realmSet$nearTransportStation(boolean value);

    public boolean realmGet$nearHospital();

    public void realmSet$nearHospital(boolean value);

    public boolean realmGet$nearFitnessCentre();

    public void realmSet$nearFitnessCentre(boolean value);

    public boolean realmGet$adjacentGym();

    public void realmSet$adjacentGym(boolean value);

    public boolean realmGet$adjacentCommerce();

    public void realmSet$adjacentCommerce(boolean value);

    public boolean realmGet$adjacentPicnic();

    public void realmSet$adjacentPicnic(boolean value);

    public boolean realmGet$downtown();

    public void realmSet$downtown(boolean value);

    public boolean realmGet$onBusyRoad();

    public void realmSet$onBusyRoad(boolean value);

    public boolean realmGet$onQuietRoad();

    public void realmSet$onQuietRoad(boolean value);

    public boolean realmGet$onMainAvenue();

    public void realmSet$onMainAvenue(boolean value);

    public int realmGet$unitMeasure();

    public void realmSet$unitMeasure(int value);

    /**
     * distance is the only long-typed accessor, so values beyond the int range are accepted here.
     */
    public long realmGet$distance();

    public void realmSet$distance(long value);

    public boolean realmGet$furnished();

    public void realmSet$furnished(boolean value);

    public boolean realmGet$jacuzzi();

    public void realmSet$jacuzzi(boolean value);

    /**
     * Counts such as bedroomsNumber, bathroomsNumber and parkingPlaces are plain ints. The
     * interface allows negative values, so any lower bound has to come from the implementing
     * class.
     */
    public int realmGet$bedroomsNumber();

    public void realmSet$bedroomsNumber(int value);

    public int realmGet$bathroomsNumber();

    public void realmSet$bathroomsNumber(int value);

    public boolean realmGet$maidsBathroom();

    public void realmSet$maidsBathroom(boolean value);

    public boolean realmGet$doubleHeight();

    public void realmSet$doubleHeight(boolean value);

    public int realmGet$parkingPlaces();

    public void realmSet$parkingPlaces(int value);

    public boolean realmGet$customerParking();

    public void realmSet$customerParking(boolean value);

    public boolean realmGet$hasPool();

    public void realmSet$hasPool(boolean value);

    public boolean realmGet$hasGym();

    public void realmSet$hasGym(boolean value);

    public boolean realmGet$hasSecurityGuard();

    public void realmSet$hasSecurityGuard(boolean value);

    public boolean realmGet$hasParkingVisitor();

    public void realmSet$hasParkingVisitor(boolean value);

    public boolean realmGet$hasStorage();

    public void realmSet$hasStorage(boolean value);

    public boolean realmGet$hasDiningRoom();

    public void realmSet$hasDiningRoom(boolean value);

    public boolean realmGet$kitchenServices();

    public void realmSet$kitchenServices(boolean value);

    public boolean realmGet$playRoom();

    public void realmSet$playRoom(boolean value);

    public boolean realmGet$playGround();

    public void realmSet$playGround(boolean value);

    public boolean realmGet$reception();

    public void realmSet$reception(boolean value);

    public boolean realmGet$dressingRooms();

    public void realmSet$dressingRooms(boolean value);

    public boolean realmGet$hasMeetingRoom();

    public void realmSet$hasMeetingRoom(boolean value);

    public boolean realmGet$hasGarden();

    public void realmSet$hasGarden(boolean value);

    public boolean realmGet$airConditioner();

    public void realmSet$airConditioner(boolean value);

    public boolean realmGet$naturalLighting();

    public void realmSet$naturalLighting(boolean value);

    public boolean realmGet$highSpeedInternet();

    public void realmSet$highSpeedInternet(boolean value);

    public boolean realmGet$balcony();

    public void realmSet$balcony(boolean value);

    public boolean realmGet$mixedBuilding();

    public void realmSet$mixedBuilding(boolean value);

    public boolean realmGet$highResistanceFloors();

    public void realmSet$highResistanceFloors(boolean value);

    public boolean realmGet$propertiesMls();

    public void realmSet$propertiesMls(boolean value);

    public boolean realmGet$offices();

    public void realmSet$offices(boolean value);

    public int realmGet$propertyToShow();

    public void realmSet$propertyToShow(int value);

    public boolean realmGet$listPropertiesByOffice();

    public void realmSet$listPropertiesByOffice(boolean value);

    public boolean realmGet$facingStreet();

    public void realmSet$facingStreet(boolean value);

    /**
     * roi is an int, so fractional values cannot be stored through this pair.
     */
    public int realmGet$roi();

    public void realmSet$roi(int value);

    public boolean realmGet$filtersForMap();

    public void realmSet$filtersForMap(boolean value);

    /**
     * currencyList is the only collection-valued pair. Its setter takes a whole RealmList of
     * CurrencyWrapper instead of single elements.
     */
    public RealmList<CurrencyWrapper> realmGet$currencyList();

    public void realmSet$currencyList(RealmList<CurrencyWrapper> value);
}
