package com.cyteza.globalmls.old.screens;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the old screens' tests share: a host for a fragment, the agent in session, a view's text, the next alert. */
final class OldScreens {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private OldScreens() {
    }

    /**
     * Hosts the fragment in a bare activity. commitNow makes the fragment's views exist when this
     * returns.
     */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Screen.shown(Robolectric.buildActivity(AppCompatActivity.class)).get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for an alert other than the last one. */
    static AlertDialog nextAlert(Object before) {
        // Compares by identity. A null "before" accepts the first alert shown, and a dialog that
        // is not an AlertDialog is ignored.
        slowly(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Await.until, thrice at most: the first Endpoints call also builds its client, which may take a while. */
    static void slowly(BooleanSupplier done) {
        // i counts the waits that timed out. The third timeout (i == 2) is rethrown, so there are
        // at most three waits.
        for (int i = 0; ; i++) {
            try {
                Await.until(done);
                return;
            } catch (AssertionError slow) {
                if (i == 2) throw slow;
            }
        }
    }

    /** The agent in session (Laura, 1000 in the seed) as the old screens read it from Realm. */
    static void signedAgent(int rol) {
        // Only the id and the rol are set; every other field of the session agent is left empty.
        UserWrapper agent = new UserWrapper();
        agent.setId(1000);
        agent.setRol(rol);
        new AgentController(RuntimeEnvironment.getApplication()).setAgent(agent);
    }

    /**
     * Reads the standard message view, so it only works for alerts built with a message.
     */
    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
