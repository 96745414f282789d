package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyLiteResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyLiteResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String cursor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<PropertyLite> properties;

  static {
    // references the PropertyLite class so it counts as used
    com.google.api.client.util.Data.nullOf(PropertyLite.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public PropertyLiteResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCursor() {
    return cursor;
  }

  /**
   * @param cursor cursor or {@code null} for none
   */
  public PropertyLiteResponse setCursor(String cursor) {
    // The cursor is an opaque string. Send it back unchanged to request the next page. A null
    // cursor means the response carried none.
    this.cursor = cursor;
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
  public PropertyLiteResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PropertyLite> getProperties() {
    // This returns the stored list itself, so changes made through it alter this response.
    return properties;
  }

  /**
   * @param properties properties or {@code null} for none
   */
  public PropertyLiteResponse setProperties(java.util.List<PropertyLite> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining.
   */
  @Override
  public PropertyLiteResponse set(String fieldName, Object value) {
    return (PropertyLiteResponse) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The properties list is deep-copied.
   */
  @Override
  public PropertyLiteResponse clone() {
    return (PropertyLiteResponse) super.clone();
  }

}
