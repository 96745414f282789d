/*
 * Wraps a CompleteProperty together with an integer code and a description string, each mapped by
 * @Key to a same-named JSON key. Setters return this, and unset fields read as null.
 */
package com.belveno.model.communicationchannel.model;

@SuppressWarnings("javadoc")
public final class CompletePropertyResponse extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private Integer code;

  @com.google.api.client.util.Key
  private String description;

  /**
   * The key property holds a whole CompleteProperty, which has its own property field, so the
   * property model is reached as response.getProperty().getProperty().
   */
  @com.google.api.client.util.Key
  private CompleteProperty property;

  public Integer getCode() {
    return code;
  }

  public CompletePropertyResponse setCode(Integer code) {
    this.code = code;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public CompletePropertyResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  public CompleteProperty getProperty() {
    return property;
  }

  public CompletePropertyResponse setProperty(CompleteProperty property) {
    this.property = property;
    return this;
  }

  @Override
public CompletePropertyResponse set(String fieldName, Object value) {
    return (CompletePropertyResponse) super.set(fieldName, value);
  }

  @Override
  public CompletePropertyResponse clone() {
    return (CompletePropertyResponse) super.clone();
  }

}
