/*
 * Bundles an integer code and a text description with a nested Payment and a nested User, each
 * read from and written to the JSON member named after its field. The setters chain, and the two
 * nested objects are independent of each other: either may be present without the other.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class PayPalSignedResponse extends GenericJson  {


    @com.google.api.client.util.Key
    private Integer code;


    @com.google.api.client.util.Key
    private String description;


    @com.google.api.client.util.Key
    private Payment payment;


    /**
     * Holds its own User reference, separate from any user data inside payment, so the two are
     * filled only from their own JSON members.
     */
    @com.google.api.client.util.Key
    private User user;

    public Integer getCode() {
        return code;
    }

    public PayPalSignedResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PayPalSignedResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public Payment getPayment() {
        return payment;
    }

    public PayPalSignedResponse setPayment(final Payment payment) {
        this.payment = payment;
        return this;
    }

    public User getUser() {
        return user;
    }

    public PayPalSignedResponse setUser(final User user) {
        this.user = user;
        return this;
    }

    @Override
    public PayPalSignedResponse set(final String fieldName, final Object value) {
        return (PayPalSignedResponse) super.set(fieldName, value);
    }

    /**
     * Returns a copy made by GenericJson's clone, narrowed to PayPalSignedResponse.
     */
    @Override
    public PayPalSignedResponse clone() {
        return (PayPalSignedResponse) super.clone();
    }
}
