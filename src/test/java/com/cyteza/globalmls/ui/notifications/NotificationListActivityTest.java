/*
 * Robolectric tests of NotificationListActivity, each run against its own seeded BackendServer.
 * The signed account is written straight into an AppDataManager from JSON. open() stores an
 * account for a user and office, raises the badge, shows the screen and waits until it has either
 * rows or its empty text. The tests cover newest-first order and badge clearing, and a refresh
 * after another office requests a shared commission. They also cover the empty state, deletion
 * that happens only on the positive button, and which screen a tapped row starts. setUp starts the
 * server before each test and tearDown stops it.
 */
package com.cyteza.globalmls.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.commission.SharedCommission;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.stubs.backend.BackendServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test sees the seed plus only its own
     * inserts.
     */
    private BackendServer server;
    /**
     * Reads and writes the same app-level state the activity uses: signed account and notification
     * badge.
     */
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the list as Home does, signed in as the seed's user of office 1 or 2, and waits for it. */
    private NotificationListActivity open(long userId, long officeId) {
        // The office id fills both user.officeId and office.id so they agree; open(11, 1) stores
        // {"user":{"id":11,"officeId":1},"office":{"id":1}}.
        dataManager.saveAccountSigned(CommonUtils.toObject(String.format(
                "{\"user\":{\"id\":%d,\"officeId\":%d},\"office\":{\"id\":%d}}", userId, officeId, officeId), Account.class));
        // Raised here so the first test can see the screen clear it.
        dataManager.setNotificationBadge(true);
        NotificationListActivity activity = Screen.shown(Robolectric.buildActivity(NotificationListActivity.class)).get();
        // Both outcomes end the wait, so open() also works for office 2, whose list is empty.
        Await.until(() -> activity.findViewById(R.id.NotificationList_rvList) != null && ((RecyclerView) activity.findViewById(R.id.NotificationList_rvList)).getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.NotificationList_tvEmptyList).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static NotificationListAdapter adapter(NotificationListActivity activity) {
        // Cast needed because getItem is read from the screen's own adapter type.
        return (NotificationListAdapter) ((RecyclerView) activity.findViewById(R.id.NotificationList_rvList)).getAdapter();
    }

    @Test
    public void listsNewestFirstRefreshesAndSaysWhenEmpty() {
        NotificationListActivity activity = open(11, 1);
        NotificationListAdapter adapter = adapter(activity);
        // Office 1 has three seeded notifications; 7002 is on top and 7001 last.
        assertEquals(3, adapter.getItemCount());
        assertEquals(Long.valueOf(7002), adapter.getItem(0).getId());
        assertEquals(Long.valueOf(7001), adapter.getItem(2).getId());
        assertFalse(dataManager.isNotificationBadge());
        RecyclerView list = activity.findViewById(R.id.NotificationList_rvList);
        // Row 1's second title line holds the body text of a share request.
        TextView body = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ItemNotification_tvTitle2);
        assertEquals("Casas del Norte quiere compartir la comisión de tu propiedad", body.getText().toString());

        // Office 2 asks to share the commission of office 1's property: a pull shows it on top.
        server.store().insert("properties", JsonParser.parseString("{\"id\":9901,\"officeId\":1}").getAsJsonObject());
        // The request must come from office 2, so user 13 of office 2 is signed in for this call
        // only.
        dataManager.saveAccountSigned(CommonUtils.toObject("{\"user\":{\"id\":13,\"officeId\":2},\"office\":{\"id\":2}}", Account.class));
        // An array lets the anonymous callback write the response code; 0 means no answer yet.
        int[] code = new int[1];
        dataManager.requestSharedCommission(9901L, new Callback<EntityResponse<SharedCommission>>() {
            @Override
            public void onResponse(Call<EntityResponse<SharedCommission>> call, Response<EntityResponse<SharedCommission>> response) {
                code[0] = response.body().getCode();
            }

            @Override
            public void onFailure(Call<EntityResponse<SharedCommission>> call, Throwable t) {
                // A transport failure is rethrown as an AssertionError instead of being ignored.
                throw new AssertionError(t);
            }
        });
        Await.until(() -> code[0] == 200);
        // Office 1 is signed in again before the refresh, so the reload fetches office 1's
        // notifications.
        dataManager.saveAccountSigned(CommonUtils.toObject("{\"user\":{\"id\":11,\"officeId\":1},\"office\":{\"id\":1}}", Account.class));
        activity.onRefresh();
        // Three seeded plus the new one; the new one is on top and carries propertyId "9901" as a
        // string.
        Await.until(() -> adapter.getItemCount() == 4);
        assertEquals("9901", adapter.getItem(0).getMessage().getData().getIds().get("propertyId"));

        // Office 2 has no notifications, so open() returns on the visible empty text.
        NotificationListActivity empty = open(13, 2);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.NotificationList_tvEmptyList).getVisibility());
    }

    @Test
    public void deletesOnlyOnceConfirmed() {
        NotificationListActivity activity = open(11, 1);
        NotificationListAdapter adapter = adapter(activity);
        // The negative button must leave the list alone; only the second dialog, answered
        // positively, deletes item 0 (7002), taking the count from 3 to 2.
        activity.createSimpleDialog(adapter.getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.createSimpleDialog(adapter.getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> adapter.getItemCount() == 2);
        activity.onRefresh();
        // The refresh and this wait confirm that the deletion reached the store, not just the
        // adapter.
        Await.until(() -> server.store().byId("userNotifications", 7002) == null);
        // 7003 was row 1 before the delete and now leads.
        assertEquals(Long.valueOf(7003), adapter.getItem(0).getId());
    }

    @Test
    public void tapOpensNetworkingOrTheAuthorizedPropertyInTheAdEditor() {
        NotificationListActivity activity = open(11, 1);
        RecyclerView list = activity.findViewById(R.id.NotificationList_rvList);
        ShadowActivity shadow = shadowOf(activity);

        // Row 1, the share request, starts NetworkingActivity with the property id 103 as a long
        // extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ItemNotification_llContent).performClick();
        Intent networking = shadow.getNextStartedActivity();
        assertEquals("com.cyteza.globalmls.ui.networking.NetworkingActivity", networking.getComponent().getClassName());
        assertEquals(103, networking.getLongExtra("PropertyLightObject", 0));

        // Row 0 starts AdEditorActivity for a result, with request code 33 and property id 102.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ItemNotification_llContent).performClick();
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals("com.cyteza.globalmls.ui.ad_editor.AdEditorActivity", editor.intent.getComponent().getClassName());
        assertEquals(102, editor.intent.getLongExtra("PropertyLightObject", 0));
        assertEquals(33, editor.requestCode);
    }
}
