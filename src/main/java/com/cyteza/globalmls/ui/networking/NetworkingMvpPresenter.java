/*
 * Presenter contract that also receives the adapter's click callbacks, plus list reload and
 * permission-confirmed acceptance.
 */
package com.cyteza.globalmls.ui.networking;

import com.cyteza.globalmls.ui.base.MvpPresenter;

public interface NetworkingMvpPresenter<V extends NetworkingMvpView> extends MvpPresenter<V>
        , NetworkingAdapter.NetworkingListener {
    void requestSharedCommissionList();

    void onAcceptUser(Boolean[] permits);
}
