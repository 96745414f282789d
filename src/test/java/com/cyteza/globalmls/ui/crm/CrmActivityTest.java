/*
 * Checks the CRM screen as the office administrator and as an agent, both signed in against the
 * seeded backend. Each test builds CrmActivity and waits for the three seeded clients, then reads
 * rows through their view holders after idling the main looper. The tests cover switching the
 * bottom tab to the property indicators, and editing a client through AddCustomerActivity with its
 * result fed back. They also cover deleting a client through the confirmation dialog, and an
 * agent's rows shown without action buttons.
 */
package com.cyteza.globalmls.ui.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.utils.security.MHash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CrmActivityTest extends CrmTests {

    /**
     * Both fields are assigned inside each test before the row helpers use them.
     */
    private CrmActivity activity;
    private RecyclerView list;

    /**
     * Idling the main looper first lets pending layout bind the view holder;
     * findViewHolderForAdapterPosition returns null for a position not laid out, and this line
     * would then throw.
     */
    private String name(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ItemMyClientsCrm_tvTitle2)).getText().toString();
    }

    /**
     * Same lookup as name, but it returns any child view of the row, such as the action buttons.
     */
    private View row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsTheOfficeClientsAndSwitchesToTheIndicatorsTab() {
        activity = Screen.shown(Robolectric.buildActivity(CrmActivity.class, new Intent(RuntimeEnvironment.getApplication(), CrmActivity.class))).get();
        list = activity.findViewById(R.id.Crm_rvCrm);
        // The adapter is checked for null before counting, since it may not be attached yet when
        // polling starts.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Beatriz Soto", name(0));
        assertEquals(activity.getString(R.string.clients), activity.getTitle().toString());
        assertEquals(View.VISIBLE, row(0, R.id.ItemMyClientsCrm_llAction).getVisibility());

        ((BottomNavigationView) activity.findViewById(R.id.Crm_nvMenu)).setSelectedItemId(R.id.CrmMenu_miPropertyIndicator);
        // Switching tabs swaps in a CrmPropertyAdapter, so the wait checks the adapter type as
        // well as the two seeded properties; a count alone could match a leftover client adapter.
        Await.until(() -> list.getAdapter() instanceof CrmPropertyAdapter && list.getAdapter().getItemCount() == 2);
        assertEquals(activity.getString(R.string.properties), activity.getTitle().toString());
        // On this tab the add button is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.Crm_fabAdd).getVisibility());
    }

    @Test
    public void editsAndDeletesAClient() {
        activity = Screen.shown(Robolectric.buildActivity(CrmActivity.class, new Intent(RuntimeEnvironment.getApplication(), CrmActivity.class))).get();
        list = activity.findViewById(R.id.Crm_rvCrm);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Edit opens AddCustomerActivity with the client; its save comes back as the result.
        row(1, R.id.ItemMyClientsCrm_ivEdit).performClick();
        // The edit click starts AddCustomerActivity for a result, and that intent carries the
        // client to edit.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddCustomerActivity form = Screen.shown(Robolectric.buildActivity(AddCustomerActivity.class, edit)).get();
        TextInputLayout fullName = form.findViewById(R.id.AddCustomer_tilFullName);
        assertEquals("Carla Méndez", fullName.getEditText().getText().toString());
        fullName.getEditText().setText("Carla Méndez de Luna");
        shadowOf(form).clickMenuItem(R.id.AddClient_miSave);
        Await.until(form::isFinishing);
        // The form's result code and intent are passed back by hand with receiveResult, under the
        // same intent that started it, because the two activities were built separately.
        shadowOf(activity).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Await.until(() -> "Carla Méndez de Luna".equals(name(1)));
        // Client 501 is the row edited above; the save must keep it in office 1.
        assertEquals(1L, server.store().byId("clients", 501).get("officeId").getAsLong());

        // Delete asks first; Cancel keeps the client, Delete removes it and its links.
        row(2, R.id.ItemMyClientsCrm_ivDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the formatted removal string with the client's name, which ties row 2 to
        // client 502.
        assertEquals(activity.getString(R.string.you_are_sure_to_remove_the_client, "Jorge Ruiz"), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the delete; the list then drops to two rows and the server
        // no longer has the client.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertNull(server.store().byId("clients", 502));
        // Deleting a client also removes every clientProperties link that points to it.
        assertEquals(0, server.store().find("clientProperties", l -> l.get("clientId").getAsLong() == 502).size());
    }

    @Test
    public void anAgentSeesTheClientsWithoutEditOrDelete() {
        // Signing in as the agent and saving that account replaces the administrator session from
        // CrmTests before the activity is built.
        EntityResponse<Account> agent = await(c -> dataManager.signIn("agente@centro.example", MHash.md5("agente123"), c));
        dataManager.saveAccountSigned(agent.getItem());
        activity = Screen.shown(Robolectric.buildActivity(CrmActivity.class, new Intent(RuntimeEnvironment.getApplication(), CrmActivity.class))).get();
        list = activity.findViewById(R.id.Crm_rvCrm);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // For an agent the action row is GONE, where the administrator's test saw it VISIBLE.
        assertEquals(View.GONE, row(0, R.id.ItemMyClientsCrm_llAction).getVisibility());
    }
}
