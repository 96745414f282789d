/*
 * Describes the price of a listing as a JSON object: an asking price as a Double, several Integer
 * codes and dates, a Boolean flag and an id that holds a Key object. Each field maps to the JSON
 * member of the same name, and the setters store values unchanged and return this so calls can be
 * chained.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class PriceProperty extends GenericJson {


    /**
     * A JSON number here becomes the nearest double, so a price like 0.1 is held approximately.
     */
    @com.google.api.client.util.Key
    private Double askingPrice;

    /**
     * A plain JSON number read into Integer, like endPublishDate; no date conversion happens in
     * this class.
     */
    @com.google.api.client.util.Key
    private Integer changeDate;

    @com.google.api.client.util.Key
    private Integer currency;

    @com.google.api.client.util.Key
    private Integer endPublishDate;

    /**
     * Being a Boolean object, this has three states: true, false, or null when the member is
     * missing, so a check on it has to handle null.
     */
    @com.google.api.client.util.Key
    private Boolean estatus;

    @com.google.api.client.util.Key
    private Key id;

    /**
     * Both operationType and propertyType are Integer codes stored as given; this class does not
     * check them against any set of allowed values.
     */
    @com.google.api.client.util.Key
    private Integer operationType;

    @com.google.api.client.util.Key
    private Integer propertyType;

    public Double getAskingPrice() {
        return askingPrice;
    }

    public PriceProperty setAskingPrice(final Double askingPrice) {
        this.askingPrice = askingPrice;
        return this;
    }

    public Integer getChangeDate() {
        return changeDate;
    }

    public PriceProperty setChangeDate(final Integer changeDate) {
        this.changeDate = changeDate;
        return this;
    }

    public Integer getCurrency() {
        return currency;
    }

    public PriceProperty setCurrency(final Integer currency) {
        this.currency = currency;
        return this;
    }

    public Integer getEndPublishDate() {
        return endPublishDate;
    }

    public PriceProperty setEndPublishDate(final Integer endPublishDate) {
        this.endPublishDate = endPublishDate;
        return this;
    }

    public Boolean getEstatus() {
        return estatus;
    }

    public PriceProperty setEstatus(final Boolean estatus) {
        this.estatus = estatus;
        return this;
    }

    public Key getId() {
        return id;
    }

    public PriceProperty setId(final Key id) {
        this.id = id;
        return this;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public PriceProperty setOperationType(final Integer operationType) {
        this.operationType = operationType;
        return this;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public PriceProperty setPropertyType(final Integer propertyType) {
        this.propertyType = propertyType;
        return this;
    }

    /**
     * Narrows GenericData.set to PriceProperty; a matching fieldName sets that field, and any
     * other name is kept as an extra key.
     */
    @Override
    public PriceProperty set(final String fieldName, final Object value) {
        return (PriceProperty) super.set(fieldName, value);
    }

    @Override
    public PriceProperty clone() {
        return (PriceProperty) super.clone();
    }
}
