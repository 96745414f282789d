/*
 * Wraps a page of Payments objects for JSON transfer, with an items list and a nextPageToken
 * string bound by @Key to same-named keys. Setters return this for chaining.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponsePayments extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<Payments> items;

  /**
   * Opaque string: nothing in this class reads or checks it, so any value, null included, is
   * accepted as is.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Payments> getItems() {
    return items;
  }

  public CollectionResponsePayments setItems(java.util.List<Payments> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponsePayments setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponsePayments set(String fieldName, Object value) {
    return (CollectionResponsePayments) super.set(fieldName, value);
  }

  @Override
  public CollectionResponsePayments clone() {
    return (CollectionResponsePayments) super.clone();
  }

}
