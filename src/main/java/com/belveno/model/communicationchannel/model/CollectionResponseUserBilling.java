package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponseUserBilling.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseUserBilling extends com.google.api.client.json.GenericJson {

  /**
   * Null when the JSON had no items key; an empty page may be null or empty.
   */
  @com.google.api.client.util.Key
  private java.util.List<UserBilling> items;

  /**
   * Null on the last page; otherwise the token for requesting the next one.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(UserBilling.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<UserBilling> getItems() {
    return items;
  }

  /**
   * Keeps the caller's list reference rather than a copy.
   */
  public CollectionResponseUserBilling setItems(java.util.List<UserBilling> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseUserBilling setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Typed override for chaining; undeclared keys are stored as unknown JSON fields.
   */
  @Override
public CollectionResponseUserBilling set(String fieldName, Object value) {
    return (CollectionResponseUserBilling) super.set(fieldName, value);
  }

  /**
   * Shallow clone; UserBilling elements are shared with the original.
   */
  @Override
  public CollectionResponseUserBilling clone() {
    return (CollectionResponseUserBilling) super.clone();
  }

}
