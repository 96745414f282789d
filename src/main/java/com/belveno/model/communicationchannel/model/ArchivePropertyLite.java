package com.belveno.model.communicationchannel.model;

/**
 * Model definition for ArchivePropertyLite.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class ArchivePropertyLite extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double askingPrice;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer changeDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer changeTime;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String city;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String colony;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String country;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String cp;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer currency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String frontImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String inNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer operationType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String outNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer propertyType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String state;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String street;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getAskingPrice() {
    // A boxed Double, so a missing price reads as null and not 0.0. Callers must check for null
    // before unboxing.
    return askingPrice;
  }

  /**
   * @param askingPrice askingPrice or {@code null} for none
   */
  public ArchivePropertyLite setAskingPrice(java.lang.Double askingPrice) {
    this.askingPrice = askingPrice;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getChangeDate() {
    // Kept as a raw Integer exactly as it arrives in the JSON. This class applies no date format
    // or range to it.
    return changeDate;
  }

  /**
   * @param changeDate changeDate or {@code null} for none
   */
  public ArchivePropertyLite setChangeDate(java.lang.Integer changeDate) {
    this.changeDate = changeDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getChangeTime() {
    // A raw Integer with no unit or range checked here. Null means the key was absent.
    return changeTime;
  }

  /**
   * @param changeTime changeTime or {@code null} for none
   */
  public ArchivePropertyLite setChangeTime(java.lang.Integer changeTime) {
    this.changeTime = changeTime;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCity() {
    return city;
  }

  /**
   * @param city city or {@code null} for none
   */
  public ArchivePropertyLite setCity(java.lang.String city) {
    this.city = city;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getColony() {
    return colony;
  }

  /**
   * @param colony colony or {@code null} for none
   */
  public ArchivePropertyLite setColony(java.lang.String colony) {
    this.colony = colony;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCountry() {
    return country;
  }

  /**
   * @param country country or {@code null} for none
   */
  public ArchivePropertyLite setCountry(java.lang.String country) {
    this.country = country;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCp() {
    // Kept as a String, so any leading zeros in the value are preserved.
    return cp;
  }

  /**
   * @param cp cp or {@code null} for none
   */
  public ArchivePropertyLite setCp(java.lang.String cp) {
    this.cp = cp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCurrency() {
    // An Integer code, not a currency object. This class does not check it against any list.
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public ArchivePropertyLite setCurrency(java.lang.Integer currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFrontImage() {
    return frontImage;
  }

  /**
   * @param frontImage frontImage or {@code null} for none
   */
  public ArchivePropertyLite setFrontImage(java.lang.String frontImage) {
    this.frontImage = frontImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // The JsonString annotation writes this Long as a JSON string and also reads it from one. A
    // client that parses numbers as doubles would round ids above 2^53, for example
    // 9007199254740993, and sending the id as a string avoids that.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ArchivePropertyLite setId(java.lang.Long id) {
    // Unboxed only when serialized. Passing null drops the key from the JSON output.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getInNumber() {
    // A String, so values such as "12-B" are allowed. Nothing here checks that it is numeric.
    return inNumber;
  }

  /**
   * @param inNumber inNumber or {@code null} for none
   */
  public ArchivePropertyLite setInNumber(java.lang.String inNumber) {
    this.inNumber = inNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getOperationType() {
    // An Integer code with no range check in this class.
    return operationType;
  }

  /**
   * @param operationType operationType or {@code null} for none
   */
  public ArchivePropertyLite setOperationType(java.lang.Integer operationType) {
    this.operationType = operationType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getOutNumber() {
    // A String, like inNumber, so letters and suffixes are allowed.
    return outNumber;
  }

  /**
   * @param outNumber outNumber or {@code null} for none
   */
  public ArchivePropertyLite setOutNumber(java.lang.String outNumber) {
    this.outNumber = outNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPropertyType() {
    // An Integer code with no range check in this class.
    return propertyType;
  }

  /**
   * @param propertyType propertyType or {@code null} for none
   */
  public ArchivePropertyLite setPropertyType(java.lang.Integer propertyType) {
    this.propertyType = propertyType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getState() {
    return state;
  }

  /**
   * @param state state or {@code null} for none
   */
  public ArchivePropertyLite setState(java.lang.String state) {
    this.state = state;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStreet() {
    return street;
  }

  /**
   * @param street street or {@code null} for none
   */
  public ArchivePropertyLite setStreet(java.lang.String street) {
    this.street = street;
    return this;
  }

  @Override
  public ArchivePropertyLite set(String fieldName, Object value) {
    // Returns this concrete type for chaining. Keys that are not declared fields go into the
    // generic map and are serialized with the declared fields.
    return (ArchivePropertyLite) super.set(fieldName, value);
  }

  @Override
  public ArchivePropertyLite clone() {
    // Narrows the type of the copy made by GenericJson, which is expected to include both the
    // declared fields and any unknown keys.
    return (ArchivePropertyLite) super.clone();
  }

}
