/*
 * Model for the welcome and payment screen: it builds payment request bundles, sends them to a
 * single PaymentAPIHandler thread, and maps the replies to presenter callbacks. Each request
 * method tags its bundle with an "ActionObject" string that comes back in the reply, and the
 * callback switches on that tag and on "ErrorCodeObject". The billing-agreement and payment
 * replies rewrite the stored agent through AgentController before the presenter is told.
 * isInscription is set by inscriptionAgreement and read later when that request's reply arrives.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Welcome;
import com.cyteza.globalmls.old.network.PaymentAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class WelcomeModel implements Welcome.ModelWelcome {

    /**
     * Runs on the looper of the thread that built handlerResponse. An error code of 0 means
     * success in every case below.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            Bundle bundle = msg.getData();

            // getInt returns 0 when the key is absent, so a reply without an error code is treated
            // as a success.
            int errorCode = bundle.getInt("ErrorCodeObject");

            String actionObject = bundle.getString("ActionObject");

            switch (actionObject) {

                case "Constants.StartPayment":
                    if (errorCode == 0) {

                        bundle = msg.getData();

                        String payPalUrl = bundle.getString(Constants.RESPONSE_KEY);
                        String token = bundle.getString("Constants.TokenPayPal");

                        // The PayPal URL and its token are handed over together so that the
                        // presenter can open the payment page.
                        presenter.setUrlForPayment(payPalUrl, token);
                    } else {
                        presenter.responseFaildedStarPaymanet(errorCode);
                    }
                    break;

                case "Constants.InscriptionAgreementService":

                    if (errorCode == 0) {

                        bundle = msg.getData();

                        String AgentId = bundle.getString(Constants.RESPONSE_KEY);

                        // A null agreement ID produces no presenter callback at all, neither
                        // success nor failure.
                        if (AgentId != null) {

                            // Read, modify, write: the stored agent receives the billing agreement
                            // ID and is saved back. The presenter then gets the isInscription
                            // value that was recorded when the request was sent.
                            UserWrapper user = getUser();
                            user.setEcBillingAgreementID(AgentId);

                            updateUser(user);
                            presenter.responseSuccessInscription(isInscription);
                        }
                    } else {
                        presenter.responseFaildedInscription(errorCode);
                    }
                    break;

                case "Constants.InscriptionPayment": {

                    if (errorCode == 0) {

                        bundle = msg.getData();

                        String AgentInscriptioPayment = bundle.getString(Constants.RESPONSE_KEY);

                        JsonFactory jsonFactory = new AndroidJsonFactory();

                        UserResponse agent = null;
                        try {

                            // An IOException is reported as a failure. A null result is skipped and
                            // the presenter gets no callback.
                            agent = jsonFactory.fromString(AgentInscriptioPayment, UserResponse.class);

                            if (agent != null) {

                                UserWrapper mAgent = new UserWrapper(agent.getUser());

                                // The server's copy of the user replaces the locally stored agent
                                // completely.
                                agentController.setAgent(mAgent);

                                presenter.responseSuccessInscriptionPayment();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // errorCode is always 0 here, because this branch only runs when
                            // errorCode == 0, so the presenter receives 0 for a parse failure.
                            presenter.responseFaildedInscriptionPayment(errorCode);
                        }

                    } else {
                        presenter.responseFaildedInscriptionPayment(errorCode);
                    }
                    break;
                }
                case "Constants.PaymentSuscription":

                    if (errorCode == 0) {

                        bundle = msg.getData();

                        String AgentSuscriptionPayment = bundle.getString(Constants.RESPONSE_KEY);

                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        try {

                            // Same handling as the inscription payment case: a null parse result
                            // gives no callback, and an IOException is reported as a failure.
                            UserResponse agent = jsonFactory.fromString(AgentSuscriptionPayment, UserResponse.class);

                            if (agent != null) {

                                UserWrapper mAgent = new UserWrapper(agent.getUser());

                                agentController.setAgent(mAgent);

                                presenter.responseSuccesSuscriptionPayment();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            presenter.responseFailedSuscriptionPayment();
                        }

                    } else {
                        presenter.responseFailedSuscriptionPayment();
                    }

                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    };

    private Welcome.PresenterWelcome presenter;
    private AgentController agentController;
    private final Context context;
    private Handler handlerResponse;
    private PaymentAPIHandler apiHandler;
    private Bundle bundle;
    /**
     * Carries the flag passed to inscriptionAgreement until the reply to that request arrives.
     */
    private boolean isInscription;

    /**
     * The Handler is created before the PaymentAPIHandler that posts to it, and the thread is
     * started before any request is sent.
     */
    public WelcomeModel(Welcome.PresenterWelcome presenter, Context context) {

        this.presenter = presenter;
        this.agentController = new AgentController(context);
        this.context = context;
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new PaymentAPIHandler(handlerResponse);
        apiHandler.start();
    }

    private UserWrapper getUser() {
        return agentController.getAgent();
    }

    private boolean updateUser(UserWrapper UserWrapper) {
        return agentController.setAgent(UserWrapper);

    }

    /**
     * Builds a product description from string resources. For example, an agent who is not
     * inscribed with type 3 gets affiliation + " y " + ads_package. An inscribed agent with type 1
     * gets only grupal_suscription. Any other type leaves just the prefix, or an empty string if
     * the agent is inscribed.
     */
    @Override
    public void startPayment(int nOperationType) {
        bundle = new Bundle();

        bundle.putString("ActionObject", "Constants.StartPayment");

        String productDetail = "";
        if (!getUser().getInscription())
            productDetail = context.getString(R.string.affiliation) + " y ";

        switch (nOperationType) {

            case 3:

                productDetail += context.getString(R.string.ads_package);

                break;

            case 1:

                productDetail += context.getString(R.string.grupal_suscription);

                break;

        }

        bundle.putString("OperationTypeObject", productDetail);

        apiHandler.sendRequest(bundle);
    }

    @Override
    public void inscriptionAgreement(String token, boolean nInscription) {
        isInscription = nInscription;
        bundle = new Bundle();
        UserWrapper user = getUser();

        bundle.putString("ActionObject", "Constants.InscriptionAgreementService");

        // Here OperationTypeObject is an int, whereas startPayment puts a String under the same
        // key.
        bundle.putInt("OperationTypeObject", 0);
        bundle.putString("Constants.TokenForInscription", token);
        bundle.putLong("AgentAction", user.getId());

        apiHandler.sendRequest(bundle);

    }

    /**
     * Sends the stored agent's id with operation type 2. The reply is handled under
     * "Constants.InscriptionPayment".
     */
    @Override
    public void inscriptionPayment(int nInscription) {
        bundle = new Bundle();
        UserWrapper user = getUser();

        bundle.putString("ActionObject", "Constants.InscriptionPayment");
        bundle.putLong("AgentAction", user.getId());

        bundle.putInt("OperationTypeObject", 2);

        apiHandler.sendRequest(bundle);
    }

    /**
     * Uses the same agent id and operation type 2 as inscriptionPayment. Only the action tag
     * differs, and that tag routes the reply to the PaymentSuscription case.
     */
    @Override
    public void startPaymentSuscription(int nOperationType) {
        bundle = new Bundle();
        UserWrapper user = getUser();

        bundle.putString("ActionObject", "Constants.PaymentSuscription");
        bundle.putLong("AgentAction", user.getId());

        bundle.putInt("OperationTypeObject", 2);

        apiHandler.sendRequest(bundle);
    }
}
