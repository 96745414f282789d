/*
 * Checks the old property editor's photos, 360 photos and documents tabs on a stub host activity,
 * with a draft property stored before each test. Each test takes a tab from PropertyPagerAdapter
 * by position, taps its add button and answers the picker or cropper it starts with a file URI.
 * Where the tab then starts the sphere viewer for confirmation, the test runs that viewer and
 * hands its result back to the host. The test then reads the draft through
 * PropertyOnBakingController to see what was kept, and taps the first list row to check the intent
 * it starts.
 */
package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.old.GvrViewActivity;
import com.cyteza.globalmls.old.adapter.PropertyPagerAdapter;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.interfaces.ChangeFragmentListener;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer.VrViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/**
 * The old editor's 360 photos tab adds a sphere through the sphere viewer in add mode
 * (AddVrPhotoActivity's role) and opens it in GvrViewActivity; its photos tab opens the full-screen
 * viewer (ImageViewerActivity, in FullScreenImageViewPager's role); its documents tab keeps a picked
 * document as the file PropertyUploadService uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyMultimediaTabsTest {
    /**
     * Controller for the draft being edited; the tests read it back to see what each tab stored.
     */
    private PropertyOnBakingController drafts;

    /** The editor's host as the tabs need it. */
    public static class Host extends AppCompatActivity implements ChangeFragmentListener {
        @Override
        public void onShowNextPagerFrom(Fragment fragment) {
        }

        @Override
        public void onValidationErrorOcurredReturnTo(Fragment fragment) {
        }

        @Override
        public void requestPermission(String permission) {
        }
    }

    @Before
    public void draft() {
        // A draft with id 8 is stored as the property being edited, and each tab starts from it.
        PropertyInfoWrapper info = new PropertyInfoWrapper();
        info.setId(8);
        drafts = new PropertyOnBakingController(RuntimeEnvironment.getApplication());
        drafts.setPropertyOnBaking(new CompleteRealStateInfo(info));
    }

    /** The editor's tab at the position, as PropertyPagerAdapter creates it. */
    private static Host tab(int position) {
        Host host = Screen.shown(Robolectric.buildActivity(Host.class)).get();
        Fragment fragment = new PropertyPagerAdapter(host.getSupportFragmentManager(), host).getItem(position);
        // commitNow attaches the fragment at once, so its views exist when the method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Idles the main looper after the click so that posted work, such as starting the next
     * activity, has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of the list, laid out. */
    private static View firstRow(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at a fixed 480 by 800 before its first child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Three bytes are enough for the file to exist at the path the tabs store.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void aSphereIsConfirmedInTheViewerThenOpensInGvrView() throws Exception {
        // Position 3 is the 360 photos tab; positions 2 and 4 below are the photos and documents
        // tabs.
        Host host = tab(3);
        click(host, R.id.PropertyVrFiles_fabGallery);
        IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        // The gallery button asks for content through ACTION_GET_CONTENT, which the test answers
        // with the file's URI.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File sphere = file("terraza.jpg");
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sphere)));

        // The host then opens the sphere viewer for a result; the test runs the viewer from that
        // same intent, and the visible OK/cancel row marks add mode.
        IntentForResult confirm = shadowOf(host).getNextStartedActivityForResult();
        VrViewerActivity viewer = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class, confirm.intent)).get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.VrViewer_llOkCancel).getVisibility());
        click(viewer, R.id.VrViewer_ivOk);
        // The viewer's result code and intent are handed back to the host, which then stores the
        // sphere's path as the first spheric's thumbnail.
        shadowOf(host).receiveResult(confirm.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(sphere.getAbsolutePath(), drafts.getPropertyOnBaking().getSpherics().get(0).getThumbnail());
        // With one sphere listed, the suggestive image is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.PropertyVrFiles_rlSuggestiveImage).getVisibility());

        firstRow(host, R.id.PropertyVrFiles_rvMultimediaList).findViewById(R.id.MultimediaItem_btnFullscreen).performClick();
        Intent gvr = shadowOf(host).getNextStartedActivity();
        assertEquals(GvrViewActivity.class.getName(), gvr.getComponent().getClassName());
        assertTrue(gvr.getStringExtra("ImagePathListObject").contains("terraza.jpg"));
        GvrViewActivity gvrView = Screen.shown(Robolectric.buildActivity(GvrViewActivity.class, gvr)).get();
        // The panorama takes the screen; the controls lie over it.
        View pano = gvrView.findViewById(R.id.pano_view);
        // A height equal to its parent's means the panorama fills the screen.
        assertEquals(((View) pano.getParent()).getHeight(), pano.getHeight());
    }

    @Test
    public void aPickedPhotoIsTheFrontImageAndOpensFullScreen() throws Exception {
        Host host = tab(2);
        // Shown while the tab has no photos.
        assertEquals(View.VISIBLE, host.findViewById(R.id.PropertyPhotosVideos_rlSuggestiveImage).getVisibility());
        click(host, R.id.PropertyPhotosVideos_fabAddImage);
        // The add button starts an activity for a result, and that activity's reply carries the
        // photo's URI in the URI extra.
        IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        File photo = file("fachada.jpg");
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(photo)));
        assertEquals(photo.getAbsolutePath(), drafts.getPropertyOnBaking().getNewFrontImage());

        firstRow(host, R.id.PropertyPhotosVideos_rvMultimediaList).findViewById(R.id.MultimediaItem_btnFullscreen).performClick();
        Intent fullScreen = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertTrue(fullScreen.getStringExtra(Constants.MULTIMEDIA_COLLECTION_KEY).contains("fachada.jpg"));
        ImageViewerActivity viewer = Screen.shown(Robolectric.buildActivity(ImageViewerActivity.class, fullScreen)).get();
        // One dot for the single photo in the collection.
        assertEquals(1, ((android.view.ViewGroup) viewer.findViewById(R.id.ImageViewer_llCountDots)).getChildCount());
    }

    @Test
    public void aSphereTheViewerCannotLoadIsRefused() {
        Host host = tab(3);
        click(host, R.id.PropertyVrFiles_fabGallery);
        IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        // The picker returns this file's URI, but the file is never written.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "no-existe.jpg");
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));

        IntentForResult confirm = shadowOf(host).getNextStartedActivityForResult();
        VrViewerActivity viewer = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class, confirm.intent)).get();
        // The viewer finishes by itself once loading fails, and the test waits for that.
        Await.until(viewer::isFinishing);
        assertEquals(-2, shadowOf(viewer).getResultCode());
        // Handing back -2 makes the host show the refusal alert and keep no sphere.
        shadowOf(host).receiveResult(confirm.intent, -2, shadowOf(viewer).getResultIntent());
        assertEquals("Selecciona una imagen esférica", OldScreens.message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals(0, drafts.getPropertyOnBaking().getSpherics().size());
    }

    /** A picked document is kept for the upload, and a tap opens it in a viewer app allowed to read it. */
    @Test
    public void aPickedDocumentIsKeptAsTheFileTheUploadReadsAndOpensInAViewer() throws Exception {
        Host host = tab(4);
        click(host, R.id.PropertyDocuments_fabAddDocument);
        IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        File deed = file("escritura.pdf");
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(deed)));
        // The document's URL is the absolute path of the picked file.
        assertEquals(deed.getAbsolutePath(), drafts.getPropertyOnBaking().getDocuments().get(0).getUrl());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it read, for an earlier test's folders, in a static cache: it reads them again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Tapping the row itself, not a button inside it, opens the document.
        firstRow(host, R.id.PropertyDocuments_rvDocuments).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // A content URI in place of the picked file URI, together with the read grant flag, lets
        // the viewer app read the file.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
