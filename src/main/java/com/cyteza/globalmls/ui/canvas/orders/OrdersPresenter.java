/*
 * Loads the signed-in account's office orders and fills the orders screen with them. onAttach
 * creates an adapter that reports row clicks back to this presenter, then requests a page of up to
 * 100 banners. A successful response that has items stores the next-page token, keeps the items,
 * loads them into the adapter and gives the adapter to the view. Every OK response also updates
 * the empty state, and failures show a communication error. A click looks up the order at that
 * position in the stored list and sends it as JSON to the detail screen.
 */
package com.cyteza.globalmls.ui.canvas.orders;

import android.os.Bundle;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersPresenter<V extends OrdersMvpView> extends BasePresenter<V> implements OrdersMvpPresenter<V> {

    /**
     * Row positions reported by the adapter index into this list. Both are filled from the same
     * response, so they line up.
     */
    private List<OrderBanner> list = new ArrayList<>();
    private OrdersAdapter adapter;
    /**
     * Starts as null, which is passed as the page token for the first request. After a response
     * with items, it holds that response's next-page token.
     */
    private String cursor;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        adapter = new OrdersAdapter(this);
        listOrderBanner();
    }

    private void listOrderBanner() {
        // Both callbacks call hideLoading first, so the indicator is cleared on success, error and
        // failure alike.
        getMvpView().showLoading();
        Callback<EntityCollectionResponse<OrderBanner>> callback = new Callback<EntityCollectionResponse<OrderBanner>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<OrderBanner>> call, Response<EntityCollectionResponse<OrderBanner>> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    // A response with no items leaves the stored list and the adapter unchanged,
                    // and the adapter is not set on the view.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        cursor = response.body().getNextPageToken();
                        list = response.body().getItems();
                        adapter.addAll(list);
                        getMvpView().setAdapter(adapter);
                    }
                    // The flag is true when items is null or has size 0. For example, 0 items
                    // leads to showEmpty(true) and showViewInfo(true), which shows the empty text
                    // and hides the info panel.
                    updateEmptyView(response.body().getItems() == null || (response.body() != null && response.body().getItems().size() == 0));
                } else {
                    // Reached for a null body or for a body whose code is not OK.
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on listBannerByOffice: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<OrderBanner>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on listBannerByOffice onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        // Needs a signed-in account with an office, because the office id is read from it. The
        // page size is 100.
        getDataManager().listOrderBannerByOfficeId(getDataManager().getAccountSigned().getOffice().getId(), cursor, 100, callback);
    }

    /**
     * One flag drives both views. showViewInfo inverts it, so the empty text and the info panel
     * are never shown together.
     */
    private void updateEmptyView(boolean empty) {
        getMvpView().showEmpty(empty);
        getMvpView().showViewInfo(empty);
    }

    @Override
    public void onClickRoot(int position) {
        Bundle bundle = new Bundle();
        // The order is serialised to JSON under the key "OrderBanner", which is the only extra in
        // the bundle.
        bundle.putString("OrderBanner", CommonUtils.toJson(list.get(position)));
        getMvpView().goActivityOrderDetail(bundle);
    }
}
