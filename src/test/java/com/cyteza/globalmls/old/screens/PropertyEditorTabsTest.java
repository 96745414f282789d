/*
 * Seeds a draft with id 7 and a country through PropertyOnBakingController, then fills the info
 * tab and the owner tab, each hosted in its own activity. Each fragment's verifyInputError(true)
 * is then called so it saves. The draft is read back through the same controller, and fresh
 * fragments are hosted to check that they show the saved values. This covers both the path that
 * writes to Realm and the path that reloads from it.
 */
package com.cyteza.globalmls.old.screens;

import static com.cyteza.globalmls.old.screens.OldScreens.host;
import static com.cyteza.globalmls.old.screens.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.fragments.property.PropertyInfoFragment;
import com.cyteza.globalmls.old.fragments.property.PropertyOwnerInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old editor's info and owner tabs save the draft in Realm and show it again. */
@RunWith(RobolectricTestRunner.class)
public class PropertyEditorTabsTest {

    @Test
    public void theTabsSaveTheDraftAndShowItAgain() {
        PropertyInfoWrapper stored = new PropertyInfoWrapper();
        stored.setId(7);
        stored.setCountry("México");
        PropertyOnBakingController drafts = new PropertyOnBakingController(RuntimeEnvironment.getApplication());
        // The draft is stored before any fragment is hosted, so the tabs have a record to fill,
        // and the assertions below read it through the same controller.
        drafts.setPropertyOnBaking(new CompleteRealStateInfo(stored));

        PropertyInfoFragment info = (PropertyInfoFragment) PropertyInfoFragment.newInstance(null);
        AppCompatActivity first = host(info);
        ((Spinner) first.findViewById(R.id.PropertyInfo_spPropertyType)).setSelection(0);
        ((EditText) first.findViewById(R.id.PropertyInfo_etStreet)).setText("Calle Morelos");
        ((EditText) first.findViewById(R.id.PropertyInfo_etAskingPrice)).setText("2,500,000");
        ((EditText) first.findViewById(R.id.PropertyInfo_etBedrooms)).setText("3");
        ((CheckBox) first.findViewById(R.id.PropertyInfo_cbHideAddress)).setChecked(true);
        // The garden flag is set through the fragment's own setter, since it is not reached by a
        // view id here.
        info.setGardenChecked(true);
        // This is the step that carries what was typed above into the draft before the reads
        // below.
        info.verifyInputError(true);

        PropertyOwnerInfoFragment owner = (PropertyOwnerInfoFragment) PropertyOwnerInfoFragment.newInstance(null);
        AppCompatActivity ownerTab = host(owner);
        ((EditText) ownerTab.findViewById(R.id.PropertyOwnerInfo_etName)).setText("Marta");
        ((EditText) ownerTab.findViewById(R.id.PropertyOwnerInfo_etEmail)).setText("marta@correo.example");
        owner.verifyInputError(true);

        PropertyInfoWrapper saved = drafts.getPropertyOnBaking().getPropertyInfoWrapper();
        assertEquals("Calle Morelos", saved.getStreet());
        // The typed "2,500,000" must come back as the number 2500000, so the grouping commas are
        // dropped on save; a delta of 0 demands an exact value.
        assertEquals(2500000, saved.getAskingPrice(), 0);
        // The Hide address box was checked, yet addressVisibility is false: the checkbox is the
        // inverse of the stored flag.
        assertEquals(false, saved.isAddressVisibility());
        assertTrue(saved.isGarden());
        assertEquals("Marta", drafts.getPropertyOnBaking().getOwnerWrapper().getName());

        PropertyInfoFragment again = (PropertyInfoFragment) PropertyInfoFragment.newInstance(null);
        AppCompatActivity second = host(again);
        assertEquals("Calle Morelos", text(second, R.id.PropertyInfo_etStreet));
        // The price is shown again as the stored number 2500000, without the commas it was typed
        // with.
        assertEquals("2500000", text(second, R.id.PropertyInfo_etAskingPrice));
        assertEquals("3", text(second, R.id.PropertyInfo_etBedrooms));
        // The box comes back checked from addressVisibility false, the same inverse mapping read
        // the other way.
        assertTrue(((CheckBox) second.findViewById(R.id.PropertyInfo_cbHideAddress)).isChecked());
        assertTrue(again.isGardenChecked());
        // A third owner tab is hosted just to check that the owner fields also reload from the
        // draft.
        assertEquals("marta@correo.example", text(host(PropertyOwnerInfoFragment.newInstance(null)), R.id.PropertyOwnerInfo_etEmail));
    }
}
