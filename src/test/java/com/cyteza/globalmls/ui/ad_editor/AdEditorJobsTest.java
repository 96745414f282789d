/*
 * Robolectric tests that drive the ad editor for a saved property against the server store that
 * SignedInTest exposes as server. Each test seeds or edits records in that store, opens the editor
 * for a property id, presses a button or menu item, and then checks what came out: the next
 * started activity or service, a dialog fragment found by its tag, a toast, or the store's
 * records. Where a job continues in another screen, the captured intent is used to build that
 * activity, and some tests recreate an activity to check that its state comes back after a
 * rotation. The helpers share the main looper, so each one idles it before reading results that
 * were posted there.
 */
package com.cyteza.globalmls.ui.ad_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.old.StreetViewPanoramaActivity;
import com.cyteza.globalmls.service.BrochureCreatorService;
import com.cyteza.globalmls.service.PosterCreatorService;
import com.cyteza.globalmls.ui.ad_editor.candidate_property.CandidatePropertyActivity;
import com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate.MyCandidateActivity;
import com.cyteza.globalmls.ui.networking.NetworkingActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Each job started from the ad editor on a saved property, as its buttons and menu start it. */
public class AdEditorJobsTest extends SignedInTest {

    /**
     * Builds and shows the editor with the property id in the "PropertyLightObject" extra, then
     * waits until the detail scroll view is visible, which the tests treat as the sign that the
     * property has loaded.
     */
    private static AdEditorActivity open(long propertyId) {
        AdEditorActivity activity = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class,
                new Intent().putExtra("PropertyLightObject", propertyId))).get();
        Await.until(() -> activity.findViewById(R.id.AdEditor_nsvDetail).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted click handlers and fragment
        // transactions, so their effects can be read right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent from its queue when it is returned, so each call reads
        // the next started activity, or null if none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dialog of the fragment shown under the tag. */
    private static AlertDialog dialog(FragmentActivity activity, String tag) {
        // Idling first lets a pending fragment transaction commit; without it the lookup by tag
        // returns null, and the cast then fails with a NullPointerException.
        idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The text a started chooser shares. */
    private static String shared(Activity activity) {
        // The chooser wraps the real share intent under EXTRA_INTENT, so the text is read from
        // that inner intent.
        return next(activity).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private void insert(String collection, String json) {
        // Gson's JsonParser parses leniently, which is why the tests can write their seed JSON
        // with single quotes.
        server.store().insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void shareTheLinkOfMyPropertyOrChooseWithMyIdOnAnotherOffices() {
        AdEditorActivity mine = open(101);
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miShare));
        assertEquals("https://www.realty.example/property/casa-venta-roma-norte-cuauhtémoc-101", shared(mine));

        // Unlike property 101, property 105 opens a share dialog, so the dialog's two rows are
        // clicked in turn and the link each one produces is compared.
        AdEditorActivity other = open(105);
        other.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miShare));
        AlertDialog share = dialog(other, "ShareDialog");
        share.findViewById(R.id.DialogShare_rlMyData).performClick();
        // Choosing the user's own data appends "?idUser=11" to the same path that the holder's row
        // shares unchanged.
        assertEquals("https://www.realty.example/property/bodega-renta-centro-monterrey-105?idUser=11", shared(other));
        share.findViewById(R.id.DialogShare_rlDataOfTheHolder).performClick();
        assertEquals("https://www.realty.example/property/bodega-renta-centro-monterrey-105", shared(other));
    }

    @Test
    public void statisticsShowThePropertysLeadCounts() {
        // The seed is two FAVORITES leads, one REQUESTED and one VIEWS with brand RV; they should
        // read as 2 favorites, 1 information request and 1 view in the second views row, with the
        // other rows at 0.
        for (String type : new String[]{"FAVORITES", "FAVORITES", "REQUESTED", "VIEWS"}) {
            insert("leads", "{'propertyId': 103, 'type': '" + type + "', 'brand': 'RV'}");
        }
        // The controller is kept here instead of calling open, because the test later recreates
        // the activity through it.
        ActivityController<AdEditorActivity> controller = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class,
                new Intent().putExtra("PropertyLightObject", 103L)));
        Await.until(() -> controller.get().findViewById(R.id.AdEditor_nsvDetail).getVisibility() == View.VISIBLE);
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miStatistics));
        List<String> counts = List.of("0 Vistas en CYTEZA", "1 Vistas en Renta y venta", "2 Veces marcada como favorita", "0 Veces compartida",
                "1 Solicitudes de información");
        assertEquals(counts, AdEditorActivityTest.rows(dialog(controller.get(), "StatisticsDialog").findViewById(R.id.Statistics_rvList)));

        // The screen turned, the same counts show
        AdEditorActivity turned = controller.recreate().get();
        Screen.draw(turned);
        assertEquals(counts, AdEditorActivityTest.rows(dialog(turned, "StatisticsDialog").findViewById(R.id.Statistics_rvList)));
    }

    @Test
    public void requestASharedCommissionOnceAndAgainWhilePending() {
        // The same request is made twice, each time from a freshly opened editor; both times the
        // button ends up disabled with the pending text.
        for (int i = 0; i < 2; i++) {
            AdEditorActivity activity = open(105);
            click(activity, R.id.AdEditor_efabRequestSharedCommission);
            dialog(activity, "RequestSharedCommissionDialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TextView efab = activity.findViewById(R.id.AdEditor_efabRequestSharedCommission);
            Await.until(() -> !efab.isEnabled());
            assertEquals("Solicitud pendiente", efab.getText().toString());
        }
        // Two passes still leave exactly one stored request for property 105, and that request
        // stays PENDING.
        List<JsonObject> requests = server.store().find("sharedCommissions", c -> c.get("propertyId").getAsLong() == 105);
        assertEquals(1, requests.size());
        assertEquals("PENDING", requests.get(0).get("status").getAsString());
    }

    @Test
    public void interestedClientsAddOneOfMineRemoveOneAndWriteANote() {
        AdEditorActivity editor = open(101);
        click(editor, R.id.AdEditor_btnSeeClients);
        Intent seeClients = next(editor);
        ActivityController<CandidatePropertyActivity> controller = Screen.shown(Robolectric.buildActivity(CandidatePropertyActivity.class, seeClients));
        CandidatePropertyActivity candidates = controller.get();
        // A visible empty-list view shows that the candidates screen has loaded with no linked
        // clients.
        Await.until(() -> candidates.findViewById(R.id.CandidateProperty_tvEmptyList).getVisibility() == View.VISIBLE);
        assertEquals("$4,500,000.00 MXN", ((TextView) candidates.findViewById(R.id.CandidateProperty_tvTitle1)).getText().toString());

        // Carla is linked; picked again, she is already linked (470) and the picker stays open.
        RecyclerView clients = candidates.findViewById(R.id.CandidateProperty_rvAgents);
        for (int i = 0; i < 2; i++) {
            click(candidates, R.id.CandidateProperty_fabAdd);
            // The picker is started for a result, so its intent is taken from the for-result queue
            // rather than the plain started-activity queue.
            Intent add = shadowOf(candidates).getNextStartedActivityForResult().intent;
            MyCandidateActivity mine = Screen.shown(Robolectric.buildActivity(MyCandidateActivity.class, add)).get();
            RecyclerView list = mine.findViewById(R.id.MyCandidate_rvMyCandidate);
            // The picker's list loads asynchronously, so the test waits for its three rows; row 1
            // is picked on both passes.
            Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            row(list, 1).performClick();
            if (i == 0) {
                Await.until(mine::isFinishing);
                // Results are not carried between activities built separately, so the picker's
                // result code is passed back to the candidates screen by hand, with no data
                // intent.
                shadowOf(candidates).receiveResult(add, shadowOf(mine).getResultCode(), null);
                Await.until(() -> clients.getAdapter().getItemCount() == 1);
            } else {
                Await.until(() -> "El cliente ya está registrado en esta propiedad".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(mine.isFinishing());
            }
        }
        assertEquals(List.of("Carla Méndez"), AdEditorActivityTest.rows(clients));

        // The note is written, the screen turned, and the note shows again and is saved.
        row(clients, 0).findViewById(R.id.ItemAgents_ivNote).performClick();
        ((EditText) dialog(candidates, "noteDialog").findViewById(R.id.DialogNote_etNote)).setText("Llamar el lunes");
        CandidatePropertyActivity turned = controller.recreate().get();
        Screen.draw(turned);
        RecyclerView turnedClients = turned.findViewById(R.id.CandidateProperty_rvAgents);
        Await.until(() -> turnedClients.getAdapter().getItemCount() == 1);
        AlertDialog note = dialog(turned, "noteDialog");
        assertEquals("Llamar el lunes", ((EditText) note.findViewById(R.id.DialogNote_etNote)).getText().toString());
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saving runs asynchronously, so the test first waits for a note on property 101 and only
        // then reads its text.
        Await.until(() -> server.store().first("notes", n -> n.get("propertyId").getAsLong() == 101) != null);
        assertEquals("Llamar el lunes", server.store().first("notes", n -> n.get("propertyId").getAsLong() == 101).get("text").getAsString());

        row(turnedClients, 0).findViewById(R.id.ItemAgents_ivDelete).performClick();
        confirm();
        // Deleting must remove both the row and the stored client-property link for property 101.
        Await.until(() -> turnedClients.getAdapter().getItemCount() == 0);
        assertNull(server.store().first("clientProperties", l -> l.get("propertyId").getAsLong() == 101));
    }

    @Test
    public void contactTheAgentOfAnotherOfficeThenDirectionsAndStreetViewOfMine() {
        // The contact fields are set on the stored user before the editor opens, so the loaded
        // data includes them.
        JsonObject agent = server.store().byId("users", 13);
        agent.addProperty("codePhone", "+52");
        agent.addProperty("phone", "8181112222");
        agent.addProperty("whatsCode", "+52");
        agent.addProperty("whatsApp", "8183334444");
        AdEditorActivity other = open(105);
        click(other, R.id.AdEditor_btnAgentPhone);
        // The call intent joins codePhone and phone as "+52" + "8181112222"; the WhatsApp link
        // below uses the same numbers but drops the "+".
        assertEquals("tel:+528181112222", next(other).getDataString());
        click(other, R.id.AdEditor_btnAgentEmail);
        assertEquals("mailto:baja@norte.example", next(other).getDataString());
        click(other, R.id.AdEditor_btnAgentWhatsApp);
        assertEquals("https://api.whatsapp.com/send?phone=528183334444", next(other).getDataString());
        // Its exact location is hidden from an office without authorization.
        click(other, R.id.AdEditor_btnStreetView);
        // For this property, street view starts no activity and only shows the toast.
        assertNull(next(other));
        assertEquals("Contacta al agente para conocer la ubicación", ShadowToast.getTextOfLatestToast());

        AdEditorActivity mine = open(101);
        click(mine, R.id.AdEditor_btnDirections);
        assertEquals("google.navigation:q=19.4194,-99.1617", next(mine).getDataString());
        click(mine, R.id.AdEditor_btnStreetView);
        Intent streetView = next(mine);
        assertEquals(StreetViewPanoramaActivity.class.getName(), streetView.getComponent().getClassName());
        LatLng at = streetView.getParcelableExtra("PropertyLocationObject");
        // The location extra is compared within 1e-5 because the coordinates are doubles.
        assertEquals(-99.1617, at.longitude, 1e-5);
        StreetViewPanoramaActivity panorama = Screen.shown(Robolectric.buildActivity(StreetViewPanoramaActivity.class, streetView)).get();
        idle();
        // The test expects the panorama fragment's view to be a TextView that shows the location
        // as "latitude, longitude".
        assertEquals(at.latitude + ", " + at.longitude,
                ((TextView) panorama.getFragmentManager().findFragmentById(R.id.streetviewpanorama).getView()).getText().toString());
    }

    /** Runs the service the editor started (as the system would) and checks the PDF the editor then opens. */
    private static void generate(AdEditorActivity activity, int fab, Class<? extends IntentService> service, String file) throws Exception {
        click(activity, fab);
        // The editor starts a service rather than an activity, so the started-service queue is
        // checked for the expected class.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        Method handle = service.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // onHandleIntent is protected, so it is called by reflection on a created service,
        // synchronously on the test thread; the idle that follows lets work posted back to the
        // main looper run before the viewer intent is read.
        handle.invoke(Robolectric.buildIntentService(service, started).create().get(), started);
        idle();
        Intent viewer = next(activity);
        assertEquals("application/pdf", viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith(file));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), file);
        // Decoding the file as ISO-8859-1 maps each byte to one character, so the "%PDF" header
        // check works on a binary file.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void generateTheBrochureAndThePosterOrListWhatIsMissing() throws Exception {
        // As on a device, the public folders lie in the external storage; FileProvider reads its roots again.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The cached roots must be cleared before any PDF Uri is built; otherwise FileProvider
        // would map paths against the storage root it cached earlier.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AdEditorActivity ready = open(101);
        generate(ready, R.id.AdEditor_fabBrochure, BrochureCreatorService.class, "GlobalMLS/Brochure.pdf");
        generate(ready, R.id.AdEditor_fabPoster, PosterCreatorService.class, "OPI/Poster.pdf");

        AdEditorActivity draft = open(102);
        // Property 102 lacks a main image and a description, so no service starts; the
        // missing-attributes dialog lists those two items instead, and no progress dialog may be
        // left showing.
        click(draft, R.id.AdEditor_fabBrochure);
        assertNull(shadowOf(draft).getNextStartedService());
        Dialog missing = dialog(draft, "MissingAttributesDialog");
        assertEquals(List.of("Imagen principal", "Descripción"), AdEditorActivityTest.rows(missing.findViewById(R.id.MissingAttributesDialog_rvList)));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void marketingTableListsThisPropertysRequests() {
        // A single pending shared-commission request for property 101 is seeded, so the marketing
        // table should list exactly one row, naming the aspirant agent.
        insert("sharedCommissions", "{'officeId': 1, 'propertyId': 101, 'aspirantUserId': 7003, 'status': 'PENDING', 'creationDate': 1792600000}");
        AdEditorActivity editor = open(101);
        click(editor, R.id.AdEditor_btnMarketingTable);
        Intent table = next(editor);
        assertEquals(NetworkingActivity.class.getName(), table.getComponent().getClassName());
        NetworkingActivity activity = Screen.shown(Robolectric.buildActivity(NetworkingActivity.class, table)).get();
        RecyclerView list = activity.findViewById(R.id.Networking_rvList);
        // The networking list fills asynchronously, so the test waits for its single row before
        // reading the agent name.
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Raúl Campos", ((TextView) row(list, 0).findViewById(R.id.PropertyRequest_tvAgentName)).getText().toString());
    }
}
