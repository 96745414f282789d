package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for ConektaPaymentResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ConektaPaymentResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private ConektaPayment conektaPayment;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    // This status code is passed through from the response with no meaning attached in this class.
    // Null means the response had no code.
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public ConektaPaymentResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ConektaPayment getConektaPayment() {
    // Holds the nested ConektaPayment, which may be null even when the code is set.
    return conektaPayment;
  }

  /**
   * @param conektaPayment conektaPayment or {@code null} for none
   */
  public ConektaPaymentResponse setConektaPayment(ConektaPayment conektaPayment) {
    this.conektaPayment = conektaPayment;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public ConektaPaymentResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public ConektaPaymentResponse set(String fieldName, Object value) {
    return (ConektaPaymentResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public ConektaPaymentResponse clone() {
    return (ConektaPaymentResponse) super.clone();
  }

}
