/*
 * Represents a page of Payment entries as JSON: an items list plus a nextPageToken string, each
 * bound by @Key to a key of the same name. Getters return null for anything not set.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponsePayment extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<Payment> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Payment> getItems() {
    return items;
  }

  /**
   * Keeps the caller's list reference itself, so later changes to that list are visible through
   * getItems.
   */
  public CollectionResponsePayment setItems(java.util.List<Payment> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponsePayment setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponsePayment set(String fieldName, Object value) {
    return (CollectionResponsePayment) super.set(fieldName, value);
  }

  @Override
  public CollectionResponsePayment clone() {
    return (CollectionResponsePayment) super.clone();
  }

}
