/*
 * Holds one listing record (address parts, prices, commission figures, feature flags, counters,
 * dates, an id, a location and notes) and maps it to and from JSON through the Google HTTP client
 * JSON library. Every field carries @Key, so the library reads and writes it under a JSON key
 * equal to the field name. Every Long field also carries @JsonString, so it travels as a quoted
 * string, while Integer, Double and Float fields travel as plain numbers. Callers build or edit a
 * record through fluent setters that each return this, read it back through plain getters, and can
 * reach keys that are not declared here through set and the GenericJson map.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Being final, the class cannot be subclassed, so new JSON keys must be added here as fields.
 * Extending GenericJson means a key in parsed input that matches no field is not dropped; it is
 * kept in the inherited map and written out again on serialization. All fields are boxed types, so
 * null stands for a key that was absent from parsed JSON or was never set, and the library leaves
 * null fields out of its output.
 */
public final class Property extends GenericJson
{
  /**
   * The annotation is written with its full package name because this package has its own type
   * named Key (the type of the id field below). A single-type import of the annotation would
   * shadow that type, and the id field would then fail to compile.
   */
  @com.google.api.client.util.Key
  private Boolean addressVisibility;
  @com.google.api.client.util.Key
  private Boolean adjacentCommerce;
  @com.google.api.client.util.Key
  private Boolean adjacentGym;
  @com.google.api.client.util.Key
  private Boolean adjacentPicnic;
  @com.google.api.client.util.Key
  @JsonString
  private Long adminId;
  @com.google.api.client.util.Key
  @JsonString 
  private Long agentId;
  @com.google.api.client.util.Key
  private Boolean airConditioner;
  @com.google.api.client.util.Key
  private Boolean ampiProperty;
  /**
   * Prices typed as Double (this one, bottomLinePrice, commission, commissionToShare and usdPrice)
   * are plain JSON numbers and may hold fractions. This class applies no sign or range check and
   * does not relate this price to bottomLinePrice.
   */
  @com.google.api.client.util.Key
  private Double askingPrice;
  /**
   * The Integer holds a code whose meaning is not fixed by this class; any int value is accepted
   * and written as a plain number.
   */
  @com.google.api.client.util.Key
  private Integer availability;
  @com.google.api.client.util.Key
  private Boolean balcony;
  /**
   * Float, unlike the Integer bedrooms field, keeps fractional counts, so a value of 2.5 is stored
   * and written as 2.5.
   */
  @com.google.api.client.util.Key
  private Float bathrooms;
  @com.google.api.client.util.Key
  private Integer bedrooms;
  @com.google.api.client.util.Key
  private Double bottomLinePrice;
  @com.google.api.client.util.Key
  private String builtIn;
  @com.google.api.client.util.Key
  private Boolean businessCenter;
  /**
   * The counters (callCount, requestInfoCount, viewsCount) are plain Integers with no increment
   * method. A caller must read, add and set the value back, and the read returns null on a fresh
   * or partial record.
   */
  @com.google.api.client.util.Key
  private Integer callCount;
  @com.google.api.client.util.Key
  private Integer changeDate;
  @com.google.api.client.util.Key
  private String city;
  @com.google.api.client.util.Key
  private String colony;
  @com.google.api.client.util.Key
  private Double commission;
  @com.google.api.client.util.Key
  private Double commissionToShare;
  @com.google.api.client.util.Key
  private Boolean complete;
  /**
   * This fee is a whole-number Long sent as a quoted string, unlike the Double prices, so a
   * fractional amount cannot be stored here.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long condominiumFeePrice;
  /**
   * The value is a Boolean even though it pairs by name with the Long price above. Nothing in this
   * class ties the two fields together.
   */
  @com.google.api.client.util.Key
  private Boolean condominiumFeeValue;
  @com.google.api.client.util.Key
  private Integer consumerReporting;
  @com.google.api.client.util.Key
  private String country;
  @com.google.api.client.util.Key
  private Boolean countrySide;
  @com.google.api.client.util.Key
  private String cp;
  @com.google.api.client.util.Key
  private Integer createDate;
  /**
   * The currency is stored as an Integer code; no check links it to askingPrice or usdPrice.
   */
  @com.google.api.client.util.Key
  private Integer currency;
  @com.google.api.client.util.Key
  private Boolean customerParking;
  /**
   * The two exclusivity bounds are quoted Longs. Nothing here checks that the start precedes the
   * end, or that either is set when the exclusivity flag is true.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long dateExclusivityEnd;
  @JsonString
  @com.google.api.client.util.Key
  private Long dateExclusivityStart;
  @com.google.api.client.util.Key
  private Boolean diningRoom;
  @com.google.api.client.util.Key
  private Boolean doubleHeight;
  @com.google.api.client.util.Key
  private Boolean downtown;
  @com.google.api.client.util.Key
  private Boolean dressingRooms;
  @com.google.api.client.util.Key
  private Integer endPublishDate;
  @com.google.api.client.util.Key
  private Boolean estatus;
  @com.google.api.client.util.Key
  private Boolean exclusivity;
  @com.google.api.client.util.Key
  private Boolean facingStreet;
  @com.google.api.client.util.Key
  private Boolean finishings;
  @com.google.api.client.util.Key
  private Float floorArea;
  @com.google.api.client.util.Key
  private String frontImage;
  @com.google.api.client.util.Key
  private Boolean furnished;
  @com.google.api.client.util.Key
  private Boolean garden;
  @com.google.api.client.util.Key
  private Boolean goodReachableTraffic;
  @com.google.api.client.util.Key
  private Boolean gym;
  /**
   * Because the JSON key is the field name, renaming this field (or sharedComission) to fix its
   * spelling would change the key that clients send and expect.
   */
  @com.google.api.client.util.Key
  private Boolean hiddeInfo;
  @com.google.api.client.util.Key
  private Boolean highResistanceFloors;
  @com.google.api.client.util.Key
  private Boolean highSpeedInternet;
  @com.google.api.client.util.Key
  private Key id;
  @com.google.api.client.util.Key
  private Boolean inCommercialArea;
  @com.google.api.client.util.Key
  private Boolean inIndustrialPark;
  @com.google.api.client.util.Key
  private String inNumber;
  @com.google.api.client.util.Key
  private Boolean inShoppingCenter;
  /**
   * This return figure is a whole-number Long sent as a quoted string, so fractional values cannot
   * be held.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long investmentPropertyReturnValue;
  @com.google.api.client.util.Key
  private Boolean jacuzzi;
  @com.google.api.client.util.Key
  private Boolean kitchen;
  @com.google.api.client.util.Key
  private Boolean kitchenServices;
  @com.google.api.client.util.Key
  private Float landArea;
  @com.google.api.client.util.Key
  private Integer landUse;
  @com.google.api.client.util.Key
  private Boolean leaseTransfer;
  /**
   * The price is independent of the leaseTransfer flag above; either may be set or null without
   * the other.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long leaseTransferPrice;
  /**
   * The listing agreement bounds are quoted Longs; no order between the end and start dates is
   * enforced.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long listingAgreementEndDate;
  @JsonString
  @com.google.api.client.util.Key
  private Long listingAgreementStartDate;
  @com.google.api.client.util.Key
  private Boolean livingRoom;
  /**
   * The location is held as a GeoPt object and is serialized by the library's rules for that type.
   */
  @com.google.api.client.util.Key
  private GeoPt location;
  @com.google.api.client.util.Key
  private String lt;
  @com.google.api.client.util.Key
  private Boolean maidsBathroom;
  @com.google.api.client.util.Key
  private Boolean maneuverArea;
  @com.google.api.client.util.Key
  private Boolean meetingRoom;
  @com.google.api.client.util.Key
  private Boolean mezzanine;
  @com.google.api.client.util.Key
  private Boolean mixedBuilding;
  @com.google.api.client.util.Key
  private String mz;
  @com.google.api.client.util.Key
  private Boolean naturalLighting;
  @com.google.api.client.util.Key
  private Boolean nearFitnessCentre;
  @com.google.api.client.util.Key
  private Boolean nearHighway;
  @com.google.api.client.util.Key
  private Boolean nearHospital;
  @com.google.api.client.util.Key
  private Boolean nearPark;
  @com.google.api.client.util.Key
  private Boolean nearPublicTransportation;
  @com.google.api.client.util.Key
  private Boolean nearSchools;
  @com.google.api.client.util.Key
  private Boolean nearShops;
  @com.google.api.client.util.Key
  private Boolean nearTransportStations;
  /**
   * The notes use the Text type rather than String, so callers must wrap and unwrap a plain string
   * through that type.
   */
  @com.google.api.client.util.Key
  private Text notes;
  @com.google.api.client.util.Key
  private Float officeArea;
  @com.google.api.client.util.Key
  private Boolean offices;
  @com.google.api.client.util.Key
  private Boolean onBusyRoad;
  @com.google.api.client.util.Key
  private Boolean onMainAvenue;
  @com.google.api.client.util.Key
  private Boolean onQuietRoad;
  @com.google.api.client.util.Key
  private Boolean openSpace;
  @com.google.api.client.util.Key
  private Integer operationType;
  @com.google.api.client.util.Key
  private String outNumber;
  /**
   * The owner id uses the same quoted-Long rule as adminId and agentId.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long ownerId;
  @com.google.api.client.util.Key
  private Integer parkingSpaces;
  @com.google.api.client.util.Key
  private Boolean partyroom;
  @com.google.api.client.util.Key
  private Boolean platforms;
  @com.google.api.client.util.Key
  private Boolean playground;
  @com.google.api.client.util.Key
  private Boolean playroom;
  @com.google.api.client.util.Key
  private Boolean pool;
  @com.google.api.client.util.Key
  private Integer propertyBrand;
  @com.google.api.client.util.Key
  private Integer propertyType;
  @com.google.api.client.util.Key
  private String qualities;
  @com.google.api.client.util.Key
  private Boolean railSpur;
  @com.google.api.client.util.Key
  private Boolean railyard;
  @com.google.api.client.util.Key
  private Boolean reception;
  @com.google.api.client.util.Key
  private Integer requestInfoCount;
  @com.google.api.client.util.Key
  private Boolean securityGuard;
  /**
   * The misspelled name is the JSON key; keep it unless every reader and writer of the key changes
   * with it.
   */
  @com.google.api.client.util.Key
  private Boolean sharedComission;
  @com.google.api.client.util.Key
  private Integer startPublishDate;
  @com.google.api.client.util.Key
  private String state;
  @com.google.api.client.util.Key
  private Boolean storage;
  @com.google.api.client.util.Key
  private Float storageArea;
  @com.google.api.client.util.Key
  private String street;
  @JsonString
  @com.google.api.client.util.Key
  private Long timeToPublish;
  @com.google.api.client.util.Key
  private String unitValue;
  @com.google.api.client.util.Key
  private Double usdPrice;
  /**
   * The uuid is a free String; this class applies no format or uniqueness check.
   */
  @com.google.api.client.util.Key
  private String uuid;
  @com.google.api.client.util.Key
  private Integer viewsCount;
  @com.google.api.client.util.Key
  private Boolean visitorParking;
  
