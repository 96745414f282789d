/*
 * Tests the bottom sheet that picks a property status on Home. openSheet clicks the list's status
 * button, idles the main looper and returns the sheet by its tag. The first test switches Home to
 * list mode on the first tab and picks Draft. It then checks the list count, the stored filter
 * status and the button's label, and moves to the second tab to see which choices are hidden. The
 * second test opens the sheet from the map and runs the system's teardown of Home while the sheet
 * is showing.
 */
package com.cyteza.globalmls.ui.dialog.status_prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.home.HomeTest;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatusPropertyBottomSheetDialogTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    private static StatusPropertyBottomSheetDialog openSheet(HomeActivity home) {
        // The sheet is added by a fragment transaction, which runs only when the looper idles;
        // without the idle the tag lookup comes back null.
        home.findViewById(R.id.List_mbPropertyStatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (StatusPropertyBottomSheetDialog) home.getSupportFragmentManager().findFragmentByTag("StatusPropertyBottomSheetDialog");
    }

    /** On Home's list of the office's own properties, the status sheet narrows them to the chosen status; the shared tab offers no New/Draft. */
    @Test
    public void statusSheetNarrowsTheOfficeListByStatus() throws Exception {
        server = BackendServer.startWithSeed();
        HomeActivity home = StartTest.signedInHome("admin@centro.example", "admin123");
        // Home's nearby search needs a device location, which locate supplies.
        HomeTest.locate(home);
        TabLayout tabs = home.findViewById(R.id.Map_tlList);
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Home_btnMode swaps the map for the list fragment; the list's first page loads from the
        // backend, so its count is awaited.
        home.findViewById(R.id.Home_btnMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.List_rvList);
        // 6 is the size of the first page the seed yields for this search.
        Await.until(() -> list.getAdapter().getItemCount() == 6);

        MaterialButton status = home.findViewById(R.id.List_mbPropertyStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        // Draft narrows the list to the seed's 2 drafts, stores DRAFT in the saved filters and
        // changes the button's label to the draft text.
        openSheet(home).getView().findViewById(R.id.StatusProperty_btnDraft).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(StatusTypeEnum.DRAFT, new AppDataManager(home).getFilters().getStatus());
        assertEquals(home.getString(R.string.draft_properties), status.getText().toString());

        // On the second, shared tab the sheet hides New and Draft, so neither can be chosen there.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        StatusPropertyBottomSheetDialog shared = openSheet(home);
        assertEquals(View.GONE, shared.getView().findViewById(R.id.StatusProperty_btnNew).getVisibility());
        assertEquals(View.GONE, shared.getView().findViewById(R.id.StatusProperty_btnDraft).getVisibility());
    }

    /** Home closed by the system, its state saved, while the status sheet is open. */
    @Test
    public void homeClosesWithTheSheetOpen() throws Exception {
        server = BackendServer.startWithSeed();
        StartTest.signedInHome("admin@centro.example", "admin123");
        // Builds a second Home directly, without the sign-in screen, relying on the session that
        // the sign-in above stored.
        ActivityController<HomeActivity> home = Screen.shown(Robolectric.buildActivity(HomeActivity.class));
        // A freshly built Home shows the map, so the sheet is opened from the map's own status
        // button.
        home.get().findViewById(R.id.Map_mbPropertyStatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the system's close sequence while the sheet is showing, including the state save;
        // none of these steps may throw, and the assertion confirms that teardown completed.
        home.pause().saveInstanceState(new Bundle()).stop().destroy();
        assertTrue(home.get().isDestroyed());
    }
}
