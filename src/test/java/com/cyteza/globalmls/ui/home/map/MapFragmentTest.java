/*
 * Tests Home's map fragment, the carousel of result cards under it, and the polygon draw tool.
 * setUp signs in, gives Home a location, gets the MapFragment and its GoogleMap through
 * getMapAsync, and keeps the carousel's adapter, so each test starts with the first page shown.
 * onScreen projects a listing's coordinates through the map's projection, so touches can be aimed
 * at a marker and positions compared to screen halves. The tests cover paging with show more, a
 * marker tap that moves the carousel and the camera, a card opening the editor, and a drawn shape
 * filtering the results.
 */
package com.cyteza.globalmls.ui.home.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivityTest;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.home.HomeTest;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    private BackendServer server;
    private HomeActivity home;
    private MapFragment fragment;
    private GoogleMap map;
    private ResultPropertiesAdapter carousel;

    /** Home's map of the MLS listings, once the device's location at the city's centre reaches it. */
    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        home = StartTest.signedInHome("admin@centro.example", "admin123");
        HomeTest.locate(home);
        fragment = (MapFragment) home.getSupportFragmentManager().findFragmentById(R.id.Home_flFragment);
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map);
        // The callback runs when the looper idles, so the idle below is what assigns map.
        mapFragment.getMapAsync(m -> map = m);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is read once here; shown goes through this reference, so later pages must
        // arrive in the same adapter for the tests to see them.
        carousel = carousel();
    }

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    private ResultPropertiesAdapter carousel() {
        return (ResultPropertiesAdapter) ((ViewPager2) fragment.getView().findViewById(R.id.Map_vpPropertyResults)).getAdapter();
    }

    private List<Long> shown() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < carousel.getItemCount(); i++) ids.add(carousel.getItem(i).getId());
        return ids;
    }

    /**
     * Converts the listing's address coordinates to pixels in the map view using the current
     * camera, so the result changes if the camera moves.
     */
    private Point onScreen(PropertyLite p) {
        return map.getProjection().toScreenLocation(new LatLng(p.getAddress().getLocation().getLatitude(), p.getAddress().getLocation().getLongitude()));
    }

    /**
     * Down time and event time are both the current uptime, with no modifier keys.
     */
    private static MotionEvent touch(int action, Point p) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, p.x, p.y, 0);
    }

    /** The first page's markers, "show more" pages on, a tapped marker's card in the carousel opens its property in the editor. */
    @Test
    public void mapShowsThePropertiesInViewAndPagesOn() {
        List<Long> first = shown();
        assertEquals(6, first.size());
        // The first page includes 5001 but not 5003 or 5017.
        assertTrue(first.contains(5001L) && !first.contains(5003L) && !first.contains(5017L));
        View showMore = fragment.getView().findViewById(R.id.Map_btnShowMore);
        assertEquals(View.VISIBLE, showMore.getVisibility());
        // Show more replaces the carousel's contents with the next page rather than adding to
        // them, so the wait watches for a different first id.
        showMore.performClick();
        Await.until(() -> !shown().get(0).equals(first.get(0)));
        List<Long> second = shown();
        // The second page holds 3 listings, none of them from the first; with no page after it,
        // the button hides.
        assertEquals(3, second.size());
        for (Long id : second) assertFalse(first.contains(id));
        assertEquals(View.GONE, showMore.getVisibility());

        PropertyLite tapped = carousel.getItem(1);
        Point at = onScreen(tapped);
        // Moving 4 px up aims at the marker's icon, which is drawn above its anchor point by
        // default in Google Maps.
        at.offset(0, -4);
        View mapView = fragment.getChildFragmentManager().findFragmentById(R.id.map).getView();
        // A down and an up at the same point is what the map takes as a tap on the marker.
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at));
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, at));
        // Advancing a second lets the carousel's page change and the camera move complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager2 pager = fragment.getView().findViewById(R.id.Map_vpPropertyResults);
        assertEquals(1, pager.getCurrentItem());
        // The camera re-centres on the tapped listing, checked on latitude to within 1e-5 degrees.
        assertEquals(tapped.getAddress().getLocation().getLatitude(), map.getCameraPosition().target.latitude, 1e-5);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The card starts the editor for a result with the listing's id under PropertyLightObject;
        // the default 0 is what a missing extra would give.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(tapped.getId(), open.getLongExtra("PropertyLightObject", 0));
        // The editor is built from that intent by the editor test's helper; it must stay open and
        // show the same address as the listing.
        AdEditorActivity editor = AdEditorActivityTest.open(open);
        assertFalse(editor.isFinishing());
        assertEquals(tapped.getAddress().toString(), ((TextView) editor.findViewById(R.id.AdEditor_tvAddress)).getText().toString());
    }

    /** A shape drawn over the map keeps only the properties inside it; closing the tool brings back the rest. */
    @Test
    public void drawnPolygonKeepsOnlyThePropertiesInside() {
        List<Long> all = shown(), west = new ArrayList<>();
        // w / 2 splits the view into halves; the listings left of the split are the ones the drawn
        // shape must keep.
        int w = fragment.getView().getWidth(), h = fragment.getView().getHeight();
        for (int i = 0; i < carousel.getItemCount(); i++) {
            if (onScreen(carousel.getItem(i)).x < w / 2) west.add(carousel.getItem(i).getId());
        }
        // At least one listing must fall on each side, or the filtering assertions could not tell
        // a working draw tool from a broken one.
        assertTrue(west.size() > 0 && west.size() < all.size());

        fragment.getView().findViewById(R.id.Map_fabDrawTool).performClick();
        View draw = fragment.getView().findViewById(R.id.Map_dvView);
        assertEquals(View.VISIBLE, draw.getVisibility());
        // The four points trace the left half clockwise: top-left, top-middle, bottom-middle, then
        // bottom-left. They stay one pixel inside the view's edges, and the up ends the shape.
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new Point(1, 1)));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new Point(w / 2, 1)));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new Point(w / 2, h - 1)));
        draw.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new Point(1, h - 1)));
        // Only the west listings remain, in the order they had in the carousel.
        assertEquals(west, shown());

        // Tapping the tool again hides the draw view and restores every listing.
        fragment.getView().findViewById(R.id.Map_fabDrawTool).performClick();
        assertEquals(View.GONE, draw.getVisibility());
        assertEquals(all, shown());
    }
}
