/*
 * Robolectric tests of ProfileActivity against a seeded BackendServer. setUp signs in the seed's
 * administrator with an MD5-hashed password and stores the account. It then saves two card
 * templates and polls until they read back. Only after that does it open the screen and wait for
 * its refreshed toast. The helpers read and type TextInputLayout fields, click and then drain the
 * main looper, and save and wait for the screen to finish. They also read the latest dialog's
 * message and fetch user 11 from the store. The tests cover loading and refresh, field validation
 * and the discard prompt, card templates, photo crop and upload, the map address chooser, the
 * validation-mail resend and the password change.
 */
package com.cyteza.globalmls.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.asgeirr.businesscard.BCardView;
import com.asgeirr.businesscard.ElemBuilder;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.address_chooser.AddressChooserActivity;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private BackendServer server;
    private DataManager dataManager;
    /**
     * Set at the end of setUp; every helper below reads and acts on this instance.
     */
    private ProfileActivity activity;

    /** Signs in the seed's administrator and stores two card templates, as the start of the app does. */
    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
        Account[] signed = new Account[1];
        // The password goes out as its MD5 hash; the last test compares the stored password with
        // MD5 of the new one the same way.
        dataManager.signIn("admin@centro.example", MHash.md5("admin123"), new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                signed[0] = response.body().getItem();
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        // Sign-in answers asynchronously, so the account is saved only once the callback has
        // filled the array.
        Await.until(() -> signed[0] != null);
        dataManager.saveAccountSigned(signed[0]);
        BCard blue = BCard.getDefaultBCard(), grey = BCard.getDefaultBCard();
        blue.setId(1L);
        grey.setId(2L);
        // grey takes a clone of blue's logo rather than the same reference, so the two templates
        // hold separate logo elements with equal geometry.
        blue.setLogo(new ElemBuilder().setHeight(36f).setWidth(20f).setxPosition(11f).setyPosition(32f).createElem());
        grey.setLogo(blue.getLogo().clone());
        dataManager.saveBCardTemplates(Arrays.asList(blue, grey));
        int[] templates = new int[1];
        // Each poll issues a new read, and errors are ignored, so polling simply retries until a
        // callback reports both templates.
        Await.until(() -> {
            dataManager.getBCardTemplates(new APICallback<List<BCard>>() {
                @Override
                public void onSuccess(List<BCard> data) {
                    templates[0] = data.size();
                }

                @Override
                public void onError(Object e) {
                }
            });
            return templates[0] == 2;
        });
        activity = Screen.shown(Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class))).get();
        // The screen shows this toast once its data is loaded, so every test starts with a filled
        // form.
        awaitToast(R.string.profile_refreshed);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reset after a match, so a later wait for the same text needs a new toast, as the refresh in
     * the first test does.
     */
    private void awaitToast(int res) {
        String text = activity.getString(res);
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private TextInputLayout til(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return til(id).getEditText().getText().toString();
    }

    private void type(int id, String text) {
        til(id).getEditText().setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper runs work the click posted before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Saves and waits until the screen closes. */
    private void save() {
        click(R.id.Profile_btnSave);
        // The screen finishes only when saving succeeds, so this wait also asserts that the save
        // went through.
        Await.until(activity::isFinishing);
    }

    private String latestMessage() {
        // Null when no dialog has been shown or the latest one has no standard message view.
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private com.google.gson.JsonObject storedUser() {
        // User 11 holds the administrator's edits, as the checks against the signed account show.
        return server.store().byId("users", 11);
    }

    @Test
    public void openFillsTheFormAndSwipeReloadsFromTheBackend() {
        // Values come from the seed for the administrator and office 1.
        assertEquals("Ana", text(R.id.Profile_tilName));
        assertEquals("Directora", text(R.id.Profile_tilWorkPosition));
        assertEquals("+52", text(R.id.Profile_tilWhatsAppCode));
        assertEquals("Inmobiliaria Centro", text(R.id.Profile_tilCompanyName));
        assertTrue(text(R.id.Profile_tilCompanyAddress).startsWith("Madero 12, Centro"));
        assertEquals(activity.getString(R.string.manager), ((TextView) activity.findViewById(R.id.Profile_tvRole)).getText().toString());

        // The store is edited behind the screen's back; only the refresh and its new toast bring
        // the change into the form.
        storedUser().addProperty("lastName", "Torres Vega");
        activity.onRefresh();
        awaitToast(R.string.profile_refreshed);
        assertEquals("Torres Vega", text(R.id.Profile_tilLastName));
    }

    @Test
    public void saveSendsTheEditsAndKeepsWhatComesBack() {
        type(R.id.Profile_tilWorkPosition, "Gerente");
        type(R.id.Profile_tilEmail, "no-es-correo");
        type(R.id.Profile_tilWebsite, "no es un sitio");
        // Errors appear as soon as invalid text is typed, and with them set, Save leaves the
        // screen open.
        assertNotNull(til(R.id.Profile_tilEmail).getError());
        assertNotNull(til(R.id.Profile_tilWebsite).getError());
        click(R.id.Profile_btnSave);
        assertTrue(!activity.isFinishing());

        activity.onBackPressed();
        // Back with unsaved edits asks whether to discard them instead of closing.
        assertEquals(activity.getString(R.string.discard_changes_message), latestMessage());

        type(R.id.Profile_tilEmail, "admin@centro.example");
        type(R.id.Profile_tilWebsite, "https://centro.example/equipo");
        type(R.id.Profile_tilPhone, "5555550199");
        save();
        assertEquals("Gerente", storedUser().get("workPosition").getAsString());
        // The phone is stored on office 1, while the work position goes to the user record; both
        // are also copied into the signed account.
        assertEquals("5555550199", server.store().byId("offices", 1).get("phone").getAsString());
        assertEquals("Gerente", dataManager.getAccountSigned().getUser().getWorkPosition());
        assertEquals("https://centro.example/equipo", dataManager.getAccountSigned().getOffice().getWebSite());
    }

    @Test
    public void chosenTemplateShowsTheUsersDataAndIsSaved() {
        ViewPager2 pager = activity.findViewById(R.id.Profile_vpBCards);
        // Page index 1 is the second template, grey with id 2.
        pager.setCurrentItem(1, false);
        type(R.id.Profile_tilName, "Ana Lucía");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Measuring and laying out the pager makes its inner RecyclerView bind the holder at
        // position 1 so its card can be read.
        pager.measure(800, 400);
        pager.layout(0, 0, 800, 400);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
        BCard card = (BCard) ((BCardView) holder.itemView.findViewById(R.id.BussinessCard_vBcard)).getCard();
        // The card joins the typed first name with the seed's last name: "Ana Lucía" plus
        // "Torres".
        assertEquals("Ana Lucía Torres", card.getName().getText());
        assertEquals("Inmobiliaria Centro", card.getCompanyName().getText());

        save();
        // The stored index is 2 for pager page 1, and the bcards record of user 11 carries the new
        // name.
        assertEquals(2, storedUser().get("indexBCard").getAsInt());
        assertEquals("Ana Lucía Torres", server.store().first("bcards", c -> c.get("userId").getAsLong() == 11)
                .getAsJsonObject("name").get("text").getAsString());
    }

    @Test
    public void newPhotoIsCroppedUploadedAndItsThumbnailKept() throws Exception {
        click(R.id.Profile_ivProfileImage);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 1 of the photo dialog starts the crop screen for a result, with
        // Constants.OriginImage set to 1.
        shadowOf(options.getListView()).performItemClick(1);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, crop.getIntExtra("Constants.OriginImage", 0));

        File photo = File.createTempFile("photo", ".png");
        // A few arbitrary bytes are enough; they are compared byte for byte after upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Hands back the file URI the way the crop screen's result would, under the URI extra.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(photo)));
        save();
        FileCS image = dataManager.getAccountSigned().getUser().getProfileImage();
        assertEquals(image.getThumbnail(), storedUser().getAsJsonObject("profileImage").get("thumbnail").getAsString());
        // The upload is fetched through the stub's serve endpoint by blob name and must match the
        // written file exactly.
        try (InputStream in = new URL(server.url() + "serve?blob-key=" + image.getBlobName()).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void officeAddressIsChosenOnTheMap() {
        // Tapping the address field starts AddressChooserActivity for a result.
        click(R.id.Profile_etCompanyAddress);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressChooserActivity.class.getName(), chooser.getComponent().getClassName());

        // The map opens on the office's point; the geocoder finds the place nearest to the pin.
        server.store().byId("offices", 1).getAsJsonObject("address").addProperty("street", "Madero Poniente");
        AddressChooserActivity map = Screen.shown(Robolectric.buildActivity(AddressChooserActivity.class, chooser)).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        map.findViewById(R.id.AddressChooser_btnDone).performClick();
        // Done opens the address editor dialog; the outdoor number 14 typed there is added to the
        // result.
        Await.until(() -> map.getSupportFragmentManager().findFragmentByTag("AddressEditorDialog") != null);
        AlertDialog editor = (AlertDialog) ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AddressEditorDialog")).getDialog();
        ((TextView) editor.findViewById(R.id.BasicInfoFragment_etOutNumber)).setText("14");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(map.isFinishing());

        // The chooser's result code and intent are passed back to the profile screen by hand,
        // since it is not running under the chooser.
        shadowOf(activity).receiveResult(chooser, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The actual text is the failure message, so a mismatch shows what the field held.
        assertTrue(text(R.id.Profile_tilCompanyAddress), text(R.id.Profile_tilCompanyAddress).startsWith("Madero Poniente 14, Centro"));
        save();
        com.google.gson.JsonObject address = server.store().byId("offices", 1).getAsJsonObject("address");
        assertEquals("14", address.get("outdoorNumber").getAsString());
        // The saved location keeps the office's latitude, 19.4326, within 1e-4.
        assertEquals(19.4326, address.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-4);
    }

    @Test
    public void passwordIsCheckedAgainstTheStoredOneAndValidationMailResent() {
        click(R.id.Profile_btnResendEmail);
        // A successful resend shows its confirmation in a dialog, not a toast.
        Await.until(() -> activity.getString(R.string.email_sended).equals(latestMessage()));
        // Once the stored email differs, the same button gets the account-not-exist toast.
        storedUser().addProperty("email", "otra@centro.example");
        click(R.id.Profile_btnResendEmail);
        awaitToast(R.string.accoun_not_exist);

        click(R.id.Profile_btnPassword);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout current = dialog.findViewById(R.id.UpdatePassword_currentPassword);
        // Wrong current password, new "nueva456" and mismatched repeat "nueva"; the
        // current-password check is reported first.
        current.getEditText().setText("equivocada");
        ((TextInputLayout) dialog.findViewById(R.id.UpdatePassword_tilPassword)).getEditText().setText("nueva456");
        TextInputLayout repeat = dialog.findViewById(R.id.UpdatePassword_tilRepeatPassword);
        repeat.getEditText().setText("nueva");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.incorrect_current_paswords), current.getError().toString());
        // The fixed field's error goes; only the next one shows.
        current.getEditText().setText("admin123");
        // Once the current password is right, its error clears and the mismatch on the repeat
        // field is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(current.getError());
        assertEquals(activity.getString(R.string.paswords_not_equals), repeat.getError().toString());
        repeat.getEditText().setText("nueva456");
        // With both fields equal the dialog closes, but the store changes only on save, which
        // stores MD5 of "nueva456".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!dialog.isShowing());
        save();
        assertEquals(MHash.md5("nueva456"), storedUser().get("password").getAsString());
    }
}
