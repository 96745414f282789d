/*
 * Receives Firebase Cloud Messaging callbacks: new tokens go to the data manager, and each
 * incoming message becomes a local notification. onMessageReceived starts with the title and body
 * from the notification payload. For the two commission data types it replaces them with localized
 * strings, then passes them with the click action to sendNotification. sendNotification lazily
 * creates its helpers, sets the agent notification counter, broadcasts a new-notification action
 * and then posts the notification.
 */
package com.cyteza.globalmls.service;

import android.content.Intent;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.ui.notifications.NotificationHelper;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private NotificationHelper notificationHelper;
    private AgentController agentController;
    private DataManager mDataManager;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        mDataManager = new AppDataManager(getApplicationContext());
        mDataManager.updateFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        mDataManager = new AppDataManager(getApplicationContext());

        String messageBody = "", messageTitle = "";
        if (remoteMessage.getNotification() != null){
            messageTitle = remoteMessage.getNotification().getTitle();
            messageBody = remoteMessage.getNotification().getBody();
        }

        if (remoteMessage.getData() != null) {
            String type = remoteMessage.getData().get("type");
            // Any other type keeps the payload's own title and body. For the two commission types,
            // body_loc_args must decode to an array with at least one entry; the first entry fills
            // the localized body, and the notification badge flag is set.
            if (!TextUtils.isEmpty(type)){
                if (type.equals("SHARE_COMMISSION")){
                    messageTitle = getString(R.string.notification_title_share_commission);
                    String[] body = CommonUtils.toObject(remoteMessage.getData().get("body_loc_args"), String[].class);
                    messageBody = getString(R.string.notification_body_share_commission, body[0]);
                    mDataManager.setNotificationBadge(true);
                } else if (type.equals("AUTHORIZE_COMMISSION")){
                    messageTitle = getString(R.string.notification_title_authorize_commission);
                    String[] body = CommonUtils.toObject(remoteMessage.getData().get("body_loc_args"), String[].class);
                    messageBody = getString(R.string.notification_body_authorize_commission, body[0]);
                    mDataManager.setNotificationBadge(true);
                }
            }
        }

        // A data-only message has no notification part, so action stays null and the title and
        // body stay empty unless a commission type replaced them.
        String action = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getClickAction() : null;
        sendNotification(messageBody, messageTitle, action);
    }

    private void sendNotification(String messageBody, String title, String action) {
        if (agentController == null) agentController = new AgentController(this);

        // The counter is set to 1 rather than increased, so several messages still leave it at 1.
        agentController.setNotificationCounter(1);

        Intent finishIntent = new Intent();
        finishIntent.setAction("Constants.NewNotification");
        sendBroadcast(finishIntent);

        if (notificationHelper == null) notificationHelper = new NotificationHelper(this);

        notificationHelper.createNotification(title, messageBody, action);
    }
}
