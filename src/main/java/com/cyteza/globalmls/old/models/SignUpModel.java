/*
 * Handles basic sign-up: creating an agent and uploading profile or company images through one
 * UserAPIHandler, with replies dispatched by "ActionObject" in a Handler callback. Before
 * creation, the brand value stored in shared preferences is attached to the agent. After a
 * successful creation the stored value is reset to 0, so later sign-ups do not reuse it. Both
 * image uploads report success through onUploadImageSuccess together with the action name, so the
 * presenter can tell them apart.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.SignInRecord;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.SignUp;
import com.cyteza.globalmls.old.network.UserAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class SignUpModel implements SignUp.ModelSignUp{


    private final SignUp.PresenterSignUp presenter;
    private final Context context;
    private UserAPIHandler apiHandler;

    /**
     * Receives replies from the worker on the Looper of the thread that built this model.
     */
    private final Handler handlerResponse;
    private Bundle bundle;
    private final AgentController agentController;
    private SharedPreferencesManager sharedPreferencesManager;


    public SignUpModel(SignUp.PresenterSignUp presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new UserAPIHandler(handlerResponse);
        apiHandler.start();
        agentController = new AgentController(context);
        sharedPreferencesManager = new SharedPreferencesManager(context);
    }


    /**
     * Returning true marks each reply as consumed. Upload errors share the creation failure
     * callback.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();

            String action = bundle.getString("ActionObject");
            int error = bundle.getInt("ErrorCodeObject");
            Mod_BlobStore obj;
            switch (action){

                case "Constants.UploadProfileImage":

                    if(error != 0){
                        presenter.onCreateUserFailedResponse(error);
                        break;
                    }
                    obj = (Mod_BlobStore) bundle.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadImageSuccess(obj, action);
                    break;

                case "Constants.UploadCompanyImage":

                    if(error != 0){
                        presenter.onCreateUserFailedResponse(error);
                        break;
                    }
                    obj = (Mod_BlobStore) bundle.getSerializable(Constants.RESPONSE_KEY);
                    presenter.onUploadImageSuccess(obj, action);
                    break;

                case "Constants.CREATE_AGENT":

                    if(error == 0){
                        try{
                            String response = bundle.getString(Constants.RESPONSE_KEY);
                            UserResponse userResponse = new AndroidJsonFactory().fromString(response, UserResponse.class);

                            if(userResponse != null ){

                                // The brand value is cleared only after a parsed success response,
                                // so a failed creation keeps it for a retry.
                                if(SharedPreferencesManager.getBrandLinkActivated(context) > 0 ){
                                   SharedPreferencesManager.setBrandLinkActivated(context, 0 );
                                }
                                presenter.onCreateUserSuccessResponse(userResponse);

                            } else {
                                // A null parse result or an IOException is reported as 500,
                                // whatever the server returned.
                                presenter.onCreateUserFailedResponse(500);
                            }
                        }catch (IOException e){

                            presenter.onCreateUserFailedResponse(500);
                        }
                    }else{
                        presenter.onCreateUserFailedResponse(error);
                    }
                    break;
            }
            return true;
        }
    };

    @Override
    public void createAgent(UserWrapper agent) {

        // Attaches the stored brand value; it is reset after a successful creation.
        agent.setBrand(SharedPreferencesManager.getBrandLinkActivated(context));

        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.CREATE_AGENT");
        // Marks an agent with a positive id as an existing user. For example, id 0 gives false and
        // id 12 gives true.
        bundle.putBoolean("NeedUpdateObject", agent.getId() > 0);
        bundle.putString(Constants.REQUEST_USER_KEY, Utl_HttpClient.getString(agent));
        apiHandler.sendRequest(bundle);
    }

    @Override
    public void uploadImage(String path, String action) {

        bundle = new Bundle();
        bundle.putString("ActionObject", action);
        bundle.putString("Constants.FilePathKey", path);
        apiHandler.sendRequest(bundle);
    }

    /**
     * Intentionally empty: sign-in records are not stored by this model.
     */
    @Override
    public void saveSignInRecord(SignInRecord signInRecord) {

    }


}
