package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponsePropertyLite.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponsePropertyLite extends com.google.api.client.json.GenericJson {

  /**
   * Null when the response omits items; treat null and empty the same when iterating.
   */
  @com.google.api.client.util.Key
  private java.util.List<PropertyLite> items;

  /**
   * Null on the final page; otherwise pass it back as given to request the next one.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(PropertyLite.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<PropertyLite> getItems() {
    return items;
  }

  /**
   * Holds the caller's list itself; changes to it later are visible here.
   */
  public CollectionResponsePropertyLite setItems(java.util.List<PropertyLite> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponsePropertyLite setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponsePropertyLite set(String fieldName, Object value) {
    return (CollectionResponsePropertyLite) super.set(fieldName, value);
  }

  /**
   * Shallow clone; the PropertyLite elements are not duplicated.
   */
  @Override
  public CollectionResponsePropertyLite clone() {
    return (CollectionResponsePropertyLite) super.clone();
  }

}
