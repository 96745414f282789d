/*
 * Hosts the archive list screen as a thin view for ArchivePresenter. It creates and attaches the
 * presenter, binds the swipe-refresh layout, the empty-list message and the RecyclerView, and
 * passes user gestures back to the presenter. Reaching the bottom of the list asks for the next
 * page and a swipe asks for a reload. The presenter then drives the adapter, the empty message,
 * the confirmation dialogs and the result code through the ArchiveMvpView methods.
 */
package com.cyteza.globalmls.ui.archive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.utils.callback.YesNoOptionCallback;

public class ArchiveActivity extends BaseActivity<ArchiveMvpPresenter> implements ArchiveMvpView,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srlRoot;
    private View tvEmptyList;
    private RecyclerView rvList;

    private AlertDialog alert;

    /**
     * Fires only when the list cannot scroll further down and the last movement was downward; the
     * dy > 0 check keeps upward scrolls and layout passes, which report dy 0, from asking for
     * pages.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!recyclerView.canScrollVertically(1) && dy > 0)
                presenter.riseToBottomOfList();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);

        // onAttach at once sets the adapter on rvList and requests the first page, so setUp must
        // already have found the views by then.
        presenter = new ArchivePresenter<>();
        presenter.onAttach(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setUp() {
        this.srlRoot = findViewById(R.id.Archive_srlRoot);
        this.tvEmptyList = findViewById(R.id.Archive_tvEmptyList);
        this.rvList = findViewById(R.id.Archive_rvList);

        this.srlRoot.setOnRefreshListener(this);
        this.rvList.addOnScrollListener(scrollListener);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.rvList.setAdapter(adapter);
    }

    @Override
    public void showEmptyListMessage(boolean isEmpty) {
        tvEmptyList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInfoDialog(int message, final YesNoOptionCallback callback) {
        // Back or an outside touch cancels the dialog without calling either callback.
        alert = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onConfirmClicked();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onCancelClicked();
                    }
                })
                .create();

        alert.show();
    }

    @Override
    public void setResultCode(int code) {
        setResult(code);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops right away; the presenter calls showLoading for the reload
        // itself.
        this.srlRoot.setRefreshing(false);
        this.presenter.refreshList();
    }
}
