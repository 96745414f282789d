/*
 * Represents the record of one payment transaction as a JSON object, with amount, description,
 * timestamp and transactionID kept as text and two Long fields sent as quoted strings. The setters
 * chain and store values unchanged; id holds a Key object that is parsed with its own mapping.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class PaymentDetails extends GenericJson {


    /**
     * Stored as a String here, while Payments keeps its amount as a Double, so moving a value
     * between the two classes needs an explicit conversion.
     */
    @com.google.api.client.util.Key
    private String amount;

    @com.google.api.client.util.Key
    private String description;

    @com.google.api.client.util.Key
    @JsonString
    private Long expiracy;

    @com.google.api.client.util.Key
    private Key id;

    /**
     * Follows the same quoted-string rule as expiracy.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long idUser;

    /**
     * Kept as text here, whereas Payments stores its timestamp as a quoted Long.
     */
    @com.google.api.client.util.Key
    private String timestamp;

    @com.google.api.client.util.Key
    private String transactionID;

    public String getAmount() {
        return amount;
    }

    public PaymentDetails setAmount(final String amount) {
        this.amount = amount;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PaymentDetails setDescription(final String description) {
        this.description = description;
        return this;
    }

    public Long getExpiracy() {
        return expiracy;
    }

    public PaymentDetails setExpiracy(final Long expiracy) {
        this.expiracy = expiracy;
        return this;
    }

    public Key getId() {
        return id;
    }

    public PaymentDetails setId(final Key id) {
        this.id = id;
        return this;
    }

    public Long getIdUser() {
        return idUser;
    }

    public PaymentDetails setIdUser(final Long idUser) {
        this.idUser = idUser;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public PaymentDetails setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public PaymentDetails setTransactionID(final String transactionID) {
        this.transactionID = transactionID;
        return this;
    }

    /**
     * Narrows GenericData.set to return PaymentDetails; an unknown fieldName is kept as an extra
     * key rather than raising an error.
     */
    @Override
    public PaymentDetails set(final String fieldName, final Object value) {
        return (PaymentDetails) super.set(fieldName, value);
    }

    @Override
    public PaymentDetails clone() {
        return (PaymentDetails) super.clone();
    }
}
