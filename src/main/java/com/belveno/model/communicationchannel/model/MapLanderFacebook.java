package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Data model for the CommunicationChannel API that links an idMapLander to a Facebook id given as
 * text.
 */
public final class MapLanderFacebook extends GenericJson {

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
	  private String idFacebook;

  /**
   * valor Long 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
	  private Long idMapLander;

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
	    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MapLanderFacebook setId(Key id) {
	    this.id = id;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIdFacebook() {
	    return idFacebook;
  }

  /**
   * @param idFacebook idFacebook or {@code null} for none
   */
  public MapLanderFacebook setIdFacebook(String idFacebook) {
	    this.idFacebook = idFacebook;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getIdMapLander() {
	    // With JsonString this long goes out as a quoted string, so its digits stay exact for
	    // readers that parse numbers as doubles.
	    return idMapLander;
  }

  /**
   * @param idMapLander idMapLander or {@code null} for none
   */
  public MapLanderFacebook setIdMapLander(Long idMapLander) {
	    this.idMapLander = idMapLander;
	    return this;
  }

  /**
   * The cast holds because set returns this same instance.
   */
  @Override
  public MapLanderFacebook set(String fieldName, Object value) {
    return (MapLanderFacebook) super.set(fieldName, value);
  }

  @Override
  public MapLanderFacebook clone() {
    return (MapLanderFacebook) super.clone();
  }

}
