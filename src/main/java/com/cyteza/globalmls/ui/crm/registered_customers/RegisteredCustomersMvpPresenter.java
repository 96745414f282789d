/*
 * Presenter contract for the registered-customers screen, declaring nothing beyond MvpPresenter
 * for view type V.
 */
package com.cyteza.globalmls.ui.crm.registered_customers;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface RegisteredCustomersMvpPresenter <V extends MvpView> extends MvpPresenter<V>{
}
