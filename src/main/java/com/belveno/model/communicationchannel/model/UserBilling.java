/*
 * Holds billing state for one user as GenericJson. The user and the last payment are referenced by
 * Long ids sent as quoted strings. The attempt counter, paymentType and both dates are plain JSON
 * integers. UserBillingResponse nests one of these under "userBilling".
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class UserBilling extends GenericJson {

    /**
     * attempt is a plain Integer; nothing here increments it or bounds it, so it changes only
     * through setAttempt or set("attempt", ...).
     */
    @com.google.api.client.util.Key
    private Integer attempt;

    /**
     * The id is typed Key and is bound through that type's own mapping.
     */
    @com.google.api.client.util.Key
    private Key id;

    @com.google.api.client.util.Key
    @JsonString
    private Long idLastPayment;

    @com.google.api.client.util.Key
    @JsonString
    private Long idUser;

    /**
     * lastProcessDate and subscriptionEndDate are Integers, so each value must fit in 32 bits;
     * null means the key was absent.
     */
    @com.google.api.client.util.Key
    private Integer lastProcessDate;

    @com.google.api.client.util.Key
    private Integer paymentType;

    /**
     * The key is "subscriptionEndDate", spelled differently from User's "suscriptionEndDate"; the
     * two never bind to each other.
     */
    @com.google.api.client.util.Key
    private Integer subscriptionEndDate;

    public Integer getAttempt() {
        return attempt;
    }

    public UserBilling setAttempt(Integer attempt) {
        this.attempt = attempt;
        return this;
    }

    public Key getId() {
        return id;
    }

    public UserBilling setId(Key id) {
        this.id = id;
        return this;
    }

    public Long getIdLastPayment() {
        return idLastPayment;
    }

    public UserBilling setIdLastPayment(Long idLastPayment) {
        this.idLastPayment = idLastPayment;
        return this;
    }

    public Long getIdUser() {
        return idUser;
    }

    public UserBilling setIdUser(Long idUser) {
        this.idUser = idUser;
        return this;
    }

    public Integer getLastProcessDate() {
        return lastProcessDate;
    }

    public UserBilling setLastProcessDate(Integer lastProcessDate) {
        this.lastProcessDate = lastProcessDate;
        return this;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public UserBilling setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public Integer getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public UserBilling setSubscriptionEndDate(Integer subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
        return this;
    }

    /**
     * A matching field name assigns the field, and an unknown name is stored as an extra key.
     */
    @Override
    public UserBilling set(String fieldName, Object value) {
        return (UserBilling) super.set(fieldName, value);
    }

    @Override
    public UserBilling clone() {
        return (UserBilling) super.clone();
    }

}
