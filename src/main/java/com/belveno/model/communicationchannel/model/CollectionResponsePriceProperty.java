package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponsePriceProperty.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponsePriceProperty extends com.google.api.client.json.GenericJson {

  /**
   * Null when the JSON had no items key; callers must handle both null and an empty list.
   */
  @com.google.api.client.util.Key
  private java.util.List<PriceProperty> items;

  /**
   * Opaque token for the next page; null means this is the last page.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(PriceProperty.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<PriceProperty> getItems() {
    return items;
  }

  /**
   * Keeps the caller's list reference; it is not copied.
   */
  public CollectionResponsePriceProperty setItems(java.util.List<PriceProperty> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponsePriceProperty setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Typed override for chaining; keys not declared above become unknown JSON fields.
   */
  @Override
public CollectionResponsePriceProperty set(String fieldName, Object value) {
    return (CollectionResponsePriceProperty) super.set(fieldName, value);
  }

  /**
   * Shallow clone; PriceProperty elements and the list are shared.
   */
  @Override
  public CollectionResponsePriceProperty clone() {
    return (CollectionResponsePriceProperty) super.clone();
  }

}
