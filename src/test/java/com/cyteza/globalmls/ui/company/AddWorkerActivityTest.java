/*
 * Walks the add-worker form through its main path, starting from the intent the collaborators
 * screen launches. It first submits an empty form to get the four required-field errors, then
 * picks a role from the popup menu. A photo is attached through the gallery option and
 * CropImageActivity, and the form is submitted twice: first with an email the backend already has,
 * then with a new one. The photo step chains three activities by hand, reading each
 * started-for-result intent from the shadow, building the next activity from it and feeding its
 * result back with receiveResult. The final checks read the created user from the server store:
 * its office, role and a thumbnail URL under the server's blobs path.
 */
package com.cyteza.globalmls.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.company.add_worker.AddWorkerActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

public class AddWorkerActivityTest extends SignedInTest {

    /**
     * Returns the error currently set on the TextInputLayout with the given id; null means no
     * error is set.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Types into the EditText wrapped by the TextInputLayout with the given id.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void addsAWorkerWithACroppedPhotoAfterTheFieldsAndEmailErrors() throws Exception {
        // As CollaboratorsActivity.launchAddCollaborator starts it.
        CollaboratorsActivity list = Screen.shown(Robolectric.buildActivity(CollaboratorsActivity.class)).get();
        list.launchAddCollaborator();
        // Building AddWorkerActivity from the very intent the list started keeps whatever extras
        // that launch puts on it.
        ShadowActivity.IntentForResult launch = shadowOf(list).getNextStartedActivityForResult();
        AddWorkerActivity activity = Screen.shown(Robolectric.buildActivity(AddWorkerActivity.class, launch.intent)).get();

        activity.findViewById(R.id.AddWorker_btnCreateWorker).performClick();
        // Clicking create with nothing filled must flag all four required fields with the same
        // message.
        for (int id : new int[]{R.id.AddWorker_tilName, R.id.AddWorker_tilLastName, R.id.AddWorker_tilEmail, R.id.AddWorker_tilRole}) {
            assertEquals("Este campo es obligatorio", error(activity, id));
        }

        activity.findViewById(R.id.AddWorker_tieRole).performClick();
        PopupMenu roles = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow exposes the popup's click listener, so the coordinator item is chosen by
        // calling that listener directly.
        shadowOf(roles).getOnMenuItemClickListener().onMenuItemClick(roles.getMenu().findItem(R.id.menu_coordinator));
        // Choosing a role clears that field's earlier required-field error and writes the role's
        // label into it.
        assertNull(error(activity, R.id.AddWorker_tilRole));
        assertEquals("Coordinador", ((TextInputLayout) activity.findViewById(R.id.AddWorker_tilRole)).getEditText().getText().toString());

        // The photo: gallery, then CropImageActivity with the square ratio.
        activity.findViewById(R.id.AddWorker_ivImageProfile).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the image-source dialog is the gallery option, and performItemClick needs
        // a row view, which is taken from the list's adapter.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1, crop.intent.getIntExtra(Constants.OriginImage, 0));
        CropImageActivity cropper = Screen.shown(Robolectric.buildActivity(CropImageActivity.class, crop.intent)).get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 300 by 200 PNG is written to the cropper's cache, so the crop has an actual image
        // to read from the file Uri.
        File photo = new File(cropper.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked image comes back as the result of the GET_CONTENT request, with the file Uri
        // as its data.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropper.findViewById(R.id.CropImage_btnCrop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's result intent is handed back to AddWorkerActivity under the same request
        // that launched the crop.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        type(activity, R.id.AddWorker_tilName, "Mario");
        type(activity, R.id.AddWorker_tilLastName, "Salas");
        type(activity, R.id.AddWorker_tilEmail, "Agente@centro.example");
        activity.findViewById(R.id.AddWorker_btnCreateWorker).performClick();
        // The duplicate-email error only appears after the server answers, so the test waits for
        // it before comparing the text.
        Await.until(() -> error(activity, R.id.AddWorker_tilEmail) != null);
        assertEquals("Este correo ya está registrado", error(activity, R.id.AddWorker_tilEmail));

        type(activity, R.id.AddWorker_tilEmail, "mario@centro.example");
        activity.findViewById(R.id.AddWorker_btnCreateWorker).performClick();
        // Finishing is awaited because the create call completes asynchronously; only then is the
        // result code set.
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject added = server.store().first("users", u -> u.get("email").getAsString().equals("mario@centro.example"));
        // No office is typed on the form, yet the stored user must carry office 1.
        assertEquals(1, added.get("officeId").getAsLong());
        assertEquals("COORDINATOR", added.get("role").getAsString());
        String thumbnail = added.getAsJsonObject("profileImage").get("thumbnail").getAsString();
        // The assert message is the thumbnail itself, so a failure shows the URL that was actually
        // stored.
        assertTrue(thumbnail, thumbnail.startsWith(server.url() + "blobs/"));
    }
}
