package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Property property;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public PropertyResponse setCode(Integer code) {
    this.code = code;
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
  public PropertyResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Property getProperty() {
    return property;
  }

  /**
   * @param property property or {@code null} for none
   */
  public PropertyResponse setProperty(Property property) {
    // The full Property travels in this response, not the PropertyLite subset. It can be null even
    // when code and description are present.
    this.property = property;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining.
   */
  @Override
  public PropertyResponse set(String fieldName, Object value) {
    return (PropertyResponse) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The property is deep-copied.
   */
  @Override
  public PropertyResponse clone() {
    return (PropertyResponse) super.clone();
  }

}
