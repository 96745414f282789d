package com.cyteza.globalmls.ui.notifications;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.base.MvpView;

/**
 * The notification list screen; pulling the list down refreshes it (onRefresh).
 */
public interface NotificationListMvpView extends MvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Asks to confirm the deletion of the notification.
     */
    void createSimpleDialog(Notification notification);

    /**
     * The view attaches itemTouchHelper to the list that shows this adapter, which is what makes
     * rows swipeable.
     */
    void setAdapter(RecyclerView.Adapter adapter, ItemTouchHelper itemTouchHelper);

    /**
     * True when the list is empty after a load or a deletion.
     */
    void showEmptyList(boolean showElement);

    void launchActivity(Class<?> cls, Bundle bundle);

    /**
     * The editor's result comes back under requestCode.
     */
    void launchActivityForResult(Class<AdEditorActivity> cls, Bundle bundle, int requestCode);
}
