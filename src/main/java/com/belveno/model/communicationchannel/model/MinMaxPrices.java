package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;

/**
 * Data model for the CommunicationChannel API holding minimum and maximum rent and sell prices for
 * each property category, plus an id and an update time. Every field may be null, and null means
 * the value is absent from the JSON, not zero. The class does not check that a minimum stays at or
 * below its maximum, so callers must not assume min <= max.
 */
public final class MinMaxPrices extends GenericJson {

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double appartmentMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double appartmentMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double appartmentMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double appartmentMinSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double houseMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double houseMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double houseMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double houseMinSellPrice;

  /**
   * valor Key 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Key id;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double investmentMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double investmentMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double investmentMinRentPrice;

  /**
   * valor Double
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double investmentMinSellPrice;

  /**
   * valor Double
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double landMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double landMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double landMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double landMinSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double livingMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double livingMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double livingMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double livingMinSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double officeMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double officeMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double officeMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double officeMinSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double retailMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double retailMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double retailMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double retailMinSellPrice;

  /**
   * valor DateTime 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private DateTime updatedDate;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double wareHouseMaxRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double wareHouseMaxSellPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double wareHouseMinRentPrice;

  /**
   * valor Double 
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
	  private Double wareHouseMinSellPrice;

  /**
   * @return value or {@code null} for none
   */
  public Double getAppartmentMaxRentPrice() {
	    // Field names keep the spelling appartment; the JSON key comes from the field name, so
	    // renaming the field renames the key on the wire and breaks matching with the other side.
	    return appartmentMaxRentPrice;
  }

