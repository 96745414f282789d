/*
 * Acts as the data layer for the notifications screen. It sends list and delete requests through a
 * notifications API handler thread started in the constructor, and its replies come back on a
 * Handler whose callback dispatches on "ActionObject". A local unread counter kept by the agent
 * controller is reset when the first page is requested, increased by badge amounts, and lowered by
 * one after each successful delete. Parsed list pages go to the presenter, while failures are
 * reported with their error code. It also stores a flag telling whether the list must be reloaded.
 */
package com.cyteza.globalmls.old.models;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.interfaces.Notifications;
import com.cyteza.globalmls.old.network.NotificationsAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;

import java.io.IOException;

/**
 * <b>model</b> de {@link NotificationsModel}
 * <ul>
 * <li>Se encarga de la comunicacion con {@link #apiHandler}.</li>
 * <li>Devuelve las respuestas a {@link #presenter}.</li>
 * </ul>
 */

public class NotificationsModel implements Notifications.NotificationsModel {
    /**
     * Also supplies the context from which the agent controller is built.
     */
    private Notifications.NotificationsPresenter presenter;

    private NotificationsAPIHandler apiHandler;
    private Handler handlerResponse;
    private JsonFactory parse;
    private AgentController agentController;

    public NotificationsModel(Notifications.NotificationsPresenter presenter) {
        this.presenter = presenter;
        this.parse = new AndroidJsonFactory();
        this.agentController = new AgentController(presenter.getContext());
        // callBackResponse is a field initializer, so it is already set when the handler is built
        // here.
        this.handlerResponse = new Handler(callBackResponse);
        apiHandler = new NotificationsAPIHandler(handlerResponse);
        apiHandler.start();
    }

    public int getNotificationCounter() {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }

        return agentController.getNotificationCounter();
    }

    @Override
    public void updateNotificationCounter(int badgeCounter) {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }

        // Adds the badge amount to the stored count, for example 3 + 2 gives 5; unlike the delete
        // path, no floor at zero is applied here.
        agentController.setNotificationCounter(getNotificationCounter() + badgeCounter);
    }

    public void updateNotificationCounterAfterDelete() {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }

        // This is called once per successful delete and decrements by one, never going below
        // zero.
        agentController.setNotificationCounter(Math.max(0, agentController.getNotificationCounter() - 1));
    }

    private void resetNotificationCounter() {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }

        agentController.setNotificationCounter(0);
    }

    @Override
    public void loadNotifications(String cursor) {
        // A null or empty cursor means the first page, so the counter goes back to zero before the
        // request is sent.
        if (TextUtils.isEmpty(cursor)) {
            resetNotificationCounter();
        }

        Bundle propertiesBundle = new Bundle();
        propertiesBundle.putString("ActionObject", "Constants.ListNotifications");
        // An agent must be in session, because its id is read without a check.
        propertiesBundle.putLong("Constants.AgentId", agentController.getAgent().getId());
        // The cursor is added only when it is not null, so an empty cursor is still sent.
        if (cursor != null) {
            propertiesBundle.putString("CursorListObject", cursor);
        }
        apiHandler.sendRequest(propertiesBundle);
    }

    @Override
    public void stopHandlers() {
        apiHandler.stopHandler();
    }

    @Override
    public void deleteNotification(long requestKey) {
        Bundle propertiesBundle = new Bundle();
        propertiesBundle.putString("ActionObject", "Constants.DeleteNotification");
        // The request key identifies the notification to delete on the backend.
        propertiesBundle.putLong("Constants.RequestKey", requestKey);
        apiHandler.sendRequest(propertiesBundle);
    }

    /**
     * Manejador de las respuestas del ApiHandler.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.getData().getString("ActionObject")) {
                case "Constants.ListNotifications": {
                    int errorCode = message.getData().getInt("ErrorCodeObject");
                    if (errorCode == 0) {
                        String responseData = message.getData().getString(Constants.RESPONSE_KEY);

                        CollectionResponseNotificationsP collectionResponse;
                        try {
                            collectionResponse = parse.fromString(responseData, CollectionResponseNotificationsP.class);
                            presenter.onNotificationResponse(collectionResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A parse failure is reported with the error code, which is 0 at this
                            // point.
                            presenter.onGetNotificationsResponseFailed(errorCode);
                        }
                    } else {
                        presenter.onGetNotificationsResponseFailed(errorCode);
                    }
                    break;
                }
                case "Constants.DeleteNotification": {
                    int errorCode = message.getData().getInt("ErrorCodeObject");
                    if (errorCode == 0) {
                        // A successful delete only lowers the local counter; the presenter is not
                        // called.
                        updateNotificationCounterAfterDelete();
                    } else {
                        presenter.onDeleteNotificationResponseFailed();
                    }
                    break;
                }
            }
            // Returning false lets Handler.handleMessage also run, which does nothing on a plain
            // Handler.
            return false;
        }
    };

    @Override
    public boolean isNeedToUpdateList() {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }
        return agentController.idNeedUpdateNotification();
    }

    @Override
    public void setNeetUpdateList(boolean updateList) {
        if (agentController == null) {
            agentController = new AgentController(presenter.getContext());
        }

        agentController.setNeedUpdateNotification(updateList);
    }
}