  /**
   * The getters return the stored reference as is, so a key missing from parsed JSON yields null.
   * Unboxing that null, as in if (p.getAddressVisibility()), throws a NullPointerException, so
   * callers should compare with Boolean.TRUE instead.
   */
  public Boolean getAddressVisibility() {
    return addressVisibility;
  }

  /**
   * Each setter stores its argument and returns this, so calls chain, as in new
   * Property().setCity(c).setBedrooms(3). Passing null removes the key from later JSON output.
   */
  public Property setAddressVisibility(Boolean addressVisibility) {
    this.addressVisibility = addressVisibility;
    return this;
  }

  public Boolean getAdjacentCommerce() {
    return adjacentCommerce;
  }

  public Property setAdjacentCommerce(Boolean adjacentCommerce) {
    this.adjacentCommerce = adjacentCommerce;
    return this;
  }

  public Boolean getAdjacentGym() {
    return adjacentGym;
  }

  public Property setAdjacentGym(Boolean adjacentGym) {
    this.adjacentGym = adjacentGym;
    return this;
  }

  public Boolean getAdjacentPicnic() {
    return adjacentPicnic;
  }

  public Property setAdjacentPicnic(Boolean adjacentPicnic) {
    this.adjacentPicnic = adjacentPicnic;
    return this;
  }

