package com.cyteza.globalmls.old.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyteza.globalmls.old.db.controllers.CollaboratorsController;
import com.cyteza.globalmls.old.db.controllers.PropertiesClickedController;
import com.cyteza.globalmls.old.db.model.CollaboratorsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The rules the Realm-backed controllers rest on: queries match stored values, reads hand out detached copies. */
@RunWith(RobolectricTestRunner.class)
public class RealmControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedRowsAreQueriedAndCopiedOut() {
        PropertiesClickedController clicked = new PropertiesClickedController(context);
        clicked.deleteAll();
        clicked.addPropertyId(7);
        assertTrue(clicked.isPropertyClicked(7L));
        assertFalse(clicked.isPropertyClicked(8L));
        // another controller on the same file sees the row
        assertTrue(new PropertiesClickedController(context).isPropertyClicked(7L));

        CollaboratorsController collaborators = new CollaboratorsController(context);
        collaborators.setCollaborators(Arrays.asList(new CollaboratorsWrapper("Ana", "Ruiz", "ana@x.mx", null, "55", 1),
                new CollaboratorsWrapper("Luis", "Paz", "luis@x.mx", null, "56", 2)));
        List<CollaboratorsWrapper> read = collaborators.getCollaborators();
        assertEquals(2, read.size());
        read.get(0).setName("changed");
        assertEquals("Ana", collaborators.getCollaborators().get(0).getName());
        collaborators.setCollaborators(Arrays.asList(new CollaboratorsWrapper("Eva", "Sol", "eva@x.mx", null, "57", 3)));
        read = collaborators.getCollaborators();
        assertEquals(1, read.size());
        assertEquals(3L, read.get(0).getId());
    }
}
