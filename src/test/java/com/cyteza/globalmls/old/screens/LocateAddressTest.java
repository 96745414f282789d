package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.cyteza.globalmls.old.screens.OldScreens.host;
import static com.cyteza.globalmls.old.screens.OldScreens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.locateAddress.LocateAddressOnMapActivity;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.fragments.property.PropertyInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The property-info screen asks the map for an address and gets it back. */
@RunWith(RobolectricTestRunner.class)
public class LocateAddressTest extends WithBackend {

    /**
     * Opens the map with the given intent. It then waits until geocoding fills the search box.
     * Both a found address and the not-found message fill it, so the wait ends either way.
     */
    private static LocateAddressOnMapActivity locate(Intent intent) {
        LocateAddressOnMapActivity map = Screen.shown(Robolectric.buildActivity(LocateAddressOnMapActivity.class, intent)).get();
        EditText search = map.findViewById(R.id.places_autocomplete_search_input);
        Await.until(() -> search.getText().length() > 0);
        return map;
    }

    @Test
    public void theMapGeocodesBothWaysAndItsEditedAddressReturnsToTheForm() {
        // The draft has coordinates but no street, so the form has to reverse-geocode them.
        PropertyInfoWrapper draft = new PropertyInfoWrapper();
        draft.setLatitude(20.6721f);
        draft.setLongitude(-103.3702f);
        // The form reads its draft from Realm, so the draft must be stored before the fragment is
        // hosted.
        new PropertyOnBakingController(org.robolectric.RuntimeEnvironment.getApplication()).setPropertyOnBaking(new CompleteRealStateInfo(draft));
        AppCompatActivity host = host(PropertyInfoFragment.newInstance(null));
        // A new draft is reverse-geocoded when the form opens
        Await.until(() -> text(host, R.id.PropertyInfo_etStreet).equals("Avenida Chapultepec"));

        host.findViewById(R.id.PropertyInfo_btnLocateAddress).performClick();
        // This is the exact intent the form started. The map's result is later delivered against
        // it.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        LocateAddressOnMapActivity map = locate(asked);
        // A map opened from the form's coordinates gets this title. A map opened with an address
        // alone gets "Ubicar dirección".
        assertEquals("Ubicar propiedad", map.getTitle().toString());
        assertEquals("Avenida Chapultepec 480, Americana, Guadalajara, México", text(map, R.id.places_autocomplete_search_input));

        // Done opens the address-components dialog, where the interior number can still be typed.
        shadowOf(map).clickMenuItem(R.id.LocatePropertyOnMap_action_done);
        // Lets the dialog be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.AddressComponents_etInNumber)).setText("4B");
        // Confirming finishes the map with RESULT_OK and the edited address as its result intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Delivers the map's result to the form the way the system would on return.
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The single address line comes back split into its fields: outer number, interior number
        // and colony.
        assertEquals("480", text(host, R.id.PropertyInfo_etOutNumber));
        assertEquals("4B", text(host, R.id.PropertyInfo_etInNumber));
        assertEquals("Americana", text(host, R.id.PropertyInfo_etColony));

        // Forward geocoding: an address alone, from any other caller
        LocateAddressOnMapActivity byAddress = locate(new Intent(host, LocateAddressOnMapActivity.class).putExtra("AddressObject", "Morelos 217 Tlaquepaque"));
        assertEquals("Ubicar dirección", byAddress.getTitle().toString());
        // Only the start is compared. The geocoder's answer goes on after "Centro".
        assertTrue(text(byAddress, R.id.places_autocomplete_search_input).startsWith("Calle Morelos 217, Centro"));

        // An address the geocoder doesn't find: the search says so, and done asks for one
        LocateAddressOnMapActivity unknown = locate(new Intent(host, LocateAddressOnMapActivity.class).putExtra("AddressObject", "Calle Inexistente 999"));
        assertEquals(unknown.getString(R.string.address_unavailable), text(unknown, R.id.places_autocomplete_search_input));
        shadowOf(unknown).clickMenuItem(R.id.LocatePropertyOnMap_action_done);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing geocoded, done shows this message instead of the components dialog.
        assertEquals(unknown.getString(R.string.address_not_obtained), OldScreens.message((AlertDialog) ShadowDialog.getLatestDialog()));
    }
}
