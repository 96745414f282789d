/*
 * Holds one page of MinMaxPrices results as a JSON object with an items list and a nextPageToken
 * string. The Google HTTP client maps each @Key field to the JSON key of the same name, and every
 * setter returns this so calls can be chained.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseMinMaxPrices extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<MinMaxPrices> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<MinMaxPrices> getItems() {
    return items;
  }

  public CollectionResponseMinMaxPrices setItems(java.util.List<MinMaxPrices> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseMinMaxPrices setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Returns this class instead of GenericJson, so chained set calls need no cast; a name with no
   * matching field is kept as an unknown key.
   */
  @Override
public CollectionResponseMinMaxPrices set(String fieldName, Object value) {
    return (CollectionResponseMinMaxPrices) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseMinMaxPrices clone() {
    return (CollectionResponseMinMaxPrices) super.clone();
  }

}
