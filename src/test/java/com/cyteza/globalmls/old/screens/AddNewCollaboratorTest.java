/*
 * Drives the AddNewCollaborator screen against the test backend with agent 1 signed in. One test
 * saves the form twice and reads back the alert text and the stored user; the other points the
 * agent's company logo at an absent file and compares the logo shown with the bundled one.
 */
package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;


import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.collaborators.AddNewCollaborator;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** An agent adds a collaborator to the office; an e-mail already registered is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddNewCollaboratorTest extends WithBackend {
    /**
     * Runs before each test, so every screen here opens with agent 1 signed in.
     */
    @Before
    public void signIn() {
        OldScreens.signedAgent(1);
    }

    /**
     * Fills the form with a fixed collaborator under the given e-mail, taps save and returns the
     * text of the alert that the save shows.
     */
    private static String save(AddNewCollaborator screen, String email) {
        ((Spinner) screen.findViewById(R.id.spinner_type_collaborator)).setSelection(1);
        // Lets the spinner's posted selection work run before the text fields are filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.txt_name)).setText("Sofía");
        ((EditText) screen.findViewById(R.id.txt_lastName)).setText("Ramos");
        ((EditText) screen.findViewById(R.id.txt_email)).setText(email);
        ((EditText) screen.findViewById(R.id.txt_phone)).setText("3312345678");
        ((EditText) screen.findViewById(R.id.txt_password)).setText("clave123");
        // Remembered so that nextAlert returns an alert shown after this click, not one left over
        // from an earlier save.
        Object before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_save_user).performClick();
        return OldScreens.message(OldScreens.nextAlert(before));
    }

    @Test
    public void aNewEmailIsCreatedUnderTheAgentAndAKnownOneRefused() {
        AddNewCollaborator screen = Screen.shown(Robolectric.buildActivity(AddNewCollaborator.class)).get();
        assertEquals("Usuario creado", save(screen, "sofia.ramos@inmobiliaria.example"));

        // The new user must be stored with adminId 1000 and rol 2.
        assertNotNull(server.store().first("users", u -> u.get("email").getAsString().equals("sofia.ramos@inmobiliaria.example")
                && u.get("adminId").getAsString().equals("1000") && u.get("rol").getAsInt() == 2));

        // The same screen is reused for a second save, this time with an e-mail the backend
        // already holds.
        assertEquals("El usuario ya existe", save(screen, "carlos.ruiz@inmobiliaria.example"));
    }

    /** An agent whose company logo file is gone still gets the screen, with the bundled logo. */
    @Test
    public void aMissingCompanyLogoShowsTheBundledOne() {
        AgentController agents = new AgentController(RuntimeEnvironment.getApplication());
        UserWrapper agent = agents.getAgent();
        // Points the thumbnail at a path in the files folder where no file is ever written.
        agent.setCompanyImageThumbnail(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.jpg").getPath());
        agents.setAgent(agent);

        AddNewCollaborator screen = Screen.shown(Robolectric.buildActivity(AddNewCollaborator.class)).get();
        ImageView logo = screen.findViewById(R.id.profile_image_agent);
        // The logo is set after the screen is shown, so the test waits for a drawable.
        Await.until(() -> logo.getDrawable() != null);
        Bitmap bundled = BitmapFactory.decodeStream(screen.getResources().openRawResource(R.drawable.logo_empresa));
        // sameAs compares pixels, so the logo shown must match the decoded bundled resource
        // exactly.
        assertTrue(((BitmapDrawable) logo.getDrawable()).getBitmap().sameAs(bundled));
    }
}
