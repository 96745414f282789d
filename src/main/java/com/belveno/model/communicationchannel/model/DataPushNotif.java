package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for DataPushNotif.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DataPushNotif extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String body;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long referenceId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer type;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public String getBody() {
    return body;
  }

  /**
   * @param body body or {@code null} for none
   */
  public DataPushNotif setBody(String body) {
    this.body = body;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getReferenceId() {
    // @JsonString sends this as a quoted string such as "7". Writers of the JSON must follow that
    // form for it to read back as a Long.
    return referenceId;
  }

  /**
   * @param referenceId referenceId or {@code null} for none
   */
  public DataPushNotif setReferenceId(Long referenceId) {
    this.referenceId = referenceId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public DataPushNotif setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    // A bare JSON number, unlike the Long fields, which are quoted. The meaning of each value is
    // not defined in this class.
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public DataPushNotif setType(Integer type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    // Sent as a quoted string because of @JsonString. It stays exact beyond the 2^53 limit of JSON
    // readers that use doubles.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public DataPushNotif setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DataPushNotif set(String fieldName, Object value) {
    return (DataPushNotif) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DataPushNotif clone() {
    return (DataPushNotif) super.clone();
  }

}
