package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.collaborators.AddNewCollaborator;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: an agent adds a collaborator to the office; an e-mail already registered is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddNewCollaboratorTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        UserWrapper agent = new UserWrapper();
        agent.setId(1000);
        agent.setEmail("laura.mendez@inmobiliaria.example");
        new AgentController(RuntimeEnvironment.getApplication()).setAgent(agent);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String save(AddNewCollaborator screen, String email) {
        ((Spinner) screen.findViewById(R.id.spinner_type_collaborator)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.txt_name)).setText("Sofía");
        ((EditText) screen.findViewById(R.id.txt_lastName)).setText("Ramos");
        ((EditText) screen.findViewById(R.id.txt_email)).setText(email);
        ((EditText) screen.findViewById(R.id.txt_phone)).setText("3312345678");
        ((EditText) screen.findViewById(R.id.txt_password)).setText("clave123");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_save_user).performClick();
        // The first Endpoints call also builds the client, which may take longer than Await's wait
        for (int i = 0; i < 3; i++) {
            try {
                Await.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
                break;
            } catch (AssertionError slow) {
                if (i == 2) throw slow;
            }
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void aNewEmailIsCreatedUnderTheAgentAndAKnownOneRefused() {
        AddNewCollaborator screen = Robolectric.buildActivity(AddNewCollaborator.class).setup().get();
        assertEquals("Usuario creado", save(screen, "sofia.ramos@inmobiliaria.example"));

        assertNotNull(server.store().first("users", u -> u.get("email").getAsString().equals("sofia.ramos@inmobiliaria.example")
                && u.get("adminId").getAsString().equals("1000") && u.get("rol").getAsInt() == 2));

        assertEquals("El usuario ya existe", save(screen, "carlos.ruiz@inmobiliaria.example"));
    }
}
