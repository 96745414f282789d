package com.belveno.model.communicationchannel.model;

/**
 * Model definition for CollectionMultimedia.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionMultimedia extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Multimedia> multimedias;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Multimedia> getMultimedias() {
    // Returns the parsed list itself, not a copy, so editing it changes this object. Null means
    // the key was absent, which is different from an empty list.
    return multimedias;
  }

  /**
   * @param multimedias multimedias or {@code null} for none
   */
  public CollectionMultimedia setMultimedias(java.util.List<Multimedia> multimedias) {
    // Keeps the caller's list by reference. If the list is changed after this call, the change
    // appears in later serialization.
    this.multimedias = multimedias;
    return this;
  }

  @Override
  public CollectionMultimedia set(String fieldName, Object value) {
    // Narrows the return type so set calls can be chained on this class.
    return (CollectionMultimedia) super.set(fieldName, value);
  }

  @Override
  public CollectionMultimedia clone() {
    // Narrows the type of the GenericJson copy.
    return (CollectionMultimedia) super.clone();
  }

}
