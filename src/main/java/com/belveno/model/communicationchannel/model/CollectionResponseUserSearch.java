package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponseUserSearch.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseUserSearch extends com.google.api.client.json.GenericJson {


  /**
   * Null when the response omits items; callers should handle null and empty alike.
   */
  @com.google.api.client.util.Key
  private java.util.List<UserSearch> items;

  /**
   * Null on the final page; pass it back as given to continue.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(UserSearch.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<UserSearch> getItems() {
    return items;
  }

  /**
   * Stores the list by reference; later caller changes show up here.
   */
  public CollectionResponseUserSearch setItems(java.util.List<UserSearch> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseUserSearch setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Keeps chaining typed as this class; unknown keys go to the generic map.
   */
  @Override
public CollectionResponseUserSearch set(String fieldName, Object value) {
    return (CollectionResponseUserSearch) super.set(fieldName, value);
  }

  /**
   * Shallow clone; UserSearch elements are not copied.
   */
  @Override
  public CollectionResponseUserSearch clone() {
    return (CollectionResponseUserSearch) super.clone();
  }

}
