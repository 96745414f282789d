/*
 * Shows notifications in a RecyclerView, with pull-to-refresh and an empty-state label. It sets
 * its layout and then creates and attaches its presenter in onCreate. After that it acts as the
 * presenter's view: it receives the adapter and an optional touch helper, shows the delete
 * confirmation dialog, toggles the empty label and starts other screens with optional extras.
 */
package com.cyteza.globalmls.ui.notifications;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.base.BaseActivity;

public class NotificationListActivity extends BaseActivity<NotificationListMvpPresenter> implements NotificationListMvpView {

    private SwipeRefreshLayout srlRoot;
    private RecyclerView rvList;
    private TextView tvEmptyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_list);
        // The layout is set before attaching, so any view lookup reached from onAttach finds the
        // inflated widgets.
        presenter = new NotificationListPresenter<>();
        presenter.onAttach(this);

        activeHomeBackButton();
    }

    @Override
    protected void onDestroy() {
        rvList = null;
        tvEmptyList = null;
        srlRoot = null;

        super.onDestroy();
    }

    @Override
    protected void setUp() {
        srlRoot = findViewById(R.id.NotificationList_srlRoot);
        rvList = findViewById(R.id.NotificationList_rvList);
        tvEmptyList = findViewById(R.id.NotificationList_tvEmptyList);

        // The activity itself is the refresh listener; see onRefresh.
        srlRoot.setOnRefreshListener(this);
    }

    @Override
    public void createSimpleDialog(Notification notification) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.delete_this_notification)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // Deletion goes through the presenter by the notification's id.
                        presenter.deleteNotification(notification.getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    // Cancel does nothing beyond the dialog closing.
                    public void onClick(DialogInterface dialog, int id) {}
                });
        // Create the AlertDialog object and show it
        builder.create().show();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, ItemTouchHelper itemTouchHelper) {
        rvList.setAdapter(adapter);
        // A null helper skips touch handling; a non-null one attaches its swipe or drag handling
        // to this list.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void showEmptyList(boolean showElement) {
        tvEmptyList.setVisibility(showElement? View.VISIBLE:View.GONE);
    }

    @Override
    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once, so the gesture never waits on the request; the presenter
        // is asked to reload with forceUpdate set to true.
        srlRoot.setRefreshing(false);
        presenter.requestNotificationList(true);
    }

    /**
     * The signature accepts only AdEditorActivity as the target, and requestCode is passed through
     * with the launch.
     */
    @Override
    public void launchActivityForResult(Class<AdEditorActivity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
