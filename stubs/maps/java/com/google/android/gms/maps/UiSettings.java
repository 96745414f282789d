// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps;

/** Gesture and button switches of a map; the stand-in map view pans by no gesture, so they are only kept. */
public final class UiSettings {
    private boolean rotateGestures = true, zoomGestures = true, myLocationButton = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
