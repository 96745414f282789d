package com.cyteza.globalmls.ui.dialog.status_prop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.ui.home.SearchHost;
import com.cyteza.globalmls.ui.home.list.ListFragment;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusPropertyBottomSheetDialogTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 4: on the office's own list, the status sheet narrows the results to the chosen status; other tabs offer no New/Draft. */
    @Test
    public void statusSheetNarrowsTheOfficeListByStatus() throws Exception {
        server = BackendServer.startWithSeed();
        DataManager dm = SearchHost.signIn("admin@centro.example", "admin123", ListSource.MY_LIST);
        ListFragment fragment = ListFragment.newInstance(ListSource.MY_LIST.ordinal());
        SearchHost host = SearchHost.start(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.List_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 6);

        MaterialButton status = fragment.getView().findViewById(R.id.List_mbPropertyStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        status.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StatusPropertyBottomSheetDialog sheet = (StatusPropertyBottomSheetDialog)
                host.getSupportFragmentManager().findFragmentByTag("StatusPropertyBottomSheetDialog");
        sheet.getView().findViewById(R.id.StatusProperty_btnDraft).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(StatusTypeEnum.DRAFT, dm.getFilters().getStatus());
        assertEquals(host.getString(R.string.draft_properties), status.getText().toString());

        StatusPropertyBottomSheetDialog shared = StatusPropertyBottomSheetDialog.getInstance();
        shared.setTabPosition(1);
        shared.show(host.getSupportFragmentManager(), "shared");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shared.getView().findViewById(R.id.StatusProperty_btnNew).getVisibility());
        assertEquals(View.GONE, shared.getView().findViewById(R.id.StatusProperty_btnDraft).getVisibility());
    }
}
