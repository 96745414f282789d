/*
 * Runs collaborator list and delete calls against the communication channel backend on its own
 * HandlerThread, and posts each result back to the handler supplied by the caller. After start(),
 * onLooperPrepared installs the worker handler that BaseAPIHandler.sendRequest waits for. Each
 * request bundle carries an "ActionObject" string that selects the call. The reply bundle echoes
 * that string plus either Constants.RESPONSE_KEY or an "ErrorCodeObject" code, and no reply is
 * posted once isStoped is set.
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
import com.belveno.model.communicationchannel.model.CollectionResponseUser;
import com.belveno.model.communicationchannel.model.DefaultResponse;

import java.io.IOException;

public class CollaboratorsAPIHandler extends BaseAPIHandler{
    private static final String TAG = CollaboratorsAPIHandler.class.getName();
    /**
     * Page size for the listing; all three listing branches pass it, so each page holds at most 20
     * users.
     */
    private static final int limit = 20;

    public CollaboratorsAPIHandler(Handler handlerResponse) {
        super(CollaboratorsAPIHandler.class.getName());

        this.handlerResponse = handlerResponse;
        // The backend client is fetched once here, on the constructing thread, and both actions on
        // the looper reuse it.
        this.connection = EndpointManager.getComunicationChannelConection();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // Created with no explicit looper, so it binds to this thread's looper and the network
        // calls in handleMessage run off the caller's thread; assigning it is what lets
        // sendRequest leave its wait loop.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                String actionObject = msg.getData().getString("ActionObject");
                Bundle bundle = new Bundle();
                // The reply message is taken from the caller's handler before the work starts, but
                // it is filled and sent only at the end.
                Message newMsg = handlerResponse.obtainMessage();
                bundle.putString("ActionObject", actionObject);

                switch (actionObject){
                    case "Constants.GetAllCollaborators":
                        long agentId = msg.getData().getLong("Constants.AgentId");
                        int type = msg.getData().getInt("Constants.TypeKey");
                        String cursor = msg.getData().getString("Constants.CursorKey");

                        try {
                            CollectionResponseUser response;

                            // A nonzero role type filters by role and sends no cursor; otherwise a
                            // non-empty cursor continues paging; otherwise the first page is
                            // fetched. For example, type 0 with cursor "abc" calls
                            // listUserbyAdminId(agentId).setLimit(20).setCursor("abc").
                            if (type != 0) {
                                response = connection.listUserbyAdminId(agentId).setLimit(limit).setRol(type).execute();
                            }else if (!TextUtils.isEmpty(cursor)){
                                response = connection.listUserbyAdminId(agentId).setLimit(limit).setCursor(cursor).execute();
                            }else {
                                response = connection.listUserbyAdminId(agentId).setLimit(limit).execute();
                            }

                            if (response != null) {
                                // Only a non-null item list yields the pretty-printed JSON; null
                                // items are reported as 400, and a null response or an IOException
                                // as 500.
                                if (response.getItems() != null) {
                                    bundle.putString(Constants.RESPONSE_KEY, response.toPrettyString());
                                }else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            }else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG+" List Collaborators", e.toString());
                            Logger.e(TAG, e.toString());

                            bundle.putInt("ErrorCodeObject", 500);
                        }

                        break;
                    case "Constants.DeleteCollaborato":
                        long AIdKey = msg.getData().getLong("Constants.AgentId");
                        long CIdKey = msg.getData().getLong("Constants.CollaboratorIdKey");
                        try {
                            DefaultResponse response = connection.removeUserByAdminId(AIdKey, CIdKey).execute();

                            if (response != null) {
                                // Any code other than -1 counts as success and is returned as
                                // boolean true under RESPONSE_KEY; -1 maps to 400.
                                if (response.getCode() != -1) {
                                    bundle.putBoolean(Constants.RESPONSE_KEY, true);
                                }else {
                                    bundle.putInt("ErrorCodeObject", 400);
                                }
                            }else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG+" Delete Collaborators", e.toString());
                            Logger.e(TAG, e.toString());

                            bundle.putInt("ErrorCodeObject", 500);
                        }

                        break;
                }

                if (isStoped) return;

                newMsg.setData(bundle);
                // An action string that no case matches still reaches here and replies with a
                // bundle holding only ActionObject.
                handlerResponse.sendMessage(newMsg);
            }
        };
    }
}