  /**
   * The parser fills this Long from the quoted JSON string, so a value such as "987" becomes 987L
   * here.
   */
  public Long getAdminId() {
    return adminId;
  }

  /**
   * The value is written back quoted on serialization, so 987L goes out as "987".
   */
  public Property setAdminId(Long adminId) {
    this.adminId = adminId;
    return this;
  }

  public Long getAgentId() {
    return agentId;
  }

  public Property setAgentId(Long agentId) {
    this.agentId = agentId;
    return this;
  }

  public Boolean getAirConditioner() {
    return airConditioner;
  }

  public Property setAirConditioner(Boolean airConditioner) {
    this.airConditioner = airConditioner;
    return this;
  }

  public Boolean getAmpiProperty() {
    return ampiProperty;
  }

  public Property setAmpiProperty(Boolean ampiProperty) {
    this.ampiProperty = ampiProperty;
    return this;
  }

  /**
   * The result is null when the key was absent; arithmetic on it must guard for that first.
   */
  public Double getAskingPrice() {
    return askingPrice;
  }

  public Property setAskingPrice(Double askingPrice) {
    this.askingPrice = askingPrice;
    return this;
  }

  public Integer getAvailability() {
    return availability;
  }

  public Property setAvailability(Integer availability) {
    this.availability = availability;
    return this;
  }