  /**
   * @param appartmentMaxRentPrice appartmentMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setAppartmentMaxRentPrice(Double appartmentMaxRentPrice) {
	    this.appartmentMaxRentPrice = appartmentMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getAppartmentMaxSellPrice() {
	    return appartmentMaxSellPrice;
  }

  /**
   * @param appartmentMaxSellPrice appartmentMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setAppartmentMaxSellPrice(Double appartmentMaxSellPrice) {
	    this.appartmentMaxSellPrice = appartmentMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getAppartmentMinRentPrice() {
	    return appartmentMinRentPrice;
  }

  /**
   * @param appartmentMinRentPrice appartmentMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setAppartmentMinRentPrice(Double appartmentMinRentPrice) {
    // Returning this lets the setters chain. Nothing here checks this value against
    // appartmentMaxRentPrice; a minimum of 900.0 with a maximum of 500.0 is stored as given.
    this.appartmentMinRentPrice = appartmentMinRentPrice;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getAppartmentMinSellPrice() {
	    return appartmentMinSellPrice;
  }

  /**
   * @param appartmentMinSellPrice appartmentMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setAppartmentMinSellPrice(Double appartmentMinSellPrice) {
	    this.appartmentMinSellPrice = appartmentMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getHouseMaxRentPrice() {
	    return houseMaxRentPrice;
  }

  /**
   * @param houseMaxRentPrice houseMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setHouseMaxRentPrice(Double houseMaxRentPrice) {
	    this.houseMaxRentPrice = houseMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getHouseMaxSellPrice() {
	    return houseMaxSellPrice;
  }

  /**
   * @param houseMaxSellPrice houseMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setHouseMaxSellPrice(Double houseMaxSellPrice) {
	    this.houseMaxSellPrice = houseMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getHouseMinRentPrice() {
	    return houseMinRentPrice;
  }

  /**
   * @param houseMinRentPrice houseMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setHouseMinRentPrice(Double houseMinRentPrice) {
	    this.houseMinRentPrice = houseMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getHouseMinSellPrice() {
	    // Prices are Double, so whole amounts arrive as floating point; 1500 in the JSON reads
	    // back as 1500.0.
	    return houseMinSellPrice;
  }

  /**
   * @param houseMinSellPrice houseMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setHouseMinSellPrice(Double houseMinSellPrice) {
	    this.houseMinSellPrice = houseMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Key getId() {
	    // The id is a Key object, not a number, and it is left unset for records that do not have
	    // one yet.
	    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MinMaxPrices setId(Key id) {
	    this.id = id;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getInvestmentMaxRentPrice() {
	    return investmentMaxRentPrice;
  }

  /**
   * @param investmentMaxRentPrice investmentMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setInvestmentMaxRentPrice(Double investmentMaxRentPrice) {
	    this.investmentMaxRentPrice = investmentMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getInvestmentMaxSellPrice() {
	    return investmentMaxSellPrice;
  }

  /**
   * @param investmentMaxSellPrice investmentMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setInvestmentMaxSellPrice(Double investmentMaxSellPrice) {
	    this.investmentMaxSellPrice = investmentMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getInvestmentMinRentPrice() {
	    return investmentMinRentPrice;
  }

  /**
   * @param investmentMinRentPrice investmentMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setInvestmentMinRentPrice(Double investmentMinRentPrice) {
	    this.investmentMinRentPrice = investmentMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getInvestmentMinSellPrice() {
	    return investmentMinSellPrice;
  }

  /**
   * @param investmentMinSellPrice investmentMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setInvestmentMinSellPrice(Double investmentMinSellPrice) {
	    this.investmentMinSellPrice = investmentMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLandMaxRentPrice() {
	    // Category prefixes follow a fixed pattern of category, then Max or Min, then Rent or
	    // Sell; each category has four fields, and a new category needs all four plus matching
	    // accessors.
	    return landMaxRentPrice;
  }

  /**
   * @param landMaxRentPrice landMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setLandMaxRentPrice(Double landMaxRentPrice) {
	    this.landMaxRentPrice = landMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLandMaxSellPrice() {
	    return landMaxSellPrice;
  }

  /**
   * @param landMaxSellPrice landMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setLandMaxSellPrice(Double landMaxSellPrice) {
	    this.landMaxSellPrice = landMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLandMinRentPrice() {
	    return landMinRentPrice;
  }

  /**
   * @param landMinRentPrice landMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setLandMinRentPrice(Double landMinRentPrice) {
	    this.landMinRentPrice = landMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLandMinSellPrice() {
	    return landMinSellPrice;
  }

  /**
   * @param landMinSellPrice landMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setLandMinSellPrice(Double landMinSellPrice) {
	    this.landMinSellPrice = landMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLivingMaxRentPrice() {
	    return livingMaxRentPrice;
  }

  /**
   * @param livingMaxRentPrice livingMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setLivingMaxRentPrice(Double livingMaxRentPrice) {
	    this.livingMaxRentPrice = livingMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLivingMaxSellPrice() {
	    return livingMaxSellPrice;
  }

  /**
   * @param livingMaxSellPrice livingMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setLivingMaxSellPrice(Double livingMaxSellPrice) {
	    this.livingMaxSellPrice = livingMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLivingMinRentPrice() {
	    return livingMinRentPrice;
  }

  /**
   * @param livingMinRentPrice livingMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setLivingMinRentPrice(Double livingMinRentPrice) {
	    this.livingMinRentPrice = livingMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLivingMinSellPrice() {
	    return livingMinSellPrice;
  }

  /**
   * @param livingMinSellPrice livingMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setLivingMinSellPrice(Double livingMinSellPrice) {
	    this.livingMinSellPrice = livingMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getOfficeMaxRentPrice() {
	    return officeMaxRentPrice;
  }

  /**
   * @param officeMaxRentPrice officeMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setOfficeMaxRentPrice(Double officeMaxRentPrice) {
	    this.officeMaxRentPrice = officeMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getOfficeMaxSellPrice() {
	    return officeMaxSellPrice;
  }

  /**
   * @param officeMaxSellPrice officeMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setOfficeMaxSellPrice(Double officeMaxSellPrice) {
	    this.officeMaxSellPrice = officeMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getOfficeMinRentPrice() {
	    return officeMinRentPrice;
  }

  /**
   * @param officeMinRentPrice officeMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setOfficeMinRentPrice(Double officeMinRentPrice) {
	    this.officeMinRentPrice = officeMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getOfficeMinSellPrice() {
	    return officeMinSellPrice;
  }

  /**
   * @param officeMinSellPrice officeMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setOfficeMinSellPrice(Double officeMinSellPrice) {
	    this.officeMinSellPrice = officeMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRetailMaxRentPrice() {
	    return retailMaxRentPrice;
  }

  /**
   * @param retailMaxRentPrice retailMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setRetailMaxRentPrice(Double retailMaxRentPrice) {
	    this.retailMaxRentPrice = retailMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRetailMaxSellPrice() {
	    return retailMaxSellPrice;
  }

  /**
   * @param retailMaxSellPrice retailMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setRetailMaxSellPrice(Double retailMaxSellPrice) {
	    this.retailMaxSellPrice = retailMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRetailMinRentPrice() {
	    return retailMinRentPrice;
  }

  /**
   * @param retailMinRentPrice retailMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setRetailMinRentPrice(Double retailMinRentPrice) {
	    this.retailMinRentPrice = retailMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRetailMinSellPrice() {
	    return retailMinSellPrice;
  }

  /**
   * @param retailMinSellPrice retailMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setRetailMinSellPrice(Double retailMinSellPrice) {
	    this.retailMinSellPrice = retailMinSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getUpdatedDate() {
	    // updatedDate is a google DateTime and is written as an RFC 3339 string in the JSON.
	    return updatedDate;
  }

  /**
   * @param updatedDate updatedDate or {@code null} for none
   */
  public MinMaxPrices setUpdatedDate(DateTime updatedDate) {
	    this.updatedDate = updatedDate;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWareHouseMaxRentPrice() {
	    // The prefix is spelled wareHouse with a capital H, so its JSON keys carry that spelling
	    // too.
	    return wareHouseMaxRentPrice;
  }

  /**
   * @param wareHouseMaxRentPrice wareHouseMaxRentPrice or {@code null} for none
   */
  public MinMaxPrices setWareHouseMaxRentPrice(Double wareHouseMaxRentPrice) {
	    this.wareHouseMaxRentPrice = wareHouseMaxRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWareHouseMaxSellPrice() {
	    return wareHouseMaxSellPrice;
  }

  /**
   * @param wareHouseMaxSellPrice wareHouseMaxSellPrice or {@code null} for none
   */
  public MinMaxPrices setWareHouseMaxSellPrice(Double wareHouseMaxSellPrice) {
	    this.wareHouseMaxSellPrice = wareHouseMaxSellPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWareHouseMinRentPrice() {
	    return wareHouseMinRentPrice;
  }

  /**
   * @param wareHouseMinRentPrice wareHouseMinRentPrice or {@code null} for none
   */
  public MinMaxPrices setWareHouseMinRentPrice(Double wareHouseMinRentPrice) {
	    this.wareHouseMinRentPrice = wareHouseMinRentPrice;
	    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWareHouseMinSellPrice() {
	    return wareHouseMinSellPrice;
  }

  /**
   * @param wareHouseMinSellPrice wareHouseMinSellPrice or {@code null} for none
   */
  public MinMaxPrices setWareHouseMinSellPrice(Double wareHouseMinSellPrice) {
	    this.wareHouseMinSellPrice = wareHouseMinSellPrice;
	    return this;
  }

  /**
   * The cast holds because GenericJson.set returns this instance; a name that matches no field is
   * kept as an extra key and still serialized.
   */
  @Override
  public MinMaxPrices set(String fieldName, Object value) {
    return (MinMaxPrices) super.set(fieldName, value);
  }

  /**
   * The clone is shallow, so the id and updatedDate objects are shared between the copy and the
   * original.
   */
  @Override
  public MinMaxPrices clone() {
    return (MinMaxPrices) super.clone();
  }

}
