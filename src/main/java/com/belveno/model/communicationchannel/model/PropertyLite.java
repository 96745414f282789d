package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyLite.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyLite extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean addresVisibility;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean ampiproperty;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer availability;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer brand;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer currency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean estatus;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String frontImage;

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
  private GeoPt location;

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
  private Double price;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer propertyType;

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
   * @return value or {@code null} for none
   */
  public Boolean getAddresVisibility() {
    // Kept under the JSON key "addresVisibility" as spelled. PropertyPortal spells it
    // "addressVisibility", so renaming the field here would break parsing of this payload.
    return addresVisibility;
  }

  /**
   * @param addresVisibility addresVisibility or {@code null} for none
   */
  public PropertyLite setAddresVisibility(Boolean addresVisibility) {
    // All setters return this so calls can be chained, for example new
    // PropertyLite().setId(5L).setPrice(1.0). Passing null leaves the key out of the serialized
    // JSON.
    this.addresVisibility = addresVisibility;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAmpiproperty() {
    return ampiproperty;
  }

  /**
   * @param ampiproperty ampiproperty or {@code null} for none
   */
  public PropertyLite setAmpiproperty(Boolean ampiproperty) {
    this.ampiproperty = ampiproperty;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getAvailability() {
    return availability;
  }

  /**
   * @param availability availability or {@code null} for none
   */
  public PropertyLite setAvailability(Integer availability) {
    this.availability = availability;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getBrand() {
    return brand;
  }

  /**
   * @param brand brand or {@code null} for none
   */
  public PropertyLite setBrand(Integer brand) {
    this.brand = brand;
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
  public PropertyLite setCurrency(Integer currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEstatus() {
    return estatus;
  }

  /**
   * @param estatus estatus or {@code null} for none
   */
  public PropertyLite setEstatus(Boolean estatus) {
    this.estatus = estatus;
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
  public PropertyLite setFrontImage(String frontImage) {
    this.frontImage = frontImage;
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
  public PropertyLite setId(Long id) {
    // Because of @JsonString on the field, the id is written to JSON as a quoted string and read
    // back from one. A JSON reader that parses numbers as doubles cannot then lose digits above
    // 2^53.
    this.id = id;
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
  public PropertyLite setLocation(GeoPt location) {
    this.location = location;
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
  public PropertyLite setOperationType(Integer operationType) {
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
  public PropertyLite setOutNumber(String outNumber) {
    this.outNumber = outNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getPrice() {
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public PropertyLite setPrice(Double price) {
    // The price is a Double with no currency attached. Read it together with currency, which is a
    // separate integer code.
    this.price = price;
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
  public PropertyLite setPropertyType(Integer propertyType) {
    this.propertyType = propertyType;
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
  public PropertyLite setStreet(String street) {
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
  public PropertyLite setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public PropertyLite set(String fieldName, Object value) {
    return (PropertyLite) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The library copies the declared fields and the
   * unknown-key map, so a GeoPt held in location is copied rather than shared.
   */
  @Override
  public PropertyLite clone() {
    return (PropertyLite) super.clone();
  }

}
