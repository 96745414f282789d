/*
 * Tests the log screen's paged list against the seeded backend. setUp stores a signed account,
 * parsed from JSON with only user, office and name fields, straight into app data, so the screen
 * starts without the sign-in flow. The test checks that the newest entry comes first, that a
 * second page loads on scroll, and that paging stops at the office's twelve entries.
 */
package com.cyteza.globalmls.ui.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        // Saved before the activity is built, so LogActivity finds a signed account with office 1
        // when it starts.
        new AppDataManager(RuntimeEnvironment.getApplication()).saveAccountSigned(CommonUtils.toObject(
                "{\"user\":{\"id\":11,\"officeId\":1,\"name\":\"Ana\"},\"office\":{\"id\":1}}", Account.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheOfficeLogNewestFirstPageByPage() {
        LogActivity activity = Screen.shown(Robolectric.buildActivity(LogActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.Log_rvList);
        // The first page holds 10 entries.
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ItemLog_tvText);
        // Entries come newest first; each row's text joins a name and the action with a middle
        // dot.
        assertEquals("Luis Pérez · Archivar CEN-103", first.getText().toString());

        // Scrolling to the last row asks for the next page, which brings the total to 12.
        list.scrollToPosition(9);
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        // Only office 1's twelve entries: no page after the last, nothing of office 2.
        list.scrollToPosition(11);
        // A second of idling after reaching the end gives any further page request time to land,
        // so a count still at 12 means none came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
