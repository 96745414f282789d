/*
 * Presenter contract for the notification list: the adapter listener plus a list request, called
 * with true on pull-to-refresh.
 */
package com.cyteza.globalmls.ui.notifications;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface NotificationListMvpPresenter<V extends MvpView> extends MvpPresenter<V>, NotificationListAdapter.NotificationListListener {

    void requestNotificationList(boolean forceUpdate);
}
