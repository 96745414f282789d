// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
