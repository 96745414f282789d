package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for ConektaPayment.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConektaPayment extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean adsPackage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double amount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String currency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String idOrder;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long idUser;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean inscription;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long period;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String reference;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean suscription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer suscriptionKind;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long timestamp;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAdsPackage() {
    // Returns the field as parsed. Nothing here checks it, so callers must handle null as well as
    // true and false.
    return adsPackage;
  }

  /**
   * @param adsPackage adsPackage or {@code null} for none
   */
  public ConektaPayment setAdsPackage(Boolean adsPackage) {
    // Setters return this so calls can be chained. No value is checked, and passing null clears
    // the field.
    this.adsPackage = adsPackage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getAmount() {
    // A Double can hold fractions. Because it is binary floating point, a value like 0.1 may not
    // be exact, so callers comparing amounts should allow for rounding.
    return amount;
  }

  /**
   * @param amount amount or {@code null} for none
   */
  public ConektaPayment setAmount(Double amount) {
    this.amount = amount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public ConektaPayment setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
    // Key is a type in this package whose code is not shown here. It is returned exactly as
    // stored.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ConektaPayment setId(Key id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIdOrder() {
    return idOrder;
  }

  /**
   * @param idOrder idOrder or {@code null} for none
   */
  public ConektaPayment setIdOrder(String idOrder) {
    this.idOrder = idOrder;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getIdUser() {
    // @JsonString makes this Long travel in JSON as a quoted string, for example "42" rather than
    // 42. A reader that expects a bare number will not accept it.
    return idUser;
  }

  /**
   * @param idUser idUser or {@code null} for none
   */
  public ConektaPayment setIdUser(Long idUser) {
    this.idUser = idUser;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getInscription() {
    return inscription;
  }

  /**
   * @param inscription inscription or {@code null} for none
   */
  public ConektaPayment setInscription(Boolean inscription) {
    this.inscription = inscription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getPeriod() {
    // Like idUser, this field is sent as a quoted string because of @JsonString. The conversion
    // back to Long happens inside the library.
    return period;
  }

  /**
   * @param period period or {@code null} for none
   */
  public ConektaPayment setPeriod(Long period) {
    this.period = period;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReference() {
    return reference;
  }

  /**
   * @param reference reference or {@code null} for none
   */
  public ConektaPayment setReference(String reference) {
    this.reference = reference;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSuscription() {
    return suscription;
  }

  /**
   * @param suscription suscription or {@code null} for none
   */
  public ConektaPayment setSuscription(Boolean suscription) {
    this.suscription = suscription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSuscriptionKind() {
    // The value is passed through with no range check, so any Integer or null can reach the
    // caller.
    return suscriptionKind;
  }

  /**
   * @param suscriptionKind suscriptionKind or {@code null} for none
   */
  public ConektaPayment setSuscriptionKind(Integer suscriptionKind) {
    this.suscriptionKind = suscriptionKind;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTimestamp() {
    // This field is also sent as a quoted string because of @JsonString. Large Long values keep
    // every digit in that form. For example, 9007199254740993 stays exact as a string but can lose
    // precision in readers that hold JSON numbers as doubles.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public ConektaPayment setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so chained calls keep the ConektaPayment type. The
   * name can be any JSON key, including keys not declared above.
   */
  @Override
  public ConektaPayment set(String fieldName, Object value) {
    return (ConektaPayment) super.set(fieldName, value);
  }

  /**
   * The cast cannot fail because super.clone() copies the runtime class, which is always
   * ConektaPayment here since the class is final.
   */
  @Override
  public ConektaPayment clone() {
    return (ConektaPayment) super.clone();
  }

}
