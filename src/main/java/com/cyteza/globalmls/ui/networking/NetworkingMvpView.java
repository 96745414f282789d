/*
 * View contract for the networking screen. By extending the permission dialog listener and
 * SwipeRefreshLayout's refresh listener, the same view object receives dialog confirmations and
 * pull-to-refresh. getmIntent exposes the launching Intent so the presenter can read it.
 */
package com.cyteza.globalmls.ui.networking;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.shared_property_permission.ViewPermissionDialog;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

public interface NetworkingMvpView extends MvpView,
        ViewPermissionDialog.ViewPermissionListener,
        SwipeRefreshLayout.OnRefreshListener {
    Intent getmIntent();

    void setAdapter(RecyclerView.Adapter adapter);

    void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    void showEmptyList(boolean isVisible);

    void showIgnoreDialog(String agentName, final SimpleOptionCallback callback);

    void showAcceptDialog(String agentName);
}
