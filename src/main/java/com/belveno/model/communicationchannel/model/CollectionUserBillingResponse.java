package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

/**
 * Model definition for CollectionUserBillingResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionUserBillingResponse extends com.google.api.client.json.GenericJson {

  /**
   * Boxed Integer, so a missing code is null rather than zero; compare with equals, not ==.
   */
  @com.google.api.client.util.Key
  private Integer code;

  @com.google.api.client.util.Key
  private String description;

  /**
   * Billing records of the response; unlike the paged collections there is no nextPageToken, so
   * this is the whole result.
   */
  @com.google.api.client.util.Key
  private java.util.List<UserBilling> userBillings;

  static {
    // references the item class so it is kept
    Data.nullOf(UserBilling.class);
  }

  /**
   * The value may be {@code null}.
   */
  public Integer getCode() {
    return code;
  }

  public CollectionUserBillingResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public String getDescription() {
    return description;
  }

  public CollectionUserBillingResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * The value may be {@code null}.
   */
  public java.util.List<UserBilling> getUserBillings() {
    return userBillings;
  }

  /**
   * Keeps the caller's list by reference without copying.
   */
  public CollectionUserBillingResponse setUserBillings(java.util.List<UserBilling> userBillings) {
    this.userBillings = userBillings;
    return this;
  }

  /**
   * Returns this type for chaining; unknown keys are kept as extra JSON fields.
   */
  @Override
public CollectionUserBillingResponse set(String fieldName, Object value) {
    return (CollectionUserBillingResponse) super.set(fieldName, value);
  }

  /**
   * Shallow clone; UserBilling elements and the list are shared.
   */
  @Override
  public CollectionUserBillingResponse clone() {
    return (CollectionUserBillingResponse) super.clone();
  }

}
