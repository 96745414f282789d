/*
 * Holds a page of plain strings, so items needs no nested model type, together with a
 * nextPageToken string. Both map by @Key to keys of the same names, and setters return this.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseString extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<String> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<String> getItems() {
    return items;
  }

  public CollectionResponseString setItems(java.util.List<String> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseString setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponseString set(String fieldName, Object value) {
    return (CollectionResponseString) super.set(fieldName, value);
  }

  /**
   * Casts the GenericJson clone back to this class, so the copy keeps its typed getters.
   */
  @Override
  public CollectionResponseString clone() {
    return (CollectionResponseString) super.clone();
  }

}
