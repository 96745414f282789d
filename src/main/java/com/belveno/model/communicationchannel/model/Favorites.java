package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for Favorites.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Favorites extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long idProperty;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long idUser;

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Favorites setId(Key id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getIdProperty() {
    // Both idProperty and idUser go over the wire as quoted strings because of @JsonString.
    // Nothing here checks that they are set together.
    return idProperty;
  }

  /**
   * @param idProperty idProperty or {@code null} for none
   */
  public Favorites setIdProperty(Long idProperty) {
    this.idProperty = idProperty;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getIdUser() {
    return idUser;
  }

  /**
   * @param idUser idUser or {@code null} for none
   */
  public Favorites setIdUser(Long idUser) {
    this.idUser = idUser;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public Favorites set(String fieldName, Object value) {
    return (Favorites) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public Favorites clone() {
    return (Favorites) super.clone();
  }

}
