package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseLong.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseLong extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.util.List<java.lang.Long> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.Long> getItems() {
    // Each element is carried as a JSON string because of JsonString, for example
    // "9007199254740993", so values above 2^53 keep their exact value.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseLong setItems(java.util.List<java.lang.Long> items) {
    // Stored by reference. Elements are written as JSON strings when serialized.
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
  public CollectionResponseLong setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseLong set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseLong) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseLong clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseLong) super.clone();
  }

}
