package com.cyteza.globalmls.ui.home.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.ui.home.SearchHost;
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
    }

    /** Job 2: the MLS listings near the searched place as a list with their distance; scrolling down pages on; pull to refresh starts over. */
    @Test
    public void listShowsThePropertiesWithDistanceAndPagesOn() throws Exception {
        server = BackendServer.startWithSeed();
        SearchHost.signIn("admin@centro.example", "admin123", ListSource.MLM);
        ListFragment fragment = ListFragment.newInstance(ListSource.MLM.ordinal());
        SearchHost host = SearchHost.start(fragment);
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
