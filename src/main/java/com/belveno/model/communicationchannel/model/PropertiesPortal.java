/*
 * Holds a list of PropertyPortal objects under the JSON key property, and its setter chains.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

import java.util.List;

public final class PropertiesPortal extends GenericJson  {


    @com.google.api.client.util.Key
    private List<PropertyPortal> property;

    static {
        // Data.nullOf builds or fetches the library's marker object for a JSON null of the element
        // type when this class is initialized; the result is discarded.
        Data.nullOf(PropertyPortal.class);
    }

    public List<PropertyPortal> getProperty() {
        return property;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up in this
     * object.
     */
    public PropertiesPortal setProperty(final List<PropertyPortal> property) {
        this.property = property;
        return this;
    }

    @Override
    public PropertiesPortal set(final String fieldName, final Object value) {
        return (PropertiesPortal) super.set(fieldName, value);
    }

    @Override
    public PropertiesPortal clone() {
        return (PropertiesPortal) super.clone();
    }
}
