/*
 * Declares contracts for a notification list that is loaded by username, paged with a cursor, and
 * pruned by deleting single entries by long id. The model keeps a need-to-update flag through
 * setNeetUpdateList and isNeedToUpdateList, matched by the presenter's checkNeedToUpdateList.
 * updateNotificationCounter takes an int count.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import com.cyteza.globalmls.old.activities.notifications.Notification;
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;

import java.util.List;

public interface Notifications {
    interface NotificationsView{
        void addNotifications(List<Notification> listaNotificaciones);
        void showProgress(boolean show);
        Context getContext();
        void fillActivity();
        void onGetNotificationsResponseFailed();
        void onDeleteNotificationResponseFailed();
        void setCursor(String cursor);

    }

    interface NotificationsPresenter{
        void loadNotifications(String username);
        /**
         * Both the presenter and the view take a List of Notification, while
         * onNotificationResponse receives the raw CollectionResponseNotificationsP.
         */
        void addNotifications(List<Notification> allNotifications);
        Context getContext();
        void onNotificationResponse(CollectionResponseNotificationsP response);
        void onGetNotificationsResponseFailed(int textId);
        void setCursor(String cursor);
        void deleteNotification(long notification);
        void onDeleteNotificationResponseFailed();
        void checkNeedToUpdateList();
        void stopHandlers();

    }

    interface NotificationsModel{

        void loadNotifications(String username);
        void setNeetUpdateList(boolean needToUpdate);
        boolean isNeedToUpdateList();
        void deleteNotification(long idNotification);
        void updateNotificationCounter(int counter);
        void stopHandlers();
    }

}
