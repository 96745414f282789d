/*
 * Pairs an integer code and a text description with one nested PriceProperty. The setters chain,
 * and every field is read from and written to the JSON member named after it.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class PricePropertyResponse extends GenericJson {

    @com.google.api.client.util.Key
    private Integer code;

    @com.google.api.client.util.Key
    private String description;

    /**
     * Null when the JSON has no priceProperty member, which is the case for input that has only
     * code and description.
     */
    @com.google.api.client.util.Key
    private PriceProperty priceProperty;

    public Integer getCode() {
        return code;
    }

    public PricePropertyResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PricePropertyResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public PriceProperty getPriceProperty() {
        return priceProperty;
    }

    public PricePropertyResponse setPriceProperty(final PriceProperty priceProperty) {
        this.priceProperty = priceProperty;
        return this;
    }

    @Override
    public PricePropertyResponse set(final String fieldName, final Object value) {
        return (PricePropertyResponse) super.set(fieldName, value);
    }

    /**
     * Returns a copy made by GenericJson's clone, narrowed to PricePropertyResponse.
     */
    @Override
    public PricePropertyResponse clone() {
        return (PricePropertyResponse) super.clone();
    }
}
