/*
 * Lists a user's notifications page by page and deletes single notifications, driven by messages
 * whose "ActionObject" selects the call. The constructor stores the EndpointManager connection and
 * the reply Handler. onLooperPrepared then installs the Handler that runs each blocking request
 * and posts a Bundle carrying the action plus either Constants.RESPONSE_KEY or an
 * "ErrorCodeObject" of 500. Unlike in LoginAPIHandler, the action is put before the switch, so an
 * unmatched action still gets a reply naming it.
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
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;
import com.belveno.model.communicationchannel.model.DefaultResponse;

import java.io.IOException;

public class NotificationsAPIHandler extends BaseAPIHandler {

    private static final String TAG = NotificationsAPIHandler.class.getSimpleName();
    /**
     * Page size sent as the limit on every notificationsPByUserPaged request.
     */
    private static final int limitNumber = 25;

    public NotificationsAPIHandler(Handler handlerResponse) {
        super(NotificationsAPIHandler.class.getSimpleName());
        this.connection = EndpointManager.getComunicationChannelConection();
        this.handlerResponse = handlerResponse;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String action = msg.getData().getString("ActionObject");
                Bundle bundle = new Bundle();
                bundle.putString("ActionObject", action);

                long id;

                CollectionResponseNotificationsP notificationsPresponse = null;
                String cursor;

                Message message = handlerResponse.obtainMessage();
                switch (action) {

                    case "Constants.ListNotifications":
                        id = msg.getData().getLong("Constants.AgentId");
                        cursor = msg.getData().getString("CursorListObject");
                        try {
                            // An empty or missing cursor requests the first page; otherwise paging
                            // resumes from the given cursor.
                            if (TextUtils.isEmpty(cursor))
                                notificationsPresponse = connection.notificationsPByUserPaged(id).setLimit(limitNumber).execute();
                            else
                                notificationsPresponse = connection.notificationsPByUserPaged(id).setLimit(limitNumber).setCursor(cursor).execute();
                            if (notificationsPresponse != null) {
                                // The whole collection response is forwarded as pretty-printed
                                // JSON for the receiver to parse.
                                bundle.putString(Constants.RESPONSE_KEY, notificationsPresponse.toPrettyString());
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ocurrio un error al obtener las notificaciones " + e.toString());
                            Logger.e(TAG + " GetNotifications", e.toString());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;
                    case "Constants.DeleteNotification":
                        // The notification id arrives as a long under "Constants.RequestKey";
                        // getLong returns 0 when the key is missing.
                        long idNotification = msg.getData().getLong("Constants.RequestKey");
                        try {
                            DefaultResponse defaultResponse = connection.removeNotificationsP(idNotification).execute();
                            if (defaultResponse != null) {
                                // Deletion counts as successful only when the code is exactly 1.
                                // Success adds no RESPONSE_KEY, so the receiver must treat the
                                // absence of "ErrorCodeObject" as success.
                                if (defaultResponse.getCode() != 1)
                                    bundle.putInt("ErrorCodeObject", 500);
                            } else {
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ocurrio un error al borrar la notificacion " + e.toString());
                            Logger.e(TAG + " DeleteNotification", e.toString());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;
                }

                // A request that finishes after stopping has its result dropped, though the delete
                // may already have taken effect on the server.
                if (isStoped)
                    return;
                message.setData(bundle);
                handlerResponse.sendMessage(message);

            }
        };

    }
}
