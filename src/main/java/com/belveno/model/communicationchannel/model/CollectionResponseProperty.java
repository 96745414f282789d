/*
 * Describes a page of Property records as a JSON object with an items list and a nextPageToken
 * string, mapped by @Key to same-named keys. Unset fields stay null, and setters chain.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseProperty extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<Property> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Property> getItems() {
    return items;
  }

  public CollectionResponseProperty setItems(java.util.List<Property> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseProperty setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Narrows the return type only; a field name the class lacks is kept as an unknown JSON key
   * rather than rejected.
   */
  @Override
public CollectionResponseProperty set(String fieldName, Object value) {
    return (CollectionResponseProperty) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseProperty clone() {
    return (CollectionResponseProperty) super.clone();
  }

}
