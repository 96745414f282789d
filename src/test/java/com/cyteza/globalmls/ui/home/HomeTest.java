/*
 * Drives Home through Robolectric against a seeded backend that is started fresh before each test
 * and stopped after it, with every test beginning from a Home signed in as an administrator. Tests
 * tap controls with performClick, then read the started intents, request codes and stored filters
 * from the Robolectric shadows and AppDataManager; the target screens are never launched. The
 * public static locate helper feeds a simulated GPS fix through the shadow LocationManager, so
 * other tests can reuse it. The last two tests close a Home before an asynchronous answer arrives
 * and pass as long as nothing throws afterwards.
 */
package com.cyteza.globalmls.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivityTest;
import com.cyteza.globalmls.ui.archive.ArchiveActivity;
import com.cyteza.globalmls.ui.canvas.CanvasActivity;
import com.cyteza.globalmls.ui.company.CollaboratorsActivity;
import com.cyteza.globalmls.ui.crm.CrmActivity;
import com.cyteza.globalmls.ui.home.filter.FiltersActivity;
import com.cyteza.globalmls.ui.log.LogActivity;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.globalmls.ui.networking.NetworkingActivity;
import com.cyteza.globalmls.ui.notifications.NotificationListActivity;
import com.cyteza.globalmls.ui.profile.ProfileActivity;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** Home, opened from the launcher by a signed-in administrator: the search it hosts and where each control leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Recreated in signIn before each test and stopped in stopBackend after it;
     * theListAfterHomeClosedIsNotDelivered also locks its store.
     */
    private BackendServer server;
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        // The server is started before the sign-in call, and every test then works on the Home
        // that call returns.
        server = BackendServer.startWithSeed();
        home = StartTest.signedInHome("admin@centro.example", "admin123");
    }

    @After
    public void stopBackend() {
        server.stop();
        // Settling comes after the stop, so work left over from this test has run out before the
        // next test starts its own server.
        Await.settle();
    }

    /**
     * Each call takes the next started-for-result intent off Home's shadow queue, so calls must
     * follow the clicks in the same order.
     */
    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private RecyclerView drawer() {
        RecyclerView menu = home.findViewById(R.id.HomeNv_rvMenu);
        // Lays the menu out at 480 by 2000 pixels so its view holders exist; an unlaid-out
        // RecyclerView gives null from findViewHolderForAdapterPosition.
        menu.layout(0, 0, 480, 2000);
        return menu;
    }

    /**
     * Returns the class of the plain startActivity a row triggers; rows that start for a result,
     * open a web address or only show a toast are checked inline instead.
     */
    private String nextScreen(int row) {
        drawer().findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** Gives Home's map the device's location at Mexico City's centre, as the location button does, and waits for the search there. */
    public static void locate(HomeActivity home) {
        // Permission, location and the GPS provider are all enabled on the shadows before the tap
        // on the location button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home.findViewById(R.id.SearchBar_ivLocation).performClick();
        // Idling the main looper runs the work the tap posted before any fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.4326);
        here.setLongitude(-99.1332);
        shadowOf(locations).simulateLocation(here);
        // Waits until the stored filter latitude is within 0.001 of the fix and the map's loader
        // is gone, so the search at that spot has finished.
        Await.until(() -> Math.abs(new AppDataManager(home).getFilters().getGeoLocation().latitude - 19.4326) < 0.001
                && home.findViewById(R.id.Map_pbLoader).getVisibility() == View.GONE);
    }

    @Test
    public void tabsListModePlaceSearchAndFiltersDriveTheSearch() {
        locate(home);
        assertEquals(12f, new AppDataManager(home).getFilters().getZoom(), 0); // the map opened on a city, not the world
        // Once the list is showing, the mode button reads the map label.
        home.findViewById(R.id.Home_btnMode).performClick();
        assertEquals(home.getString(R.string.map), ((TextView) home.findViewById(R.id.Home_btnMode)).getText().toString());
        // The list view may not exist right after the toggle, so the wait checks for the view as
        // well as for a non-empty adapter.
        Await.until(() -> home.findViewById(R.id.List_rvList) != null
                && ((RecyclerView) home.findViewById(R.id.List_rvList)).getAdapter().getItemCount() > 0);
        RecyclerView list = home.findViewById(R.id.List_rvList);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = nextForResult();
        assertEquals(AdEditorActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(33, open.requestCode);
        // The captured intent is opened through AdEditorActivityTest to check that the editor
        // accepts what Home sends.
        assertFalse(AdEditorActivityTest.open(open.intent).isFinishing());

        TabLayout tabs = home.findViewById(R.id.Map_tlList);
        // Tab 0 stores MY_LIST and tab 2 stores MLM through AppDataManager; after the MLM tab the
        // stored filters also report isMls.
        tabs.getTabAt(0).select();
        assertEquals(ListSource.MY_LIST, new AppDataManager(home).getListSourceSelected());
        tabs.getTabAt(2).select();
        assertEquals(ListSource.MLM, new AppDataManager(home).getListSourceSelected());
        assertTrue(new AppDataManager(home).getFilters().isMls());

        home.findViewById(R.id.SearchBar_etSearchPlace).performClick();
        ShadowActivity.IntentForResult search = nextForResult();
        assertEquals(1004, search.requestCode);
        // What the autocomplete screen answers for the picked place
        Intent picked = new Intent().putExtra("places/place", new Place(null, "Zócalo", "Zócalo, Centro, Ciudad de México", new LatLng(19.4326, -99.1332)));
        // receiveResult hands this reply to Home as the answer to request 1004; the address
        // string, not the place name, ends up in the search field.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, picked);
        assertEquals("Zócalo, Centro, Ciudad de México", ((TextView) home.findViewById(R.id.SearchBar_etSearchPlace)).getText().toString());

        home.findViewById(R.id.SearchBar_btnFilters).performClick();
        ShadowActivity.IntentForResult filters = nextForResult();
        assertEquals(FiltersActivity.class.getName(), filters.intent.getComponent().getClassName());
        assertEquals(34, filters.requestCode);
    }

    @Test
    public void eachDrawerRowAndFabReachesItsScreen() {
        assertEquals(ProfileActivity.class.getName(), nextScreen(0));
        assertEquals(CollaboratorsActivity.class.getName(), nextScreen(1));
        assertEquals(NetworkingActivity.class.getName(), nextScreen(2));
        assertEquals(NotificationListActivity.class.getName(), nextScreen(3));
        drawer().findViewHolderForAdapterPosition(4).itemView.performClick();
        // This row opens a web address, and its intent is read from the application's shadow
        // rather than Home's.
        assertEquals("https://www.burorentas.mx", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(CrmActivity.class.getName(), nextScreen(5));
        assertEquals(CanvasActivity.class.getName(), nextScreen(6));
        drawer().findViewHolderForAdapterPosition(7).itemView.performClick();
        ShadowActivity.IntentForResult archive = nextForResult();
        assertEquals(ArchiveActivity.class.getName(), archive.intent.getComponent().getClassName());
        assertEquals(11, archive.requestCode);
        drawer().findViewHolderForAdapterPosition(8).itemView.performClick();
        // Row 8 is checked only by the toast it shows.
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        drawer().findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("https://www.website.example/help", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(LogActivity.class.getName(), nextScreen(10));

        // The notifications row's badge starts hidden; after the broadcast, idling the looper lets
        // the receiver run before the badge is checked again.
        View badge = drawer().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.NavigationFragment_ivBadge);
        assertFalse(badge.isShown());
        home.sendBroadcast(new Intent("Constants.NewNotification"));
        shadowOf(Looper.getMainLooper()).idle();
        // The view holder is looked up again after the broadcast rather than reusing the view read
        // before it.
        assertTrue(drawer().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.NavigationFragment_ivBadge).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.Home_fabApartment).performClick();
        ShadowActivity.IntentForResult add = nextForResult();
        assertEquals(AdEditorActivity.class.getName(), add.intent.getComponent().getClassName());
        // The floating button passes the property type as the enum's ordinal under "type"; -1
        // would mean the extra was missing.
        assertEquals(PropertyTypeEnum.APARTMENT.ordinal(), add.intent.getIntExtra("type", -1));
        assertEquals(33, add.requestCode);
    }

    /** Left before its list arrives, Home stays closed quietly when the answer comes. */
    @Test
    public void theListAfterHomeClosedIsNotDelivered() {
        // The stand-in answers once the test lets go of its store.
        synchronized (server.store()) {
            // The whole create-to-destroy cycle runs while the store's lock is held, so any reply
            // can only come once this Home is already destroyed.
            Screen.shown(Robolectric.buildActivity(HomeActivity.class)).pause().stop().destroy();
        }
        // Settling after the lock is released lets that late reply arrive; the test has no
        // assertion and fails only if the delivery throws.
        Await.settle();
    }

    /** Home closed after its location button was tapped, before the device's fix: the fix comes to no closed screen. */
    @Test
    public void aFixAfterHomeClosedIsNotDelivered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A separate Home is built and closed here; the fixture's home only supplies the
        // LocationManager.
        ActivityController<HomeActivity> closed = Screen.shown(Robolectric.buildActivity(HomeActivity.class));
        closed.get().findViewById(R.id.SearchBar_ivLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed after the location request is made but before any fix exists.
        closed.pause().stop().destroy();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.4326);
        here.setLongitude(-99.1332);
        shadowOf(locations).simulateLocation(here);
        // Idling delivers the fix; the test passes as long as handling it after the destroy does
        // not throw.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
