package com.cyteza.globalmls.ui.dialog.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.ui.home.SearchHost;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextInputLayout field(Dialog dialog, int id, String text) {
        TextInputLayout til = dialog.findViewById(id);
        til.getEditText().setText(text);
        return til;
    }

    /** Job 7: after a password reset Home shows the dialog without the current password; the new MD5 is saved through updateAccount. */
    @Test
    public void newPasswordAfterAResetIsSaved() throws Exception {
        server = BackendServer.startWithSeed();
        DataManager dm = SearchHost.signIn("agente@centro.example", "agente123", ListSource.MY_LIST);
        dm.setResetPasswordFlag(true);
        SearchHost host = SearchHost.start(new Fragment());
        PasswordDialog dialog = new PasswordDialog();
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals(View.GONE, alert.findViewById(R.id.UpdatePassword_currentPassword).getVisibility());

        TextInputLayout repeat = field(alert, R.id.UpdatePassword_tilRepeatPassword, "nueva456");
        field(alert, R.id.UpdatePassword_tilPassword, "nueva123");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(host.getString(R.string.paswords_not_equals), repeat.getError().toString());
        assertTrue(dialog.isAdded());

        field(alert, R.id.UpdatePassword_tilRepeatPassword, "nueva123");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !dialog.isAdded());
        assertEquals(MHash.md5("nueva123"), server.store().byId("users", 12).get("password").getAsString());
        assertFalse(dm.getResetPasswordFlag());
    }
}
