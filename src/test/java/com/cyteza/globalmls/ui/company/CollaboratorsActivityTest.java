/*
 * Exercises the office's worker list as opened from the home screen. setUp builds
 * CollaboratorsActivity and waits for the four workers every test starts from. Rows are found by
 * the e-mail they show, so lookups still work after filtering, role changes or deletions. One test
 * covers search and a worker's contact dialog, including the dialog after the activity is
 * recreated. The other covers re-sending an invitation, changing a role and deleting a worker,
 * each checked in the server's store and on screen.
 */
package com.cyteza.globalmls.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CollaboratorsActivityTest extends SignedInTest {
    /**
     * Kept so a test can recreate the activity, as a rotation does.
     */
    private ActivityController<CollaboratorsActivity> controller;
    private CollaboratorsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // As HomePresenter.startActivityCollaborators launches it.
        controller = Screen.shown(Robolectric.buildActivity(CollaboratorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollaboratorsActivity.class)));
        activity = controller.get();
        list = activity.findViewById(R.id.Collaborators_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 4);
    }

    /** The row of the worker with that e-mail, laid out. */
    private View row(String email) {
        // Each call scans all rows again and compares the CollaboratorItem_tvAditionalInfo text,
        // because a row's position can change after an update.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (email.equals(((TextView) row.findViewById(R.id.CollaboratorItem_tvAditionalInfo)).getText().toString())) return row;
        }
        // A missing worker fails with the e-mail named rather than with a null row later.
        throw new AssertionError("no row for " + email);
    }

    @Test
    public void listsTheOfficeSearchesAndShowsAWorkersContacts() {
        assertTrue(activity.findViewById(R.id.Collaborators_fabAddCollaborator).isShown());
        // The query listener is called directly: "Sofía" leaves one row, and an empty query brings
        // back all four.
        activity.onQueryTextChange("Sofía");
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        activity.onQueryTextChange("");
        Await.until(() -> list.getAdapter().getItemCount() == 4);

        row("coordinadora@centro.example").findViewById(R.id.CollaboratorItem_llContent).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog fragment is looked up by its tag once a dialog is showing, and its views are
        // read from the dialog window.
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WorkerInfoDialog");
        View dialog = info.getDialog().getWindow().getDecorView();
        assertEquals("Sofía Herrera", ((TextView) dialog.findViewById(R.id.WorkerInfoDialog_tvName)).getText().toString());
        dialog.findViewById(R.id.WorkerInfoDialog_ivEmail).performClick();
        // Each contact icon starts an intent whose data is a mailto, WhatsApp send or tel URI
        // built from the worker's e-mail and phone.
        assertEquals("mailto:coordinadora@centro.example", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.WorkerInfoDialog_ivWhatsApp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=525555550113", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.WorkerInfoDialog_ivCall).performClick();
        assertEquals("tel:+525555550113", shadowOf(activity).getNextStartedActivity().getDataString());

        // Turned with the contacts open, the screen shows the same worker again.
        CollaboratorsActivity turned = controller.recreate().get();
        Screen.draw(turned);
        DialogFragment again = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("WorkerInfoDialog");
        assertEquals("Sofía Herrera", ((TextView) again.getDialog().findViewById(R.id.WorkerInfoDialog_tvName)).getText().toString());
    }

    @Test
    public void deletesAWorkerChangesARoleAndResendsAnInvitation() {
        // Only the unverified worker can get the invitation again; the administrator's row has no delete.
        assertFalse(row("admin@centro.example").findViewById(R.id.CollaboratorItem_ivDelete).isShown());
        assertFalse(row("agente@centro.example").findViewById(R.id.CollaboratorItem_ivSendInvitation).isShown());
        row("invitado@centro.example").findViewById(R.id.CollaboratorItem_ivSendInvitation).performClick();
        // Resending is seen in the store as user 7002 gaining invitationsSent, then as an alert
        // naming the address.
        Await.until(() -> server.store().byId("users", 7002).has("invitationsSent"));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Se envió el correo de validación a invitado@centro.example",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());


        row("agente@centro.example").findViewById(R.id.CollaboratorItem_ivChangeRol).performClick();
        confirm();
        // Once confirmed, the role change reaches user 12 in the store as COORDINATOR and shows on
        // the row as Coordinador.
        Await.until(() -> "COORDINATOR".equals(server.store().byId("users", 12).get("role").getAsString()));
        Await.until(() -> "Coordinador".equals(((TextView) row("agente@centro.example").findViewById(R.id.CollaboratorItem_tvWorkPosition)).getText().toString()));

        row("invitado@centro.example").findViewById(R.id.CollaboratorItem_ivDelete).performClick();
        confirm();
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // Deleting the invited worker removes user 7002 from the store and leaves three rows.
        assertNull(server.store().byId("users", 7002));
    }
}
