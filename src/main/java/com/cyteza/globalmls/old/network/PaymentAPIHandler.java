/*
 * Drives the PayPal billing-agreement and subscription payment calls for an agent, one blocking
 * endpoint request per incoming message. The constructor stores the reply Handler and the
 * EndpointManager connection. onLooperPrepared installs the Handler that reads "ActionObject",
 * runs the matching call and posts back a Bundle that echoes the action with either
 * Constants.RESPONSE_KEY or an "ErrorCodeObject". The agreement flow has two steps: StartPayment
 * yields a checkout URL and its token, and InscriptionAgreementService sends a token from the
 * request to obtain the billing agreement ID. Success here means a code of exactly 1, not merely a
 * code other than -1.
 */
package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.utils.Logger;
import com.belveno.model.communicationchannel.model.PayPalSignedResponse;
import com.belveno.model.communicationchannel.model.Payment;
import com.belveno.model.communicationchannel.model.PaymentResponse;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class PaymentAPIHandler extends BaseAPIHandler {

    /**
     * TAG is the fully qualified class name, unlike the simple name used in LoginAPIHandler.
     */
    private static final String TAG = PaymentAPIHandler.class.getName();


    public PaymentAPIHandler(Handler handlerResponse) {
        super(PaymentAPIHandler.class.getName());
        this.handlerResponse = handlerResponse;
        this.connection = EndpointManager.getComunicationChannelConection();
    }

    @Override
    protected void onLooperPrepared() {

        super.onLooperPrepared();

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Actions outside the four cases still get a reply containing only "ActionObject".
                String action = msg.getData().getString("ActionObject");

                Message message;
                Bundle bundle = new Bundle();

                message = handlerResponse.obtainMessage();
                bundle.putString("ActionObject", action);

                long agentId;
                int operationType;

                PaymentResponse paymentResponse;
                UserResponse userResponse;

                switch (action) {

                    case "Constants.StartPayment":
                        // The price text arrives under "OperationTypeObject" and travels only as
                        // the description. The total sent is always "0", with currency MXN and
                        // locale MX.
                        String priceString = msg.getData().getString("OperationTypeObject");
                        Payment payment = new Payment();
                        payment.setCurrency("MXN");
                        payment.setLocaleCode("MX");
                        payment.setTotal("0");
                        payment.setPayPalAgreementType("MerchantInitiatedBilling");
                        payment.setDescription(priceString);

                        try {
                            paymentResponse = connection.agreementServicePaypal(payment).execute();

                            if (paymentResponse != null) {
                                // On success two values go back: the checkout URL under
                                // Constants.RESPONSE_KEY and its EC token under
                                // "Constants.TokenPayPal". A response without a URL maps to 400, a
                                // null response to 500, and an IOException to 400, whereas
                                // LoginAPIHandler maps an IOException to 500.
                                if (paymentResponse.getEcURL() != null) {
                                    String urlToPay = paymentResponse.getEcURL();
                                    String urlToken = paymentResponse.getEcToken();
                                    bundle.putString(Constants.RESPONSE_KEY, urlToPay);
                                    bundle.putString("Constants.TokenPayPal", urlToken);
                                } else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG + " StartPayment", e.toString());
                            Logger.e(TAG, e.toString());
                            bundle.putInt("ErrorCodeObject", 400);
                        }

                        break;

                    case "Constants.InscriptionPayment":

                        agentId = msg.getData().getLong("AgentAction");
                        // operationType is read with getInt, so a missing key sends 0.
                        operationType = msg.getData().getInt("OperationTypeObject");

                        // getLong yields 0 when "AgentAction" is missing, so a zero id is rejected
                        // with 400 before any request is made.
                        if (agentId != 0) {
                            try {
                                userResponse = connection.inscriptionPaymentPaypal(agentId, operationType).execute();
                                if (userResponse != null) {
                                    // Only code 1 with a user attached succeeds. Any other code or
                                    // a missing user becomes 500, while a failed request becomes
                                    // 400.
                                    if (userResponse.getCode() == 1) {
                                        if (userResponse.getUser() != null) {
                                            bundle.putString(Constants.RESPONSE_KEY, userResponse.toPrettyString());
                                        } else {
                                            bundle.putInt("ErrorCodeObject", 500);
                                        }
                                    } else {
                                        bundle.putInt("ErrorCodeObject", 500);
                                    }
                                } else {
                                    bundle.putInt("ErrorCodeObject", 500);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e(TAG + " InscriptionAgreement", e.toString());
                                Logger.e(TAG, e.toString());
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } else {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;

                    case "Constants.InscriptionAgreementService":
                        PayPalSignedResponse payPalresponse;
                        String token = msg.getData().getString("Constants.TokenForInscription");
                        agentId = msg.getData().getLong("AgentAction");

                        // A null or empty token is rejected with 400 without calling the server.
                        // The agent id is not checked here, so 0 would be sent as is.
                        if (token != null && !TextUtils.isEmpty(token)) {

                            // Built like the StartPayment payment, plus the EC token and an empty
                            // description.
                            Payment paymentPP = new Payment();
                            paymentPP.setCurrency("MXN");
                            paymentPP.setLocaleCode("MX");
                            paymentPP.setTotal("0");
                            paymentPP.setPayPalAgreementType("MerchantInitiatedBilling");
                            paymentPP.setEcToken(token);
                            paymentPP.setDescription("");

                            try {
                                payPalresponse = connection.inscriptionAgreementService(agentId, paymentPP).execute();
                                if (payPalresponse != null) {
                                    if (payPalresponse.getCode() == 1) {
                                        if (payPalresponse.getUser() != null) {
                                            // The payload is only the billing agreement ID taken
                                            // from the returned user, as a plain string. A code
                                            // other than 1, or no user, gives 400; a null response
                                            // gives 500.
                                            String billingAgreementId = payPalresponse.getUser().getEcBillingAgreementID();
                                            bundle.putString(Constants.RESPONSE_KEY, billingAgreementId);
                                        } else {
                                            bundle.putInt("ErrorCodeObject", 400);
                                        }
                                    } else {
                                        bundle.putInt("ErrorCodeObject", 400);
                                    }

                                } else {
                                    bundle.putInt("ErrorCodeObject", 500);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e(TAG + " InscriptionAgreement", e.toString());
                                Logger.e(TAG, e.toString());
                                bundle.putInt("ErrorCodeObject", 400);
                            }

                        } else {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;

                    case "Constants.PaymentSuscription":
                        operationType = msg.getData().getInt("OperationTypeObject");
                        agentId = msg.getData().getLong("AgentAction");

                        try {
                            // No agent id check precedes this call. Error mapping also differs
                            // from InscriptionPayment: a code other than 1 gives 400, a missing
                            // user or null response gives 500, and an IOException gives 500 rather
                            // than 400.
                            userResponse = connection.payService(agentId, operationType).execute();

                            if (userResponse != null) {
                                if (userResponse.getCode() == 1) {
                                    if (userResponse.getUser() != null) {
                                        bundle.putString(Constants.RESPONSE_KEY, userResponse.toPrettyString());
                                    } else {
                                        bundle.putInt("ErrorCodeObject", 500);
                                    }
                                } else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG + " PaymentSuscription", e.toString());
                            Logger.e(TAG, e.toString());
                            bundle.putInt("ErrorCodeObject", 500);
                        }


                        break;
                }


                // A stopped handler still completes the payment call but drops its result, so the
                // receiver is not told the outcome of a call that already ran.
                if (isStoped)
                    return;

                message.setData(bundle);
                handlerResponse.sendMessage(message);
            }
        };
    }
}
