package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for GeoPt.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class GeoPt extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Float latitude;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Float longitude;

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Float getLatitude() {
        return latitude;
    }

    /**
     * @param latitude latitude or {@code null} for none
     */
    public GeoPt setLatitude(java.lang.Float latitude) {
        // A Float holds about 7 significant digits, so 19.4326077 is stored as roughly 19.432608.
        this.latitude = latitude;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Float getLongitude() {
        return longitude;
    }

    /**
     * @param longitude longitude or {@code null} for none
     */
    public GeoPt setLongitude(java.lang.Float longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public GeoPt set(String fieldName, Object value) {
        // Narrows the return type for chaining. Names other than latitude and longitude are kept
        // as unknown keys.
        return (GeoPt) super.set(fieldName, value);
    }

    @Override
    public GeoPt clone() {
        // Deep-copies both coordinates and any unknown keys.
        return (GeoPt) super.clone();
    }

}
