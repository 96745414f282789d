package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for KellerUserResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 */
public final class KellerUserResponse extends GenericJson {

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
   * valor KellerUser 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private KellerUser user;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
	    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public KellerUserResponse setCode(Integer code) {
	    // Setters return this, so a response can be built in one chained expression.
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
  public KellerUserResponse setDescription(String description) {
	    this.description = description;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public KellerUser getUser() {
	    return user;
  }

  /**
   * @param user user or {@code null} for none
   */
  public KellerUserResponse setUser(KellerUser user) {
	    this.user = user;
	    return this;
  }

  /**
   * The cast holds because GenericJson.set returns this same instance, so callers can keep
   * chaining typed setters after setting a field by name.
   */
  @Override
  public KellerUserResponse set(String fieldName, Object value) {
    return (KellerUserResponse) super.set(fieldName, value);
  }

  /**
   * Clone is shallow in GenericJson, so the copy shares the same user object; change a nested user
   * on the copy and the original sees it.
   */
  @Override
  public KellerUserResponse clone() {
    return (KellerUserResponse) super.clone();
  }

}
