/*
 * Model layer for the archived-properties screen. It packs each server request into a Bundle keyed
 * by an action string and hands it to a GetPropertiesAPIHandler. The reply Bundle comes back on
 * this model's own Handler, where it is decoded and reported to the presenter as success or
 * failure. Three actions share this path: listing archived properties, asking permission to
 * unarchive, and unarchiving directly. The agent stored through AgentController supplies the role,
 * the admin id and the serialized user that requests need. The constructor starts the API handler,
 * and stopHandlers stops it and closes the agent store.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Archive;
import com.cyteza.globalmls.old.network.GetPropertiesAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponseArchivePropertyLite;
import com.belveno.model.communicationchannel.model.NotificationsPResponse;
import com.belveno.model.communicationchannel.model.PropertyResponse;

public class ArchiveModel implements Archive.ModelArchive {

    private final Archive.PresenterArchive presenter;
    /**
     * Wraps callBackResponse and is given to the API handler, so replies are decoded in
     * handleMessage on the thread whose Looper was current when this model was built.
     */
    private Handler handlerResponse;
    private final AgentController agentController;
    private JsonFactory parse = new AndroidJsonFactory();
    private final GetPropertiesAPIHandler apiHandler;

    /**
     * The Handler must exist before the API handler, which receives it at construction, and
     * start() runs here so requests can be sent as soon as the constructor returns.
     */
    public ArchiveModel(Archive.PresenterArchive presenterArchive, Context context){
        presenter = presenterArchive;
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        apiHandler.start();
        agentController = new AgentController(context);
    }

    @Override
    public int getUserRol() {
        UserWrapper userWrapper = agentController.getAgent();
        if (userWrapper != null && userWrapper.getRol() != null) {
            return userWrapper.getRol();
        }
        else {
            return 0;
        }
    }


    @Override
    public void unarchivePropertyId(long id){
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject",
                "Constants.UnarchiveProperty");
        messageBundle.putLong("PropertyLightObject", id);
        apiHandler.sendRequest(messageBundle);
    }

    /**
     * Routes each reply by its ActionObject string, which must equal the literal the request put
     * in, such as "Constants.UnarchiveProperty". A reply with any other action matches no case and
     * is ignored.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {

            String serviceAction = message.getData().getString("ActionObject");

            JsonFactory factory = new AndroidJsonFactory();

            // Bundle.getInt yields 0 when the key is absent, so a reply without an error code
            // counts as success.
            int errorCode = message.getData().getInt("ErrorCodeObject");

            switch (serviceAction) {
                case "Constants.GetArchiveProperties":
                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            // A missing body with a zero error code is turned into an exception,
                            // so it takes the same failure path as a bad parse.
                            if (response != null) {
                                CollectionResponseArchivePropertyLite archiveResponse = parse.fromString(response, CollectionResponseArchivePropertyLite.class);
                                presenter.onGetArchivedPropertiesSuccess(archiveResponse);
                            } else {
                                throw new Exception();
                            }
                        } catch (Exception e) {
                            presenter.onGetArchivedPropertiesFailed();
                        }
                    } else {
                        presenter.onGetArchivedPropertiesFailed();
                    }
                    break;
                case "Constants.RequestUnarchiveProperty":
                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            if (response != null) {

                                NotificationsPResponse notifyResponse = parse.fromString(response, NotificationsPResponse.class);
                                presenter.onRequestUnarchivePropertySuccess(notifyResponse);
                            }
                            else { throw new Exception(); }
                        } catch(Exception ioException){
                            // Parse failures and missing bodies are reported as 400, while a
                            // nonzero server code is passed through unchanged, so 403 stays 403.
                            presenter.onRequestUnarchivePropertyFailed(400);
                        }
                    } else {
                        presenter.onRequestUnarchivePropertyFailed(errorCode);
                    }
                    break;
                case "Constants.UnarchiveProperty":
                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);

                        try {

                            PropertyResponse propertyResponse = factory.fromString(response, PropertyResponse.class);

                            // Success needs a parsed response whose code is exactly 1. A reply
                            // that parses with code 0 or 2 still goes to
                            // onUnarchivedPropertyFailed.
                            if (propertyResponse != null && propertyResponse.getCode() == 1) {

                                // The id is taken from the reply message's data under the same key
                                // the request used, not from the parsed response body.
                                Long idProperty = message.getData().getLong(
                                        "PropertyLightObject");

                                presenter.removeArchiveProperty(idProperty);

                            } else {
                                presenter.onUnarchivedPropertyFailed();
                            }

                        } catch (Exception e) {
                            presenter.onUnarchivedPropertyFailed();
                        }
                    } else {
                        presenter.onUnarchivedPropertyFailed();
                    }

                    break;
            }
            // Returning false lets the Handler fall back to its own handleMessage, which is not
            // overridden here, so nothing further happens with the message.
            return false;
        }

    };

    private long getAdminIdUser(){
        return agentController.getAgent().getAdminId();
    }

    private UserWrapper getUser() {
        return agentController.getAgent();
    }

    @Override
    public void requestArchivedProperties(String cursor){
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject",
                "Constants.GetArchiveProperties");
        messageBundle.putLong("AdminIdObject", getAdminIdUser());
        if(cursor!=null){
            messageBundle.putString("CursorListObject", cursor);
        }
        apiHandler.sendRequest(messageBundle);
    }


    @Override
    public void requestUnarchivePermissionRequest(long propertyId, String frontImage){
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject",
                "Constants.RequestUnarchiveProperty");
        messageBundle.putLong("PropertyLightObject", propertyId);
        messageBundle.putString("FromImagePropertyObject", frontImage);
        String json = Utl_HttpClient.getString(getUser());
        messageBundle.putString("AgentObject", json);
        apiHandler.sendRequest(messageBundle);
    }



    @Override
    public void stopHandlers() {
        handlerResponse = null;
        apiHandler.stopHandler();
        if(agentController!=null){
            agentController.close();
        }
    }


}
