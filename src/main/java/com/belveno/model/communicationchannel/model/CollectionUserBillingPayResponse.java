/*
 * Pairs an integer result code and a description with a list of UserBillingResponse entries in one
 * JSON object. Unlike the paged collection classes, it has no nextPageToken, so all the entries
 * arrive in this single object. Each setter returns this for chaining.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CollectionUserBillingPayResponse extends com.google.api.client.json.GenericJson {

  /**
   * A boxed Integer, so a reply with no code reads as null rather than 0; nothing here gives the
   * values a meaning.
   */
  @com.google.api.client.util.Key
  private Integer code;

  @com.google.api.client.util.Key
  private String description;

  /**
   * The JSON key is the field name userBillingsResponse, so the payload must use that exact
   * spelling.
   */
  @com.google.api.client.util.Key
  private java.util.List<UserBillingResponse> userBillingsResponse;

  public Integer getCode() {
    return code;
  }

  public CollectionUserBillingPayResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public CollectionUserBillingPayResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  public java.util.List<UserBillingResponse> getUserBillingsResponse() {
    return userBillingsResponse;
  }

  public CollectionUserBillingPayResponse setUserBillingsResponse(java.util.List<UserBillingResponse> userBillingsResponse) {
    this.userBillingsResponse = userBillingsResponse;
    return this;
  }

  @Override
public CollectionUserBillingPayResponse set(String fieldName, Object value) {
    return (CollectionUserBillingPayResponse) super.set(fieldName, value);
  }

  @Override
  public CollectionUserBillingPayResponse clone() {
    return (CollectionUserBillingPayResponse) super.clone();
  }

}
