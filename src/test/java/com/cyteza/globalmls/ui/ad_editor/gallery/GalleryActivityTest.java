/*
 * Drives the property gallery the way the ad editor reaches it: each test opens AdEditorActivity
 * for a property, clicks its front image, takes the intent the editor started for result and
 * builds GalleryActivity from it. Pickers, the cropper and the 360° viewer are not run on their
 * own. The tests read the intent the gallery started and answer it with receiveResult, or they
 * build that activity and forward its result back. The editor and the gallery intent stay in
 * fields, so a test can return the gallery's result to the editor and save. Server effects are
 * read from the server's store, and main-looper work is flushed after every click.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerActivity;
import com.cyteza.globalmls.ui.ad_editor.gallery.vr_wiewer.VrViewerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The gallery as the ad editor opens it (launchGallery, request 31), against the backend stand-in. */
public class GalleryActivityTest extends SignedInTest {
    /**
     * Set by gallery(...) and needed later to hand the gallery's result back to this editor before
     * saving.
     */
    private AdEditorActivity editor;
    /**
     * receiveResult on the editor routes a result by the started intent, so this exact instance
     * must be kept.
     */
    private Intent galleryIntent;

    /**
     * Runs every task queued on the main looper, so work posted by a click is done before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Checks only the view's own visibility flag, so a VISIBLE view inside a hidden parent still
     * counts as shown here, unlike View.isShown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the property in the editor (in edit mode if asked) and the gallery as the editor starts it. */
    private GalleryActivity gallery(long id, boolean edit) {
        editor = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class, new Intent().putExtra("PropertyLightObject", id))).get();
        Await.until(() -> shown(editor, R.id.AdEditor_nsvDetail));
        // Edit mode is entered by calling the menu handler directly; the first test shows that
        // without it the gallery has no add button.
        if (edit) editor.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miEdit));
        click(editor.findViewById(R.id.AdEditor_ivFrontImage));
        // getNextStartedActivityForResult consumes the entry, so each later call sees the next
        // activity started for result.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(31, started.requestCode);
        galleryIntent = started.intent;
        // Building the gallery from the editor's own intent gives it exactly the extras the editor
        // sends.
        return Screen.shown(Robolectric.buildActivity(GalleryActivity.class, galleryIntent)).get();
    }

    private static void tab(GalleryActivity gallery, int item) {
        ((BottomNavigationView) gallery.findViewById(R.id.Gallery_bnvMenu)).setSelectedItemId(item);
        idle();
    }

    private static RecyclerView list(GalleryActivity gallery) {
        return gallery.findViewById(R.id.MultimediaListFragment_rvMultimediaList);
    }

    /**
     * A fresh TYPE_INT_RGB image is zero-filled, so this writes an all-black PNG of the given size
     * into the cache dir; reusing a name overwrites the file.
     */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Picks a photo through the add button's gallery option, as the cropper answers it. */
    private static void addPhoto(GalleryActivity gallery, File photo) {
        click(gallery.findViewById(R.id.Gallery_fabAdd));
        click(gallery.findViewById(R.id.Gallery_btnGallery));
        IntentForResult picker = shadowOf(gallery).getNextStartedActivityForResult();
        // Photos go through CropImageActivity, and origin 1 marks the gallery option; another test
        // shows the camera option sends 2.
        assertEquals(CropImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.intent.getIntExtra(Constants.OriginImage, 0));
        // The cropper answers with the picked file as a file Uri under the "URI" extra.
        shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(photo)));
    }

    /** Picks a 360° photo through the add button's gallery option and confirms it in the viewer. */
    private static void addSphere(GalleryActivity gallery, File sphere) {
        click(gallery.findViewById(R.id.Gallery_fabAdd));
        click(gallery.findViewById(R.id.Gallery_btnGallery));
        IntentForResult browser = shadowOf(gallery).getNextStartedActivityForResult();
        // The file browser answers with a JSON array of paths in a string under the literal key
        // "Constants.FilePathKey", here holding one path.
        shadowOf(gallery).receiveResult(browser.intent, Activity.RESULT_OK,
                new Intent().putExtra("Constants.FilePathKey", "[\"" + sphere.getAbsolutePath() + "\"]"));
        // After the browser's answer the gallery starts VrViewerActivity for confirmation, and
        // that intent is built into a real viewer.
        IntentForResult confirm = shadowOf(gallery).getNextStartedActivityForResult();
        VrViewerActivity add = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class, confirm.intent)).get();
        click(add.findViewById(R.id.VrViewer_ivOk));
        // The result code and intent the viewer set on the OK tap are handed to the gallery as if
        // the viewer had returned.
        shadowOf(gallery).receiveResult(confirm.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void theTabsShowTheFilesOrSayTheTabIsEmpty() {
        // Property 101 opened without edit mode has one photo, empty 360° and video tabs, and no
        // add button.
        GalleryActivity gallery = gallery(101, false);

        assertEquals(1, list(gallery).getAdapter().getItemCount());
        assertFalse(shown(gallery, R.id.Gallery_tvEmptyList));
        assertFalse(shown(gallery, R.id.Gallery_fabAdd));
        tab(gallery, R.id.Gallery_miSpheres);
        assertEquals("Esta propiedad no tiene fotos 360°.", text(gallery, R.id.Gallery_tvEmptyList));
        tab(gallery, R.id.Gallery_miVideos);
        assertEquals("Esta propiedad no tiene videos.", text(gallery, R.id.Gallery_tvEmptyList));
        tab(gallery, R.id.Gallery_miPhotos);
        assertFalse(shown(gallery, R.id.Gallery_tvEmptyList));

        // Backing out with nothing changed finishes the gallery with no result intent, so the
        // editor gets nothing to merge.
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        assertEquals(null, shadowOf(gallery).getResultIntent());
    }

    @Test
    public void anAddedPhotoBecomesTheFrontImageAndUploadsOnSave() throws Exception {
        GalleryActivity gallery = gallery(101, true);
        click(gallery.findViewById(R.id.Gallery_fabAdd));
        click(gallery.findViewById(R.id.Gallery_btnCamera));
        // Consumes the camera start (origin 2). Without this, addPhoto's next
        // getNextStartedActivityForResult would return this intent and fail its origin check of 1.
        assertEquals(2, shadowOf(gallery).getNextStartedActivityForResult().intent.getIntExtra(Constants.OriginImage, 0));
        // The "photo" is just the bytes of "patio", not an image; the test needs only the same
        // bytes back from the uploaded URL.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "patio.jpg");
        Files.write(photo.toPath(), "patio".getBytes(StandardCharsets.UTF_8));
        addPhoto(gallery, photo);

        RecyclerView list = list(gallery);
        // The new photo is appended after the property's one existing photo, at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        // Moving the new photo up puts it at position 0, which carries the main-image label.
        click(row(list, 1).findViewById(R.id.MultimediaItem_ivUp));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.MultimediaItem_tvMainImage).getVisibility());
        // Position 1 now holds the original photo. Deleting it reaches the server at once, so
        // images is empty before any save while the new photo is not uploaded yet.
        click(row(list, 1).findViewById(R.id.MultimediaItem_ivDelete));
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, server.store().byId("properties", 101).getAsJsonArray("images").size());

        gallery.onBackPressed();
        shadowOf(editor).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.AdEditor_miSave));
        // Saving uploads the new photo; the wait ends when the server lists exactly one image.
        Await.until(() -> server.store().byId("properties", 101).getAsJsonArray("images").size() == 1);
        JsonArray images = server.store().byId("properties", 101).getAsJsonArray("images");
        String uploaded = images.get(0).getAsJsonObject().getAsJsonObject("fileCS").get("thumbnail").getAsString();
        // Reading the thumbnail URL back proves the file's content itself was uploaded.
        try (java.io.InputStream in = new URL(uploaded).openStream()) {
            assertEquals("patio", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aPhotoOpensFullScreenAndSwipesToTheNext() throws Exception {
        GalleryActivity gallery = gallery(101, true);
        addPhoto(gallery, image("jardin.png", 40, 30));
        // Row 0 is the existing photo; with the new one there are two, hence two dots.
        click(row(list(gallery), 0).findViewById(R.id.MultimediaItem_ivImage));

        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        // visible() attaches and lays out the window, so the pager has a real width to fake-drag
        // against.
        ImageViewerActivity activity = Screen.shown(Robolectric.buildActivity(ImageViewerActivity.class, viewer)).visible().get();
        ViewGroup dots = activity.findViewById(R.id.ImageViewer_llCountDots);
        assertEquals(2, dots.getChildCount());
        assertTrue(selected(dots, 0));
        ViewPager2 pager = activity.findViewById(R.id.ImageViewer_vpContent);
        pager.beginFakeDrag();
        // A negative drag of 80% of the width moves the content left past the halfway point, so
        // the pager settles on item 1.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(selected(dots, 0));
        assertTrue(selected(dots, 1));
    }

    /**
     * A dot counts as selected when the default colour of its GradientDrawable fill is opaque
     * white, 0xFFFFFFFF.
     */
    private static boolean selected(ViewGroup dots, int position) {
        GradientDrawable dot = (GradientDrawable) ((ImageView) dots.getChildAt(position)).getDrawable();
        return dot.getColor().getDefaultColor() == 0xFFFFFFFF;
    }

    @Test
    public void aSpherePhotoIsConfirmedInTheViewerAndShown() throws Exception {
        GalleryActivity gallery = gallery(102, true);
        tab(gallery, R.id.Gallery_miSpheres);
        // Property 102 has no 360° photos; in edit mode the empty text invites adding with +
        // instead of only saying there are none.
        assertEquals("Aún no hay fotos 360°. Agrégalas con el botón +.", text(gallery, R.id.Gallery_tvEmptyList));
        click(gallery.findViewById(R.id.Gallery_fabAdd));
        // The spheres tab offers no camera, only picking from files.
        assertFalse(shown(gallery, R.id.Gallery_btnCamera));
        click(gallery.findViewById(R.id.Gallery_btnGallery));
        IntentForResult browser = shadowOf(gallery).getNextStartedActivityForResult();
        // 360° picks go through a file browser with request 29 and a filter string containing
        // SPHERICAL, not through the cropper.
        assertEquals(29, browser.requestCode);
        assertTrue(browser.intent.getStringExtra("fileBrowser").contains("SPHERICAL"));
        File sphere = image("sala.png", 200, 100);
        shadowOf(gallery).receiveResult(browser.intent, Activity.RESULT_OK,
                new Intent().putExtra("Constants.FilePathKey", "[\"" + sphere.getAbsolutePath() + "\"]"));

        IntentForResult confirm = shadowOf(gallery).getNextStartedActivityForResult();
        VrViewerActivity add = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class, confirm.intent)).get();
        // When confirming a pick the viewer shows its OK/cancel bar; opened later from a row just
        // to view, the bar is hidden.
        assertTrue(shown(add, R.id.VrViewer_llOkCancel));
        click(add.findViewById(R.id.VrViewer_ivOk));
        assertTrue(add.isFinishing());
        // The viewer returns the single path as a plain string under the same key, not as a JSON
        // array.
        assertEquals(sphere.getAbsolutePath(), shadowOf(add).getResultIntent().getStringExtra("Constants.FilePathKey"));
        shadowOf(gallery).receiveResult(confirm.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(1, list(gallery).getAdapter().getItemCount());
        assertFalse(shown(gallery, R.id.Gallery_tvEmptyList));

        click(row(list(gallery), 0).findViewById(R.id.MultimediaItem_ivImage));
        VrViewerActivity view = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class,
                shadowOf(gallery).getNextStartedActivityForResult().intent)).get();
        assertFalse(shown(view, R.id.VrViewer_llOkCancel));
        ViewGroup pano = view.findViewById(R.id.VrViewer_vpvContent);
        // The panorama's first child gets its drawable asynchronously, so the check waits for it.
        Await.until(() -> ((ImageView) pano.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) pano.getChildAt(0)).getDrawable());
    }

    /** With two 360° photos, a tap on the panorama brings the arrows up for three seconds, then they fade away. */
    @Test
    public void aTapOnTheSphereShowsTheArrowsAWhile() throws Exception {
        GalleryActivity gallery = gallery(102, true);
        tab(gallery, R.id.Gallery_miSpheres);
        addSphere(gallery, image("sala.png", 200, 100));
        addSphere(gallery, image("patio.png", 200, 100));
        click(row(list(gallery), 0).findViewById(R.id.MultimediaItem_ivImage));
        VrViewerActivity view = Screen.shown(Robolectric.buildActivity(VrViewerActivity.class,
                shadowOf(gallery).getNextStartedActivityForResult().intent)).get();
        // Reads the delay from the same integer resource the app uses, so the timings follow any
        // change to it.
        Duration vanish = Duration.ofMillis(view.getResources().getInteger(R.integer.config_delayTimeVanish));

        click(view.findViewById(R.id.VrViewer_vpvContent));
        // Halfway through the delay after the tap, both arrows are still up.
        shadowOf(Looper.getMainLooper()).idleFor(vanish.dividedBy(2));
        assertTrue(shown(view, R.id.VrViewer_ivPrevious) && shown(view, R.id.VrViewer_ivNext));
        // A further full delay, 1.5× in all since the tap, is past the vanish time, so both arrows
        // are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(vanish);
        assertFalse(shown(view, R.id.VrViewer_ivPrevious) || shown(view, R.id.VrViewer_ivNext));
        // A second tap shows the arrows again, so hiding does not disable them.
        click(view.findViewById(R.id.VrViewer_vpvContent));
        assertTrue(shown(view, R.id.VrViewer_ivPrevious) && shown(view, R.id.VrViewer_ivNext));
    }

    @Test
    public void anUnreadablePickSaysSoAndANewPhotoIsDeletedOnlyHere() throws Exception {
        GalleryActivity gallery = gallery(101, true);
        click(gallery.findViewById(R.id.Gallery_fabAdd));
        click(gallery.findViewById(R.id.Gallery_btnGallery));
        // A result code of -2 with null data makes the gallery show the read-error toast and add
        // nothing.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, -2, null);
        assertEquals("No se pudo leer la imagen", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(gallery).getAdapter().getItemCount());

        addPhoto(gallery, image("cocina.png", 40, 30));
        // With the server stopped, deleting the unsaved photo still removes it at once and with no
        // wait, since an added photo reaches the server only on save.
        server.stop();
        click(row(list(gallery), 1).findViewById(R.id.MultimediaItem_ivDelete));
        assertEquals(1, list(gallery).getAdapter().getItemCount());
    }
}
