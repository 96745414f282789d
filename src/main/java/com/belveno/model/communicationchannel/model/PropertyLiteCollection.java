package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PropertyLiteCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PropertyLiteCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<PropertyLite> items;

  static {
    // references the PropertyLite class so it counts as used
    com.google.api.client.util.Data.nullOf(PropertyLite.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PropertyLite> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PropertyLiteCollection setItems(java.util.List<PropertyLite> items) {
    // The list is stored by reference, so later changes the caller makes to it show up here. Null
    // means the items key is left out of the JSON.
    this.items = items;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining. The cast is valid because super.set returns
   * this.
   */
  @Override
  public PropertyLiteCollection set(String fieldName, Object value) {
    return (PropertyLiteCollection) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. The library deep-copies the items list along with its
   * elements.
   */
  @Override
  public PropertyLiteCollection clone() {
    return (PropertyLiteCollection) super.clone();
  }

}