  public Boolean getBalcony() {
    return balcony;
  }

  public Property setBalcony(Boolean balcony) {
    this.balcony = balcony;
    return this;
  }

  /**
   * The result may be fractional, for example 1.5, so truncating it to an int would lose the half.
   */
  public Float getBathrooms() {
    return bathrooms;
  }

  public Property setBathrooms(Float bathrooms) {
    this.bathrooms = bathrooms;
    return this;
  }

  public Integer getBedrooms() {
    return bedrooms;
  }

  public Property setBedrooms(Integer bedrooms) {
    this.bedrooms = bedrooms;
    return this;
  }

  public Double getBottomLinePrice() {
    return bottomLinePrice;
  }

  public Property setBottomLinePrice(Double bottomLinePrice) {
    this.bottomLinePrice = bottomLinePrice;
    return this;
  }

  public String getBuiltIn() {
    return builtIn;
  }

  public Property setBuiltIn(String builtIn) {
    this.builtIn = builtIn;
    return this;
  }

  public Boolean getBusinessCenter() {
    return businessCenter;
  }

  public Property setBusinessCenter(Boolean businessCenter) {
    this.businessCenter = businessCenter;
    return this;
  }

  /**
   * Incrementing with setCallCount(getCallCount() + 1) throws a NullPointerException when the
   * count was never set, so treat null as zero first.
   */
  public Integer getCallCount() {
    return callCount;
  }

  /**
   * The value is stored as given and is not checked against negatives.
   */
  public Property setCallCount(Integer callCount) {
    this.callCount = callCount;
    return this;
  }

  public Integer getChangeDate() {
    return changeDate;
  }

  public Property setChangeDate(Integer changeDate) {
    this.changeDate = changeDate;
    return this;
  }

  public String getCity() {
    return city;
  }

  public Property setCity(String city) {
    this.city = city;
    return this;
  }

  public String getColony() {
    return colony;
  }

  public Property setColony(String colony) {
    this.colony = colony;
    return this;
  }

  public Double getCommission() {
    return commission;
  }

  public Property setCommission(Double commission) {
    this.commission = commission;
    return this;
  }

  public Double getCommissionToShare() {
    return commissionToShare;
  }

  public Property setCommissionToShare(Double commissionToShare) {
    this.commissionToShare = commissionToShare;
    return this;
  }

  public Boolean getComplete() {
    return complete;
  }

  public Property setComplete(Boolean complete) {
    this.complete = complete;
    return this;
  }

  /**
   * The result is a whole number parsed from its quoted JSON form.
   */
  public Long getCondominiumFeePrice() {
    return condominiumFeePrice;
  }

  public Property setCondominiumFeePrice(Long condominiumFeePrice) {
    this.condominiumFeePrice = condominiumFeePrice;
    return this;
  }

  public Boolean getCondominiumFeeValue() {
    return condominiumFeeValue;
  }

  public Property setCondominiumFeeValue(Boolean condominiumFeeValue) {
    this.condominiumFeeValue = condominiumFeeValue;
    return this;
  }

  public Integer getConsumerReporting() {
    return consumerReporting;
  }

  public Property setConsumerReporting(Integer consumerReporting) {
    this.consumerReporting = consumerReporting;
    return this;
  }

  public String getCountry() {
    return country;
  }

  public Property setCountry(String country) {
    this.country = country;
    return this;
  }

  public Boolean getCountrySide() {
    return countrySide;
  }

  public Property setCountrySide(Boolean countrySide) {
    this.countrySide = countrySide;
    return this;
  }

  public String getCp() {
    return cp;
  }

  public Property setCp(String cp) {
    this.cp = cp;
    return this;
  }

  public Integer getCreateDate() {
    return createDate;
  }

  public Property setCreateDate(Integer createDate) {
    this.createDate = createDate;
    return this;
  }

  public Integer getCurrency() {
    return currency;
  }

  public Property setCurrency(Integer currency) {
    this.currency = currency;
    return this;
  }

  public Boolean getCustomerParking() {
    return customerParking;
  }

  public Property setCustomerParking(Boolean customerParking) {
    this.customerParking = customerParking;
    return this;
  }

  /**
   * The result is null when the exclusivity end date is absent, even if the exclusivity flag is
   * true.
   */
  public Long getDateExclusivityEnd() {
    return dateExclusivityEnd;
  }

