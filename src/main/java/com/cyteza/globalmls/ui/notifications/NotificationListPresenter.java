/*
 * Builds the notification adapter and its swipe helper when a view attaches, then fetches the list
 * page by page. Each request is chained on the previous page's token, and all rows reach the
 * adapter in one step after the last page. A swipe never removes a row: it hands the item to the
 * view's confirmation dialog, and deleteNotification takes the row out only after the server
 * answers OK. Every network callback first checks that a view is still attached, because onDetach
 * drops the adapter. Row taps come back through the adapter's listener and open other screens with
 * an id in a bundle.
 */
package com.cyteza.globalmls.ui.notifications;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.networking.NetworkingActivity;
import com.cyteza.globalmls.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed user's notifications (every page, in the server's order: newest first), asks
 * before deleting a swiped one and opens what a tapped one is about.
 */
public class NotificationListPresenter<V extends NotificationListMvpView> extends BasePresenter<V> implements NotificationListMvpPresenter<V> {

    /**
     * Created anew on every attach and set to null on detach, so a callback may touch it only
     * after isViewAttached has returned true.
     */
    private NotificationListAdapter adapter;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        adapter = new NotificationListAdapter();
        // The adapter reports row events to this presenter.
        adapter.setListener(this);
        // A swiped row springs back; it goes only once the deletion is confirmed and done.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Drag directions are 0 and this returns false, so rows can never be moved, only
            // swiped.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Without this redraw the swiped view would stay off screen while the dialog is
                // open or after a cancel.
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                // The position is read again after the redraw, and the item at it is what the
                // dialog offers to delete.
                getMvpView().createSimpleDialog(adapter.getItem(viewHolder.getAdapterPosition()));
            }
        });
        getMvpView().setAdapter(adapter, itemTouchHelper);
        // The list is being seen: the drawer's badge goes off.
        getDataManager().setNotificationBadge(false);
        // Not forced, so this loads only when the adapter holds no rows yet.
        requestNotificationList(false);
    }

    @Override
    public void onDetach() {
        // Dropped before super.onDetach; late callbacks return early on isViewAttached instead of
        // reaching it.
        adapter = null;
        super.onDetach();
    }

    @Override
    public void requestNotificationList(boolean forceUpdate) {
        // Without forceUpdate a list that already has rows is kept as it is; a forced call always
        // goes to the server.
        if (!forceUpdate && adapter.getItemCount() > 0)
            return;
        // Shown once here and hidden once, either after the last page or on the first failure.
        getMvpView().showLoading();
        // A null cursor asks for the first page, and the fresh list collects every page.
        requestPage(null, new ArrayList<>());
    }

    /**
     * Fetches one page for the signed user and, while the server returns a next-page token, calls
     * itself with that token and the same list. For example, 20 items with token T and then 7
     * items with no token leave 27 items, added to the adapter together.
     */
    private void requestPage(String cursor, List<Notification> loaded) {
        getDataManager().listNotifications(getDataManager().getAccountSigned().getUser().getId(), cursor)
                .enqueue(new Callback<EntityCollectionResponse<Notification>>() {
                    @Override
                    public void onResponse(Call<EntityCollectionResponse<Notification>> call, Response<EntityCollectionResponse<Notification>> response) {
                        if (!isViewAttached())
                            return;
                        // A missing body or a non-OK code goes through onFailure, so the view sees
                        // the same error and the response text is logged.
                        if (response.body() == null || response.body().getCode() != HttpStatusCode.OK) {
                            onFailure(call, new IllegalStateException(response.toString()));
                            return;
                        }
                        // A page without items adds nothing, but its token is still followed.
                        if (response.body().getItems() != null)
                            loaded.addAll(response.body().getItems());
                        if (response.body().getNextPageToken() != null) {
                            requestPage(response.body().getNextPageToken(), loaded);
                            return;
                        }
                        getMvpView().hideLoading();
                        adapter.addAll(loaded);
                        adapter.notifyDataSetChanged();
                        // The empty-state view shows when no page brought anything.
                        getMvpView().showEmptyList(adapter.getItemCount() == 0);
                    }

                    @Override
                    public void onFailure(Call<EntityCollectionResponse<Notification>> call, Throwable t) {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(NotificationListPresenter.class, "Error on requestNotificationList", t);
                    }
                });
    }

    @Override
    public void startActivityNetworking(long propertyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("PropertyLightObject", propertyId);
        getMvpView().launchActivity(NetworkingActivity.class, bundle);
    }

    @Override
    public void startActivityAuthorizeCommission(Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("PropertyLightObject", id);
        bundle.putBoolean("IS_OFFLINE_KEY", false);
        // Opened for a result with request code 33, in online mode.
        getMvpView().launchActivityForResult(AdEditorActivity.class, bundle, 33);
    }

    @Override
    public void deleteNotification(Long notificationId) {
        // The row stays in the list while the call runs, since the swipe only redrew it.
        getMvpView().showLoading();
        getDataManager().deleteNotification(notificationId).enqueue(new Callback<EntityResponse<DefaultResponse>>() {
            @Override
            public void onResponse(Call<EntityResponse<DefaultResponse>> call, Response<EntityResponse<DefaultResponse>> response) {
                if (!isViewAttached())
                    return;
                getMvpView().hideLoading();
                if (response.body() == null || response.body().getCode() != HttpStatusCode.OK) {
                    getMvpView().onError(R.string.communication_error_message);
                    return;
                }
                // Only an OK answer removes the row, by its id; on any error it stays and the user
                // sees the message.
                adapter.removeItemList(notificationId);
                adapter.notifyDataSetChanged();
                getMvpView().showEmptyList(adapter.getItemCount() == 0);
            }

            @Override
            public void onFailure(Call<EntityResponse<DefaultResponse>> call, Throwable t) {
                if (!isViewAttached())
                    return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
            }
        });
    }
}
