package com.cyteza.globalmls;

import static org.junit.Assert.assertEquals;

import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.utils.security.MHash;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Signs in against the backend stand-in as LogInPresenter does and keeps the account as signed. */
public final class SignedIn {
    private SignedIn() {
    }

    public static DataManager as(String email, String password) {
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
