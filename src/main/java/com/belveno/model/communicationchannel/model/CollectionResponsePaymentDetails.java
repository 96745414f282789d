package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponsePaymentDetails.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponsePaymentDetails extends com.google.api.client.json.GenericJson {

  /**
   * Null when the response had no items key; an empty page may arrive either as null or as an
   * empty list.
   */
  @com.google.api.client.util.Key
  private java.util.List<PaymentDetails> items;

  /**
   * Null on the last page; otherwise send it back unchanged to fetch the next one.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(PaymentDetails.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<PaymentDetails> getItems() {
    return items;
  }

  /**
   * Stores the given list itself, so later changes to it by the caller show up in this object.
   */
  public CollectionResponsePaymentDetails setItems(java.util.List<PaymentDetails> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponsePaymentDetails setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponsePaymentDetails set(String fieldName, Object value) {
    return (CollectionResponsePaymentDetails) super.set(fieldName, value);
  }

  /**
   * Shallow clone; PaymentDetails elements are shared with the original.
   */
  @Override
  public CollectionResponsePaymentDetails clone() {
    return (CollectionResponsePaymentDetails) super.clone();
  }

}
