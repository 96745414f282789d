/*
 * Refreshes the agent's stored notification counter from the first page of up to 25 notifications.
 * When the count changes it sets a flag telling other screens to refresh their notification
 * display, and it broadcasts an update when the intent asked for one. If no agent is stored, the
 * method returns before any backend call or broadcast.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Intent;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;

public class UpdateNotificationListService extends IntentService {

    private boolean isFromMap;
    private Communicationchannel connection;
    private AgentController agentController;

    public UpdateNotificationListService() {
        super("UpdateNotificationListService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null){
            isFromMap = intent.getBooleanExtra("IsFromMapFlag",false);
        }
        agentController = new AgentController(this);
        connection = EndpointManager.getComunicationChannelConection(getApplicationContext());
        UserWrapper agent = agentController.getAgent();
        if (agent == null) return;
        try {
            // With a limit of 25, the counter is the size of one page, so it never exceeds 25.
            CollectionResponseNotificationsP result = connection.notificationsPByUserPaged(agent.getId()).setLimit(25).execute();
            if (result != null){
                // An empty result resets the counter to 0, but only raises the refresh flag if the
                // counter was previously non-zero.
                if (result.getItems() == null || result.getItems().size() == 0){
                    if (agentController.getNotificationCounter() != 0){
                        agentController.setNeedUpdateNotification(true);
                    }
                    agentController.setNotificationCounter(0);
                }
                if (result.getItems() != null &&
                        result.getItems().size() > 0 &&
                        agentController.getNotificationCounter() != result.getItems().size()){
                    agentController.setNotificationCounter(result.getItems().size());
                    agentController.setNeedUpdateNotification(true);
                }
            }
        } catch (Exception ignored) {}
        if (isFromMap){
            Intent response = new Intent();
            response.setAction("Constants.UpdateNotificationMenu");
            sendBroadcast(response);
        }
    }

}
