/*
 * Tests the SKU lookup dialog that the filters screen opens, reached as a user would reach it. The
 * user signs in, selects Home's first list tab and taps the filters button, and the test builds
 * FiltersActivity from the intent Home started for a result. filtersFromTheList does that setup
 * and returns the controller, so one test can recreate the activity. The dialog is found by its
 * fragment tag after the looper idles, and confirm types an SKU and presses the positive button.
 * The outcome is either an error on the field or the filters finishing after starting the ad
 * editor.
 */
package com.cyteza.globalmls.ui.dialog.sku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.home.filter.FiltersActivity;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SkuDialogTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    /**
     * Types the SKU and clicks the positive button; the lookup answers later, so callers wait for
     * its effect instead of asserting right away.
     */
    private static void confirm(AlertDialog dialog, TextInputLayout sku, String text) {
        sku.getEditText().setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The filters screen as Home's own list opens it, signed in with a seeded agent. */
    private ActivityController<FiltersActivity> filtersFromTheList() throws Exception {
        // Assigns the field that tearDown stops, so each test in this class goes through this
        // helper.
        server = BackendServer.startWithSeed();
        HomeActivity home = StartTest.signedInHome("admin@centro.example", "admin123");
        ((TabLayout) home.findViewById(R.id.Map_tlList)).getTabAt(0).select();
        home.findViewById(R.id.SearchBar_btnFilters).performClick();
        // Home starts the filters for a result; the activity is built from that same intent, so it
        // sees the extras Home sent.
        ActivityController<FiltersActivity> controller = Screen.shown(Robolectric.buildActivity(FiltersActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent));
        // Lets posted startup work on the filters screen run before the caller taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** From Home's own list, the filters' SKU search: an unknown SKU is not found; a known one opens the ad editor and closes the filters. */
    @Test
    public void knownSkuOpensTheAdEditorUnknownIsNotFound() throws Exception {
        FiltersActivity filters = filtersFromTheList().get();
        View bySku = filters.findViewById(R.id.Filters_btnSKU);
        assertEquals(View.VISIBLE, bySku.getVisibility());
        bySku.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is shown through the fragment manager, so it is reached through its tag and
        // getDialog rather than through a view id on the activity.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("SkuDialog")).getDialog();
        TextInputLayout sku = dialog.findViewById(R.id.Filters_tilSku);

        // CEN-999 matches nothing in the seed: the field shows the no-results error and the
        // filters stay open.
        confirm(dialog, sku, "CEN-999");
        String notFound = filters.getString(R.string.the_search_did_not_produce_any_results);
        // The error is set only once the search returns, so the check polls until the error is
        // present and has the expected text.
        Await.until(() -> sku.getError() != null && notFound.equals(sku.getError().toString()));

        // A seeded SKU makes the filters start the ad editor with that SKU under SKU_KEY and then
        // finish.
        confirm(dialog, sku, "CEN-001");
        Await.until(filters::isFinishing);
        Intent editor = shadowOf(filters).getNextStartedActivity();
        assertEquals(AdEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("CEN-001", editor.getStringExtra(Constants.SKU_KEY));
    }

    /** Turned with the dialog open, the filters show it again, and a known SKU still opens the ad editor. */
    @Test
    public void theDialogComesBackAfterTheScreenTurns() throws Exception {
        ActivityController<FiltersActivity> controller = filtersFromTheList();
        controller.get().findViewById(R.id.Filters_btnSKU).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a rotation does; the dialog fragment
        // comes back under the same tag, so it is looked up again on the new instance.
        FiltersActivity filters = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("SkuDialog")).getDialog();
        confirm(dialog, dialog.findViewById(R.id.Filters_tilSku), "CEN-001");
        Await.until(filters::isFinishing);
    }
}
