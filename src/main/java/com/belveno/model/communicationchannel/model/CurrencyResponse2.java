package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for CurrencyResponse2.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CurrencyResponse2 extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Currency currency;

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
  public CurrencyResponse2 setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Currency getCurrency() {
    // This carries one Currency object, unlike CurrencyResponse, which uses Currencies under the
    // same JSON key "currency".
    return currency;
  }

  /**
   * @param currency currency or {@code null} for none
   */
  public CurrencyResponse2 setCurrency(Currency currency) {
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
  public CurrencyResponse2 setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public CurrencyResponse2 set(String fieldName, Object value) {
    return (CurrencyResponse2) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public CurrencyResponse2 clone() {
    return (CurrencyResponse2) super.clone();
  }

}
