/*
 * Presenter for the registered-customers screen; all behaviour comes from BasePresenter, with V
 * limited to that screen's view type.
 */
package com.cyteza.globalmls.ui.crm.registered_customers;

import com.cyteza.globalmls.ui.base.BasePresenter;

class RegisteredCustomersPresenter <V extends RegisteredCustomersMvpView> extends BasePresenter<V> implements RegisteredCustomersMvpPresenter<V> {
}
