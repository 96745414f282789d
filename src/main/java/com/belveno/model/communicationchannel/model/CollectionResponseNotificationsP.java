package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionResponseNotificationsP.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseNotificationsP extends com.google.api.client.json.GenericJson {

  /**
   * Items of this page; null when the JSON omitted the key, so check before iterating.
   */
  @com.google.api.client.util.Key
  private java.util.List<NotificationsP> items;

  /**
   * Absent or null on the last page; pass it back to fetch the following page.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  public java.util.List<NotificationsP> getItems() {
    return items;
  }

  public CollectionResponseNotificationsP setItems(java.util.List<NotificationsP> items) {
    this.items = items;
    return this;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseNotificationsP setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Returns this type for chaining; the field name must match the JSON key, not the Java name.
   */
  @Override
public CollectionResponseNotificationsP set(String fieldName, Object value) {
    return (CollectionResponseNotificationsP) super.set(fieldName, value);
  }

  /**
   * Shallow clone through GenericJson; list elements are not copied.
   */
  @Override
  public CollectionResponseNotificationsP clone() {
    return (CollectionResponseNotificationsP) super.clone();
  }

}
