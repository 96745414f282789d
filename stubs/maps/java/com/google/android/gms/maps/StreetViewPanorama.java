// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

/** A Street View panorama; the stand-in has no imagery and shows the position it is set to. */
public final class StreetViewPanorama {
    private final TextView view;
    private LatLng position;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.setText(position == null ? "" : position.latitude + ", " + position.longitude);
    }
}