  /**
   * No comparison is made against dateExclusivityStart, so an end before the start is stored as
   * is.
   */
  public Property setDateExclusivityEnd(Long dateExclusivityEnd) {
    this.dateExclusivityEnd = dateExclusivityEnd;
    return this;
  }

  public Long getDateExclusivityStart() {
    return dateExclusivityStart;
  }

  public Property setDateExclusivityStart(Long dateExclusivityStart) {
    this.dateExclusivityStart = dateExclusivityStart;
    return this;
  }

  public Boolean getDiningRoom() {
    return diningRoom;
  }

  public Property setDiningRoom(Boolean diningRoom) {
    this.diningRoom = diningRoom;
    return this;
  }

  public Boolean getDoubleHeight() {
    return doubleHeight;
  }

  public Property setDoubleHeight(Boolean doubleHeight) {
    this.doubleHeight = doubleHeight;
    return this;
  }

  public Boolean getDowntown() {
    return downtown;
  }

  public Property setDowntown(Boolean downtown) {
    this.downtown = downtown;
    return this;
  }

  public Boolean getDressingRooms() {
    return dressingRooms;
  }

  public Property setDressingRooms(Boolean dressingRooms) {
    this.dressingRooms = dressingRooms;
    return this;
  }

  public Integer getEndPublishDate() {
    return endPublishDate;
  }

  public Property setEndPublishDate(Integer endPublishDate) {
    this.endPublishDate = endPublishDate;
    return this;
  }

  public Boolean getEstatus() {
    return estatus;
  }

  public Property setEstatus(Boolean estatus) {
    this.estatus = estatus;
    return this;
  }

  public Boolean getExclusivity() {
    return exclusivity;
  }

  public Property setExclusivity(Boolean exclusivity) {
    this.exclusivity = exclusivity;
    return this;
  }

  public Boolean getFacingStreet() {
    return facingStreet;
  }

  public Property setFacingStreet(Boolean facingStreet) {
    this.facingStreet = facingStreet;
    return this;
  }

  public Boolean getFinishings() {
    return finishings;
  }

  public Property setFinishings(Boolean finishings) {
    this.finishings = finishings;
    return this;
  }

  public Float getFloorArea() {
    return floorArea;
  }

  public Property setFloorArea(Float floorArea) {
    this.floorArea = floorArea;
    return this;
  }

  public String getFrontImage() {
    return frontImage;
  }

  public Property setFrontImage(String frontImage) {
    this.frontImage = frontImage;
    return this;
  }

  public Boolean getFurnished() {
    return furnished;
  }

  public Property setFurnished(Boolean furnished) {
    this.furnished = furnished;
    return this;
  }

  public Boolean getGarden() {
    return garden;
  }

  public Property setGarden(Boolean garden) {
    this.garden = garden;
    return this;
  }

  public Boolean getGoodReachableTraffic() {
    return goodReachableTraffic;
  }

  public Property setGoodReachableTraffic(Boolean goodReachableTraffic) {
    this.goodReachableTraffic = goodReachableTraffic;
    return this;
  }

  public Boolean getGym() {
    return gym;
  }

  public Property setGym(Boolean gym) {
    this.gym = gym;
    return this;
  }

  /**
   * The getter name follows the field name, misspelling included, and returns null when the key is
   * absent.
   */
  public Boolean getHiddeInfo() {
    return hiddeInfo;
  }

  public Property setHiddeInfo(Boolean hiddeInfo) {
    this.hiddeInfo = hiddeInfo;
    return this;
  }

  public Boolean getHighResistanceFloors() {
    return highResistanceFloors;
  }

  public Property setHighResistanceFloors(Boolean highResistanceFloors) {
    this.highResistanceFloors = highResistanceFloors;
    return this;
  }

  public Boolean getHighSpeedInternet() {
    return highSpeedInternet;
  }

  public Property setHighSpeedInternet(Boolean highSpeedInternet) {
    this.highSpeedInternet = highSpeedInternet;
    return this;
  }

  /**
   * The returned Key is the same object held in the field, so changes made to it through this
   * reference show up in the record.
   */
  public Key getId() {
    return id;
  }

  /**
   * The setter stores the reference without copying it, so later changes to the passed Key are
   * seen by this record.
   */
  public Property setId(Key id) {
    this.id = id;
    return this;
  }

  public Boolean getInCommercialArea() {
    return inCommercialArea;
  }

  public Property setInCommercialArea(Boolean inCommercialArea) {
    this.inCommercialArea = inCommercialArea;
    return this;
  }

