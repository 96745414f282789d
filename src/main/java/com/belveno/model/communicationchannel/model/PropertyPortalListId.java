package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyPortalListId.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyPortalListId extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.util.List<Long> propertyIds;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getPropertyIds() {
    return propertyIds;
  }

  /**
   * @param propertyIds propertyIds or {@code null} for none
   */
  public PropertyPortalListId setPropertyIds(java.util.List<Long> propertyIds) {
    // Because of @JsonString on a List<Long>, each element is exchanged as a quoted string, so the
    // JSON looks like ["12","34"]. The list is kept by reference, and null leaves the key out.
    this.propertyIds = propertyIds;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining.
   */
  @Override
  public PropertyPortalListId set(String fieldName, Object value) {
    return (PropertyPortalListId) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The propertyIds list is deep-copied.
   */
  @Override
  public PropertyPortalListId clone() {
    return (PropertyPortalListId) super.clone();
  }

}
