package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionProperty.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionProperty extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Property> properties;
  static {
    // references the Property class through the data library
    com.google.api.client.util.Data.nullOf(Property.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Property> getProperties() {
    // Returns the live list, not a copy. The static block on nullOf registers Property with the
    // data library before any list of it is parsed.
    return properties;
  }

  /**
   * @param properties properties or {@code null} for none
   */
  public CollectionProperty setProperties(java.util.List<Property> properties) {
    // Stored by reference. Null leaves the key out of the JSON output.
    this.properties = properties;
    return this;
  }

  @Override
  public CollectionProperty set(String fieldName, Object value) {
    // Narrows the return type for chaining.
    return (CollectionProperty) super.set(fieldName, value);
  }

  @Override
  public CollectionProperty clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionProperty) super.clone();
  }

}