  public Boolean getInIndustrialPark() {
    return inIndustrialPark;
  }

  public Property setInIndustrialPark(Boolean inIndustrialPark) {
    this.inIndustrialPark = inIndustrialPark;
    return this;
  }

  public String getInNumber() {
    return inNumber;
  }

  public Property setInNumber(String inNumber) {
    this.inNumber = inNumber;
    return this;
  }

  public Boolean getInShoppingCenter() {
    return inShoppingCenter;
  }

  public Property setInShoppingCenter(Boolean inShoppingCenter) {
    this.inShoppingCenter = inShoppingCenter;
    return this;
  }

  public Long getInvestmentPropertyReturnValue() {
    return investmentPropertyReturnValue;
  }

  /**
   * The parameter list wraps onto the next line only for length; this is a plain fluent setter
   * like the rest.
   */
  public Property setInvestmentPropertyReturnValue(
      Long investmentPropertyReturnValue) {
    // The whole-number value is stored as given and is later written as a quoted string.
    this.investmentPropertyReturnValue = investmentPropertyReturnValue;
    return this;
  }

  public Boolean getJacuzzi() {
    return jacuzzi;
  }

  public Property setJacuzzi(Boolean jacuzzi) {
    this.jacuzzi = jacuzzi;
    return this;
  }

  public Boolean getKitchen() {
    return kitchen;
  }

  public Property setKitchen(Boolean kitchen) {
    this.kitchen = kitchen;
    return this;
  }

  public Boolean getKitchenServices() {
    return kitchenServices;
  }

  public Property setKitchenServices(Boolean kitchenServices) {
    this.kitchenServices = kitchenServices;
    return this;
  }

  public Float getLandArea() {
    return landArea;
  }

  public Property setLandArea(Float landArea) {
    this.landArea = landArea;
    return this;
  }

  public Integer getLandUse() {
    return landUse;
  }

  public Property setLandUse(Integer landUse) {
    this.landUse = landUse;
    return this;
  }

  public Boolean getLeaseTransfer() {
    return leaseTransfer;
  }

  public Property setLeaseTransfer(Boolean leaseTransfer) {
    this.leaseTransfer = leaseTransfer;
    return this;
  }

  public Long getLeaseTransferPrice() {
    return leaseTransferPrice;
  }

  public Property setLeaseTransferPrice(Long leaseTransferPrice) {
    this.leaseTransferPrice = leaseTransferPrice;
    return this;
  }

  public Long getListingAgreementEndDate() {
    return listingAgreementEndDate;
  }

  public Property setListingAgreementEndDate(Long listingAgreementEndDate) {
    this.listingAgreementEndDate = listingAgreementEndDate;
    return this;
  }

  public Long getListingAgreementStartDate() {
    return listingAgreementStartDate;
  }

  public Property setListingAgreementStartDate(Long listingAgreementStartDate) {
    this.listingAgreementStartDate = listingAgreementStartDate;
    return this;
  }

  public Boolean getLivingRoom() {
    return livingRoom;
  }

  public Property setLivingRoom(Boolean livingRoom) {
    this.livingRoom = livingRoom;
    return this;
  }

  /**
   * The result is null when the record has no location key.
   */
  public GeoPt getLocation() {
    return location;
  }

  /**
   * The GeoPt reference is kept as passed, and a null removes the location from output.
   */
  public Property setLocation(GeoPt location) {
    this.location = location;
    return this;
  }

  public String getLt() {
    return lt;
  }

  public Property setLt(String lt) {
    this.lt = lt;
    return this;
  }

  public Boolean getMaidsBathroom() {
    return maidsBathroom;
  }

  public Property setMaidsBathroom(Boolean maidsBathroom) {
    this.maidsBathroom = maidsBathroom;
    return this;
  }

  public Boolean getManeuverArea() {
    return maneuverArea;
  }

  public Property setManeuverArea(Boolean maneuverArea) {
    this.maneuverArea = maneuverArea;
    return this;
  }

  public Boolean getMeetingRoom() {
    return meetingRoom;
  }

  public Property setMeetingRoom(Boolean meetingRoom) {
    this.meetingRoom = meetingRoom;
    return this;
  }

  public Boolean getMezzanine() {
    return mezzanine;
  }

  public Property setMezzanine(Boolean mezzanine) {
    this.mezzanine = mezzanine;
    return this;
  }

  public Boolean getMixedBuilding() {
    return mixedBuilding;
  }

