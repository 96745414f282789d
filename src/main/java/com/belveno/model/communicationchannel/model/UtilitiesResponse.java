/*
 * Wraps a reply as JSON with an Integer "code", a String "description", a list of Currency objects
 * and one MinMaxPrices object. When parsing, each list element is bound as a Currency and the
 * price object as a MinMaxPrices.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

import java.util.List;

public final class UtilitiesResponse extends GenericJson {

    @com.google.api.client.util.Key
    private Integer code;

    /**
     * The list is null when "currencyList" is absent and empty when the JSON holds [].
     */
    @com.google.api.client.util.Key
    private List<Currency> currencyList;

    @com.google.api.client.util.Key
    private String description;

    /**
     * The JSON key is "maxPrices", taken from the field name, even though the type is
     * MinMaxPrices.
     */
    @com.google.api.client.util.Key
    private MinMaxPrices maxPrices;

    public Integer getCode() {
        return code;
    }

    public UtilitiesResponse setCode(Integer code) {
        this.code = code;
        return this;
    }

    /**
     * The stored list instance is returned directly, so adding or removing elements changes this
     * response.
     */
    public List<Currency> getCurrencyList() {
        return currencyList;
    }

    public UtilitiesResponse setCurrencyList(List<Currency> currencyList) {
        this.currencyList = currencyList;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public UtilitiesResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    public MinMaxPrices getMaxPrices() {
        return maxPrices;
    }

    public UtilitiesResponse setMaxPrices(MinMaxPrices maxPrices) {
        this.maxPrices = maxPrices;
        return this;
    }

    /**
     * A fieldName matching one of the four fields assigns it; any other name becomes an extra key.
     */
    @Override
    public UtilitiesResponse set(String fieldName, Object value) {
        return (UtilitiesResponse) super.set(fieldName, value);
    }

    @Override
    public UtilitiesResponse clone() {
        return (UtilitiesResponse) super.clone();
    }

}
