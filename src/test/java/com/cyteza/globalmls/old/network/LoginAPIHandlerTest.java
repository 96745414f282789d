package com.cyteza.globalmls.old.network;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.belveno.model.communicationchannel.model.UserResponse;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAPIHandlerTest extends ApiHandlerTest {
    private static final String MD5_OF_CASA2021 = "32e735d5eb420259f83efb8f40000a22";

    @Before
    public void startHandler() {
        // What the app's FirebaseInitProvider does from its google-services values
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("globalmls").setApiKey("AIzaSy000000000000000000000000000000000").build());
        }
        apiHandler = new LoginAPIHandler(handlerResponse);
        apiHandler.start();
    }

    /** The bundle SplashScreenModel.singInAgent sends for the agent in session. */
    private Bundle signIn(String email, String password) throws Exception {
        UserWrapper agent = new UserWrapper();
        agent.setEmail(email);
        agent.setPassword(password);
        Bundle bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.LoginUser");
        bundle.putSerializable("Constants.ObjectLoginUser", Utl_HttpClient.getString(agent));
        return send(bundle);
    }

    @Test
    public void signInAnswersTheSeededUserAndRefusesAWrongPassword() throws Exception {
        Bundle reply = signIn("laura.mendez@inmobiliaria.example", MD5_OF_CASA2021);
        UserResponse response = new AndroidJsonFactory().fromString(reply.getString(Constants.RESPONSE_KEY), UserResponse.class);
        assertEquals(1, (int) response.getCode());
        assertEquals(1000L, (long) response.getUser().getId().getId());
        assertEquals("Laura", response.getUser().getName());

        assertEquals(400, signIn("laura.mendez@inmobiliaria.example", "0cc175b9c0f1b6a831c399e269772661").getInt("ErrorCodeObject"));
    }

    @Test
    public void unknownEmailsAreRefusedAndOnlyNewOnesPassTheSignUpCheck() throws Exception {
        assertEquals(400, signIn("nadie@correo.example", MD5_OF_CASA2021).getInt("ErrorCodeObject"));

        Bundle validate = new Bundle();
        validate.putString("ActionObject", "Constants.ValidateUser");
        UserWrapper user = new UserWrapper();
        user.setEmail("carlos.ruiz@inmobiliaria.example");
        validate.putString("Constants.ObjectValidateUser", Utl_HttpClient.getString(user));
        assertEquals(400, send(validate).getInt("ErrorCodeObject"));

        user.setEmail("nuevo.agente@correo.example");
        validate.putString("Constants.ObjectValidateUser", Utl_HttpClient.getString(user));
        Bundle reply = send(validate);
        assertEquals(0, reply.getInt("ErrorCodeObject"));
        assertEquals(Utl_HttpClient.getString(user), reply.getSerializable("Constants.RequestKey"));
    }
}
