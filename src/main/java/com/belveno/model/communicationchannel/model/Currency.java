package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for Currency.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Currency extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String type;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double value;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    // This numeric code is separate from id. Both may be null on their own.
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public Currency setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Currency setId(Key id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public Currency setType(String type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getValue() {
    // A Double, so binary floating-point rounding applies to fractional values.
    return value;
  }

  /**
   * @param value value or {@code null} for none
   */
  public Currency setValue(Double value) {
    this.value = value;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public Currency set(String fieldName, Object value) {
    return (Currency) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public Currency clone() {
    return (Currency) super.clone();
  }

}
