package com.belveno.model.communicationchannel.model;

/**
 * Model definition for PublishResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the communicationChannel.
 * </p>
 *
 */
public final class PublishResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Property property;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private User user;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public PublishResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public PublishResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Property getProperty() {
    return property;
  }

  /**
   * @param property property or {@code null} for none
   */
  public PublishResponse setProperty(Property property) {
    this.property = property;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public User getUser() {
    return user;
  }

  /**
   * @param user user or {@code null} for none
   */
  public PublishResponse setUser(User user) {
    // The user sits beside property under its own key. Either may be null on its own, so check
    // each one separately.
    this.user = user;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining.
   */
  @Override
  public PublishResponse set(String fieldName, Object value) {
    return (PublishResponse) super.set(fieldName, value);
  }

  /**
   * Narrows GenericJson.clone to this type. Both property and user are deep-copied.
   */
  @Override
  public PublishResponse clone() {
    return (PublishResponse) super.clone();
  }

}
