package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for Multimedia.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class Multimedia extends GenericJson {

  /**
   * valor Integer 
	 * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Integer fileType;

  /**
   * valor Key 
	 * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Key id;

  /**
   * valor Long 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
  @JsonString
	  private Long idProperty;

  /**
   * valor Integer 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
	  private Integer position;

  /**
   * valor String 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
	  private String thumbnail;

  /**
   * valor String 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
	  private String url;

  /**
   * @return value or {@code null} for none
   */
  public Integer getFileType() {
	    // fileType and position are plain integers, and this class enforces no range or uniqueness
	    // for them.
	    return fileType;
  }

  /**
   * @param fileType fileType or {@code null} for none
   */
  public Multimedia setFileType(Integer fileType) {
	    this.fileType = fileType;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
	    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Multimedia setId(Key id) {
	    this.id = id;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getIdProperty() {
	    // With JsonString idProperty travels as a quoted string, so its digits stay exact for
	    // readers that parse numbers as doubles.
	    return idProperty;
  }

  /**
   * @param idProperty idProperty or {@code null} for none
   */
  public Multimedia setIdProperty(Long idProperty) {
	    this.idProperty = idProperty;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPosition() {
	    return position;
  }

  /**
   * @param position position or {@code null} for none
   */
  public Multimedia setPosition(Integer position) {
	    this.position = position;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getThumbnail() {
	    // The thumbnail and url are separate strings, and either may be null on its own.
	    return thumbnail;
  }

  /**
   * @param thumbnail thumbnail or {@code null} for none
   */
  public Multimedia setThumbnail(String thumbnail) {
	    this.thumbnail = thumbnail;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
	    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public Multimedia setUrl(String url) {
	    this.url = url;
	    return this;
  }

  /**
   * The cast holds because set returns this instance, so chaining stays typed.
   */
  @Override
  public Multimedia set(String fieldName, Object value) {
    return (Multimedia) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the id key is shared with the original.
   */
  @Override
  public Multimedia clone() {
    return (Multimedia) super.clone();
  }

}
