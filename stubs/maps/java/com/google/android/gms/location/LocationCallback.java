// Stands in for Google Play services' location, which runs in a host program not present here; it hands on to Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * Unlike the Play services class, this one has no onLocationAvailability callback.
     */
    public void onLocationResult(LocationResult result) {
    }
}
