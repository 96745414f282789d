package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyPortal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyPortal extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean addressVisibility;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double askingPrice;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float bathrooms;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer bedrooms;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String builtIn;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean businessCenter;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String city;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String colony;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String company;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String companyImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long condominiumFeePrice;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean condominiumFeeValue;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String country;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String cp;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer currency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean diningRoom;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float floorArea;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String frontImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean garden;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean gym;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MultPortal> images;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String inNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long investmentPropertyReturnValue;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean kitchen;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float landArea;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer landUse;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String lastName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean livingRoom;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt location;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String lt;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean meetingRoom;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String mz;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float officeArea;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer operationType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String outNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer parkingSpaces;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean partyroom;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String phoneNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean pool;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String profileImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer propertyType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String qualities;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean securityGuard;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MultPortal> spherics;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String state;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean storage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float storageArea;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String street;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String url;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MultPortal> videos;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean visitorParking;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAddressVisibility() {
    return addressVisibility;
  }

  /**
   * @param addressVisibility addressVisibility or {@code null} for none
   */
  public PropertyPortal setAddressVisibility(Boolean addressVisibility) {
    // Kept under the JSON key "addressVisibility". PropertyLite uses the key "addresVisibility"
    // for its counterpart, and the two keys are not interchangeable.
    this.addressVisibility = addressVisibility;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getAskingPrice() {
    return askingPrice;
  }

  /**
   * @param askingPrice askingPrice or {@code null} for none
   */
  public PropertyPortal setAskingPrice(Double askingPrice) {
    this.askingPrice = askingPrice;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getBathrooms() {
    return bathrooms;
  }

  /**
   * @param bathrooms bathrooms or {@code null} for none
   */
  public PropertyPortal setBathrooms(Float bathrooms) {
    // Bathrooms is a Float, so fractional counts such as 2.5 round-trip. Bedrooms and
    // parkingSpaces are integers.
    this.bathrooms = bathrooms;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getBedrooms() {
    return bedrooms;
  }

  /**
   * @param bedrooms bedrooms or {@code null} for none
   */
  public PropertyPortal setBedrooms(Integer bedrooms) {
    this.bedrooms = bedrooms;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBuiltIn() {
    return builtIn;
  }

  /**
   * @param builtIn builtIn or {@code null} for none
   */
  public PropertyPortal setBuiltIn(String builtIn) {
    this.builtIn = builtIn;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getBusinessCenter() {
    return businessCenter;
  }

  /**
   * @param businessCenter businessCenter or {@code null} for none
   */
  public PropertyPortal setBusinessCenter(Boolean businessCenter) {
    this.businessCenter = businessCenter;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCity() {
    return city;
  }

  /**
   * @param city city or {@code null} for none
   */
  public PropertyPortal setCity(String city) {
    this.city = city;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getColony() {
    return colony;
  }

  /**
   * @param colony colony or {@code null} for none
   */
  public PropertyPortal setColony(String colony) {
    this.colony = colony;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCompany() {
    return company;
  }

  /**
   * @param company company or {@code null} for none
   */
  public PropertyPortal setCompany(String company) {
    this.company = company;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCompanyImage() {
    return companyImage;
  }

  /**
   * @param companyImage companyImage or {@code null} for none
   */
  public PropertyPortal setCompanyImage(String companyImage) {
    this.companyImage = companyImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCondominiumFeePrice() {
    return condominiumFeePrice;
  }

  /**
   * @param condominiumFeePrice condominiumFeePrice or {@code null} for none
   */
  public PropertyPortal setCondominiumFeePrice(Long condominiumFeePrice) {
    // Because of @JsonString, the Long is read from and written to JSON as a quoted string. A bare
    // JSON number in this field would not parse as declared.
    this.condominiumFeePrice = condominiumFeePrice;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getCondominiumFeeValue() {
    return condominiumFeeValue;
  }

  /**
   * @param condominiumFeeValue condominiumFeeValue or {@code null} for none
   */
  public PropertyPortal setCondominiumFeeValue(Boolean condominiumFeeValue) {
    this.condominiumFeeValue = condominiumFeeValue;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountry() {
    return country;
  }

  /**
   * @param country country or {@code null} for none
   */
  public PropertyPortal setCountry(String country) {
    this.country = country;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCp() {
    return cp;
  }

  /**
   * @param cp cp or {@code null} for none
   */
  public PropertyPortal setCp(String cp) {
    this.cp = cp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCurrency() {
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public PropertyPortal setCurrency(Integer currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDiningRoom() {
    return diningRoom;
  }

  /**
   * @param diningRoom diningRoom or {@code null} for none
   */
  public PropertyPortal setDiningRoom(Boolean diningRoom) {
    this.diningRoom = diningRoom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public PropertyPortal setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getFloorArea() {
    return floorArea;
  }

  /**
   * @param floorArea floorArea or {@code null} for none
   */
  public PropertyPortal setFloorArea(Float floorArea) {
    this.floorArea = floorArea;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFrontImage() {
    return frontImage;
  }

  /**
   * @param frontImage frontImage or {@code null} for none
   */
  public PropertyPortal setFrontImage(String frontImage) {
    this.frontImage = frontImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getGarden() {
    return garden;
  }

  /**
   * @param garden garden or {@code null} for none
   */
  public PropertyPortal setGarden(Boolean garden) {
    this.garden = garden;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getGym() {
    return gym;
  }

  /**
   * @param gym gym or {@code null} for none
   */
  public PropertyPortal setGym(Boolean gym) {
    this.gym = gym;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public PropertyPortal setId(Long id) {
    // The id is exchanged as a quoted string because of @JsonString, which keeps 64-bit values
    // exact in JSON clients that parse numbers as doubles.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MultPortal> getImages() {
    return images;
  }

  /**
   * @param images images or {@code null} for none
   */
  public PropertyPortal setImages(java.util.List<MultPortal> images) {
    // Images, spherics and videos each hold a separate MultPortal list. The lists are stored by
    // reference, not copied.
    this.images = images;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getInNumber() {
    return inNumber;
  }

  /**
   * @param inNumber inNumber or {@code null} for none
   */
  public PropertyPortal setInNumber(String inNumber) {
    this.inNumber = inNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getInvestmentPropertyReturnValue() {
    return investmentPropertyReturnValue;
  }

  /**
   * @param investmentPropertyReturnValue investmentPropertyReturnValue or {@code null} for none
   */
  public PropertyPortal setInvestmentPropertyReturnValue(Long investmentPropertyReturnValue) {
    // Also @JsonString, so the value is exchanged as a quoted string, for example "1500" rather
    // than 1500.
    this.investmentPropertyReturnValue = investmentPropertyReturnValue;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getKitchen() {
    return kitchen;
  }

  /**
   * @param kitchen kitchen or {@code null} for none
   */
  public PropertyPortal setKitchen(Boolean kitchen) {
    this.kitchen = kitchen;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getLandArea() {
    return landArea;
  }

  /**
   * @param landArea landArea or {@code null} for none
   */
  public PropertyPortal setLandArea(Float landArea) {
    this.landArea = landArea;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLandUse() {
    return landUse;
  }

  /**
   * @param landUse landUse or {@code null} for none
   */
  public PropertyPortal setLandUse(Integer landUse) {
    this.landUse = landUse;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * @param lastName lastName or {@code null} for none
   */
  public PropertyPortal setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getLivingRoom() {
    return livingRoom;
  }

  /**
   * @param livingRoom livingRoom or {@code null} for none
   */
  public PropertyPortal setLivingRoom(Boolean livingRoom) {
    this.livingRoom = livingRoom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getLocation() {
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public PropertyPortal setLocation(GeoPt location) {
    this.location = location;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLt() {
    return lt;
  }

  /**
   * @param lt lt or {@code null} for none
   */
  public PropertyPortal setLt(String lt) {
    this.lt = lt;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMeetingRoom() {
    return meetingRoom;
  }

  /**
   * @param meetingRoom meetingRoom or {@code null} for none
   */
  public PropertyPortal setMeetingRoom(Boolean meetingRoom) {
    this.meetingRoom = meetingRoom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMz() {
    return mz;
  }

  /**
   * @param mz mz or {@code null} for none
   */
  public PropertyPortal setMz(String mz) {
    this.mz = mz;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public PropertyPortal setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getOfficeArea() {
    return officeArea;
  }

  /**
   * @param officeArea officeArea or {@code null} for none
   */
  public PropertyPortal setOfficeArea(Float officeArea) {
    this.officeArea = officeArea;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOperationType() {
    return operationType;
  }

  /**
   * @param operationType operationType or {@code null} for none
   */
  public PropertyPortal setOperationType(Integer operationType) {
    this.operationType = operationType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOutNumber() {
    return outNumber;
  }

  /**
   * @param outNumber outNumber or {@code null} for none
   */
  public PropertyPortal setOutNumber(String outNumber) {
    this.outNumber = outNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getParkingSpaces() {
    return parkingSpaces;
  }

  /**
   * @param parkingSpaces parkingSpaces or {@code null} for none
   */
  public PropertyPortal setParkingSpaces(Integer parkingSpaces) {
    this.parkingSpaces = parkingSpaces;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPartyroom() {
    return partyroom;
  }

  /**
   * @param partyroom partyroom or {@code null} for none
   */
  public PropertyPortal setPartyroom(Boolean partyroom) {
    this.partyroom = partyroom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * @param phoneNumber phoneNumber or {@code null} for none
   */
  public PropertyPortal setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getPool() {
    return pool;
  }

  /**
   * @param pool pool or {@code null} for none
   */
  public PropertyPortal setPool(Boolean pool) {
    this.pool = pool;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProfileImage() {
    return profileImage;
  }

  /**
   * @param profileImage profileImage or {@code null} for none
   */
  public PropertyPortal setProfileImage(String profileImage) {
    this.profileImage = profileImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPropertyType() {
    return propertyType;
  }

  /**
   * @param propertyType propertyType or {@code null} for none
   */
  public PropertyPortal setPropertyType(Integer propertyType) {
    this.propertyType = propertyType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getQualities() {
    return qualities;
  }

  /**
   * @param qualities qualities or {@code null} for none
   */
  public PropertyPortal setQualities(String qualities) {
    this.qualities = qualities;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSecurityGuard() {
    return securityGuard;
  }

  /**
   * @param securityGuard securityGuard or {@code null} for none
   */
  public PropertyPortal setSecurityGuard(Boolean securityGuard) {
    this.securityGuard = securityGuard;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MultPortal> getSpherics() {
    return spherics;
  }

  /**
   * @param spherics spherics or {@code null} for none
   */
  public PropertyPortal setSpherics(java.util.List<MultPortal> spherics) {
    this.spherics = spherics;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getState() {
    return state;
  }

  /**
   * @param state state or {@code null} for none
   */
  public PropertyPortal setState(String state) {
    this.state = state;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getStorage() {
    return storage;
  }

  /**
   * @param storage storage or {@code null} for none
   */
  public PropertyPortal setStorage(Boolean storage) {
    this.storage = storage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getStorageArea() {
    return storageArea;
  }

  /**
   * @param storageArea storageArea or {@code null} for none
   */
  public PropertyPortal setStorageArea(Float storageArea) {
    this.storageArea = storageArea;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStreet() {
    return street;
  }

  /**
   * @param street street or {@code null} for none
   */
  public PropertyPortal setStreet(String street) {
    this.street = street;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public PropertyPortal setUrl(String url) {
    this.url = url;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MultPortal> getVideos() {
    return videos;
  }

  /**
   * @param videos videos or {@code null} for none
   */
  public PropertyPortal setVideos(java.util.List<MultPortal> videos) {
    this.videos = videos;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getVisitorParking() {
    return visitorParking;
  }

  /**
   * @param visitorParking visitorParking or {@code null} for none
   */
  public PropertyPortal setVisitorParking(Boolean visitorParking) {
    this.visitorParking = visitorParking;
    return this;
  }

  @Override
  public PropertyPortal set(String fieldName, Object value) {
    return (PropertyPortal) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The library deep-copies fields, including the
   * MultPortal lists and location.
   */
  @Override
  public PropertyPortal clone() {
    return (PropertyPortal) super.clone();
  }

}
