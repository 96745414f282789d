/*
 * Hosts the form for creating or editing a customer. It binds seven text-input fields, forwards
 * the save menu item, code-field taps and country-code picks to the presenter, and exposes the
 * getters, setters and error setters the presenter drives. The presenter is built and attached in
 * onCreate. The getters and setters dereference fields assigned in setUp, so setUp must have run
 * before the presenter reads or fills the form. The activity is also the TextWatcher for its
 * fields and clears a field's error once the user edits it. It ends by returning the saved
 * customer as a result extra, or by just finishing.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.countrycode.CountryCodeSelectorDialog;
import com.google.android.material.textfield.TextInputLayout;

public class AddCustomerActivity extends BaseActivity<AddCustomerMvpPresenter> implements AddCustomerMvpView {

    /**
     * Created lazily on the first request and reused for every later one, so both code fields
     * share a single dialog instance.
     */
    private CountryCodeSelectorDialog countryCodeSelectorDialog;

    private TextInputLayout tilFullName;
    private TextInputLayout tilPhoneNumberCode;
    private TextInputLayout tilPhoneNumber;
    private TextInputLayout tilWhatsAppCode;
    private TextInputLayout tilWhatsapp;
    private TextInputLayout tilEmail;
    private TextInputLayout tilAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        activeHomeBackButton();
        // Attaching runs the presenter's load logic at once. That may read the intent bundle, fill
        // the fields, or finish this activity when no office is available.
        presenter = new AddCustomerPresenter();
        presenter.onAttach(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_client, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is discarded; only the save item reports the selection as handled.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.AddClient_miSave) {
            presenter.onRegisterClientClicked();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity as watcher before the field references are dropped.
        tilFullName.getEditText().removeTextChangedListener(this);
        tilPhoneNumber.getEditText().removeTextChangedListener(this);
        tilEmail.getEditText().removeTextChangedListener(this);
        tilAddress.getEditText().removeTextChangedListener(this);

        tilFullName = null;
        tilPhoneNumber = null;
        tilEmail = null;
        tilAddress = null;

        super.onDestroy();
    }

    @Override
    public void setUp() {
        tilFullName = findViewById(R.id.AddCustomer_tilFullName);
        tilPhoneNumberCode = findViewById(R.id.AddCustomer_tilPhoneNumberCode);
        tilPhoneNumber = findViewById(R.id.AddCustomer_tilPhoneNumber);
        tilWhatsAppCode = findViewById(R.id.AddCustomer_tilWhatsAppCode);
        tilWhatsapp = findViewById(R.id.AddCustomer_tilWhatsAppNumber);
        tilEmail = findViewById(R.id.AddCustomer_tilEmail);
        tilAddress = findViewById(R.id.AddCustomer_tilAddress);

        // The same watcher instance is registered on each of these editors, and afterTextChanged
        // tells them apart by comparing Editable identity.
        tilFullName.getEditText().addTextChangedListener(this);
        tilPhoneNumber.getEditText().addTextChangedListener(this);
        tilWhatsapp.getEditText().addTextChangedListener(this);
        tilEmail.getEditText().addTextChangedListener(this);
        tilAddress.getEditText().addTextChangedListener(this);
    }

    @Override
    public Bundle getBundle() {
        // Returns null when there is no launching intent or it carries no extras, and the
        // presenter checks for null before looking for the customer key.
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    @Override
    public String getFullName() {
        return tilFullName.getEditText().getText().toString();
    }

    @Override
    public void setFullName(String fullName) {
        tilFullName.getEditText().setText(fullName);
    }

    @Override
    public void setFullNameError() {
        // Name and code errors always use the fixed required-field message, while phone, WhatsApp
        // and email errors take their message resource id from the presenter.
        setInputError(tilFullName, R.string.error_field_required);
    }

    @Override
    public void setPhoneCodeNumber(String phoneCode) {
        tilPhoneNumberCode.getEditText().setText(phoneCode);
    }

    @Override
    public void setPhoneCodeNumberError() {
        setInputError(tilPhoneNumberCode, R.string.error_field_required);
    }

    @Override
    public String getPhoneNumber() {
        return tilPhoneNumber.getEditText().getText().toString();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        tilPhoneNumber.getEditText().setText(phoneNumber);
    }

    @Override
    public void setPhoneNumberError(int errorResourceId) {
        setInputError(tilPhoneNumber, errorResourceId);
    }

    @Override
    public void setWhatsAppCode(String whatsAppCode) {
        tilWhatsAppCode.getEditText().setText(whatsAppCode);
    }

    @Override
    public void setWhatsAppCodeNumberError() {
        setInputError(tilWhatsAppCode, R.string.error_field_required);
    }

    @Override
    public String getWhatsAppNumber() {
        return tilWhatsapp.getEditText().getText().toString();
    }

    @Override
    public void setWhatsAppNumber(String whatsAppNumber) {
        tilWhatsapp.getEditText().setText(whatsAppNumber);
    }

    @Override
    public void setWhatsAppNumberError(int errorResourceId) {
        setInputError(tilWhatsapp, errorResourceId);
    }

    @Override
    public String getEmail() {
        return tilEmail.getEditText().getText().toString();
    }

    @Override
    public void setEmail(String email) {
        tilEmail.getEditText().setText(email);
    }

    @Override
    public void setEmailError(int errorResourceId) {
        setInputError(tilEmail, errorResourceId);
    }

    @Override
    public String getAddress() {
        return tilAddress.getEditText().getText().toString();
    }

    @Override
    public void setAddress(String address) {
        tilAddress.getEditText().setText(address);
    }

    @Override
    public void showCountryCodeSelectorDialog() {
        if (countryCodeSelectorDialog == null) {
            countryCodeSelectorDialog = CountryCodeSelectorDialog.getInstance();
        }
        countryCodeSelectorDialog.show(getSupportFragmentManager());
    }

    @Override
    public void goToLastActivity(Bundle data, int resultStatus) {
        // An intent is always passed to setResult, empty when data is null, so the caller gets a
        // non-null intent carrying whatever extras the presenter supplied.
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        setResult(resultStatus, intent);
        finish();
    }

    @Override
    public void goToLastActivity() {
        // Finishes without setting a result, so the caller sees the default canceled result.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //Nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null buffer cannot be matched to any field, so it is ignored.
        if (s == null) {
            return;
        }
        // Reference comparison finds which field's buffer changed, since one watcher serves
        // several fields. An error is cleared on the first edit after it was shown, and
        // isErrorEnabled skips the call when no error is set.
        if (s == tilFullName.getEditText().getText()) {
            if (tilFullName.isErrorEnabled()) {
                disableInputError(tilFullName);
            }
        } else if (s == tilPhoneNumberCode.getEditText().getText()) {
            if (tilPhoneNumberCode.isErrorEnabled()) {
                disableInputError(tilPhoneNumberCode);
            }
        } else if (s == tilPhoneNumber.getEditText().getText()) {
            if (tilPhoneNumber.isErrorEnabled()) {
                disableInputError(tilPhoneNumber);
            }
        } else if (s == tilWhatsAppCode.getEditText().getText()) {
            if (tilWhatsAppCode.isErrorEnabled()) {
                disableInputError(tilWhatsAppCode);
            }
        } else if (s == tilWhatsapp.getEditText().getText()) {
            if (tilWhatsapp.isErrorEnabled()) {
                disableInputError(tilWhatsapp);
            }
        } else if (s == tilEmail.getEditText().getText()) {
            if (tilEmail.isErrorEnabled()) {
                disableInputError(tilEmail);
            }
        } else if (s == tilAddress.getEditText().getText()) {
            if (tilAddress.isErrorEnabled()) {
                disableInputError(tilAddress);
            }
        }
    }

    public void onClick(View v) {
        // Routes taps on the two code editors to the presenter, which records which field the
        // country-code dialog will fill; other view ids are ignored.
        switch (v.getId()) {
            case R.id.AddCustomer_etPhoneNumberCode:
                presenter.onPhoneCodeNumber();
                break;
            case R.id.AddCustomer_etWhatsAppCode:
                presenter.onWhatsAppCode();
                break;
        }
    }

    @Override
    public void onSelectedCountryCodeItem(String countryCode) {
        // The presenter decides whether the chosen code goes to the phone field or the WhatsApp
        // field.
        presenter.updatePhoneCode(countryCode);
    }
}
