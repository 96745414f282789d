/*
 * Actions the customer form forwards to its presenter: save, opening the country-code dialog for
 * either code field, and applying a chosen code.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface AddCustomerMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onRegisterClientClicked();

    void onPhoneCodeNumber();

    void onWhatsAppCode();

    void updatePhoneCode(String phoneCode);
}
