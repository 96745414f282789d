/*
 * Presenter contract for the orders screen, which also handles row clicks from OrdersAdapter.
 */
package com.cyteza.globalmls.ui.canvas.orders;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface OrdersMvpPresenter<V extends MvpView> extends MvpPresenter<V>, OrdersAdapter.OrdersAdapterListener {

}
