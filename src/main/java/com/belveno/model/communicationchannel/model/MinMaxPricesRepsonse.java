package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MinMaxPricesRepsonse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted for the CommunicationChannel API. </p>
 *
 */
public final class MinMaxPricesRepsonse extends GenericJson {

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
   * valor MinMaxPrices 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
    private MinMaxPrices prices;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
      // The class name keeps the spelling Repsonse; renaming it changes the type that callers
      // import.
      return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public MinMaxPricesRepsonse setCode(Integer code) {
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
  public MinMaxPricesRepsonse setDescription(String description) {
      this.description = description;
      return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public MinMaxPrices getPrices() {
      // The payload key is prices, not minMaxPrices, and it may be null when the call reports
      // failure.
      return prices;
  }

  /**
   * @param prices prices or {@code null} for none
   */
  public MinMaxPricesRepsonse setPrices(MinMaxPrices prices) {
      this.prices = prices;
      return this;
  }

  /**
   * The cast holds because set returns this instance, so chaining stays typed.
   */
  @Override
  public MinMaxPricesRepsonse set(String fieldName, Object value) {
      return (MinMaxPricesRepsonse) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the nested prices object is shared with the original.
   */
  @Override
  public MinMaxPricesRepsonse clone() {
      return (MinMaxPricesRepsonse) super.clone();
  }

}
