/*
 * Models one page of Multimedia records as JSON, with an items list and a nextPageToken string
 * mapped by @Key to keys of the same names. Fields that are never set or parsed stay null.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseMultimedia extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<Multimedia> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Multimedia> getItems() {
    return items;
  }

  public CollectionResponseMultimedia setItems(java.util.List<Multimedia> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseMultimedia setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Only casts the super result, so chained set calls keep this type; a name with no matching
   * field is stored as an unknown key.
   */
  @Override
public CollectionResponseMultimedia set(String fieldName, Object value) {
    return (CollectionResponseMultimedia) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseMultimedia clone() {
    return (CollectionResponseMultimedia) super.clone();
  }

}
