/*
 * Drives the archive screen against the signed-in backend set up by SignedInTest. It waits for a
 * first page of ten rows and scrolls down to load two more. It then unarchives one row and deletes
 * the next, checking the list count and the server's stored records after each step. The counts
 * chain from 10 to 12 after paging, 11 after the unarchive and 10 after the delete, so each wait
 * relies on the step before it having finished.
 */
package com.cyteza.globalmls.ui.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ArchiveActivityTest extends SignedInTest {

    @Test
    public void pagesTheArchiveThenUnarchivesAndDeletesProperties() {
        // As HomePresenter.startArchiveActivity launches it (for result 11).
        Activity activity = Screen.shown(Robolectric.buildActivity(ArchiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArchiveActivity.class))).get();
        RecyclerView list = activity.findViewById(R.id.Archive_rvList);
        // The count is waited on rather than asserted at once, so the test does not depend on when
        // the first page arrives.
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        row(list, 0);
        // Scrolling down to the end asks for the next page.
        list.scrollBy(0, 10000);
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("$1,750,000.00 MXN", ((TextView) row(list, 1).findViewById(R.id.ItemArchive_tvPrice)).getText().toString());

        // After the unarchive the list shifts up, so the delete below again targets row 0, which
        // by then holds a different property, 7102 in the store.
        row(list, 0).findViewById(R.id.ItemArchive_btnUnarchive).performClick();
        confirm();
        Await.until(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(server.store().byId("properties", 7101).get("archived").getAsBoolean());
        // The result code is checked right after the unarchive and before any delete, so RESULT_OK
        // here comes from the unarchive alone.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        row(list, 0).findViewById(R.id.ItemArchive_btnDelete).performClick();
        confirm();
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        assertNull(server.store().byId("properties", 7102));
    }
}
