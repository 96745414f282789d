package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * The datastore key of an entity, as the Endpoints API sends it: an object whose "id" member is the
 * entity's numeric id.
 */
public final class Key extends GenericJson {

    /**
     * JsonString makes the id travel as a JSON string, so a 64-bit id keeps every digit instead of
     * being rounded as a number.
     */
    @com.google.api.client.util.Key @com.google.api.client.json.JsonString
    private Long id;

    public Long getId() {
        return id;
    }

    public Key setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public Key set(String fieldName, Object value) {
        return (Key) super.set(fieldName, value);
    }

    @Override
    public Key clone() {
        return (Key) super.clone();
    }

}
