package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for LinkPropertiesPortal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class LinkPropertiesPortal extends GenericJson {

  /**
   * valor Long 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
	  private Long adminId;

  /**
   * valor Integer 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Integer date;

  /**
   * valor Key 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Key id;

  /**
   * valor String 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private String name;

  /**
   * valor Integer 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Integer time;

  /**
   * valor Integer 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Integer type;

  /**
   * valor String 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private String url;

  /**
   * @return value or {@code null} for none
   */
  public Long getAdminId() {
    // With JsonString the id travels as a quoted JSON string, which keeps large long values exact
    // for JSON readers that parse numbers as doubles.
    return adminId;
  }

  /**
   * @param adminId adminId or {@code null} for none
   */
  public LinkPropertiesPortal setAdminId(Long adminId) {
    this.adminId = adminId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDate() {
	    // Date and time are plain integers here, and no unit or format is enforced by this class.
	    return date;
  }

  /**
   * @param date date or {@code null} for none
   */
  public LinkPropertiesPortal setDate(Integer date) {
	    this.date = date;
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
  public LinkPropertiesPortal setId(Key id) {
	    this.id = id;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
	    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public LinkPropertiesPortal setName(String name) {
	    this.name = name;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTime() {
	    return time;
  }

  /**
   * @param time time or {@code null} for none
   */
  public LinkPropertiesPortal setTime(Integer time) {
	    this.time = time;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
	    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public LinkPropertiesPortal setType(Integer type) {
	    this.type = type;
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
  public LinkPropertiesPortal setUrl(String url) {
	    this.url = url;
	    return this;
  }

  /**
   * The cast holds because set returns this instance; unknown field names go into the generic map
   * and are still serialized.
   */
  @Override
  public LinkPropertiesPortal set(String fieldName, Object value) {
    return (LinkPropertiesPortal) super.set(fieldName, value);
  }

  /**
   * The copy is shallow, so the id key object is shared between original and clone.
   */
  @Override
  public LinkPropertiesPortal clone() {
    return (LinkPropertiesPortal) super.clone();
  }

}
