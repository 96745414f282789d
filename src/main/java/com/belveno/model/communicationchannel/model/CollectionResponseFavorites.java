package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseFavorites.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseFavorites extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Favorites> items;
  static {
    // references the Favorites class through the data library
    com.google.api.client.util.Data.nullOf(Favorites.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Favorites> getItems() {
    // The live page of items. The static block on nullOf registers Favorites with the data library
    // before lists of it are parsed.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseFavorites setItems(java.util.List<Favorites> items) {
    // Stored by reference, with no copy.
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextPageToken() {
    // Null means the last page. Otherwise send the token back unchanged.
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseFavorites setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseFavorites set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseFavorites) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseFavorites clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseFavorites) super.clone();
  }

}
