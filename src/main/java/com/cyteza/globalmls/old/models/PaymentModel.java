/*
 * Runs the payment flows for the agent in session. Each request method packs an action name and
 * its arguments into a Bundle and passes it to a PaymentAPIHandler. Every answer comes back as a
 * Message to callBackResponse, which switches on the same action string and reports success or
 * failure to the presenter. setContext and then validateAccountType must run before the other
 * calls, because validateAccountType is what loads userInSession and agentController, and both the
 * request methods and the callback dereference them. isInscription is kept from a request to its
 * response so the callback can hand it back to the presenter.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.PaymentService;
import com.cyteza.globalmls.old.network.PaymentAPIHandler;
import com.cyteza.globalmls.old.utils.GeneratePDFPaymentOxxo;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.File;
import java.io.IOException;

public class PaymentModel implements PaymentService.ModelPayment{
    private Context context;
    private AgentController agentController;
    private Bundle bundle;
    private PaymentService.PresenterPayment presenter;
    private Handler handlerResponse;
    private PaymentAPIHandler apiHandler;
    /**
     * Overwritten by each response from its ErrorCodeObject entry; 0 means the call succeeded.
     */
    private int errorCode = 0;
    private UserWrapper userInSession;
    /**
     * Set by startPayment and inscriptionAgreement and read back in the StartPayment and
     * InscriptionAgreementService responses.
     */
    private boolean isInscription;

    public PaymentModel(PaymentService.PresenterPayment presenter){
        this.presenter = presenter;
        // Handler(Callback) binds to the Looper of the constructing thread, so the model must be
        // created on a thread that has one, and callBackResponse runs on that thread.
        handlerResponse = new Handler(this.callBackResponse);
        // The API handler gets the response Handler so it can post each result back as a Message.
        apiHandler = new PaymentAPIHandler(handlerResponse);
        apiHandler.start();
    }

    public boolean validateAccountType(){
        // Creates a fresh AgentController each time and caches the locally stored agent in
        // userInSession, which every other method here depends on.
        agentController = new AgentController(context);
        userInSession = agentController.getAgent();
        // Only account type 1 returns true; any other value, such as 0 or 2, returns false.
        if(userInSession.getAccountType() == 1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reads the cached userInSession, so validateAccountType must have been called first.
     */
    public boolean validateInscriptionTrue(){
        return userInSession.getInscription();
    }

    public boolean validateEcToken(){
        // True only for a non-empty billing agreement ID; a successful InscriptionAgreementService
        // response fills it in.
        if(userInSession.getEcBillingAgreementID() != null && !TextUtils.isEmpty(userInSession.getEcBillingAgreementID())){
            return true;
        }else{
            return false;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void startPayment(boolean isInscription, int operationType){
        this.isInscription = isInscription;
        bundle = new Bundle();
        // The action value is the literal text "Constants.StartPayment", and callBackResponse
        // matches on that exact string.
        bundle.putString("ActionObject", "Constants.StartPayment");
        String operationTitle = "";
        if(isInscription){
            // Example: with isInscription true and operationType 2 the title becomes the
            // affiliation string, " + ", then the group subscription string.
            operationTitle =context.getString(R.string.affiliation)  + " + ";
        }
        // Any operationType other than 1, 2 or 3 leaves the title empty, or just the affiliation
        // prefix with " + " when isInscription is true.
        switch (operationType){
            case 1:
                operationTitle = operationTitle + context.getString(R.string.individual_suscription);
            break;
            case 2:
                operationTitle = operationTitle +context.getString(R.string.grupal_suscription);
            break;
            case 3:
                operationTitle = operationTitle +context.getString(R.string.ads_package);
            break;
        }
        bundle.putString("OperationTypeObject", operationTitle);
        apiHandler.sendRequest(bundle);
    }

    public void inscriptionAgreement(String token, boolean isInscription){
        this.isInscription = isInscription;
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.InscriptionAgreementService");
        bundle.putInt("OperationTypeObject", 0);
        bundle.putString("Constants.TokenForInscription", token);
        // The agent id comes from userInSession, so validateAccountType must already have loaded
        // it.
        bundle.putLong("AgentAction", userInSession.getId());
        apiHandler.sendRequest(bundle);
    }

    public void inscriptionPayment(int operationType){
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.InscriptionPayment");
        bundle.putLong("AgentAction", userInSession.getId());
        bundle.putInt("OperationTypeObject", 2);
        apiHandler.sendRequest(bundle);
    }

    public void startPaymentWithOxxo(int operationType){
        // The target folder is OPI/Payments under the shared Documents directory of external
        // storage.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/Payments/";
        File directory = new File(path);
        if(directory.exists()){
            directory.delete();
        }
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.PaymentWithOxxo");
        bundle.putLong("AgentAction", userInSession.getId());
        // The operation type is echoed back in the response and passed on to the PDF generator.
        bundle.putInt("OperationTypeObject", operationType);
        apiHandler.sendRequest(bundle);
    }

    public void startPaymentSuscription(int operationType){
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.PaymentSuscription");
        bundle.putLong("AgentAction", userInSession.getId());
        bundle.putInt("OperationTypeObject", 2);
        apiHandler.sendRequest(bundle);
    }

    /**
     * Stops the API handler; no further requests should be sent through this model afterwards.
     */
    public void stopHandlers(){
        apiHandler.stopHandler();
    }

    /**
     * Dispatches on the ActionObject string echoed back in each response; the callback must run
     * after validateAccountType, since it uses userInSession and agentController.
     */
    private Handler.Callback callBackResponse = new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundleMsg = msg.getData();
            String actionType = bundleMsg.getString("ActionObject");
            // Every response must carry ActionObject, because switching on a null String throws
            // NullPointerException; unknown actions fall through and are ignored.
            switch (actionType){
                case "Constants.InscriptionAgreementService":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0){
                        String response = bundleMsg.getString(Constants.RESPONSE_KEY);
                        // A success code with a null response reaches neither presenter method.
                        if(response != null){
                            // The agreement ID is stored on the cached user, which makes
                            // validateEcToken return true afterwards.
                            userInSession.setEcBillingAgreementID(response);
                            presenter.responseSuccessInscription(isInscription);
                        }
                    }else{
                        presenter.responseFaildedInscription(errorCode);
                    }
                break;

                case "Constants.InscriptionPayment":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0){
                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                        UserResponse response;
                        try {
                            response = jsonFactory.fromString(jsonData, UserResponse.class);
                            if (response != null) {
                                // The parsed user replaces the stored agent before the presenter
                                // is told the payment went through.
                                UserWrapper agentWrapper = new UserWrapper(response.getUser());
                                agentController.setAgent(agentWrapper);
                                presenter.responseSuccessInscriptionPayment();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // At this point errorCode is 0, so a parse failure is reported with
                            // code 0.
                            presenter.responseFaildedInscriptionPayment(errorCode);
                        }
                    }else{
                        presenter.responseFaildedInscriptionPayment(errorCode);
                    }
                break;

                case "Constants.PaymentSuscription":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0){
                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                        UserResponse response;
                        try {
                            response = jsonFactory.fromString(jsonData, UserResponse.class);
                            if(response != null){
                                UserWrapper agentWrapper = new UserWrapper(response.getUser());
                                agentController.setAgent(agentWrapper);
                                // Success is reported only after the refreshed agent is written
                                // through agentController.
                                presenter.responseSuccesSuscriptionPayment();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            presenter.responseFailedSuscriptionPayment();
                        }
                    }else{
                        presenter.responseFailedSuscriptionPayment();
                    }
                break;

                case "Constants.PaymentWithOxxo":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0) {
                        String response = bundleMsg.getString(Constants.RESPONSE_KEY);
                        double amount = bundleMsg.getDouble("Constants.AmountKey");
                        int operationType = bundleMsg.getInt("OperationTypeObject");
                        String documentPath;
                        // A PDF is produced only when both a reference and a non-zero amount
                        // arrive; otherwise the presenter gets no call at all.
                        if(!TextUtils.isEmpty(response) && amount != 0){
                            // The amount is passed as String.valueOf(double), so 150 becomes
                            // "150.0".
                            documentPath =GeneratePDFPaymentOxxo.generatePDF(context, response, String.valueOf(amount), operationType, true);
                            if(documentPath != null && !TextUtils.isEmpty(documentPath)){
                                presenter.openDocumentForPayment(documentPath);
                            }
                        }
                    }else{
                        presenter.responseFaildedPaymentWithOxxo(errorCode);
                    }
                break;

                case "Constants.StartPayment":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0){
                        String response = bundleMsg.getString(Constants.RESPONSE_KEY);
                        String token = bundleMsg.getString("Constants.TokenPayPal");
                        // The PayPal token and URL go to the presenter together with the
                        // isInscription flag saved when startPayment was called.
                        presenter.setUrlForPayment(response, token, isInscription);
                    }else{
                        presenter.responseFaildedStarPaymanet(errorCode);
                    }
                break;
            }
            // Returning false lets the Handler run its own handleMessage, which does nothing for a
            // plain Handler.
            return false;
        }
    };

}
