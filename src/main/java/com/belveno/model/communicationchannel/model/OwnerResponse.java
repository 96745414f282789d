/*
 * Carries an integer code, a text description and one nested Owner in a single JSON object. The
 * setters return this for chaining, and any member the input lacks leaves its field null.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class OwnerResponse extends GenericJson  {


    @com.google.api.client.util.Key
    private Integer code;


    @com.google.api.client.util.Key
    private String description;


    /**
     * Parsed as an Owner from the JSON member named owner. It is null when that member is missing,
     * for example when only code and description are present.
     */
    @com.google.api.client.util.Key
    private Owner owner;

    public Integer getCode() {
        return code;
    }

    public OwnerResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public OwnerResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public Owner getOwner() {
        return owner;
    }

    public OwnerResponse setOwner(final Owner owner) {
        this.owner = owner;
        return this;
    }

    @Override
    public OwnerResponse set(final String fieldName, final Object value) {
        return (OwnerResponse) super.set(fieldName, value);
    }

    @Override
    public OwnerResponse clone() {
        return (OwnerResponse) super.clone();
    }
}
