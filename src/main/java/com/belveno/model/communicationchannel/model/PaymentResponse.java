/*
 * Holds an integer code and a text description together with an ecToken and an ecURL, all read
 * from and written to JSON members named after the fields. It has no nested objects; the setters
 * chain and store what they are given.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class PaymentResponse extends GenericJson  {


    @com.google.api.client.util.Key
    private Integer code;


    @com.google.api.client.util.Key
    private String description;


    /**
     * Same key name and type as ecToken in Payment, so a parsed value can be copied into a Payment
     * with setEcToken unchanged.
     */
    @com.google.api.client.util.Key
    private String ecToken;


    /**
     * Like ecToken, this stays null when the JSON lacks the member, so a caller that uses it
     * should check for null first.
     */
    @com.google.api.client.util.Key
    private String ecURL;

    public Integer getCode() {
        return code;
    }

    public PaymentResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PaymentResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public String getEcToken() {
        return ecToken;
    }

    public PaymentResponse setEcToken(final String ecToken) {
        this.ecToken = ecToken;
        return this;
    }

    public String getEcURL() {
        return ecURL;
    }

    public PaymentResponse setEcURL(final String ecURL) {
        this.ecURL = ecURL;
        return this;
    }

    @Override
    public PaymentResponse set(final String fieldName, final Object value) {
        return (PaymentResponse) super.set(fieldName, value);
    }

    /**
     * Returns a copy made by GenericJson's clone, narrowed to PaymentResponse.
     */
    @Override
    public PaymentResponse clone() {
        return (PaymentResponse) super.clone();
    }
}
