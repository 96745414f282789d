/*
 * Wraps an integer code and a text description around one nested Payments object. The setters
 * chain, and the nested object is parsed with the Payments key mapping.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class PaymentsResponse extends GenericJson  {


    @com.google.api.client.util.Key
    private Integer code;


    @com.google.api.client.util.Key
    private String description;


    /**
     * The field type is Payments but the JSON key is payment, taken from the field name, so input
     * must use payment for the member.
     */
    @com.google.api.client.util.Key
    private Payments payment;

    public Integer getCode() {
        return code;
    }

    public PaymentsResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PaymentsResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public Payments getPayment() {
        return payment;
    }

    public PaymentsResponse setPayment(final Payments payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public PaymentsResponse set(final String fieldName, final Object value) {
        return (PaymentsResponse) super.set(fieldName, value);
    }

    /**
     * Returns a copy made by GenericJson's clone, narrowed to PaymentsResponse.
     */
    @Override
    public PaymentsResponse clone() {
        return (PaymentsResponse) super.clone();
    }
}
