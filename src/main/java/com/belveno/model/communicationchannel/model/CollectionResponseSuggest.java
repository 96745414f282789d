package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseSuggest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseSuggest extends com.google.api.client.json.GenericJson {

  /**
   * Suggest entries of this page; null when the response omitted the key.
   */
  @com.google.api.client.util.Key
  private java.util.List<Suggest> items;

  /**
   * Null on the last page; send it back unchanged to get the next page.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<Suggest> getItems() {
    return items;
  }

  public CollectionResponseSuggest setItems(java.util.List<Suggest> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseSuggest setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Typed for chaining; keys must match JSON names, and unknown ones are kept generically.
   */
  @Override
public CollectionResponseSuggest set(String fieldName, Object value) {
    return (CollectionResponseSuggest) super.set(fieldName, value);
  }

  /**
   * Shallow GenericJson clone; list elements are shared.
   */
  @Override
  public CollectionResponseSuggest clone() {
    return (CollectionResponseSuggest) super.clone();
  }

}
