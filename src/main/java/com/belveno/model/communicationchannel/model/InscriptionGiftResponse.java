package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for InscriptionGiftResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class InscriptionGiftResponse extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer code;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String description;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private InscriptionGift inscriptionGift;

    /**
     * @return value or {@code null} for none
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param code code or {@code null} for none
     */
    public InscriptionGiftResponse setCode(Integer code) {
        // A null code means the field was missing from the response, which is different from an
        // explicit 0.
        this.code = code;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description description or {@code null} for none
     */
    public InscriptionGiftResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public InscriptionGift getInscriptionGift() {
        return inscriptionGift;
    }

    /**
     * @param inscriptionGift inscriptionGift or {@code null} for none
     */
    public InscriptionGiftResponse setInscriptionGift(InscriptionGift inscriptionGift) {
        // Keeps a reference to the given InscriptionGift, not a copy.
        this.inscriptionGift = inscriptionGift;
        return this;
    }

    @Override
    public InscriptionGiftResponse set(String fieldName, Object value) {
        // Narrows the return type for chaining. Undeclared names are kept as unknown keys.
        return (InscriptionGiftResponse) super.set(fieldName, value);
    }

    @Override
    public InscriptionGiftResponse clone() {
        // Deep copy, including the nested InscriptionGift.
        return (InscriptionGiftResponse) super.clone();
    }

}
