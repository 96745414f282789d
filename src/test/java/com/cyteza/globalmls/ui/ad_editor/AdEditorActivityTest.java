package com.cyteza.globalmls.ui.ad_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.utils.CommonUtils;
import com.utils.security.MHash;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The ad editor as Home, the SKU dialog and the lists start it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdEditorActivityTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String email, String password) {
        EntityResponse<?>[] answer = new EntityResponse<?>[1];
        dataManager.signIn(email, MHash.md5(password), new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Await.until(() -> answer[0] != null);
        dataManager.saveAccountSigned((Account) answer[0].getItem());
    }

    private AdEditorActivity open(String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdEditorActivity.class);
        if (value instanceof Long) intent.putExtra(key, (Long) value);
        else if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else intent.putExtra(key, (String) value);
        AdEditorActivity activity = Robolectric.buildActivity(AdEditorActivity.class, intent).setup().get();
        Await.until(() -> activity.isFinishing() || shown(activity, R.id.AdEditor_nsvDetail));
        return activity;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void menu(Activity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private JsonObject stored(long id) {
        return server.store().byId("properties", id);
    }

    private static DialogFragment fragment(AdEditorActivity activity, String tag) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the loading spinner of a request to go. */
    private static void settle(AdEditorActivity activity, java.util.function.BooleanSupplier done) {
        Await.until(done);
    }

    @Test
    public void createByTypeOpensInEditModeWithTheGeocodedAddress() {
        signIn("admin@centro.example", "admin123");
        dataManager.updateLocationInFilters(new LatLng(19.4195, -99.1618), 5000);

        AdEditorActivity activity = open("type", PropertyTypeEnum.HOUSE.ordinal());

        assertEquals("Casa", text(activity, R.id.AdEditor_tvType));
        assertTrue(text(activity, R.id.AdEditor_tvAddress).contains("Orizaba 45, Roma Norte"));
        assertTrue(shown(activity, R.id.AdEditor_tilSKU));
        assertTrue(shown(activity, R.id.AdEditor_btnEditFeatures));
    }
}
