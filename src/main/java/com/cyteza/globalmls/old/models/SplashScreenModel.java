/*
 * Model side of the splash-screen MVP flow: it sends the stored agent to a login request thread
 * and interprets the reply. The constructor creates one Handler on callBackResponse and passes it
 * to both LoginAPIHandler and UserAPIHandler, so their results come back through that callback.
 * singInAgent builds a tagged request bundle. The callback parses the JSON UserResponse, applies
 * the code and account checks, stores the brand and the agent, and then reports success or failure
 * to the presenter. detach closes the controller and nulls the fields, so no other method can be
 * used afterwards.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.SplashScreen;
import com.cyteza.globalmls.old.network.LoginAPIHandler;
import com.cyteza.globalmls.old.network.UserAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.UserResponse;

/**
 * Class to manage the process and model data with the MVP pattern in SplashScreen.
 */
public class SplashScreenModel implements SplashScreen.ModelSplashScreen {

    private final Context context;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replies are routed by the "ActionObject" string that the request bundle carried. Only
     * "Constants.LoginUser" is handled here; other tags fall through, and the message still counts
     * as handled because true is returned.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            Bundle bundle = msg.getData();

            String actionObject = bundle.getString("ActionObject");

            switch (actionObject) {

                case "Constants.LoginUser":

                    // The raw JSON reply is stored under RESPONSE_KEY and parsed just below into a
                    // UserResponse.
                    String userObjectString = bundle.getString(Constants.RESPONSE_KEY);

                    JsonFactory jsonFactory = new AndroidJsonFactory();

                    try {

                        UserResponse userResponse = jsonFactory.fromString(userObjectString, UserResponse.class);

                        // A code of 1 is the only success value. If getCode() is null, intValue()
                        // throws, and the catch below turns that into a failed sign-in.
                        if(userResponse.getCode().intValue() != 1) {

                            presenter.onSignInFailedResponse();

                        } else {

                            UserWrapper agent = new UserWrapper(userResponse.getUser());

                            // Account type 1 needs a phone number, except for brand 7
                            if ((agent.getAccountType() == 1 && TextUtils.isEmpty(agent.getPhoneNumber())) && (agent.getBrand() != 7)) {
                                presenter.onSignInFailedResponse();
                            } else {

                                // The brand is saved first. Any positive brand-link flag is then
                                // reset to 0, while a flag of 0 is left alone.
                                SharedPreferencesManager.setBrand(context, agent.getBrand());
                                if(SharedPreferencesManager.getBrandLinkActivated(context)>0)
                                    SharedPreferencesManager.setBrandLinkActivated(context, 0);

                                // The agent must be persisted before success is reported, so that
                                // getAgentInSession returns the refreshed agent afterwards.
                                setAgentInSession(agent);
                                presenter.onSignInSuccessResponse();
                            }
                        }

                    } catch(Exception e) {
                        // Parse errors and runtime exceptions from the getters above both end in
                        // the same failure callback.
                        presenter.onSignInFailedResponse();
                    }

                    break;
            }
            return true;
        }
    };
    private SplashScreen.PresenterSplashScreen presenter;
    private LoginAPIHandler apiHandler;
    private Handler handlerResponse;
    private Bundle bundle;
    private AgentController agentController;
    private UserAPIHandler userAPIHandler;

    /**
     * The Handler has to exist before the API handlers are built, because both of them are given
     * it. Both are started here, before singInAgent can send a request.
     */
    public SplashScreenModel(SplashScreen.PresenterSplashScreen presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        sharedPreferencesManager = new SharedPreferencesManager(context);
        agentController = new AgentController(context);
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new LoginAPIHandler(handlerResponse);
        userAPIHandler = new UserAPIHandler(handlerResponse);
        apiHandler.start();
        userAPIHandler.start();
    }

    /**
     * Method to get the register agent from session in the application.
     * @return {@link UserWrapper}
     */
    @Override
    public UserWrapper getAgentInSession () {
        // The agent is read from AgentController's store, not from the network.
        return agentController.getAgent();
    }

    /**
     * Method to set the agent in session in the application.
     * @param user - {@link UserWrapper}.
     */
    private void setAgentInSession (UserWrapper user) {
        agentController.setAgent(user);
    }

    /**
     * Method to set the notification in session in the application.
     */
    @Override
    public void setNotification() {
        // The stored notification counter is set to exactly 1.
        agentController.setNotificationCounter(1);
    }

    /**
     * Takes the stored agent and serialises it with Utl_HttpClient.getString under
     * "Constants.ObjectLoginUser". The "Constants.LoginUser" tag is sent with it so that the reply
     * reaches the matching case in callBackResponse.
     */
    @Override
    public void singInAgent() {

        UserWrapper agent = getAgentInSession();

        // A fresh Bundle is used for each request, so values from an earlier call are not carried
        // over.
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.LoginUser");
        bundle.putSerializable("Constants.ObjectLoginUser", Utl_HttpClient.getString(agent));

        apiHandler.sendRequest(bundle);
    }

    @Override
    public void setSignInByValidationFlag () {
        sharedPreferencesManager.setSignInValidation(true);
    }

    /**
     * Method to set the null parameter and detach from handle request.
     */
    @Override
    public void detach() {
        // The controller is closed and the login handler stopped before the references are
        // dropped; afterwards any method that uses these fields throws NullPointerException.
        agentController.close();
        apiHandler.stopHandler();

        agentController = null;
        bundle = null;
        apiHandler = null;
        handlerResponse = null;
        sharedPreferencesManager = null;
        callBackResponse = null;
        presenter = null;
    }

    /**
     * Method utility to know if the app has shown the Welcome screen to the agent.
     * @return should show the Welcome screen
     */
    @Override
    public boolean hasWelcomeShown (){
        // Delegates to the static preferences helper, using the context kept from the constructor.
        return SharedPreferencesManager.hasWelcomeShown(this.context);
    }
}
