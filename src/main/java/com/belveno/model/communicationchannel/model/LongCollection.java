package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

import java.util.List;

/**
 * Model definition for LongCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class LongCollection extends GenericJson {

  /**
   * valor List<Long>
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @JsonString
	  private List<Long> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getItems() {
	    // Every item is written as a quoted JSON string because of JsonString, so a reader must
	    // accept strings, not numbers.
	    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public LongCollection setItems(java.util.List<Long> items) {
	    // The list is stored as given and not copied, so later changes by the caller show in the
	    // serialized output.
	    this.items = items;
	    return this;
  }

  @Override
  public LongCollection set(String fieldName, Object value) {
    return (LongCollection) super.set(fieldName, value);
  }

  @Override
  public LongCollection clone() {
    return (LongCollection) super.clone();
  }
}
