// Stands in for Google Play services' location, which runs in a host program not present here; it hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The fixes delivered together, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
