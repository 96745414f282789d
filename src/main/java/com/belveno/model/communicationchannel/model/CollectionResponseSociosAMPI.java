package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionResponseSociosAMPI.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseSociosAMPI extends com.google.api.client.json.GenericJson {

  /**
   * Null when the JSON lacks items; check before iterating.
   */
  @com.google.api.client.util.Key
  private java.util.List<SociosAMPI> items;

  /**
   * Null on the last page; otherwise it is the token for the following request.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  static {
    // references the item class so it is kept
    Data.nullOf(SociosAMPI.class);
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<SociosAMPI> getItems() {
    return items;
  }

  /**
   * Stores the given list by reference, without copying.
   */
  public CollectionResponseSociosAMPI setItems(java.util.List<SociosAMPI> items) {
    this.items = items;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  public CollectionResponseSociosAMPI setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Keeps chained calls typed as this class; unknown keys become generic fields.
   */
  @Override
public CollectionResponseSociosAMPI set(String fieldName, Object value) {
    return (CollectionResponseSociosAMPI) super.set(fieldName, value);
  }

  /**
   * Shallow clone; the list and its SociosAMPI elements are shared.
   */
  @Override
  public CollectionResponseSociosAMPI clone() {
    return (CollectionResponseSociosAMPI) super.clone();
  }

}
