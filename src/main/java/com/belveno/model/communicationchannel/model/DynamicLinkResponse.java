package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for DynamicLinkResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DynamicLinkResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String previewLink;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String shortLink;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Warning> warning;

  /**
   * @return value or {@code null} for none
   */
  public String getPreviewLink() {
    return previewLink;
  }

  /**
   * @param previewLink previewLink or {@code null} for none
   */
  public DynamicLinkResponse setPreviewLink(String previewLink) {
    this.previewLink = previewLink;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getShortLink() {
    return shortLink;
  }

  /**
   * @param shortLink shortLink or {@code null} for none
   */
  public DynamicLinkResponse setShortLink(String shortLink) {
    this.shortLink = shortLink;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Warning> getWarning() {
    // The JSON key is the singular "warning" even though it holds a list. Renaming the field would
    // change the key it binds to.
    return warning;
  }

  /**
   * @param warning warning or {@code null} for none
   */
  public DynamicLinkResponse setWarning(java.util.List<Warning> warning) {
    // The list is stored as given, and null clears it.
    this.warning = warning;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DynamicLinkResponse set(String fieldName, Object value) {
    return (DynamicLinkResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DynamicLinkResponse clone() {
    return (DynamicLinkResponse) super.clone();
  }

}
