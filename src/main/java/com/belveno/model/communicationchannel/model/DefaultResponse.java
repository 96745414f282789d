package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for DefaultResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DefaultResponse extends GenericJson {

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
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    // This two-field shape, code plus description, is what the other response classes extend with
    // their own payload field.
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public DefaultResponse setCode(Integer code) {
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
  public DefaultResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DefaultResponse set(String fieldName, Object value) {
    return (DefaultResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DefaultResponse clone() {
    return (DefaultResponse) super.clone();
  }

}
