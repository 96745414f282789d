/*
 * Contract the presenter uses to read and fill the customer form, show field errors, open the
 * country-code dialog and close the screen with or without a result.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import android.os.Bundle;
import android.text.TextWatcher;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.countrycode.CountryCodeSelectorDialog;

/**
 * Extending TextWatcher and the dialog listener makes the implementing view both the text watcher
 * for its inputs and the receiver of country-code picks.
 */
public interface AddCustomerMvpView extends MvpView, TextWatcher, CountryCodeSelectorDialog.CountryCodeSelectorListener {

    void onCreate(Bundle savedInstanceState);

    void setUp();

    Bundle getBundle();

    String getFullName();

    void setFullName(String nameClient);

    void setFullNameError();

    void setPhoneCodeNumber(String codePhone);

    void setPhoneCodeNumberError();

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    /**
     * Takes a string resource id for the message, such as the required-field or invalid-phone
     * text.
     */
    void setPhoneNumberError(int idRString);

    void setWhatsAppCode(String codeWhatsApp);

    void setWhatsAppCodeNumberError();

    String getWhatsAppNumber();

    void setWhatsAppNumber(String whatsApp);

    void setWhatsAppNumberError(int idRString);

    String getEmail();

    void setEmail(String email);

    void setEmailError(int idRString);

    String getAddress();

    void setAddress(String address);

    void showCountryCodeSelectorDialog();

    void goToLastActivity(Bundle data, int resultStatus);

    void goToLastActivity();
}
