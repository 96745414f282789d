/*
 * Hosts the networking list screen: it creates a NetworkingPresenter, attaches itself, and carries
 * out what the presenter asks through the NetworkingMvpView methods. These include setting the
 * adapter, toggling the empty-list text and showing the ignore and accept dialogs.
 * Swipe-to-refresh and the permission dialog's confirmation are forwarded back to the presenter.
 * The view fields are set in setUp and released in onDestroy.
 */
package com.cyteza.globalmls.ui.networking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.shared_property_permission.ViewPermissionDialog;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

public class NetworkingActivity extends BaseActivity<NetworkingMvpPresenter>
        implements NetworkingMvpView {

    private SwipeRefreshLayout srlRoot;
    private RecyclerView rvList;
    private View tvEmptyList;
    private ViewPermissionDialog dialog;
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networking);
        activeHomeBackButton();

        presenter = new NetworkingPresenter<>();
        presenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        rvList = null;
        tvEmptyList = null;

        // Dialogs still on screen are dismissed here so their windows do not outlive the activity.
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
            }
            alert = null;
        }

        if (dialog != null) {
            if (dialog.isAdded()) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once the
                // activity's state has been saved, which may already have happened by onDestroy.
                dialog.dismissAllowingStateLoss();
            }
            dialog = null;
        }
        srlRoot = null;

        super.onDestroy();
    }

    @Override
    public Intent getmIntent() {
        return getIntent();
    }

    @Override
    protected void setUp() {
        srlRoot = (SwipeRefreshLayout) findViewById(R.id.Networking_srlRoot);
        rvList = (RecyclerView) findViewById(R.id.Networking_rvList);
        tvEmptyList = findViewById(R.id.Networking_tvEmptyList);

        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Declares that the RecyclerView's own size does not depend on its contents, so adapter
        // changes need not re-measure it.
        rvList.setHasFixedSize(true);
        // One permission dialog is created in setUp and reused for every accept request;
        // showAcceptDialog only updates its agent name before showing it.
        dialog = new ViewPermissionDialog();
        srlRoot.setOnRefreshListener(this);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        rvList.addItemDecoration(itemDecoration);
    }

    @Override
    public void showEmptyList(boolean isVisible) {
        tvEmptyList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIgnoreDialog(String agentName, final SimpleOptionCallback callback) {
        alert = new AlertDialog.Builder(this)
                .setMessage(getmContext().getString(R.string.message_ignore_user, agentName))
                .setPositiveButton(R.string.ignore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The option callback receives null as its argument; cancel has no
                        // listener and just closes the dialog.
                        callback.onOptionClicked(null);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        alert.show();
    }

    @Override
    public void showAcceptDialog(String agentName) {
        dialog.setAgentName(agentName);
        dialog.show(getSupportFragmentManager(), ViewPermissionDialog.TAG);
    }

    @Override
    public void onConfirmPermissionDialog(Boolean[] permissions) {
        presenter.onAcceptUser(permissions);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, before the request, and the presenter reloads the
        // list.
        srlRoot.setRefreshing(false);
        presenter.requestSharedCommissionList();
    }
}
