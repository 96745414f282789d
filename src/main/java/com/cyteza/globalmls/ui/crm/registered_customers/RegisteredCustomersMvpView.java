/*
 * View contract for the registered-customers screen; it declares no methods beyond MvpView.
 */
package com.cyteza.globalmls.ui.crm.registered_customers;

import com.cyteza.globalmls.ui.base.MvpView;

public interface RegisteredCustomersMvpView extends MvpView {
}
