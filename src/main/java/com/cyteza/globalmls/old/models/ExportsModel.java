/*
 * Model for the exports screen, which lists export links and deletes them. Requests go out as
 * action-keyed Bundles through a GetPropertiesAPIHandler. Replies come back through
 * callBackResponse, which parses them and calls the presenter. The admin id and permission checks
 * come from the agent stored by AgentController. Every failure, whether a nonzero error code or a
 * parse error, reaches the presenter as a null response, so the presenter only has to check for
 * null.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.enums.UserPermission;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.interfaces.Exports;
import com.cyteza.globalmls.old.network.GetPropertiesAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;

public class ExportsModel implements Exports.ModelExports{


    private final Exports.PresenterExports presenter;
    private JsonFactory parse = new AndroidJsonFactory();
    private final GetPropertiesAPIHandler apiHandler;
    private Handler handlerResponse;
    private final AgentController agentController;

    public ExportsModel(Exports.PresenterExports presenterExports, Context context) {
        presenter = presenterExports;

        // The response Handler is built first because GetPropertiesAPIHandler takes it at
        // construction, and start() is called before any request is sent.
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        apiHandler.start();
        agentController = new AgentController(context);
    }

    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            String serviceAction = message.getData().getString("ActionObject");

            JsonFactory parse = new AndroidJsonFactory();

            int errorCode = message.getData().getInt("ErrorCodeObject");

            // The action string picks how the reply body is decoded. Replies for any other action
            // match no case and are dropped.
            switch (serviceAction) {
                case "Constants.GetExportList":
                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            CollectionResponseLinkPropertiesPortal linkPropertiesResponse = parse.fromString(response, CollectionResponseLinkPropertiesPortal.class);
                            // CursorIsNullKey is read from the reply data, not from the request,
                            // and is forwarded with the list. Every failure path passes false
                            // together with a null list.
                            boolean cursorIsNull = message.getData().getBoolean("CursorIsNullKey");
                            presenter.onGetExportListResponse(linkPropertiesResponse, cursorIsNull);
                        }catch (Exception e){
                            presenter.onGetExportListResponse(null, false);
                        }
                    }
                    else{
                        presenter.onGetExportListResponse(null,false);
                    }
                    break;

                case "Constants.DeleteLink":
                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            // Any exception from parsing, including a missing body, is reported as
                            // a null delete response, the same as a nonzero error code.
                            LinkPropertiesPortalResponse linkPropertiesResponse = parse.fromString(response,LinkPropertiesPortalResponse.class);
                            presenter.onDeleteLinkResponse(linkPropertiesResponse);
                        }catch (Exception e){
                            presenter.onDeleteLinkResponse(null);
                        }
                    }
                    else{
                        presenter.onDeleteLinkResponse(null);
                    }
                    break;
            }
            return false;
        }
    };

    @Override
    public void stopHandlers() {
        handlerResponse = null;
        apiHandler.stopHandler();

        if(agentController != null)
            agentController.close();
    }

    @Override
    public boolean requestPermmission(UserPermission per) {
        return agentController.getAgent().hasPermissionTo(per);
    }

    private long getAdminIdUser(){
        return agentController.getAgent().getAdminId();
    }



    @Override
    public void requestExportList(String cursor){
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject",
                "Constants.GetExportList");
        messageBundle.putLong("AdminIdObject", getAdminIdUser());
        if(cursor != null){
            messageBundle.putString("CursorListObject", cursor);
        }
        apiHandler.sendRequest(messageBundle);
    }

    @Override
    public void removeLink(Long id){
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject",
                "Constants.DeleteLink");
        messageBundle.putLong("LinkIdObject", id);
        apiHandler.sendRequest(messageBundle);
    }
}
