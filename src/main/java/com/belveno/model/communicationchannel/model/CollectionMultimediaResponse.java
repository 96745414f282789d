package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionMultimediaResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionMultimediaResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer code;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Multimedia> multimedia;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCode() {
    // A boxed Integer, so a missing code stays null and is not read as 0.
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public CollectionMultimediaResponse setCode(java.lang.Integer code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    // Null when the server sent no description.
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public CollectionMultimediaResponse setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Multimedia> getMultimedia() {
    // The list itself, or null when the key was absent. An empty array gives an empty list, not
    // null.
    return multimedia;
  }

  /**
   * @param multimedia multimedia or {@code null} for none
   */
  public CollectionMultimediaResponse setMultimedia(java.util.List<Multimedia> multimedia) {
    // Stored by reference. Null leaves the key out of the JSON output.
    this.multimedia = multimedia;
    return this;
  }

  @Override
  public CollectionMultimediaResponse set(String fieldName, Object value) {
    // Narrows the return type for chaining. Unknown keys go into the generic map.
    return (CollectionMultimediaResponse) super.set(fieldName, value);
  }

  @Override
  public CollectionMultimediaResponse clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionMultimediaResponse) super.clone();
  }

}
