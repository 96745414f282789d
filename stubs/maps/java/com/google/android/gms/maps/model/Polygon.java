// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** A polygon on a map: it lives in the map's polygon list until removed; the map view redraws on change. */
public final class Polygon {
    private final PolygonOptions options;
    private final List<Polygon> layer;
    private final View view;

    public Polygon(PolygonOptions options, List<Polygon> layer, View view) {
        this.options = options;
        this.layer = layer;
        this.view = view;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }
}
