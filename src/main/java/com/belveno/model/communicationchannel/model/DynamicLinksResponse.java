package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for DynamicLinksResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DynamicLinksResponse extends GenericJson {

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
  private DynamicLinks dynamicLinks;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public DynamicLinksResponse setCode(Integer code) {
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
  public DynamicLinksResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DynamicLinks getDynamicLinks() {
    // The payload may be null even when code is present.
    return dynamicLinks;
  }

  /**
   * @param dynamicLinks dynamicLinks or {@code null} for none
   */
  public DynamicLinksResponse setDynamicLinks(DynamicLinks dynamicLinks) {
    this.dynamicLinks = dynamicLinks;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DynamicLinksResponse set(String fieldName, Object value) {
    return (DynamicLinksResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DynamicLinksResponse clone() {
    return (DynamicLinksResponse) super.clone();
  }

}
