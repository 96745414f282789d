package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for CurrencyResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CurrencyResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Currencies currency;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public CurrencyResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Currencies getCurrency() {
    // This uses the Currencies type, unlike CurrencyResponse2, which carries a single Currency.
    // Swapping the two response classes changes the shape of the JSON they accept.
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public CurrencyResponse setCurrency(Currencies currency) {
    this.currency = currency;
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
  public CurrencyResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public CurrencyResponse set(String fieldName, Object value) {
    return (CurrencyResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public CurrencyResponse clone() {
    return (CurrencyResponse) super.clone();
  }

}