  public Property setMixedBuilding(Boolean mixedBuilding) {
    this.mixedBuilding = mixedBuilding;
    return this;
  }

  public String getMz() {
    return mz;
  }

  public Property setMz(String mz) {
    this.mz = mz;
    return this;
  }

  public Boolean getNaturalLighting() {
    return naturalLighting;
  }

  public Property setNaturalLighting(Boolean naturalLighting) {
    this.naturalLighting = naturalLighting;
    return this;
  }

  public Boolean getNearFitnessCentre() {
    return nearFitnessCentre;
  }

  public Property setNearFitnessCentre(Boolean nearFitnessCentre) {
    this.nearFitnessCentre = nearFitnessCentre;
    return this;
  }

  public Boolean getNearHighway() {
    return nearHighway;
  }

  public Property setNearHighway(Boolean nearHighway) {
    this.nearHighway = nearHighway;
    return this;
  }

  public Boolean getNearHospital() {
    return nearHospital;
  }

  public Property setNearHospital(Boolean nearHospital) {
    this.nearHospital = nearHospital;
    return this;
  }

  public Boolean getNearPark() {
    return nearPark;
  }

  public Property setNearPark(Boolean nearPark) {
    this.nearPark = nearPark;
    return this;
  }

  public Boolean getNearPublicTransportation() {
    return nearPublicTransportation;
  }

  public Property setNearPublicTransportation(Boolean nearPublicTransportation) {
    this.nearPublicTransportation = nearPublicTransportation;
    return this;
  }

  public Boolean getNearSchools() {
    return nearSchools;
  }

  public Property setNearSchools(Boolean nearSchools) {
    this.nearSchools = nearSchools;
    return this;
  }

  public Boolean getNearShops() {
    return nearShops;
  }

  public Property setNearShops(Boolean nearShops) {
    this.nearShops = nearShops;
    return this;
  }

  public Boolean getNearTransportStations() {
    return nearTransportStations;
  }

  public Property setNearTransportStations(Boolean nearTransportStations) {
    this.nearTransportStations = nearTransportStations;
    return this;
  }

  /**
   * Callers read the note through the Text wrapper; a null means no notes key was present.
   */
  public Text getNotes() {
    return notes;
  }

  public Property setNotes(Text notes) {
    this.notes = notes;
    return this;
  }

  public Float getOfficeArea() {
    return officeArea;
  }

  public Property setOfficeArea(Float officeArea) {
    this.officeArea = officeArea;
    return this;
  }

  public Boolean getOffices() {
    return offices;
  }

  public Property setOffices(Boolean offices) {
    this.offices = offices;
    return this;
  }

  public Boolean getOnBusyRoad() {
    return onBusyRoad;
  }

  public Property setOnBusyRoad(Boolean onBusyRoad) {
    this.onBusyRoad = onBusyRoad;
    return this;
  }

  public Boolean getOnMainAvenue() {
    return onMainAvenue;
  }

  public Property setOnMainAvenue(Boolean onMainAvenue) {
    this.onMainAvenue = onMainAvenue;
    return this;
  }

  public Boolean getOnQuietRoad() {
    return onQuietRoad;
  }

  public Property setOnQuietRoad(Boolean onQuietRoad) {
    this.onQuietRoad = onQuietRoad;
    return this;
  }

  public Boolean getOpenSpace() {
    return openSpace;
  }

  public Property setOpenSpace(Boolean openSpace) {
    this.openSpace = openSpace;
    return this;
  }

  public Integer getOperationType() {
    return operationType;
  }

  public Property setOperationType(Integer operationType) {
    this.operationType = operationType;
    return this;
  }

  public String getOutNumber() {
    return outNumber;
  }

  public Property setOutNumber(String outNumber) {
    this.outNumber = outNumber;
    return this;
  }

  public Long getOwnerId() {
    return ownerId;
  }

