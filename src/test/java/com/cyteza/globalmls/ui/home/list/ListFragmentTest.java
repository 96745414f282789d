/*
 * Tests Home's list mode against the seeded backend: after sign-in and a location, the mode button
 * swaps the map for ListFragment in Home_flFragment. The list fills a first page of 6 and shows a
 * distance in metres on each card. Scrolling to the end loads 3 more, and then the list stops at
 * 9. onRefresh reloads from the first page.
 */
package com.cyteza.globalmls.ui.home.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.home.HomeTest;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    /** Home's list of the MLS listings near the device, with their distance; scrolling down pages on; pull to refresh starts over. */
    @Test
    public void listShowsThePropertiesWithDistanceAndPagesOn() throws Exception {
        server = BackendServer.startWithSeed();
        HomeActivity home = StartTest.signedInHome("admin@centro.example", "admin123");
        HomeTest.locate(home);
        home.findViewById(R.id.Home_btnMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment fragment = (ListFragment) home.getSupportFragmentManager().findFragmentById(R.id.Home_flFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.List_rvList);
        // The first page is 6 listings for this seed and location.
        Await.until(() -> list.getAdapter().getItemCount() == 6);
        // Advancing the looper by a second lets posted work run before card 0 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView distance = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.PropertyLite_tvDistance);
        // The text is passed as the assertion message, so a failed match shows it; distances must
        // be whole metres followed by " m".
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("\\d+ m"));

        // Scrolling far past the end starts the next page; 9 is the 6 already shown plus 3.
        list.scrollBy(0, 100000);
        Await.until(() -> list.getAdapter().getItemCount() == 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second scroll to the end, with no further page in the seed, must leave the count at 9.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(9, list.getAdapter().getItemCount());

        // Calls the refresh callback directly, as a pull to refresh would, and the list returns to
        // the first page of 6.
        fragment.onRefresh();
        Await.until(() -> list.getAdapter().getItemCount() == 6);
    }
}
