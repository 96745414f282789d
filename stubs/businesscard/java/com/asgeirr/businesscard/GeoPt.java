package com.asgeirr.businesscard;

/*
 * Stand-in for the business-card library com.asgeirr.businesscard (not served by any registry):
 * a point on the map as two floats.
 */

public class GeoPt implements Cloneable {

    private float latitude;
    private float longitude;

    public GeoPt() {
    }

    public GeoPt(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public GeoPt clone() {
        return new GeoPt(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPt && ((GeoPt) o).latitude == latitude && ((GeoPt) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(latitude) * 31 + Float.hashCode(longitude);
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
