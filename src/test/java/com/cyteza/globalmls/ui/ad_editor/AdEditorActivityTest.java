/*
 * Drives AdEditorActivity under Robolectric against a backend seeded and started fresh for each
 * test, signed in as the admin account through DataManager before each test. Asynchronous work is
 * waited out with Await.until on a visible condition, and the main looper is idled after each
 * click and menu choice, so dialogs and views exist before the test reads them. Helpers open the
 * editor, read view text, press dialog buttons and flatten RecyclerView rows into strings after
 * laying each list out at a fixed width. Assertions look at both the screen and the backend's
 * store, which shows what a save, publish, hide or archive sent.
 */
package com.cyteza.globalmls.ui.ad_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The ad editor as Home, the SKU dialog and the lists start it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdEditorActivityTest {
    /**
     * A new seeded server per test, stopped in tearDown, so store edits made by one test do not
     * reach the next.
     */
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
        signIn("admin@centro.example", "admin123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Turns a callback call into a return value: the callback adds the response body to a list,
     * Await.until waits until the list is not empty, and the first body is returned. A failed call
     * throws AssertionError from onFailure; a body can be null for an unsuccessful HTTP response.
     */
    private <T> T answer(java.util.function.Consumer<Callback<T>> call) {
        List<T> answer = new ArrayList<>();
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                answer.add(response.body());
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Await.until(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private void signIn(String email, String password) {
        // The password is sent as its MHash.md5 hash, and the returned account is then saved as
        // the signed-in one for later calls.
        EntityResponse<Account> account = answer(cb -> dataManager.signIn(email, MHash.md5(password), cb));
        dataManager.saveAccountSigned(account.getItem());
    }

    /** The editor started with the intent, once it shows its property or closes. */
    public static AdEditorActivity open(Intent intent) {
        // The wait ends when the editor either shows its detail view or is finishing, so callers
        // that expect a closed editor check isFinishing themselves.
        AdEditorActivity activity = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class, intent)).get();
        Await.until(() -> activity.isFinishing() || shown(activity, R.id.AdEditor_nsvDetail));
        return activity;
    }

    private static AdEditorActivity open(long propertyId) {
        return open(new Intent().putExtra("PropertyLightObject", propertyId));
    }

    /**
     * Visible means exactly VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as fragment transactions and posted
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menu(Activity activity, int id) {
        // A RoboMenuItem with only the id goes straight to onOptionsItemSelected, without
        // inflating or showing the options menu.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Dialog dialog(AdEditorActivity activity, String tag) {
        // Idling first lets a dialog fragment committed by the previous click attach before it is
        // looked up by tag; an absent tag makes the cast result null and getDialog throw.
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The texts of a list's rows as laid out. */
    static List<String> rows(RecyclerView list) {
        // The width is exactly 1080 and the height at most 4000, so rows past 4000 pixels are not
        // laid out and not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        // Only children attached after layout are read, which is why callers call rows before
        // getChildAt.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            // Each TextView adds its text and one space, so a row holding "Nombre" and a name
            // reads "Nombre" and the name joined by one space once the final space is trimmed.
            texts.add(row.toString().trim());
        }
        return texts;
    }

    /**
     * Depth first, a parent before its children; EditText extends TextView, so typed values are
     * collected too.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void set(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private JsonObject stored(long id) {
        return server.store().byId("properties", id);
    }

    private AdEditorActivity createHouse() {
        // The filter location, radius 5000, is what the new house starts from; the address
        // assertions expect the backend's geocoded text for these coordinates.
        dataManager.updateLocationInFilters(new LatLng(19.4195, -99.1618), 5000);
        // A new house is chosen by the PropertyTypeEnum ordinal in the "type" extra instead of a
        // property id.
        return open(new Intent().putExtra("type", PropertyTypeEnum.HOUSE.ordinal()));
    }

    @Test
    public void createByTypeOpensInEditModeWithTheGeocodedAddress() {
        AdEditorActivity activity = createHouse();

        assertEquals("Casa", text(activity, R.id.AdEditor_tvType));
        assertTrue(text(activity, R.id.AdEditor_tvAddress).startsWith("Orizaba 45, Roma Norte, Ciudad de México"));
        assertTrue(shown(activity, R.id.AdEditor_tilSKU));
        assertTrue(shown(activity, R.id.AdEditor_btnEditFeatures));
    }

    @Test
    public void createByTypeWithTheGeocoderUnreachableStillOpensTheDraft() {
        // With the server stopped, the geocoding call fails; the draft is still expected to open
        // with its type.
        server.stop();
        AdEditorActivity activity = createHouse();

        assertEquals("Casa", text(activity, R.id.AdEditor_tvType));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fillTheAdThroughItsDialogs() {
        AdEditorActivity activity = createHouse();

        click(activity, R.id.AdEditor_llTypeOf);
        Dialog offer = dialog(activity, "OfferTypeDialog");
        // The currency is chosen through the activity's callback, the way the currency picker
        // reports it.
        activity.onSelectedCurrencyItem("USD");
        set(offer, R.id.DialogOfferType_etDesiredPrice, "250000");
        positive(offer);
        // The price is displayed with a comma between thousands, as in "250,000".
        assertTrue(text(activity, R.id.AdEditor_tvPrice).contains("250,000"));

        click(activity, R.id.AdEditor_btnEditFeatures);
        Dialog features = dialog(activity, "AbstractFeaturesDialog");
        set(features, R.id.DialogAbstractFeatures_etRooms, "3");
        set(features, R.id.DialogAbstractFeatures_etBathrooms, "2");
        set(features, R.id.DialogAbstractFeatures_etMainArea, "180");
        features.findViewById(R.id.DialogAbstractFeatures_etBuiltIn).performClick();
        RecyclerView years = dialog(activity, "YearPickerDialog").findViewById(R.id.DialogYear_rvYears);
        // Laid out first so the year list has a first child to read and click.
        rows(years);
        String year = ((TextView) years.getChildAt(0).findViewById(R.id.ItemYear_tvText)).getText().toString();
        years.getChildAt(0).performClick();
        idle();
        assertEquals(year, ((EditText) features.findViewById(R.id.DialogAbstractFeatures_etBuiltIn)).getText().toString());
        positive(features);
        // The features list shows rooms, bathrooms, and the main area with its unit.
        assertEquals(List.of("3", "2", "180 m²"), rows(activity.findViewById(R.id.AdEditor_rvAbstractFeatures)));
        assertTrue(rows(activity.findViewById(R.id.AdEditor_rvFeatures)).contains("Año de construcción " + year));

        RecyclerView amenities = activity.findViewById(R.id.AdEditor_rvAmenities);
        rows(amenities);
        amenities.getChildAt(0).performClick();
        assertTrue(amenities.getChildAt(0).isSelected());

        click(activity, R.id.AdEditor_btnEditContract);
        Dialog contract = dialog(activity, "ContractDialog");
        ((CheckBox) contract.findViewById(R.id.DialogContract_cbExclusivityContract)).setChecked(true);
        positive(contract);
        assertTrue(rows(activity.findViewById(R.id.AdEditor_rvContract)).contains("Contrato de exclusividad Sí"));

        click(activity, R.id.AdEditor_btnEditOwner);
        Dialog owner = dialog(activity, "OwnerDialog");
        set(owner, R.id.DialogOwner_etName, "Marta");
        activity.onSelectedCountryCodeItem("52");
        set(owner, R.id.DialogOwner_etPhoneNumber, "5512345678");
        positive(owner);
        assertEquals(List.of("Nombre Marta", "Teléfono +52 5512345678"), rows(activity.findViewById(R.id.AdEditor_rvOwnerInfo)));

        click(activity, R.id.AdEditor_btnEditAddress);
        // Editing the address starts an activity for result; the test answers it with an Address
        // serialized to JSON under "AddressObject".
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Address address = new Address();
        address.setCountry("México");
        address.setState("Jalisco");
        address.setStreet("Avenida Juárez");
        address.setLocation(new com.asgeirr.businesscard.GeoPt(20.6767f, -103.3475f));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("AddressObject", CommonUtils.toJson(address)));
        // The address line is built from street, state and country, in that order.
        assertEquals("Avenida Juárez, Jalisco, México", text(activity, R.id.AdEditor_tvAddress));

        ((EditText) activity.findViewById(R.id.AdEditor_etDescriptionData)).setText("Casa con jardín");
        ((EditText) activity.findViewById(R.id.AdEditor_etNotesData)).setText("Llaves en portería");
        ((EditText) activity.findViewById(R.id.AdEditor_etVirtualTour)).setText("not a url");
        // Saving with a virtual tour that is not a web address puts the error on its text layout.
        menu(activity, R.id.AdEditor_miSave);
        assertEquals("Dirección web no válida", ((com.google.android.material.textfield.TextInputLayout)
                activity.findViewById(R.id.AdEditor_tilVirtualTour)).getError().toString());
    }

    /** Left before its property arrives, the editor stays closed quietly when the answer comes. */
    @Test
    public void leftBeforeThePropertyArrives() {
        // The stand-in answers once the test lets go of its store.
        synchronized (server.store()) {
            // The activity is taken through pause, stop and destroy while the store's lock is
            // held, so the property request cannot be answered before the activity is gone.
            Screen.shown(Robolectric.buildActivity(AdEditorActivity.class, new Intent().putExtra("PropertyLightObject", 101L)))
                    .pause().stop().destroy();
        }
        // Runs after the lock is released, so the late answer is handled within the test; any
        // exception it caused would fail the test.
        Await.settle();
    }

    @Test
    public void saveSendsThePropertyAndReopeningShowsIt() {
        AdEditorActivity activity = createHouse();
        // createHouse stored a local draft, so exactly one offline property is expected.
        List<List<PropertyLite>> drafts = new ArrayList<>();
        dataManager.getAllCompletePropertyOffline(new APICallback<List<PropertyLite>>() {
            @Override
            public void onSuccess(List<PropertyLite> list) {
                drafts.add(list);
            }

            @Override
            public void onError(Object errorObject) {
                throw new AssertionError(errorObject);
            }
        });
        Await.until(() -> !drafts.isEmpty());
        assertEquals(1, drafts.get(0).size());
        // The draft reopens from local storage by its id, with IS_OFFLINE_KEY set, and shows
        // Borrador as its status.
        AdEditorActivity draft = open(new Intent().putExtra("PropertyLightObject", drafts.get(0).get(0).getId())
                .putExtra("IS_OFFLINE_KEY", true));
        assertEquals("Casa", text(draft, R.id.AdEditor_tvType));
        assertEquals("Borrador", text(draft, R.id.AdEditor_tvStatus));
        ((EditText) activity.findViewById(R.id.AdEditor_etDescriptionData)).setText("Casa nueva en la Roma");
        click(activity, R.id.AdEditor_llTypeOf);
        Dialog offer = dialog(activity, "OfferTypeDialog");
        activity.onSelectedCurrencyItem("MXN");
        // Typed as a user does: the field gets focus, and loses it to the next one, which formats it.
        offer.findViewById(R.id.DialogOfferType_etDesiredPrice).requestFocus();
        set(offer, R.id.DialogOfferType_etDesiredPrice, "14500");
        // Moving focus to the minimum price field makes the desired price field lose focus and
        // format its value.
        offer.findViewById(R.id.DialogOfferType_etMinimalPrice).requestFocus();
        positive(offer);
        // Counted before saving so the wait ends once exactly one new property is stored.
        int before = server.store().collection("properties").size();

        menu(activity, R.id.AdEditor_miSave);
        Await.until(() -> server.store().collection("properties").size() == before + 1);
        Await.until(() -> shown(activity, R.id.AdEditor_tvStatus));
        // The new id is not known yet, so the saved property is found by its description.
        JsonObject saved = server.store().find("properties", p -> p.has("description") && "Casa nueva en la Roma".equals(p.get("description").getAsString())).get(0);
        assertEquals("HOUSE", saved.get("type").getAsString());
        assertEquals("DRAFT", saved.get("status").getAsString());
        assertEquals(14500, saved.get("price").getAsDouble(), 0);
        // The property is expected under user id 11, the admin signed in by setUp.
        assertEquals(11, saved.get("userId").getAsLong());
        assertEquals("Borrador", text(activity, R.id.AdEditor_tvStatus));

        AdEditorActivity reopened = open(saved.get("id").getAsLong());
        assertEquals("Casa nueva en la Roma", text(reopened, R.id.AdEditor_etDescriptionData));
        assertTrue(text(reopened, R.id.AdEditor_tvAddress).startsWith("Orizaba 45"));
    }

    /** Confirmed with the lowest price still focused and the fee unticked, the offer saves what the fields show. */
    @Test
    public void offerSavesTheCheckedLowestPriceAndNoUntickedFee() {
        // A fee of 2500 is written into the store before opening, so the editor loads it and
        // unticking must save 0.
        stored(101).getAsJsonObject("features").addProperty("condominiumFeePrice", 2500);
        AdEditorActivity activity = open(101L);
        // Edit mode comes first; the offer form is opened from it.
        menu(activity, R.id.AdEditor_miEdit);
        click(activity, R.id.AdEditor_llTypeOf);
        Dialog offer = dialog(activity, "OfferTypeDialog");
        ((CheckBox) offer.findViewById(R.id.DialogOfferType_cbHasMaintenanceFee)).setChecked(false);
        offer.findViewById(R.id.DialogOfferType_etMinimalPrice).requestFocus();
        set(offer, R.id.DialogOfferType_etMinimalPrice, "5000000");
        positive(offer);

        menu(activity, R.id.AdEditor_miSave);
        // Waits until a lowest price above 0 has been stored, which shows the save arrived.
        Await.until(() -> stored(101).getAsJsonObject("propertyInfo").get("lowestPrice").getAsDouble() > 0);
        assertEquals(4500000, stored(101).getAsJsonObject("propertyInfo").get("lowestPrice").getAsDouble(), 0);
        assertEquals(0, stored(101).getAsJsonObject("features").get("condominiumFeePrice").getAsDouble(), 0);
    }

    /** On a phone in Spanish (Spain), whose numbers read "1.200,5", the features open and keep their values. */
    @Test
    public void featuresKeepTheirValuesInACommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        // The default locale is changed for this test only and restored in finally, so other tests
        // do not inherit it.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            // In es-ES, 1200 is formatted as "1.200"; the value must read back as 1200, not 1.2.
            stored(101).getAsJsonObject("features").addProperty("mainArea", 1200);
            AdEditorActivity activity = open(101L);
            menu(activity, R.id.AdEditor_miEdit);
            click(activity, R.id.AdEditor_btnEditFeatures);
            positive(dialog(activity, "AbstractFeaturesDialog"));

            JsonObject before = stored(101);
            menu(activity, R.id.AdEditor_miSave);
            // A reference comparison: the wait ends once the store returns a different object for
            // id 101 than it did before the save.
            Await.until(() -> stored(101) != before);
            // Bathrooms of 2.5, formatted as "2,5" in this locale, must survive the dialog and
            // save unchanged.
            assertEquals(2.5, stored(101).getAsJsonObject("features").get("bathrooms").getAsDouble(), 0);
            assertEquals(1200, stored(101).getAsJsonObject("features").get("mainArea").getAsDouble(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void publishListsMissingAttributesOrPublishes() {
        // Property 102 is a draft missing four attributes, listed in the order the dialog shows
        // them.
        AdEditorActivity draft = open(102L);
        menu(draft, R.id.AdEditor_miPublish);
        Dialog missing = dialog(draft, "MissingAttributesToPublishDialog");
        assertEquals(List.of("Imagen principal", "Descripción", "Baños", "Superficie"),
                rows(missing.findViewById(R.id.AttributeMissing_rvList)));
        // Confirming the list marks the missing description in the editor and leaves the edit
        // buttons showing.
        positive(missing);
        assertTrue(shown(draft, R.id.AdEditor_tvErrorDescription));
        assertTrue(shown(draft, R.id.AdEditor_btnEditFeatures));

        AdEditorActivity ready = open(101L);
        menu(ready, R.id.AdEditor_miPublish);
        // For a property with nothing missing, the latest dialog is the confirmation, and
        // accepting it publishes.
        positive(ShadowDialog.getLatestDialog());
        Await.until(() -> "Anunciada".equals(text(ready, R.id.AdEditor_tvStatus)));
        assertEquals("Propiedad publicada", ShadowToast.getTextOfLatestToast());
        assertEquals("ANNOUNCED", stored(101).get("status").getAsString());
        assertTrue(shown(ready, R.id.AdEditor_tvPublishInfo));
    }

    /** Turned with a dialog open, the editor shows on: the missing attributes stay listed, a form closes as Cancel would. */
    @Test
    public void turnedWithItsDialogsOpen() {
        // The controller is kept so the same editor can be recreated as on a rotation.
        ActivityController<AdEditorActivity> controller = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class,
                new Intent().putExtra("PropertyLightObject", 102L)));
        Await.until(() -> shown(controller.get(), R.id.AdEditor_nsvDetail));
        menu(controller.get(), R.id.AdEditor_miPublish);
        // Recreated with the missing-attributes dialog open, the same four attributes must be
        // listed again.
        AdEditorActivity turned = turn(controller);
        assertEquals(List.of("Imagen principal", "Descripción", "Baños", "Superficie"),
                rows(dialog(turned, "MissingAttributesToPublishDialog").findViewById(R.id.AttributeMissing_rvList)));

        String[] tags = {"OfferTypeDialog", "AbstractFeaturesDialog", "ContractDialog", "OwnerDialog"};
        int[] buttons = {R.id.AdEditor_llTypeOf, R.id.AdEditor_btnEditFeatures, R.id.AdEditor_btnEditContract, R.id.AdEditor_btnEditOwner};
        // For each of the four forms: enter edit mode, open the form, recreate, then expect the
        // form's fragment gone and the property type still shown.
        for (int i = 0; i < tags.length; i++) {
            menu(controller.get(), R.id.AdEditor_miEdit);
            click(controller.get(), buttons[i]);
            assertTrue(dialog(controller.get(), tags[i]).isShowing());
            turned = turn(controller);
            assertNull(tags[i], turned.getSupportFragmentManager().findFragmentByTag(tags[i]));
            assertEquals("Departamento", text(turned, R.id.AdEditor_tvType));
        }
    }

    /** The editor turned as a phone does, once it shows its property again. */
    private static AdEditorActivity turn(ActivityController<AdEditorActivity> controller) {
        // recreate returns a new activity instance; the old one is not used after this.
        AdEditorActivity turned = controller.recreate().get();
        Screen.draw(turned);
        Await.until(() -> shown(turned, R.id.AdEditor_nsvDetail));
        // Idled after the detail view shows, so restored fragments are attached before the caller
        // looks them up.
        idle();
        return turned;
    }

    @Test
    public void hideArchiveDeleteAndOpenBySku() {
        AdEditorActivity announced = open(103L);
        // Hiding changes the status shown to Oculta and the stored status to HIDDEN.
        menu(announced, R.id.AdEditor_miHide);
        Await.until(() -> "Oculta".equals(text(announced, R.id.AdEditor_tvStatus)));
        assertEquals("HIDDEN", stored(103).get("status").getAsString());

        // Archiving closes the editor; opening an archived property closes at once with the "not
        // found" toast.
        menu(announced, R.id.AdEditor_miArchive);
        Await.until(announced::isFinishing);
        assertTrue(stored(103).get("archived").getAsBoolean());
        AdEditorActivity archived = open(103L);
        assertTrue(archived.isFinishing());
        assertEquals("No se encontró la propiedad", ShadowToast.getTextOfLatestToast());

        AdEditorActivity land = open(104L);
        // Deleted through the data manager while its editor is still open, so archiving from that
        // editor finds no property and closes with the same toast.
        DefaultResponse deleted = answer(cb -> dataManager.deleteProperty(104L, cb));
        assertEquals(200, deleted.getCode());
        assertNull(stored(104));
        menu(land, R.id.AdEditor_miArchive);
        Await.until(land::isFinishing);
        assertEquals("No se encontró la propiedad", ShadowToast.getTextOfLatestToast());

        // Opened by SKU instead of id, the editor loads property 101 with its description.
        AdEditorActivity bySku = open(new Intent().putExtra(Constants.SKU_KEY, "CEN-101"));
        assertEquals("CEN-101", text(bySku, R.id.AdEditor_tvSKU));
        assertEquals("Casa remodelada cerca del parque.", text(bySku, R.id.AdEditor_etDescriptionData));
        menu(bySku, R.id.AdEditor_miArchive);
        Await.until(bySku::isFinishing);
        assertTrue(stored(101).get("archived").getAsBoolean());
        // An SKU with no matching property closes the editor.
        AdEditorActivity unknown = open(new Intent().putExtra(Constants.SKU_KEY, "NOR-105"));
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        AdEditorActivity unchanged = open(102L);
        // With no changes, going back closes at once, with no dialog.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        AdEditorActivity activity = open(102L);
        menu(activity, R.id.AdEditor_miEdit);
        ((EditText) activity.findViewById(R.id.AdEditor_etDescriptionData)).setText("Departamento iluminado");
        activity.onBackPressed();
        idle();
        // After an edit, going back keeps the editor open and asks first; confirming then closes
        // it.
        assertFalse(activity.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Tienes cambios sin guardar. ¿Salir sin guardarlos?",
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        positive(exit);
        assertTrue(activity.isFinishing());
    }

    /** verifyReadyToPublish: the permission, the rules of PropertyParser, and a hidden ad published at once. */
    @Test
    public void publishReadinessRules() {
        // With mls set, a shared commission is the only attribute reported missing for property
        // 101.
        stored(101).getAsJsonObject("propertyInfo").addProperty("mls", true);
        AdEditorActivity mls = open(101L);
        menu(mls, R.id.AdEditor_miPublish);
        assertEquals(List.of("Comisión compartida"), rows(dialog(mls, "MissingAttributesToPublishDialog").findViewById(R.id.AttributeMissing_rvList)));

        // Land use NONE and an empty colony are each reported missing, in the order shown.
        stored(104).getAsJsonObject("features").addProperty("landUse", "NONE");
        stored(104).getAsJsonObject("address").addProperty("colony", "");
        AdEditorActivity land = open(104L);
        menu(land, R.id.AdEditor_miShow);
        assertEquals(List.of("Colonia", "Uso de suelo"), rows(dialog(land, "MissingAttributesToPublishDialog").findViewById(R.id.AttributeMissing_rvList)));

        // With both filled in, showing the hidden property publishes it directly, with no dialog.
        stored(104).getAsJsonObject("features").addProperty("landUse", "COMMERCE");
        stored(104).getAsJsonObject("address").addProperty("colony", "San Jerónimo");
        AdEditorActivity hidden = open(104L);
        menu(hidden, R.id.AdEditor_miShow);
        Await.until(() -> "ANNOUNCED".equals(stored(104).get("status").getAsString()));

        // Signing in as the agent replaces the session, and publishing then stops at the
        // permission toast.
        signIn("agente@centro.example", "agente123");
        AdEditorActivity agent = open(102L);
        menu(agent, R.id.AdEditor_miPublish);
        assertEquals("No tienes permiso para publicar la propiedad", ShadowToast.getTextOfLatestToast());
    }
}
