/*
 * Loads and syncs the agent profile between local storage and the user API. Each request method
 * fills a Bundle with an action name and its data and sends it through a UserAPIHandler. The
 * response comes back as a Message to callBackResponse, which switches on that action. Successful
 * user responses are parsed from JSON, stored through AgentController and then reported to the
 * presenter. agentController is created lazily by getAgent and storeAgent and replaced by
 * loadProfileFromBD. validateAccountType and validateTypeUser use it directly, so one of those
 * paths must have run before them.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.Utl_Imagen;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Profile;
import com.cyteza.globalmls.old.network.UserAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.ConektaPaymentResponse;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class ProfileModel implements Profile.ModelProfile {

    private Context context;
    private Profile.PresenterProfile presenter;
    private Bundle bundle;
    private Handler handlerResponse;
    private UserAPIHandler apiHandler;
    private AgentController agentController;
    /**
     * Shared by all responses and overwritten by each one; 0 means success.
     */
    private int errorCode = 0;
    /**
     * Created by loadProfileFromBD; before that call it is null.
     */
    SharedPreferencesManager preferences;

    public ProfileModel(Profile.PresenterProfile presenter){
        this.presenter = presenter;
        // The Handler binds to the Looper of the thread that constructs the model, and
        // callBackResponse runs on that thread.
        handlerResponse = new Handler(this.callBackResponse);
        apiHandler = new UserAPIHandler(handlerResponse);
        apiHandler.start();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void uploadFileToDataStore(String action, String documentPath) {
        // The action is chosen by the caller; the callback handles UploadProfileImage and
        // UploadCompanyImage responses for this request.
        bundle = new Bundle();
        bundle.putString("ActionObject", action);
        Utl_Imagen utl_imagen = new Utl_Imagen();
        BitmapFactory.Options options=new BitmapFactory.Options();
        // The image is resized first with default decode options, and only the path of the resized
        // copy is sent.
        String imagepathResized = utl_imagen.resizeImage(context,documentPath,options);
        bundle.putString("Constants.FilePathKey",imagepathResized);
        apiHandler.sendRequest(bundle);
    }

    /**
     * Returns the result of AgentController.setAgent, creating the controller on first use.
     */
    private boolean storeAgent(UserWrapper response){
        if(agentController == null){
            agentController = new AgentController(context);
        }
        if(agentController.setAgent(response)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Can return null when no agent is stored; getAgentInfo and getConektaPayment check for that.
     */
    private UserWrapper getAgent(){
        if(agentController == null){
            agentController = new AgentController(context);
        }
        return agentController.getAgent();

    }

    @Override
    public void createOrUpdateAgent(String action, UserWrapper user) {
        bundle = new Bundle();
        bundle.putString("ActionObject", action);
        // The user is serialized to a JSON string and sent under REQUEST_USER_KEY; only the
        // UPDATE_AGENT action is handled in the callback.
        String jsonString = Utl_HttpClient.getString(user);
        bundle.putString(Constants.REQUEST_USER_KEY, jsonString);
        apiHandler.sendRequest(bundle);
    }

    @Override
    public void getAgentInfo() {
        UserWrapper user = getAgent();
        if(user != null){
            bundle = new Bundle();
            bundle.putString("ActionObject", "Constants.GetAgentInfo");
            // Only the local agent's id is sent; the full record comes back in the GetAgentInfo
            // response.
            bundle.putLong(Constants.REQUEST_USER_KEY, user.getId());
            apiHandler.sendRequest(bundle);
        }
    }

    @Override
    public void validateAmpiUser(String email, String ampiId) {
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.ValidateAmpiUser");
        bundle.putString("Constants.UserEmail", email);
        bundle.putString("Constants.AmpiId", ampiId);
        apiHandler.sendRequest(bundle);
    }

    @Override
    public void stopHandlers() {
        apiHandler.stopHandler();
    }

    @Override
    public void cancelSuscription(String agreementID) {
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.CancelSuscription");
        // Only a success response reaches the presenter; a failed cancellation produces no
        // callback.
        bundle.putString("Constants.AgreementId", agreementID);
        apiHandler.sendRequest(bundle);
    }

    @Override
    public boolean validateAccountType() {
        // Uses agentController without creating it, so getAgent, storeAgent or loadProfileFromBD
        // must have run first.
        UserWrapper userInSession = agentController.getAgent();
        if(userInSession.getAccountType() == 1){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int validateTypeUser() {
        // Role 1 maps to 1, role 2 to 2 and any other value, for example 5, to 3; the agent is
        // read again for each comparison.
        if(agentController.getAgent().getRol().intValue() == 1){
            return 1;
        }else if(agentController.getAgent().getRol().intValue() == 2){
            return 2;
        }else{
            return 3;
        }
    }

    @Override
    public void getConektaPayment() {
        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.GetConektaPayment");
        UserWrapper user = getAgent();
        // As in getAgentInfo, no request is sent when no agent is stored locally.
        if(user != null){
            bundle.putLong(Constants.REQUEST_USER_KEY,user.getId());
            apiHandler.sendRequest(bundle);
        }
    }

    @Override
    public void loadProfileFromBD(boolean isUpdate) {

        // A fresh AgentController replaces any earlier one, so later calls read through this
        // instance.
        preferences = new SharedPreferencesManager(context);
        agentController = new AgentController(context);

        presenter.setUserInSession(agentController.getAgent());
        // The stored agent is read a second time here, and its saved password is passed on
        // separately.
        presenter.setLastPassword(agentController.getAgent().getPassword());
        presenter.setSignInMode(preferences.getSignInMode());
        // isUpdate chooses between refreshing an existing view and building it for the first time.
        if(isUpdate){
            presenter.updateView();
        }else{
            presenter.setUpView();
        }

    }

    /**
     * Dispatches on the ActionObject echoed in each response; a null action would make the String
     * switch throw NullPointerException.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundleMsg = msg.getData();
            String actionType = bundleMsg.getString("ActionObject");
            switch (actionType){
                case "Constants.UPDATE_AGENT":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    // A non-zero code on update is reported as an update failure.
                    if(errorCode == 0){
                        try {
                            String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                            JsonFactory jsonFactory = new AndroidJsonFactory();
                            UserResponse response = jsonFactory.fromString(jsonData, UserResponse.class);
                            // A null response, or a parse failure, is reported with errorCode,
                            // which is 0 here.
                            if(response != null) {
                                UserWrapper agentWrapper = new UserWrapper(response.getUser());
                                // The presenter hears about success only if the agent is saved; if
                                // setAgent returns false, no callback is made.
                                if (storeAgent((agentWrapper))) {
                                    presenter.onCreateUserSuccessResponse();
                                }
                            }else{
                                presenter.onUpdateUserFailedResponse(errorCode);
                            }
                        }catch (IOException e){
                            presenter.onUpdateUserFailedResponse(errorCode);
                        }
                    }else{
                        presenter.onUpdateUserFailedResponse(errorCode);
                    }
                break;
                case "Constants.UploadProfileImage":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode != 0){
                        presenter.onUpdateUserFailedResponse(errorCode);
                        break;
                    }
                    // The upload result arrives as a Serializable Mod_BlobStore rather than JSON.
                    Mod_BlobStore responseUpload= (Mod_BlobStore) bundleMsg.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadProfileImageSuccess(responseUpload);
                break;
                case "Constants.UploadCompanyImage":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode != 0){
                        presenter.onUpdateUserFailedResponse(errorCode);
                        break;
                    }
                    // This reuses the responseUpload variable declared in the previous case, which
                    // is allowed because all cases share one switch scope.
                    responseUpload= (Mod_BlobStore) bundleMsg.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadCompanyImageSuccess(responseUpload);
                break;
                case "Constants.GetAgentInfo":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0) {
                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                        UserResponse response;
                        try {
                            response = jsonFactory.fromString(jsonData, UserResponse.class);
                            if(response != null) {
                                if (response.getUser() != null) {
                                    UserWrapper agentWrapper = new UserWrapper(response.getUser());
                                    // The raw user is handed to the presenter only after it has
                                    // been stored locally; a parse error is only printed.
                                    if (storeAgent(agentWrapper)) {
                                        presenter.setAgent(response.getUser());
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        presenter.onResponseFailedGetAgentInfo(errorCode);
                    }
                break;
                case "Constants.ValidateAmpiUser":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0) {
                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                        UserResponse response;
                        try {
                            response = jsonFactory.fromString(jsonData, UserResponse.class);
                            if(response != null) {
                                if (response.getUser() != null) {
                                    UserWrapper agentWrapper = new UserWrapper(response.getUser());
                                    // The validated user is not stored; it goes to the presenter
                                    // with the response code, and a non-zero errorCode is ignored.
                                    presenter.setUserWrapper(agentWrapper, response.getCode());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                break;
                case "Constants.GetConektaPayment":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0) {
                        JsonFactory jsonFactory = new AndroidJsonFactory();
                        String jsonData = bundleMsg.getString(Constants.RESPONSE_KEY);
                        ConektaPaymentResponse response;
                        try {
                            // The body is parsed as a ConektaPaymentResponse instead of a
                            // UserResponse; failures produce no presenter call.
                            response = jsonFactory.fromString(jsonData, ConektaPaymentResponse.class);
                            if(response != null){
                                presenter.createConektaTicket(response);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                break;
                case "Constants.CancelSuscription":
                    errorCode = bundleMsg.getInt("ErrorCodeObject");
                    if(errorCode == 0){
                        presenter.onCancelSuscriptionSuccess();
                    }
                break;
            }
            return false;
        }
    };
}
