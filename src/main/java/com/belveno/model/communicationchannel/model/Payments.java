/*
 * Models a payment or subscription entry as a JSON object. The amount is a Double, the type and
 * status codes are Integers, and the user id, both subscription bounds and the timestamp are Longs
 * that travel as quoted strings. The setters return this for chaining and do no checks, so nothing
 * here enforces an order between the start and end dates.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class Payments extends GenericJson  {


    /**
     * A JSON number such as 19.99 becomes the nearest double, which can differ slightly from the
     * decimal value; PaymentDetails keeps its amount as text instead.
     */
    @com.google.api.client.util.Key
    private Double amount;

    @com.google.api.client.util.Key
    private String description;

    @com.google.api.client.util.Key
    private Key id;


    @com.google.api.client.util.Key
    @JsonString
    private Long idUser;


    @com.google.api.client.util.Key
    private Integer merchantPaymentType;


    @com.google.api.client.util.Key
    private Integer paymentType;


    @com.google.api.client.util.Key
    private Integer status;


    /**
     * Quoted-string Long like idUser; nothing in this class checks that it comes after
     * suscriptionStartDate.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long suscriptionEndDate;


    @com.google.api.client.util.Key
    @JsonString
    private Long suscriptionStartDate;


    /**
     * Also a quoted Long, unlike the String timestamp in PaymentDetails, so the two cannot be
     * copied across without converting.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long timestamp;

    public Double getAmount() {
        return amount;
    }

    public Payments setAmount(final Double amount) {
        this.amount = amount;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Payments setDescription(final String description) {
        this.description = description;
        return this;
    }

    public Key getId() {
        return id;
    }

    public Payments setId(final Key id) {
        this.id = id;
        return this;
    }

    public Long getIdUser() {
        return idUser;
    }

    public Payments setIdUser(final Long idUser) {
        this.idUser = idUser;
        return this;
    }

    public Integer getMerchantPaymentType() {
        return merchantPaymentType;
    }

    public Payments setMerchantPaymentType(final Integer merchantPaymentType) {
        this.merchantPaymentType = merchantPaymentType;
        return this;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Payments setPaymentType(final Integer paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public Payments setStatus(final Integer status) {
        this.status = status;
        return this;
    }

    public Long getSuscriptionEndDate() {
        return suscriptionEndDate;
    }

    public Payments setSuscriptionEndDate(final Long suscriptionEndDate) {
        this.suscriptionEndDate = suscriptionEndDate;
        return this;
    }

    public Long getSuscriptionStartDate() {
        return suscriptionStartDate;
    }

    public Payments setSuscriptionStartDate(final Long suscriptionStartDate) {
        this.suscriptionStartDate = suscriptionStartDate;
        return this;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Payments setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public Payments set(final String fieldName, final Object value) {
        return (Payments) super.set(fieldName, value);
    }

    @Override
    public Payments clone() {
        return (Payments) super.clone();
    }
}
