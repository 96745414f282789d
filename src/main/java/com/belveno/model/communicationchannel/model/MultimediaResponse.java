package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MultimediaResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class MultimediaResponse extends GenericJson {

  /**
   * valor Integer 
	 * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Integer code;

  /**
   * valor String 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
	  private String description;

  /**
   * valor Multimedia 
	 * The value may be {@code null}.
	   */
  @com.google.api.client.util.Key
	  private Multimedia multimedia;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
	    // Code and description travel beside the payload, and multimedia may be null when nothing
	    // is returned.
	    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public MultimediaResponse setCode(Integer code) {
	    this.code = code;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
	    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public MultimediaResponse setDescription(String description) {
	    this.description = description;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Multimedia getMultimedia() {
	    return multimedia;
  }

  /**
   * @param multimedia multimedia or {@code null} for none
   */
  public MultimediaResponse setMultimedia(Multimedia multimedia) {
	    this.multimedia = multimedia;
	    return this;
  }

  /**
   * The cast holds because set returns this instance.
   */
  @Override
  public MultimediaResponse set(String fieldName, Object value) {
    return (MultimediaResponse) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the nested Multimedia object is shared with the original.
   */
  @Override
  public MultimediaResponse clone() {
    return (MultimediaResponse) super.clone();
  }

}
