/*
 * Declares the read and write contract for one stored property record: each field has a realmGet$
 * method and a realmSet$ method that takes exactly the type the getter returns, so a value can be
 * read and written back with no conversion. The fields are Strings, boxed Integers and the
 * primitives boolean, int, long, float and double, and only the String and Integer pairs can carry
 * null. No state or call order is declared here; the implementing object decides where values
 * live, and for a managed Realm object a setter may only be called inside a write transaction.
 */
package io.realm;

/**
 * Every member is public and abstract with no default body, so an implementer must supply all
 * pairs; adding a field means adding both halves with matching types.
 */
public interface com_cyteza_globalmls_old_db_model_PropertyInfoWrapperRealmProxyInterface {
    /**
     * String-typed pairs such as mz accept and return null, unlike the primitive pairs, which
     * always hold some value.
     */
    public String realmGet$mz();
    public void realmSet$mz(String value);
    /**
     * Integer rather than int, so null stays distinct from 0; assigning a null result straight to
     * an int variable unboxes it and throws NullPointerException.
     */
    public Integer realmGet$startPublishDate();
    public void realmSet$startPublishDate(Integer value);
    public boolean realmGet$adjacentGym();
    public void realmSet$adjacentGym(boolean value);
    public boolean realmGet$facingStreet();
    public void realmSet$facingStreet(boolean value);
    public boolean realmGet$highSpeedInternet();
    public void realmSet$highSpeedInternet(boolean value);
    public boolean realmGet$diningRoom();
    public void realmSet$diningRoom(boolean value);
    /**
     * usdPrice, askingPrice and bottomLinePrice are doubles, so amounts are binary fractions; 0.1
     * + 0.2 read back as 0.30000000000000004, not exactly 0.3.
     */
    public double realmGet$usdPrice();
    public void realmSet$usdPrice(double value);
    /**
     * currency is a plain int code whose values are not defined in this contract; callers must
     * agree on the mapping elsewhere.
     */
    public int realmGet$currency();
    public void realmSet$currency(int value);
    public float realmGet$storageArea();
    public void realmSet$storageArea(float value);
    /**
     * Despite its name, condominiumFeeValue is a boolean flag; the fee amount is carried
     * separately by the long condominiumFeePrice pair.
     */
    public boolean realmGet$condominiumFeeValue();
    public void realmSet$condominiumFeeValue(boolean value);
    /**
     * id is a primitive long, so it can never be null; any "not yet assigned" state has to be a
     * chosen number such as 0.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$kitchenServices();
    public void realmSet$kitchenServices(boolean value);
    public long realmGet$adminId();
    public void realmSet$adminId(long value);
    public boolean realmGet$dressingRooms();
    public void realmSet$dressingRooms(boolean value);
    public boolean realmGet$jacuzzi();
    public void realmSet$jacuzzi(boolean value);
    public long realmGet$timeToPublish();
    public void realmSet$timeToPublish(long value);
    public String realmGet$colony();
    public void realmSet$colony(String value);
    /**
     * createDate is a nullable Integer while changeDate just below is a primitive int, so only the
     * creation date can be absent.
     */
    public Integer realmGet$createDate();
    public void realmSet$createDate(Integer value);
    public int realmGet$changeDate();
    public void realmSet$changeDate(int value);
    public boolean realmGet$garden();
    public void realmSet$garden(boolean value);
    public boolean realmGet$furnished();
    public void realmSet$furnished(boolean value);
    public boolean realmGet$ampiProperty();
    public void realmSet$ampiProperty(boolean value);
    public boolean realmGet$hiddeInfo();
    public void realmSet$hiddeInfo(boolean value);
    public long realmGet$agentId();
    public void realmSet$agentId(long value);
    public boolean realmGet$pool();
    public void realmSet$pool(boolean value);
    public boolean realmGet$nearSchools();
    public void realmSet$nearSchools(boolean value);
    public boolean realmGet$nearTransportStation();
    public void realmSet$nearTransportStation(boolean value);
    /**
     * availability, operationType, propertyType, propertyBrand, consumerReporting and landUse are
     * int codes with no ranges enforced here; any int is accepted.
     */
    public int realmGet$availability();
    public void realmSet$availability(int value);
    public boolean realmGet$adjacentCommerce();
    public void realmSet$adjacentCommerce(boolean value);
    public boolean realmGet$nearPark();
    public void realmSet$nearPark(boolean value);
    /**
     * unitValue is held as a String, so no numeric parsing or validation happens when it is set.
     */
    public String realmGet$unitValue();
    public void realmSet$unitValue(String value);
    public float realmGet$landArea();
    public void realmSet$landArea(float value);
    public boolean realmGet$inCommercialArea();
    public void realmSet$inCommercialArea(boolean value);
    public boolean realmGet$airConditioner();
    public void realmSet$airConditioner(boolean value);
    public int realmGet$operationType();
    public void realmSet$operationType(int value);
    public boolean realmGet$goodReachableTraffic();
    public void realmSet$goodReachableTraffic(boolean value);
    public boolean realmGet$visitorParking();
    public void realmSet$visitorParking(boolean value);
    public boolean realmGet$adjacentPicnic();
    public void realmSet$adjacentPicnic(boolean value);
    public boolean realmGet$reception();
    public void realmSet$reception(boolean value);
    public boolean realmGet$inShoppingCenter();
    public void realmSet$inShoppingCenter(boolean value);
    public boolean realmGet$balcony();
    public void realmSet$balcony(boolean value);
    public String realmGet$builtIn();
    public void realmSet$builtIn(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$cp();
    public void realmSet$cp(String value);
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
    public boolean realmGet$highResistanceFloors();
    public void realmSet$highResistanceFloors(boolean value);
    public double realmGet$askingPrice();
    public void realmSet$askingPrice(double value);
    public long realmGet$ownerId();
    public void realmSet$ownerId(long value);
    public int realmGet$parkingSpaces();
    public void realmSet$parkingSpaces(int value);
    public boolean realmGet$mixedBuilding();
    public void realmSet$mixedBuilding(boolean value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public boolean realmGet$countrySide();
    public void realmSet$countrySide(boolean value);
    public boolean realmGet$addressVisibility();
    public void realmSet$addressVisibility(boolean value);
    /**
     * Listing agreement start and end are plain longs with no ordering check, so an end earlier
     * than the start is accepted.
     */
    public long realmGet$listingAgreementEndDate();
    public void realmSet$listingAgreementEndDate(long value);
    /**
     * latitude and longitude are floats, which keep only about seven significant decimal digits,
     * so coordinates lose precision compared with a double.
     */
    public float realmGet$latitude();
    public void realmSet$latitude(float value);
    public int realmGet$consumerReporting();
    public void realmSet$consumerReporting(int value);
    /**
     * The exclusivity flag and the two exclusivity date longs are independent pairs; setting the
     * flag does not set or clear either date.
     */
    public boolean realmGet$exclusivity();
    public void realmSet$exclusivity(boolean value);
    public long realmGet$dateExclusivityEnd();
    public void realmSet$dateExclusivityEnd(long value);
    public int realmGet$propertyType();
    public void realmSet$propertyType(int value);
    public int realmGet$propertyBrand();
    public void realmSet$propertyBrand(int value);
    public float realmGet$longitude();
    public void realmSet$longitude(float value);
    public boolean realmGet$naturalLighting();
    public void realmSet$naturalLighting(boolean value);
    public boolean realmGet$securityGuard();
    public void realmSet$securityGuard(boolean value);
    /**
     * condominiumFeePrice, leaseTransferPrice and investmentPropertyReturnValue are longs, so they
     * hold whole numbers only; a fractional amount must be rounded or scaled before it is set.
     */
    public long realmGet$condominiumFeePrice();
    public void realmSet$condominiumFeePrice(long value);
    public String realmGet$qualities();
    public void realmSet$qualities(String value);
    public boolean realmGet$storage();
    public void realmSet$storage(boolean value);
    /**
     * bathrooms is a float, allowing values such as 2.5, whereas bedrooms is an int and holds
     * whole counts only.
     */
    public float realmGet$bathrooms();
    public void realmSet$bathrooms(float value);
    public long realmGet$leaseTransferPrice();
    public void realmSet$leaseTransferPrice(long value);
    public boolean realmGet$maidsBathroom();
    public void realmSet$maidsBathroom(boolean value);
    public boolean realmGet$inIndustrialPark();
    public void realmSet$inIndustrialPark(boolean value);
    /**
     * endPublishDate is a nullable Integer like startPublishDate, so either end of the publish
     * window can be left unset.
     */
    public Integer realmGet$endPublishDate();
    public void realmSet$endPublishDate(Integer value);
    public boolean realmGet$onQuietRoad();
    public void realmSet$onQuietRoad(boolean value);
    public boolean realmGet$onBusyRoad();
    public void realmSet$onBusyRoad(boolean value);
    public long realmGet$dateExclusivityStart();
    public void realmSet$dateExclusivityStart(long value);
    public boolean realmGet$nearPublicTransportation();
    public void realmSet$nearPublicTransportation(boolean value);
    public boolean realmGet$nearHighway();
    public void realmSet$nearHighway(boolean value);
    public boolean realmGet$nearHospital();
    public void realmSet$nearHospital(boolean value);
    public boolean realmGet$nearShops();
    public void realmSet$nearShops(boolean value);
    public boolean realmGet$nearFitnessCentre();
    public void realmSet$nearFitnessCentre(boolean value);
    /**
     * The sharedComission flag and the commissionToShare double are separate pairs; the flag does
     * not gate what the amount getter returns.
     */
    public boolean realmGet$sharedComission();
    public void realmSet$sharedComission(boolean value);
    public boolean realmGet$onMainAvenue();
    public void realmSet$onMainAvenue(boolean value);
    public int realmGet$bedrooms();
    public void realmSet$bedrooms(int value);
    public boolean realmGet$leaseTransfer();
    public void realmSet$leaseTransfer(boolean value);
    /**
     * officeArea, floorArea, landArea and storageArea are floats; no non-negative rule is
     * enforced, so a negative area is accepted.
     */
    public float realmGet$officeArea();
    public void realmSet$officeArea(float value);
    public String realmGet$frontImage();
    public void realmSet$frontImage(String value);
    public boolean realmGet$meetingRoom();
    public void realmSet$meetingRoom(boolean value);
    public boolean realmGet$maneuverArea();
    public void realmSet$maneuverArea(boolean value);
    public boolean realmGet$railYard();
    public void realmSet$railYard(boolean value);
    public long realmGet$investmentPropertyReturnValue();
    public void realmSet$investmentPropertyReturnValue(long value);
    /**
     * lt is stored as a free String, like cp, inNumber and outNumber, so leading zeros and letters
     * survive unchanged.
     */
    public String realmGet$lt();
    public void realmSet$lt(String value);
    public double realmGet$commissionToShare();
    public void realmSet$commissionToShare(double value);
    public boolean realmGet$offices();
    public void realmSet$offices(boolean value);
    public double realmGet$bottomLinePrice();
    public void realmSet$bottomLinePrice(double value);
    public int realmGet$landUse();
    public void realmSet$landUse(int value);
    public boolean realmGet$openSpace();
    public void realmSet$openSpace(boolean value);
    public boolean realmGet$playGround();
    public void realmSet$playGround(boolean value);
    /**
     * commission is a double with no declared scale; whether 5 or 0.05 is meant must be agreed by
     * the code that reads and writes it.
     */
    public double realmGet$commission();
    public void realmSet$commission(double value);
    public boolean realmGet$gym();
    public void realmSet$gym(boolean value);
    public boolean realmGet$railSpur();
    public void realmSet$railSpur(boolean value);
    public boolean realmGet$downtown();
    public void realmSet$downtown(boolean value);
    public boolean realmGet$finishings();
    public void realmSet$finishings(boolean value);
    public String realmGet$inNumber();
    public void realmSet$inNumber(String value);
    public boolean realmGet$customerParking();
    public void realmSet$customerParking(boolean value);
    public String realmGet$outNumber();
    public void realmSet$outNumber(String value);
    public long realmGet$listingAgreementStartDate();
    public void realmSet$listingAgreementStartDate(long value);
    public float realmGet$floorArea();
    public void realmSet$floorArea(float value);
    public boolean realmGet$playRoom();
    public void realmSet$playRoom(boolean value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public boolean realmGet$doubleHeight();
    public void realmSet$doubleHeight(boolean value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * uuid is a String and id is a long; nothing here ties the two identifiers together or
     * requires both to be set.
     */
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public boolean realmGet$platforms();
    public void realmSet$platforms(boolean value);
    public boolean realmGet$estatus();
    public void realmSet$estatus(boolean value);
    public boolean realmGet$mezzanine();
    public void realmSet$mezzanine(boolean value);
    /**
     * complete is one of many booleans; as primitives they cannot be null, so every record holds a
     * true or false value for each flag.
     */
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
}
