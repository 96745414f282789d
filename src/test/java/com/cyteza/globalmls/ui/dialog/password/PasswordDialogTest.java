/*
 * Drives the mandatory password-change dialog end to end under Robolectric against a seeded stub
 * backend. The reset flag is set in app data before sign-in, so Home opens the dialog on its own.
 * The test then fills the dialog's fields, clicks the positive button, and checks two things: the
 * dialog's own validation, and what reached the backend's store. The test assigns the server
 * field, and tearDown stops that server and waits on Await.settle.
 */
package com.cyteza.globalmls.ui.dialog.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    /**
     * Sets the text of the EditText inside the TextInputLayout with that id and returns the
     * layout, so the caller can read the error the layout shows later.
     */
    private static TextInputLayout field(Dialog dialog, int id, String text) {
        TextInputLayout til = dialog.findViewById(id);
        til.getEditText().setText(text);
        return til;
    }

    /** After a password reset Home shows the dialog without the current password; the new MD5 is saved through updateAccount. */
    @Test
    public void newPasswordAfterAResetIsSaved() throws Exception {
        server = BackendServer.startWithSeed();
        new AppDataManager(RuntimeEnvironment.getApplication()).setResetPasswordFlag(true); // as a sent password reset leaves it
        HomeActivity home = StartTest.signedInHome("agente@centro.example", "agente123");
        // Idling the main looper lets Home's startup add the dialog fragment, so the lookup by tag
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        PasswordDialog dialog = (PasswordDialog) home.getSupportFragmentManager().findFragmentByTag("PasswordDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals(View.GONE, alert.findViewById(R.id.UpdatePassword_currentPassword).getVisibility());

        // The repeat field is filled first with a value that differs from the password, so the
        // first click fails the equality check and the dialog stays added.
        TextInputLayout repeat = field(alert, R.id.UpdatePassword_tilRepeatPassword, "nueva456");
        field(alert, R.id.UpdatePassword_tilPassword, "nueva123");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(home.getString(R.string.paswords_not_equals), repeat.getError().toString());
        assertTrue(dialog.isAdded());

        // With both fields equal the click submits; the dialog removes itself only after the
        // update, so the test waits on isAdded instead of asserting at once.
        field(alert, R.id.UpdatePassword_tilRepeatPassword, "nueva123");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !dialog.isAdded());
        // Row 12 of the stub store's users table must now hold the MD5 of the new password, not
        // the plain text.
        assertEquals(MHash.md5("nueva123"), server.store().byId("users", 12).get("password").getAsString());
        // A successful update also clears the reset flag, so a later Home start would not ask
        // again.
        assertFalse(new AppDataManager(home).getResetPasswordFlag());
    }
}
