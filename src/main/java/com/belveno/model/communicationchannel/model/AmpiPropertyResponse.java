package com.belveno.model.communicationchannel.model;

/**
 * Model definition for AmpiPropertyResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class AmpiPropertyResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private AmpiProperty ampiProperty;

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
   * @return value or {@code null} for none
   */
  public AmpiProperty getAmpiProperty() {
    // Returns the nested object as parsed, with no copy, so changes made through it show up in
    // this response.
    return ampiProperty;
  }

  /**
   * @param ampiProperty ampiProperty or {@code null} for none
   */
  public AmpiPropertyResponse setAmpiProperty(AmpiProperty ampiProperty) {
    // Stored by reference with no copy. Passing null leaves the key out of the JSON output and
    // does not send a JSON null.
    this.ampiProperty = ampiProperty;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public AmpiPropertyResponse setCode(java.lang.Integer code) {
    // A boxed Integer, so "not set" (null) stays distinct from an explicit 0 when serialized.
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public AmpiPropertyResponse setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  @Override
  public AmpiPropertyResponse set(String fieldName, Object value) {
    // Narrows the return type so chained calls keep this class. Keys that match a field name are
    // written to that field, and any other key is kept as an extra entry in the generic map.
    return (AmpiPropertyResponse) super.set(fieldName, value);
  }

  @Override
  public AmpiPropertyResponse clone() {
    // Narrows the type only. The copy is made by GenericJson, which is expected to copy the
    // declared fields and the extra keys.
    return (AmpiPropertyResponse) super.clone();
  }

}
