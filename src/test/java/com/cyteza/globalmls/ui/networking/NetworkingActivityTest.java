/*
 * Robolectric tests of NetworkingActivity opened with no extras, which check the list against the
 * backend stub's store. That store is reached through the inherited server and read per record by
 * commission(). The first test checks how four requests are ordered and which row controls show.
 * It then accepts one request through the permission dialog and checks the stored flags, then
 * ignores another and follows the reordering. A second test signs in other credentials and expects
 * a toast, no dialog and an unchanged status. The last test drives the screen through destroy
 * before its data can arrive.
 */
package com.cyteza.globalmls.ui.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.ui.dialog.shared_property_permission.ViewPermissionDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NetworkingActivityTest extends SignedInTest {

    /**
     * Casts the agent-name view of the row at that adapter position and returns its text.
     */
    private static String agent(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.PropertyRequest_tvAgentName)).getText().toString();
    }

    /**
     * Re-reads the sharedCommissions record by id on every call, so polling conditions built on it
     * see updates the screen sends to the store.
     */
    private JsonObject commission(long id) {
        return server.store().byId("sharedCommissions", id);
    }

    @Test
    public void listsTheOfficesRequestsByStatusAcceptsOneWithPermissionsAndIgnoresAnother() {
        // As HomeActivity's drawer starts it: no extras, so the office's requests.
        NetworkingActivity activity = Screen.shown(Robolectric.buildActivity(NetworkingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkingActivity.class))).get();
        RecyclerView list = activity.findViewById(R.id.Networking_rvList);
        // Requests load asynchronously, so the test polls for all four rows before touching any of
        // them.
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        Screen.draw(activity);
        // Pending first (newest first), then authorized, then ignored; only pending ones can be ignored.
        assertEquals("Elena Vega", agent(list, 0));
        // Rows with a hidden authorization section are the authorized ones. With two pending
        // (Elena Vega's 7204 first), one authorized and one ignored, row 2 is the authorized row,
        // and row 3, which is ignored, has no ignore button.
        assertTrue(row(list, 0).findViewById(R.id.PropertyRequest_btnIgnore).isShown());
        assertFalse(row(list, 2).findViewById(R.id.PropertyRequest_llAuthorization).isShown());
        assertFalse(row(list, 3).findViewById(R.id.PropertyRequest_btnIgnore).isShown());

        // Accepting 7204 opens the permission dialog fragment; it is found by tag once it has been
        // added.
        row(list, 0).findViewById(R.id.PropertyRequest_btnAccept).performClick();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ViewPermissionDialog.TAG) != null);
        AlertDialog permissions = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ViewPermissionDialog.TAG)).getDialog();
        assertTrue(((TextView) permissions.findViewById(R.id.ViewPermissions_tvMessage)).getText().toString().startsWith("Elena Vega "));
        ((CheckBox) permissions.findViewById(R.id.ViewPermissions_cbRealLocation)).setChecked(true);
        permissions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status change reaches the store asynchronously, so the flags are read only after it
        // shows AUTHORIZED.
        Await.until(() -> commission(7204).get("status").getAsString().equals("AUTHORIZED"));
        assertTrue(commission(7204).get("realLocation").getAsBoolean());
        assertFalse(commission(7204).get("visibleOwner").getAsBoolean());
        // The accepted one joins the authorized; the other pending request stays first.
        Await.until(() -> !row(list, 1).findViewById(R.id.PropertyRequest_llAuthorization).isShown());
        assertTrue(row(list, 0).findViewById(R.id.PropertyRequest_btnIgnore).isShown());

        // Row 0 is now 7202, the remaining pending request; after confirm() it is this id whose
        // status is awaited as IGNORED.
        row(list, 0).findViewById(R.id.PropertyRequest_btnIgnore).performClick();
        confirm();
        Await.until(() -> commission(7202).get("status").getAsString().equals("IGNORED"));
        // The list follows: two authorized, then two ignored.
        Await.until(() -> !row(list, 0).findViewById(R.id.PropertyRequest_llAuthorization).isShown()
                && !row(list, 1).findViewById(R.id.PropertyRequest_llAuthorization).isShown()
                && row(list, 2).findViewById(R.id.PropertyRequest_llAuthorization).isShown());
    }

    @Test
    public void anAgentMayNeitherAcceptNorIgnoreARequest() {
        // Re-signs with other credentials before the screen opens, so the list is loaded for that
        // account.
        signIn("invitado@centro.example", "equipo123");
        NetworkingActivity activity = Screen.shown(Robolectric.buildActivity(NetworkingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkingActivity.class))).get();
        RecyclerView list = activity.findViewById(R.id.Networking_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 4);

        row(list, 0).findViewById(R.id.PropertyRequest_btnAccept).performClick();
        // Accept answers with the toast at once and adds no permission dialog fragment.
        assertEquals("No tienes permiso para autorizar solicitudes", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ViewPermissionDialog.TAG));
        row(list, 0).findViewById(R.id.PropertyRequest_btnIgnore).performClick();
        // Ignore raises no AlertDialog, and 7204 stays PENDING in the store.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("PENDING", commission(7204).get("status").getAsString());
    }

    /** The screen left at once, before the office's requests arrive. */
    @Test
    public void leftBeforeTheRequestsArrive() {
        // Create through destroy runs synchronously, before the asynchronous load can answer.
        Robolectric.buildActivity(NetworkingActivity.class, new Intent(RuntimeEnvironment.getApplication(), NetworkingActivity.class))
                .create().start().resume().pause().stop().destroy();
        // Lets pending work finish after destroy, so a late response handled by the destroyed
        // screen runs inside this test.
        Await.settle();
    }
}