  public Property setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
    return this;
  }

  public Integer getParkingSpaces() {
    return parkingSpaces;
  }

  public Property setParkingSpaces(Integer parkingSpaces) {
    this.parkingSpaces = parkingSpaces;
    return this;
  }

  public Boolean getPartyroom() {
    return partyroom;
  }

  public Property setPartyroom(Boolean partyroom) {
    this.partyroom = partyroom;
    return this;
  }

  public Boolean getPlatforms() {
    return platforms;
  }

  public Property setPlatforms(Boolean platforms) {
    this.platforms = platforms;
    return this;
  }

  public Boolean getPlayground() {
    return playground;
  }

  public Property setPlayground(Boolean playground) {
    this.playground = playground;
    return this;
  }

  public Boolean getPlayroom() {
    return playroom;
  }

  public Property setPlayroom(Boolean playroom) {
    this.playroom = playroom;
    return this;
  }

  public Boolean getPool() {
    return pool;
  }

  public Property setPool(Boolean pool) {
    this.pool = pool;
    return this;
  }

  public Integer getPropertyBrand() {
    return propertyBrand;
  }

  public Property setPropertyBrand(Integer propertyBrand) {
    this.propertyBrand = propertyBrand;
    return this;
  }

  public Integer getPropertyType() {
    return propertyType;
  }

  public Property setPropertyType(Integer propertyType) {
    this.propertyType = propertyType;
    return this;
  }

  public String getQualities() {
    return qualities;
  }

  public Property setQualities(String qualities) {
    this.qualities = qualities;
    return this;
  }

  public Boolean getRailSpur() {
    return railSpur;
  }

  public Property setRailSpur(Boolean railSpur) {
    this.railSpur = railSpur;
    return this;
  }

  public Boolean getRailyard() {
    return railyard;
  }

  public Property setRailyard(Boolean railyard) {
    this.railyard = railyard;
    return this;
  }

  public Boolean getReception() {
    return reception;
  }

  public Property setReception(Boolean reception) {
    this.reception = reception;
    return this;
  }

  public Integer getRequestInfoCount() {
    return requestInfoCount;
  }

  public Property setRequestInfoCount(Integer requestInfoCount) {
    this.requestInfoCount = requestInfoCount;
    return this;
  }

  public Boolean getSecurityGuard() {
    return securityGuard;
  }

  public Property setSecurityGuard(Boolean securityGuard) {
    this.securityGuard = securityGuard;
    return this;
  }

  /**
   * The method names follow the misspelled field, so the JSON key and the accessors stay aligned.
   */
  public Boolean getSharedComission() {
    return sharedComission;
  }

  public Property setSharedComission(Boolean sharedComission) {
    this.sharedComission = sharedComission;
    return this;
  }

  public Integer getStartPublishDate() {
    return startPublishDate;
  }

  public Property setStartPublishDate(Integer startPublishDate) {
    this.startPublishDate = startPublishDate;
    return this;
  }

  public String getState() {
    return state;
  }

  public Property setState(String state) {
    this.state = state;
    return this;
  }

  public Boolean getStorage() {
    return storage;
  }

  public Property setStorage(Boolean storage) {
    this.storage = storage;
    return this;
  }

  public Float getStorageArea() {
    return storageArea;
  }

  public Property setStorageArea(Float storageArea) {
    this.storageArea = storageArea;
    return this;
  }

  public String getStreet() {
    return street;
  }

  public Property setStreet(String street) {
    this.street = street;
    return this;
  }

  /**
   * The value comes from a quoted JSON string and may be null when the key was absent.
   */
  public Long getTimeToPublish() {
    return timeToPublish;
  }

  /**
   * The Long is stored as given and later serialized in quoted form.
   */
  public Property setTimeToPublish(Long timeToPublish) {
    this.timeToPublish = timeToPublish;
    return this;
  }

  public String getUnitValue() {
    return unitValue;
  }

  public Property setUnitValue(String unitValue) {
    this.unitValue = unitValue;
    return this;
  }

  public Double getUsdPrice() {
    return usdPrice;
  }

  public Property setUsdPrice(Double usdPrice) {
    this.usdPrice = usdPrice;
    return this;
  }

  public String getUuid() {
    return uuid;
  }

  public Property setUuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * The result is null on a record parsed without this key, so treat it as zero before adding.
   */
  public Integer getViewsCount() {
    return viewsCount;
  }

  public Property setViewsCount(Integer viewsCount) {
    this.viewsCount = viewsCount;
    return this;
  }

  /**
   * The last feature flag follows the same null-means-absent rule as the other Boolean fields.
   */
  public Boolean getVisitorParking() {
    return visitorParking;
  }

  public Property setVisitorParking(Boolean visitorParking) {
    this.visitorParking = visitorParking;
    return this;
  }

  /**
   * The override narrows the return type so that a generic put can sit in a fluent chain of
   * Property setters. A name that matches a declared field, such as "city", writes that field; any
   * other name goes into the GenericJson map and is serialized alongside the declared keys.
   */
  @Override
  public Property set(String s, Object o) {
    return (Property) super.set(s, o);
  }

  /**
   * The override narrows the return type of the inherited clone so callers get a Property without
   * casting; the copying itself is left to the superclass.
   */
  @Override
  public Property clone() {
    return (Property) super.clone();
  }
}
