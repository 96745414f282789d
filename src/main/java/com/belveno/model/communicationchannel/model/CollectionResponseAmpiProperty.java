package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseAmpiProperty.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseAmpiProperty extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AmpiProperty> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AmpiProperty> getItems() {
    // The live page of items. Null means the key was absent, which differs from an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseAmpiProperty setItems(java.util.List<AmpiProperty> items) {
    // Stored by reference, with no copy.
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextPageToken() {
    // Null means no further page. Send the value back unchanged to continue paging.
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseAmpiProperty setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseAmpiProperty set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseAmpiProperty) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseAmpiProperty clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseAmpiProperty) super.clone();
  }

}
