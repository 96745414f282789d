/*
 * Carries a page of Owner records: the items list and a nextPageToken string, both mapped to
 * same-named JSON keys through @Key. Setters return this for chaining, and unset fields read as
 * null.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseOwner extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<Owner> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Owner> getItems() {
    return items;
  }

  public CollectionResponseOwner setItems(java.util.List<Owner> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseOwner setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponseOwner set(String fieldName, Object value) {
    return (CollectionResponseOwner) super.set(fieldName, value);
  }

  /**
   * Casts GenericJson's clone result back to this class, so callers get a typed copy without their
   * own cast.
   */
  @Override
  public CollectionResponseOwner clone() {
    return (CollectionResponseOwner) super.clone();
  }

}
