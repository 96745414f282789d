// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps.model;

/** Where the camera looks: its centre, zoom level (Web-Mercator, 256 dp world at zoom 0) and bearing. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    private CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static final class Builder {
        /**
         * Defaults to (0,0); the real builder fails without a target.
         */
        private LatLng target = new LatLng(0, 0);
        private float zoom, bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
