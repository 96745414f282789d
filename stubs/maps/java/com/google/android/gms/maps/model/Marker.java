// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** A marker on a map: it lives in the map's marker list until removed; the map view redraws on change. */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> layer;
    private final View view;
    private float zIndex;

    public Marker(MarkerOptions options, List<Marker> layer, View view) {
        this.options = options;
        this.layer = layer;
        this.view = view;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        view.invalidate();
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }
}
