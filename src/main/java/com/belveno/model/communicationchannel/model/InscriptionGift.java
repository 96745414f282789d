package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for InscriptionGift.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class InscriptionGift extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer creationDate;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String email;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Key id;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer monthsGift;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer status;

    /**
     * @return value or {@code null} for none
     */
    public Integer getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate creationDate or {@code null} for none
     */
    public InscriptionGift setCreationDate(Integer creationDate) {
        // creationDate is an Integer. If it holds epoch seconds, the largest value it can take is
        // 2147483647, which falls in 2038.
        this.creationDate = creationDate;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email email or {@code null} for none
     */
    public InscriptionGift setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Key getId() {
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public InscriptionGift setId(Key id) {
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getMonthsGift() {
        return monthsGift;
    }

    /**
     * @param monthsGift monthsGift or {@code null} for none
     */
    public InscriptionGift setMonthsGift(Integer monthsGift) {
        // monthsGift is stored as given, with no lower bound, and it may be null.
        this.monthsGift = monthsGift;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param status status or {@code null} for none
     */
    public InscriptionGift setStatus(Integer status) {
        // status is an Integer code whose meanings are not defined here.
        this.status = status;
        return this;
    }

    @Override
    public InscriptionGift set(String fieldName, Object value) {
        // Narrows the return type for chaining. Names not declared as fields go into the unknown
        // keys.
        return (InscriptionGift) super.set(fieldName, value);
    }

    @Override
    public InscriptionGift clone() {
        // Deep copy, including the id Key.
        return (InscriptionGift) super.clone();
    }

}
