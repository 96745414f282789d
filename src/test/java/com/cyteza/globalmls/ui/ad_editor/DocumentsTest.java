/*
 * Runs as a signed-in test against the inherited server. Each test opens the ad editor on property
 * 102, waits for its detail view and switches to edit mode. It then opens the first document
 * slot's dialog and picks either the file browser or the scanner. The started screen is built from
 * the captured intent, and its result is handed back to the editor with receiveResult. The tests
 * cover the browser listing only the PDF, a toast when storage holds none, scanned pages turning
 * into a PDF under Documents, and a saved document that uploads as DEED and, on another editor
 * without a local copy, downloads and opens in a viewer.
 */
package com.cyteza.globalmls.ui.ad_editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.PdfCreatorPreviewActivity;
import com.cyteza.globalmls.ui.ad_editor.file_browser.FileBrowserActivity;
import com.google.gson.JsonObject;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import vi.pdfscanner.activity.ScannerActivity;

/** A property's documents as the ad editor adds them (file browser, scan), uploads, downloads and opens them. */
public class DocumentsTest extends SignedInTest {

    /**
     * Shared storage as on a phone: the public folders (DCIM, Documents) inside the storage root, which Robolectric
     * keeps apart; and FileProvider, which keeps the roots it read in a static cache, reads them again.
     */
    @Before
    public void storage() throws ReflectiveOperationException {
        // Makes the storage root the parent of DCIM, so getExternalStorageDirectory and the public
        // folders share one tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // Reads FileProvider's private static cache by reflection; clearing it makes the provider
        // read the new root instead of roots cached by an earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static AdEditorActivity editDraft() {
        AdEditorActivity activity = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class,
                new Intent().putExtra("PropertyLightObject", 102L))).get();
        // The edit item is selected only after the detail view is visible, that is, once the
        // property has been shown.
        Await.until(() -> activity.findViewById(R.id.AdEditor_nsvDetail).getVisibility() == View.VISIBLE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miEdit));
        return activity;
    }

    /** Picks the option (0 file browser, 1 scan) of the first document slot (the deed) and gives the started screen's intent. */
    private static ShadowActivity.IntentForResult chooseFor(AdEditorActivity activity, int option) {
        // Clicking the image of slot 0 opens a list dialog, and the latest dialog is taken to be
        // that one.
        row(activity.findViewById(R.id.AdEditor_rvDocumentation), 0).findViewById(R.id.ItemDocument_ivDocument).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        // getNextStartedActivityForResult removes what it returns, so each call yields the next
        // screen started for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static PFile deed(AdEditorActivity activity) {
        // Read from the adapter on every call, so it reflects any results received since the last
        // read.
        return ((DocumentAdapter) ((RecyclerView) activity.findViewById(R.id.AdEditor_rvDocumentation)).getAdapter()).getItemList(0);
    }

    private static File write(File dir, String name, byte[] bytes) throws IOException {
        // mkdirs creates the folder if it is missing, and Files.write then creates or replaces the
        // file.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void pickAPdfInTheFileBrowser() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // The browser must list this file despite its upper-case extension and leave out the .jpg
        // beside it, giving exactly one item.
        File pdf = write(new File(root, "Download"), "Escritura.PDF", "%PDF-1.4".getBytes());
        write(new File(root, "Download"), "foto.jpg", new byte[]{1});
        AdEditorActivity editor = editDraft();

        ShadowActivity.IntentForResult started = chooseFor(editor, 0);
        // The request code is pinned; the result is later delivered against the same started
        // intent.
        assertEquals(3313, started.requestCode);
        FileBrowserActivity browser = Screen.shown(Robolectric.buildActivity(FileBrowserActivity.class, started.intent)).get();
        RecyclerView list = browser.findViewById(R.id.FileBrowser_rvItems);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = row(list, 0);
        // The path is shown relative to the storage root.
        assertEquals("/Download/Escritura.PDF", ((TextView) item.findViewById(R.id.ItemFileBrowser_tvDirectoryPdf)).getText().toString());
        item.findViewById(R.id.ItemFileBrowser_rlPdf).performClick();

        Intent result = shadowOf(browser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(pdf.getAbsolutePath(), result.getStringExtra(ConstantsLib.Companion.getFilePathKey()));
        // receiveResult pairs the browser's result with the intent the editor started, and so
        // reaches the editor's onActivityResult.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(pdf.getAbsolutePath(), deed(editor).getFileCS().getLocalPath());
        assertEquals(PFileTypeEnum.DEED, deed(editor).getType());
    }

    @Test
    public void aBrowseWithNothingOfTheTypeSaysSo() {
        // The storage root exists but holds no files, so the browser has nothing to list.
        Environment.getExternalStorageDirectory().mkdirs();
        AdEditorActivity editor = editDraft();
        // Building and showing the browser is enough to raise the toast; nothing is clicked.
        Screen.shown(Robolectric.buildActivity(FileBrowserActivity.class, chooseFor(editor, 0).intent));
        assertEquals("No hay documentos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanPagesIntoAPdf() throws IOException {
        // Camera and storage permissions are granted, and an activity is registered for image
        // capture so the scanner finds a camera to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // After the photo button is clicked, the test expects a file in DCIM, so the folder is
        // created first.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        AdEditorActivity editor = editDraft();

        ShadowActivity.IntentForResult started = chooseFor(editor, 1);
        PdfCreatorPreviewActivity scanner = Screen.shown(Robolectric.buildActivity(PdfCreatorPreviewActivity.class, started.intent)).get();
        scanner.findViewById(R.id.fabAddPhoto).performClick();
        ShadowActivity.IntentForResult photo = shadowOf(scanner).getNextStartedActivityForResult();
        // The first file in DCIM is the one the scanner prepared for the camera; a 40 by 30 JPEG
        // is written into it as the camera's output.
        File taken = dcim.listFiles()[0];
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, so the scanner has to find the image in the file it
        // created.
        shadowOf(scanner).receiveResult(photo.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult scan = shadowOf(scanner).getNextStartedActivityForResult();
        ScannerActivity cropper = Screen.shown(Robolectric.buildActivity(ScannerActivity.class, scan.intent)).get();
        // The cropper's own result code and intent are passed back unchanged.
        shadowOf(scanner).receiveResult(scan.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // One photo gives one page in the list.
        assertEquals(1, ((RecyclerView) scanner.findViewById(R.id.PdfCreator_rvList)).getAdapter().getItemCount());

        scanner.onOptionsItemSelected(new RoboMenuItem(R.id.action_create_pdf));
        // Idled so that anything posted while creating the PDF runs before the result code is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        File pdf = new File(deed(editor).getFileCS().getLocalPath());
        // The PDF must be written to an OPI folder under the public Documents folder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "OPI"), pdf.getParentFile());
        // The first four bytes are the PDF header, which shows a PDF was written rather than an
        // image.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4));
        assertEquals(PFileTypeEnum.DEED, deed(editor).getType());
    }

    @Test
    public void aDocumentUploadsWithItsTypeAndDownloadsToOpen() throws IOException {
        byte[] bytes = "%PDF-1.4 escritura".getBytes();
        File pdf = write(new File(Environment.getExternalStorageDirectory(), "Download"), "escritura.pdf", bytes);
        AdEditorActivity editor = editDraft();
        ShadowActivity.IntentForResult started = chooseFor(editor, 0);
        // The browser is skipped: its result intent is built directly with the file-path key.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(ConstantsLib.Companion.getFilePathKey(), pdf.getAbsolutePath()));

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miSave));
        // Waits until the property's files array on the server holds the upload.
        Await.until(() -> server.store().byId("properties", 102).getAsJsonArray("files").size() == 1);
        JsonObject file = server.store().byId("properties", 102).getAsJsonArray("files").get(0).getAsJsonObject();
        // The document type travels with the upload as the name DEED.
        assertEquals("DEED", file.get("type").getAsString());
        // Another phone of the office has no local copy.
        file.getAsJsonObject("fileCS").addProperty("localPath", "");

        // A second editor on the same property loads the edited server copy.
        AdEditorActivity other = editDraft();
        // Clears the screens started so far, so the next started activity can only come from this
        // tap.
        shadowOf(other).clearNextStartedActivities();
        // The name is tapped, not the image, which in chooseFor opens the picker dialog.
        row(other.findViewById(R.id.AdEditor_rvDocumentation), 0).findViewById(R.id.ItemDocument_tvNameDocument).performClick();
        // The viewer is awaited because it starts only after the file has been fetched.
        Await.until(() -> shadowOf(other).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The downloaded copy is stored under the app's files folder in documentation; its first
        // file must match the uploaded bytes exactly.
        File[] downloaded = new File(other.getFilesDir(), "documentation").listFiles();
        assertArrayEquals(bytes, Files.readAllBytes(downloaded[0].toPath()));
    }
}
