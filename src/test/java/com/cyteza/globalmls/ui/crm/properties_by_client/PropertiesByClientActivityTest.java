/*
 * Opens the client-properties screen for seeded client 501 and checks its list, contact buttons
 * and paging. Both tests build the activity through one helper that fetches the client from the
 * backend and passes it as JSON. The first test checks the dial, mailto and WhatsApp intents built
 * from the client's phone and email, and that tapping a row opens the ad editor. The second adds
 * 25 links so the client has 27 properties, then scrolls to the end to load the second page.
 */
package com.cyteza.globalmls.ui.crm.properties_by_client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.crm.CrmTests;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PropertiesByClientActivityTest extends CrmTests {

    /** Client 501's properties, opened as CrmPresenter.onClickClient does: the client as JSON under "ClienteKey". */
    private PropertiesByClientActivity clientsProperties() {
        // Fetching the client through the data manager yields a Client object built from the
        // server's answer, rather than one assembled by hand.
        EntityResponse<Client> client = await(c -> dataManager.getClientById(501L, c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertiesByClientActivity.class)
                .putExtra("ClienteKey", CommonUtils.toJson(client.getItem()));
        return Screen.shown(Robolectric.buildActivity(PropertiesByClientActivity.class, intent)).get();
    }

    @Test
    public void listsAClientsPropertiesAndContactsTheClient() {
        PropertiesByClientActivity activity = clientsProperties();
        RecyclerView list = activity.findViewById(R.id.PropertiesByClient_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(activity.getString(R.string.properties), activity.getTitle().toString());
        assertEquals("Carla Méndez", ((TextView) activity.findViewById(R.id.PropertiesByClient_tvClientName)).getText().toString());

        activity.findViewById(R.id.PropertiesByClient_ivAgentContactPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI joins the country code and the number behind a leading plus.
        assertEquals("tel:+525511223344", dial.getDataString());
        activity.findViewById(R.id.PropertiesByClient_ivAgentContactEmail).performClick();
        assertEquals("mailto:carla.mendez@correo.example", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.PropertiesByClient_ivAgentContactWhatsapp).performClick();
        // WhatsApp gets the same digits without the plus, as the phone query parameter.
        assertEquals("https://api.whatsapp.com/send?phone=525511223344", shadowOf(activity).getNextStartedActivity().getDataString());

        // A property opens in the ad editor by its id.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdEditorActivity.class.getName(), open.getComponent().getClassName());
        // The ad editor receives property 601's id as a long extra.
        assertEquals(601L, open.getLongExtra("PropertyLightObject", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // 27 properties: the stand-in sends them 25 to a page.
        for (int i = 0; i < 25; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("clientId", 501);
            link.addProperty("propertyId", 601);
            link.addProperty("officeId", 1);
            server.store().insert("clientProperties", link);
        }
        PropertiesByClientActivity activity = clientsProperties();
        RecyclerView list = activity.findViewById(R.id.PropertiesByClient_rvList);
        Await.until(() -> list.getAdapter().getItemCount() == 25);

        // The list gets an exact 480 by 800 size and layout so that scrollBy can move it; the
        // large offset reaches the end and asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        Await.until(() -> list.getAdapter().getItemCount() == 27);
    }
}
