/*
 * Links the notifications screen to its model. A load turns on progress and asks the model for a
 * page. The model's response is turned into Notification objects, counted, and passed to the view
 * together with the paging cursor. checkNeedToUpdateList either reloads from the first page or
 * lets the view fill itself.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Context;

import com.cyteza.globalmls.old.activities.notifications.Notification;
import com.cyteza.globalmls.old.interfaces.Notifications;
import com.cyteza.globalmls.old.models.NotificationsModel;
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;
import com.belveno.model.communicationchannel.model.NotificationsP;

import java.util.ArrayList;
import java.util.List;

public class NotificationsPresenter implements Notifications.NotificationsPresenter{


    private Notifications.NotificationsView view;
    private Notifications.NotificationsModel model;

    public NotificationsPresenter(Notifications.NotificationsView view) {
        this.view = view;
        this.model = new NotificationsModel(this);
    }

    @Override
    public void loadNotifications(String nextPageKey) {
        view.showProgress(true);
        model.loadNotifications(nextPageKey);
    }

    /**
     * @return view's context
     */
    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void addNotifications(List<Notification> notifications) {
        view.showProgress(false);

        view.addNotifications(notifications);
    }

    @Override
    public void onGetNotificationsResponseFailed(int code) {
        view.onGetNotificationsResponseFailed();
    }

    @Override
    public void stopHandlers() {
        model.stopHandlers();
    }

    @Override
    public void setCursor(String nextPageToken) {
        view.setCursor(nextPageToken);
    }

    @Override
    public void deleteNotification(long id) {
        model.deleteNotification(id);
    }

    @Override
    public void onDeleteNotificationResponseFailed() {
        view.onDeleteNotificationResponseFailed();
    }

    @Override
    public void checkNeedToUpdateList() {
        if(model.isNeedToUpdateList()){
            // The flag is reset before reloading so a second check does not reload again; the
            // empty key asks for the first page.
            model.setNeetUpdateList(false);
            loadNotifications("");
        }else{
            view.fillActivity();
        }
    }

    @Override
    public void onNotificationResponse(CollectionResponseNotificationsP notifications) {
        // A null response counts as a failure, while a response with null items still yields an
        // empty list, turns progress off and reports a count of zero.
        if (notifications != null) {
            setCursor(notifications.getNextPageToken());
            List<Notification> notificationList = new ArrayList<>();
            if (notifications.getItems() != null) {
                for (NotificationsP notificationsP : notifications.getItems()) {
                    notificationList.add(new Notification(notificationsP));
                }
            }
            // The counter receives the number of items on this page only.
            model.updateNotificationCounter(notificationList.size());
            addNotifications(notificationList);
        } else {
            view.onGetNotificationsResponseFailed();
        }
    }
}
