/*
 * Gives each CRM test a freshly started, seeded BackendServer and a signed-in administrator, and
 * stops the server afterwards. Its await turns a callback-style data-manager call into a blocking
 * one, so subclasses can fetch or change data in a single line and get the body back.
 */
package com.cyteza.globalmls.ui.crm;

import static org.junit.Assert.assertEquals;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.stubs.backend.BackendServer;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Base of the CRM tests: the backend stand-in with its seed and the office-1 administrator signed in. */
public abstract class CrmTests {
    protected BackendServer server;
    protected DataManager dataManager;

    @Before
    public void startBackendAndSignIn() throws Exception {
        // Each test starts its own seeded server and stopBackend stops it, so data changed by one
        // test does not carry into the next.
        server = BackendServer.startWithSeed();
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
        // The password is hashed with MHash.md5 before signIn is called, which is the form the
        // data manager is given here.
        EntityResponse<Account> signed = await(c -> dataManager.signIn("admin@centro.example", MHash.md5("admin123"), c));
        dataManager.saveAccountSigned(signed.getItem());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs a data-manager call and waits for its 200 answer's body. */
    protected static <T> T await(Consumer<Callback<T>> call) {
        // A one-slot array lets the anonymous callback store its answer, because a captured local
        // variable must be effectively final.
        Object[] answer = new Object[1];
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // A failure is stored as the Throwable, so the cast below then fails with a
                // ClassCastException instead of leaving the wait hanging.
                answer[0] = t;
            }
        });
        Await.until(() -> answer[0] != null);
        @SuppressWarnings("unchecked") Response<T> response = (Response<T>) answer[0];
        // Any status other than 200 fails the test here, before the body is returned.
        assertEquals(200, response.code());
        return response.body();
    }
}
