package com.cyteza.globalmls.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.stubs.backend.BackendServer;
import com.utils.security.MHash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerSignInTest {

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

    /** Signs in as LogInPresenter does (MD5 of the typed password) and waits for the answer. */
    private EntityResponse<Account> signIn(String email, String password) {
        Response<?>[] answer = new Response<?>[1];
        dataManager.signIn(email, MHash.md5(password), new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Await.until(() -> answer[0] != null);
        assertEquals(200, answer[0].code());
        @SuppressWarnings("unchecked") EntityResponse<Account> body = (EntityResponse<Account>) answer[0].body();
        return body;
    }

    @Test
    public void signInAnswersTheAccountThatIsSavedAsSigned() {
        EntityResponse<Account> ok = signIn("Admin@Centro.example", "admin123");
        assertEquals(200, ok.getCode());
        assertFalse(dataManager.isUserInSession());
        dataManager.saveAccountSigned(ok.getItem());

        assertTrue(dataManager.isUserInSession());
        Account signed = dataManager.getAccountSigned();
        assertEquals(Long.valueOf(11), signed.getUser().getId());
        assertEquals(RoleTypeEnum.ADMINISTRATOR, signed.getUser().getRole());
        assertEquals(MHash.md5("admin123"), signed.getUser().getPassword());
        assertEquals("Inmobiliaria Centro", signed.getOffice().getName());
        assertTrue(dataManager.hasUserPermission("AddWorker"));
    }
}
