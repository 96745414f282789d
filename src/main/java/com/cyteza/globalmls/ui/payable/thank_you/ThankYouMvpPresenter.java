/*
 * Presenter contract for the thank-you screen's two buttons: keep buying or see orders.
 */
package com.cyteza.globalmls.ui.payable.thank_you;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface ThankYouMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onClickKeepBuying();

    void onClickSeeOrders();
}
