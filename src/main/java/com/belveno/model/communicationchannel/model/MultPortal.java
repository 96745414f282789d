package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MultPortal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class MultPortal extends GenericJson {

  /**
   * valor String 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private String url;

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
	    // This is the only field; the url is stored as given, and its format is not checked.
	    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public MultPortal setUrl(String url) {
	    this.url = url;
	    return this;
  }

  /**
   * The cast holds because set returns this same instance.
   */
  @Override
  public MultPortal set(String fieldName, Object value) {
    return (MultPortal) super.set(fieldName, value);
  }

  @Override
  public MultPortal clone() {
    return (MultPortal) super.clone();
  }

}
