package com.cyteza.globalmls;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.stubs.backend.BackendServer;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the tests of the screens a signed user opens: the backend stand-in runs, and the office's
 * administrator of the seed is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTest {
    protected BackendServer server;

    @Before
    public void startBackendAndSignIn() throws Exception {
        server = BackendServer.startWithSeed();
        signIn("admin@centro.example", "admin123");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The row at the position, laid out (the list scrolled to it). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the positive button of the latest dialog. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Signs in against the stand-in as LogInPresenter does and keeps the account as signed. */
    protected static DataManager signIn(String email, String password) {
        DataManager dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
        Object[] answer = new Object[1];
        dataManager.signIn(email, MHash.md5(password), new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                answer[0] = t;
            }
        });
        Await.until(() -> answer[0] != null);
        EntityResponse<?> body = (EntityResponse<?>) answer[0];
        assertEquals(200, body.getCode());
        dataManager.saveAccountSigned((Account) body.getItem());
        return dataManager;
    }
}
