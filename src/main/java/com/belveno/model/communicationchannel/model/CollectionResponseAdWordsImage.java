package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseAdWordsImage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseAdWordsImage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AdWordsImage> items;
  static {
    // references the AdWordsImage class through the data library
    com.google.api.client.util.Data.nullOf(AdWordsImage.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AdWordsImage> getItems() {
    // The live page of items. Null means the key was absent, which differs from an empty page.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseAdWordsImage setItems(java.util.List<AdWordsImage> items) {
    // Stored by reference, with no copy.
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextPageToken() {
    // Null or absent means this page is the last one. Otherwise the value is passed back unchanged
    // to fetch the next page.
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseAdWordsImage setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public CollectionResponseAdWordsImage set(String fieldName, Object value) {
    return (CollectionResponseAdWordsImage) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseAdWordsImage clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseAdWordsImage) super.clone();
  }

}
