package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseInscriptionGift.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseInscriptionGift extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<InscriptionGift> items;
  static {
    // references the InscriptionGift class through the data library
    com.google.api.client.util.Data.nullOf(InscriptionGift.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<InscriptionGift> getItems() {
    // The live page of items. The static block on nullOf registers InscriptionGift with the data
    // library before lists of it are parsed.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseInscriptionGift setItems(java.util.List<InscriptionGift> items) {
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
  public CollectionResponseInscriptionGift setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseInscriptionGift set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseInscriptionGift) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseInscriptionGift clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseInscriptionGift) super.clone();
  }

}
