package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyLiteCollectionResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyLiteCollectionResponse extends com.google.api.client.json.GenericJson {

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
  private java.util.List<PropertyLite> list;

  static {
    // references the PropertyLite class so it counts as used
    com.google.api.client.util.Data.nullOf(PropertyLite.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    // Code and description travel beside the payload. Callers should check them before relying on
    // the list, which may be null.
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public PropertyLiteCollectionResponse setCode(Integer code) {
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
  public PropertyLiteCollectionResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PropertyLite> getList() {
    return list;
  }

  /**
   * @param list list or {@code null} for none
   */
  public PropertyLiteCollectionResponse setList(java.util.List<PropertyLite> list) {
    // The list arrives under the JSON key "list", whereas PropertyLiteCollection uses "items" and
    // PropertyLiteResponse uses "properties". The key name must match the payload exactly.
    this.list = list;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining. An unknown field name is stored as an extra
   * JSON key.
   */
  @Override
  public PropertyLiteCollectionResponse set(String fieldName, Object value) {
    return (PropertyLiteCollectionResponse) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The list and its PropertyLite elements are
   * deep-copied.
   */
  @Override
  public PropertyLiteCollectionResponse clone() {
    return (PropertyLiteCollectionResponse) super.clone();
  }

}
