/*
 * Wraps a list of Property objects under the JSON key items, and its setter chains.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

import java.util.List;

public final class PropertyCollection extends GenericJson  {


    @com.google.api.client.util.Key
    private List<Property> items;

    static {
        // Asks Data for the null marker of the element type when this class is initialized, and
        // discards the returned object.
        Data.nullOf(Property.class);
    }

    public List<Property> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference without copying it, and a null list leaves items out of
     * the written JSON.
     */
    public PropertyCollection setItems(final List<Property> items) {
        this.items = items;
        return this;
    }

    @Override
    public PropertyCollection set(final String fieldName, final Object value) {
        return (PropertyCollection) super.set(fieldName, value);
    }

    @Override
    public PropertyCollection clone() {
        return (PropertyCollection) super.clone();
    }
}
