package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for LinkPropertiesPortalResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class LinkPropertiesPortalResponse extends GenericJson {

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
   * valor LinkPropertiesPortal 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private LinkPropertiesPortal linkPropertiesPortal;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
	    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public LinkPropertiesPortalResponse setCode(Integer code) {
	    // Code and description travel beside the payload, and the payload may be null when the
	    // call reports failure.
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
  public LinkPropertiesPortalResponse setDescription(String description) {
	    this.description = description;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public LinkPropertiesPortal getLinkPropertiesPortal() {
	    return linkPropertiesPortal;
  }

  /**
   * @param linkPropertiesPortal linkPropertiesPortal or {@code null} for none
   */
  public LinkPropertiesPortalResponse setLinkPropertiesPortal(LinkPropertiesPortal linkPropertiesPortal) {
	    this.linkPropertiesPortal = linkPropertiesPortal;
	    return this;
  }

  /**
   * The cast holds because set returns this instance, so chaining stays typed after setting a
   * field by name.
   */
  @Override
  public LinkPropertiesPortalResponse set(String fieldName, Object value) {
    return (LinkPropertiesPortalResponse) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the nested portal link is shared with the original rather than
   * copied.
   */
  @Override
  public LinkPropertiesPortalResponse clone() {
    return (LinkPropertiesPortalResponse) super.clone();
  }

}
