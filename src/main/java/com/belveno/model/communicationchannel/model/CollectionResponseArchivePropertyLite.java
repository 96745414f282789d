package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseArchivePropertyLite.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseArchivePropertyLite extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ArchivePropertyLite> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ArchivePropertyLite> getItems() {
    // The live page of items. Null means the key was absent, which differs from an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseArchivePropertyLite setItems(java.util.List<ArchivePropertyLite> items) {
    // Stored by reference, with no copy.
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextPageToken() {
    // Null means no further page. The token is passed back unchanged.
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseArchivePropertyLite setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseArchivePropertyLite set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseArchivePropertyLite) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseArchivePropertyLite clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseArchivePropertyLite) super.clone();
  }

}
