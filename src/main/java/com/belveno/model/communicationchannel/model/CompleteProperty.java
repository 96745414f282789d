/*
 * Bundles a Property with its agent, its owner, a list of Multimedia items and a url string into
 * one JSON object. Each @Key field maps to the JSON key of the same name, and each setter returns
 * this, so the object can be built in one chain. Unset parts read as null.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.util.Data;

@SuppressWarnings("javadoc")
public final class CompleteProperty extends com.google.api.client.json.GenericJson {

  /**
   * Typed as User, but the JSON key is agent, not user.
   */
  @com.google.api.client.util.Key
  private User agent;

  /**
   * A list of Multimedia objects; an empty list and a missing key are different states, the latter
   * reading as null.
   */
  @com.google.api.client.util.Key
  private java.util.List<Multimedia> multimedia;

  @com.google.api.client.util.Key
  private Owner owner;

  @com.google.api.client.util.Key
  private Property property;

  @com.google.api.client.util.Key
  private String url;

  static {
    // references the item class so it is kept
    Data.nullOf(Multimedia.class);
  }

  public User getAgent() {
    return agent;
  }

  public CompleteProperty setAgent(User agent) {
    this.agent = agent;
    return this;
  }

  public java.util.List<Multimedia> getMultimedia() {
    return multimedia;
  }

  public CompleteProperty setMultimedia(java.util.List<Multimedia> multimedia) {
    this.multimedia = multimedia;
    return this;
  }

  public Owner getOwner() {
    return owner;
  }

  public CompleteProperty setOwner(Owner owner) {
    this.owner = owner;
    return this;
  }

  public Property getProperty() {
    return property;
  }

  public CompleteProperty setProperty(Property property) {
    this.property = property;
    return this;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Stored exactly as given; no format check is made on the string.
   */
  public CompleteProperty setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
public CompleteProperty set(String fieldName, Object value) {
    return (CompleteProperty) super.set(fieldName, value);
  }

  @Override
  public CompleteProperty clone() {
    return (CompleteProperty) super.clone();
  }

}
