/*
 * Takes the add-client form from validation errors to a saved client. It first saves with an empty
 * name, a malformed email and a short phone number to get three errors. It then shows that typing
 * clears only the edited field's error, and that a valid number still needs a country code. The
 * code is chosen from the country-code dialog after waiting for Room to hold the phone codes. The
 * last save finishes the activity, and the client from its result intent is looked up in the
 * server store to check its name, office and code.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.DbRoomHelper;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.ui.crm.CrmTests;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddCustomerActivityTest extends CrmTests {

    private AddCustomerActivity activity;

    /**
     * Every helper goes through the activity field, so it must be set before any of them runs.
     */
    private TextInputLayout field(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).getEditText().setText(text);
    }

    private void save() {
        // Saving is done through the toolbar menu item, clicked via the shadow.
        shadowOf(activity).clickMenuItem(R.id.AddClient_miSave);
    }

    /**
     * An error only counts while error display is enabled, so a disabled layout that still holds
     * an old message reads as null.
     */
    private String error(int id) {
        CharSequence error = field(id).getError();
        return field(id).isErrorEnabled() && error != null ? error.toString() : null;
    }

    @Test
    public void addClientValidatesThenSavesItInTheOffice() {
        // CrmActivity's add button starts it with no extras.
        ActivityController<AddCustomerActivity> controller = Screen.shown(Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)));
        activity = controller.get();
        assertEquals(activity.getString(R.string.add_client), activity.getTitle().toString());

        type(R.id.AddCustomer_tilEmail, "correo-malo");
        // The four-digit number must be rejected with the invalid-phone error.
        type(R.id.AddCustomer_tilPhoneNumber, "5512");
        save();
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.AddCustomer_tilFullName));
        assertEquals(activity.getString(R.string.error_email), error(R.id.AddCustomer_tilEmail));
        assertEquals(activity.getString(R.string.error_invalid_phone), error(R.id.AddCustomer_tilPhoneNumber));

        // Typing clears the error of that field only.
        type(R.id.AddCustomer_tilFullName, "Nora Salinas");
        assertNull(error(R.id.AddCustomer_tilFullName));
        // The email error stays because only the name field was typed in.
        assertNotNull(error(R.id.AddCustomer_tilEmail));

        // A valid number without its country code asks for the code.
        type(R.id.AddCustomer_tilEmail, "nora.salinas@correo.example");
        type(R.id.AddCustomer_tilPhoneNumber, "5512345678");
        save();
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.AddCustomer_tilPhoneNumberCode));
        // The missing code keeps the form open.
        assertFalse(activity.isFinishing());

        // The code comes from the country-code dialog, whose list comes from the phone codes that
        // Room stores when the app's database is first made.
        Await.until(() -> !DbRoomHelper.getInstance(activity).phoneCodeDao().getAll().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        activity.findViewById(R.id.AddCustomer_etPhoneNumberCode).performClick();
        // Idling the looper lets the dialog open before its list is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.CurrencySelector_rvList);
        Await.until(() -> codes.getAdapter().getItemCount() > 0);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.CurrencySelector_etSearch)).setText("52");
        Await.until(() -> codes.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand, so its first row exists as a child view that
        // can be clicked.
        codes.measure(0, 0);
        codes.layout(0, 0, 400, 800);
        codes.getChildAt(0).performClick();
        assertEquals("52", field(R.id.AddCustomer_tilPhoneNumberCode).getEditText().getText().toString());

        save();
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the saved client as JSON under ClienteKey, and its id is the
        // one the server assigned.
        Client saved = CommonUtils.toObject(shadowOf(activity).getResultIntent().getStringExtra("ClienteKey"), Client.class);
        JsonObject stored = server.store().byId("clients", saved.getId());
        assertEquals("Nora Salinas", stored.get("name").getAsString());
        // Office 1 comes from the administrator that CrmTests signs in, not from any field on the
        // form.
        assertEquals(1L, stored.get("officeId").getAsLong());
        assertEquals("52", stored.get("codePhone").getAsString());
    }
}
