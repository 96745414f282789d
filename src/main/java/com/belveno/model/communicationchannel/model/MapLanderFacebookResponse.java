package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapLanderFacebookResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class MapLanderFacebookResponse extends GenericJson {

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
   * valor MapLanderFacebook 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private MapLanderFacebook mapLanderFacebook;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
	    // Code and description sit beside the payload, and mapLanderFacebook may be null when no
	    // record comes back.
	    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public MapLanderFacebookResponse setCode(Integer code) {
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
  public MapLanderFacebookResponse setDescription(String description) {
	    this.description = description;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public MapLanderFacebook getMapLanderFacebook() {
	    return mapLanderFacebook;
  }

  /**
   * @param mapLanderFacebook mapLanderFacebook or {@code null} for none
   */
  public MapLanderFacebookResponse setMapLanderFacebook(MapLanderFacebook mapLanderFacebook) {
	    this.mapLanderFacebook = mapLanderFacebook;
	    return this;
  }

  /**
   * The cast holds because set returns this instance, so chaining stays typed.
   */
  @Override
  public MapLanderFacebookResponse set(String fieldName, Object value) {
    return (MapLanderFacebookResponse) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the nested MapLanderFacebook is shared with the original.
   */
  @Override
  public MapLanderFacebookResponse clone() {
    return (MapLanderFacebookResponse) super.clone();
  }

}
