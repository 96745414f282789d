package com.cyteza.globalmls.ui.home.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.ui.home.SearchHost;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 2: the MLS listings near the searched place as a list with their distance; scrolling down pages on; pull to refresh starts over. */
    @Test
    public void listShowsThePropertiesWithDistanceAndPagesOn() throws Exception {
        server = BackendServer.startWithSeed();
        DataManager dm = SearchHost.signIn("admin@centro.example", "admin123", ListSource.MLM);
        dm.updateLocationInFilters(new LatLng(19.4326, -99.1332), 0, 12f);
        ListFragment fragment = ListFragment.newInstance(ListSource.MLM.ordinal());
        SearchHost.fragment = fragment;
        SearchHost host = Robolectric.buildActivity(SearchHost.class).setup().get();
        RecyclerView list = fragment.getView().findViewById(R.id.List_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView distance = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.PropertyLite_tvDistance);
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("\\d+ m"));

        int queries = host.queries;
        list.scrollBy(0, 100000);
        Await.until(() -> list.getAdapter().getItemCount() == 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollBy(0, 100000);
        assertEquals(queries + 1, host.queries);

        fragment.onRefresh();
        Await.until(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(queries + 2, host.queries);
    }
}
