/*
 * Shows a full-screen Street View panorama at the LatLng passed in the "PropertyLocationObject"
 * extra, and closes at once when the intent has no extras. The fragment delivers the panorama
 * asynchronously, and the stored location is applied once it is ready.
 */
package com.cyteza.globalmls.old;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyteza.globalmls.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanoramaActivity extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback {

    /**
     * Read in onCreate; it stays null if the extras lack the key.
     */
    LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view_panorama);
        getSupportActionBar().hide();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            location = bundle.getParcelable("PropertyLocationObject");

            StreetViewPanoramaFragment streetViewFragment =
                    (StreetViewPanoramaFragment) getFragmentManager()
                            .findFragmentById(R.id.streetviewpanorama);
            streetViewFragment.getStreetViewPanoramaAsync(this);
        } else {
            finish();
        }

    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        streetViewPanorama.setPosition(location);
    }

}
