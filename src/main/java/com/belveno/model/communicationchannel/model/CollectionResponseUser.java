/*
 * Models a page of User records as JSON: an items list and a nextPageToken string bound by @Key to
 * same-named keys. Unset fields read as null.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionResponseUser extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.util.List<User> items;

  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<User> getItems() {
    return items;
  }

  /**
   * Returns this so the setters can be chained, for example
   * setItems(list).setNextPageToken(token).
   */
  public CollectionResponseUser setItems(java.util.List<User> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseUser setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
public CollectionResponseUser set(String fieldName, Object value) {
    return (CollectionResponseUser) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseUser clone() {
    return (CollectionResponseUser) super.clone();
  }

}
