/*
 * Wraps a single string under the JSON key "value", so a User description travels as {"value":
 * "..."} rather than as a bare string.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class Text extends GenericJson {

    @com.google.api.client.util.Key
    private String value;

    public String getValue() {
        return value;
    }

    public Text setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public Text set(String fieldName, Object value) {
        return (Text) super.set(fieldName, value);
    }

    @Override
    public Text clone() {
        return (Text) super.clone();
    }

}
