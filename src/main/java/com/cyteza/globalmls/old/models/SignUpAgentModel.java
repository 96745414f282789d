/*
 * Drives agent sign-up: creating or updating a user, uploading profile and company images, and
 * resending the validation email. User and image requests go to a UserAPIHandler, and resend
 * requests go to a LoginAPIHandler. Both workers reply to one Handler whose callback picks a
 * branch by "ActionObject". A successful update clears locally stored agents, then chains into
 * resendEmailForValidateUser, whose reply reaches the presenter through sendResendEmailResponse.
 * dispatchApiHanlder stops both workers.
 */
package com.cyteza.globalmls.old.models;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.Utl_Imagen;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.SignUpAgent;
import com.cyteza.globalmls.old.network.LoginAPIHandler;
import com.cyteza.globalmls.old.network.UserAPIHandler;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.DynamicLinksResponse;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class SignUpAgentModel implements SignUpAgent.Model{


    /**
     * Tag used when logging JSON conversion errors.
     */
    private final static String TAG = SignUpAgentModel.class.getSimpleName();


    /**
     * Error code of the last reply, reset from each message in the callback.
     */
    private int error = 0;
    private UserAPIHandler apiHandler;
    private LoginAPIHandler apiHandlerLogin;

    private Handler handlerResponse;
    private final SignUpAgent.Presenter presenter;
    /**
     * Request bundle, replaced with a new instance by every request method before it is sent.
     */
    private Bundle bundle;
    private AgentController agentController;


    /**
     * Both workers share handlerResponse, so every reply, whichever worker sent it, goes through
     * the same callback.
     */
    public SignUpAgentModel(SignUpAgent.Presenter presenter){
        this.presenter = presenter;
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new UserAPIHandler(handlerResponse);
        apiHandlerLogin = new LoginAPIHandler(handlerResponse);

        apiHandlerLogin.start();
        apiHandler.start();

        // The context comes from the presenter, so the presenter must be able to supply one during
        // construction.
        agentController = new AgentController(presenter.getContext());

    }


    /**
     * Handles replies from both workers. Returning true marks each message as consumed, so the
     * Handler's own handleMessage is not called.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();

            String action = bundle.getString("ActionObject");
            error = bundle.getInt("ErrorCodeObject");
            Mod_BlobStore obj;
            switch (action){

                // A successful code with an unparseable or null body is reported as 500. A
                // non-zero code is forwarded as is.
                case "Constants.CREATE_AGENT":

                    if(error == 0){

                        try{
                            String response = bundle.getString(Constants.RESPONSE_KEY);
                            UserResponse userResponse = new AndroidJsonFactory().fromString(response, UserResponse.class);

                            if(userResponse != null ){
                                presenter.onCreateUserSuccessResponse(userResponse);
                            } else {
                                presenter.onCreateUserFailedResponse(500);
                            }
                        }catch (IOException e){
                            Logger.e(TAG, "Error al convertir json a UserResponse en CreateUser", e);
                            presenter.onCreateUserFailedResponse(500);
                        }
                    }else{
                        presenter.onCreateUserFailedResponse(error);
                    }
                    break;
                // An upload error is reported through the same failure callback as user creation.
                case "Constants.UploadProfileImage":

                    if(error != 0){
                        presenter.onCreateUserFailedResponse(error);
                        break;
                    }
                    obj = (Mod_BlobStore) bundle.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadProfileImageSuccess(obj);
                    break;
                // On a usable reply the local agent table is cleared before the validation email
                // is requested. On the failure branches within a zero error code, the presenter
                // receives code 0.
                case "Constants.UPDATE_AGENT":

                    if(error == 0){

                        try{

                            String response = bundle.getString(Constants.RESPONSE_KEY);
                            UserResponse collection = new AndroidJsonFactory().fromString(response, UserResponse.class);

                            if(collection != null && collection.getUser() != null
                                    && collection.getUser().getId() != null
                                    && collection.getUser().getId().getId() != null){
                                agentController.deleteAll();
                                // A response missing the user or its id is handled like a null
                                // parse result.
                                Long id = collection.getUser().getId().getId();
                                resendEmailForValidateUser(id);
                            } else {
                                presenter.onCreateUserFailedResponse(error);
                            }
                        }catch (IOException e){

                            presenter.onCreateUserFailedResponse(error);
                        }
                    }else{
                        presenter.onCreateUserFailedResponse(error);
                    }

                    break;
                // Reply to the chained resend request. A non-zero code or any parse exception
                // gives the presenter null.
                case "Constants.RsendEmailForValidateUser":
                    if(error == 0){
                        String response = bundle.getString(Constants.RESPONSE_KEY);

                        try{
                            JsonFactory factory = new AndroidJsonFactory();
                            DynamicLinksResponse result = factory.fromString(response, DynamicLinksResponse.class);
                            presenter.sendResendEmailResponse(result);
                        }catch (Exception e){
                            presenter.sendResendEmailResponse(null);
                        }
                    }else{
                        presenter.sendResendEmailResponse(null);
                    }
                    break;
                // Unlike the profile upload, this branch does not check the error code. It passes
                // the serialized response value straight to the presenter.
                case "Constants.UploadCompanyImage":

                    obj = (Mod_BlobStore) bundle.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadCompanyImageSuccess(obj);
                    break;

            }
            return true;
        }
    };

    /**
     * Serializes the agent and asks the user worker to create it; the result arrives in the
     * CREATE_AGENT branch.
     */
    @Override
    public void createUser(UserWrapper agent) {

        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.CREATE_AGENT");
        bundle.putString(Constants.REQUEST_USER_KEY, Utl_HttpClient.getString(agent));
        apiHandler.sendRequest(bundle);
    }

    @Override
    public void uploadImage(String path, String action) {

        bundle = new Bundle();
        bundle.putString("ActionObject", action);
        new Utl_Imagen();
        String realPath = Utl_Imagen.resizeImage(presenter.getContext(), path, new BitmapFactory.Options());
        bundle.putString("Constants.FilePathKey", realPath);
        apiHandler.sendRequest(bundle);
    }

    /**
     * Stops both workers started in the constructor.
     */
    @Override
    public void dispatchApiHanlder() {

        apiHandlerLogin.stopHandler();
        apiHandler.stopHandler();
    }


    @Override
    public void updateUserExist(UserWrapper wrapper) {

        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.UPDATE_AGENT");
        bundle.putString(Constants.REQUEST_USER_KEY, Utl_HttpClient.getString(wrapper));
        apiHandler.sendRequest(bundle);
    }

    /**
     * Sent through the login worker rather than the user worker. The reply arrives in the
     * RsendEmailForValidateUser branch.
     */
    public void resendEmailForValidateUser(long id) {

        this.bundle = new Bundle();
        this.bundle.putString("ActionObject", "Constants.RsendEmailForValidateUser");
        this.bundle.putLong("Constants.ObjectLoginUser", id);
        apiHandlerLogin.sendRequest(bundle);
    }
}
