package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseConektaPayment.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseConektaPayment extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ConektaPayment> items;
  static {
    // references the ConektaPayment class through the data library
    com.google.api.client.util.Data.nullOf(ConektaPayment.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ConektaPayment> getItems() {
    // The live page of items. The static block on nullOf registers ConektaPayment with the data
    // library before lists of it are parsed.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseConektaPayment setItems(java.util.List<ConektaPayment> items) {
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
  public CollectionResponseConektaPayment setNextPageToken(java.lang.String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseConektaPayment set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionResponseConektaPayment) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseConektaPayment clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionResponseConektaPayment) super.clone();
  }

}
