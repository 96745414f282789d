/*
 * Checks Markers against a real GoogleMap hosted in a bare FragmentActivity and against hand-made
 * polygons. The radius test reads the map's width and density and computes the expected metres by
 * hand at zoom 12. It then checks that zoom 13 halves that value and that a region with no
 * nearLeft gives 0. The radius helper moves the camera before each reading, so every call sees the
 * camera of its own move. The polygon test covers a concave L, a box across the antimeridian, an
 * empty list and a null point.
 */
package com.cyteza.globalmls.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkersTest {

    /** The search radius the map screen sends: 75% of the widest edge of what the map view shows. */
    @Test
    public void searchRadiusFollowsTheVisibleRegionOfTheMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = new SupportMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A one-slot array is used because the lambda can't assign a local variable, so the
        // callback writes the map into it.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        // Runs the main looper's queued work so that the map callback has run before map[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        int width = fragment.getView().getWidth();
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(width > 0);

        LatLng city = new LatLng(19.4326, -99.1332);
        long atZoom12 = radius(map[0], city, 12);
        // The world is 256·2^zoom dp wide, so at zoom 12 (4096) a view of width/density dp spans
        // this many degrees of longitude; for example, 320 px at density 1 gives 320 / 1,048,576 ×
        // 360 ≈ 0.110°.
        double degrees = width / (256.0 * density * 4096) * 360;
        // 3958.75 miles × 1609 m gives the earth's radius in metres. Multiplied by the span in
        // radians and by cos(latitude), it gives the east-west width at that latitude, and 0.75 of
        // that width is the radius. With the 0.110° above at 19.43°, this is about 0.75 ×
        // 6,369,629 × 0.001918 × 0.943 ≈ 8,640 m.
        double expected = 0.75 * 3958.75 * 1609 * Math.toRadians(degrees) * Math.cos(Math.toRadians(city.latitude));
        assertEquals(expected, atZoom12, expected * 0.01);
        // One zoom step halves the span the map shows, so the radius halves, within a 1%
        // tolerance.
        assertEquals(atZoom12 / 2.0, radius(map[0], city, 13), atZoom12 * 0.01);

        VisibleRegion region = map[0].getProjection().getVisibleRegion();
        assertEquals(0, Markers.getDistanceFromCenter(new VisibleRegion(null, region.nearRight,
                region.farLeft, region.farRight, region.latLngBounds)));
    }

    /**
     * moveCamera moves the camera at once, so the projection read next already belongs to the new
     * target and zoom.
     */
    private static long radius(GoogleMap map, LatLng target, float zoom) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(target).zoom(zoom).build()));
        return Markers.getDistanceFromCenter(map.getProjection().getVisibleRegion());
    }

    /** The drawn-shape test of the map: inside, outside, the notch of a concave shape, a shape across the antimeridian, none. */
    @Test
    public void polygonContainment() {
        // Points are (lat, lng) and the ring is closed. Lat 0–1 covers lng 0–2 while lat 1–2
        // covers only lng 0–1, so (1.5, 1.5) lies in the notch.
        ArrayList<LatLng> ell = new ArrayList<>(Arrays.asList(new LatLng(0, 0), new LatLng(0, 2), new LatLng(1, 2),
                new LatLng(1, 1), new LatLng(2, 1), new LatLng(2, 0), new LatLng(0, 0)));
        assertTrue(Markers.contains(new LatLng(0.5, 1.5), ell));
        assertTrue(Markers.contains(new LatLng(1.5, 0.5), ell));
        assertFalse(Markers.contains(new LatLng(1.5, 1.5), ell));
        assertFalse(Markers.contains(new LatLng(3, 0.5), ell));
        // This box is not closed and crosses 180°, making it 2° wide, so (0, 0) must not fall
        // inside a 358°-wide reading of it.
        ArrayList<LatLng> pacific = new ArrayList<>(Arrays.asList(new LatLng(-1, 179), new LatLng(-1, -179),
                new LatLng(1, -179), new LatLng(1, 179)));
        assertTrue(Markers.contains(new LatLng(0, 179.5), pacific));
        assertTrue(Markers.contains(new LatLng(0, -179.5), pacific));
        assertFalse(Markers.contains(new LatLng(0, 0), pacific));
        assertFalse(Markers.contains(new LatLng(0, 0), new ArrayList<>()));
        assertFalse(Markers.contains(null, ell));
    }
}
