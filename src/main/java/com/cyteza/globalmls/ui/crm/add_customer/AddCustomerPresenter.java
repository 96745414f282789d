/*
 * Drives the add/edit customer form. On attach it either loads an existing customer from the
 * view's bundle and fills the form, or starts a new one tied to the signed-in account's office.
 * Country-code picks are stored straight into the model, while text fields are copied in only
 * after validation passes on save. Saving sends the model to the data manager's create or update
 * call, depending on whether it has an id. On success it hands the returned customer back as JSON
 * under the same key used for loading.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerPresenter<V extends AddCustomerMvpView> extends BasePresenter<V> implements AddCustomerMvpPresenter<V> {

    /**
     * Working model. The phone and WhatsApp codes live only here, set by loading or by a dialog
     * pick, and validation reads them from here rather than from the form.
     */
    private Client client;
    /**
     * Records which code field opened the country dialog; false routes the next pick to the
     * WhatsApp code.
     */
    private boolean isPhoneCodeNumberClicked;

    public AddCustomerPresenter() {
        client = new Client();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // A JSON string under this key means edit mode. The deserialized customer replaces the
        // empty one, including its id, which later selects update over create.
        if (getMvpView().getBundle() != null && getMvpView().getBundle().containsKey("ClienteKey")) {
            client = CommonUtils.toObject(getMvpView().getBundle().getString("ClienteKey"), Client.class);
            updateView();
        } else {
            if (getDataManager().getAccountSigned() != null && getDataManager().getAccountSigned().getOffice() != null) {
                client.setOfficeId(getDataManager().getAccountSigned().getOffice().getId());
            } else {
                // Without an office id a new customer cannot be set up, so the screen reports an
                // error and closes.
                getMvpView().onError(R.string.error_unexpeted);
                Logger.e(AddCustomerPresenter.class.getSimpleName(), "Error getting office id");
                getMvpView().goToLastActivity();
            }
        }
    }

    @Override
    public void onDetach() {
        client = null;
        super.onDetach();
    }

    private void updateView() {
        getMvpView().setFullName(client.getName());
        getMvpView().setPhoneCodeNumber(client.getCodePhone());
        getMvpView().setPhoneNumber(client.getPhone());
        getMvpView().setWhatsAppCode(client.getWhatsCode());
        getMvpView().setWhatsAppNumber(client.getWhatsApp());
        getMvpView().setEmail(client.getEmail());
        getMvpView().setAddress(client.getAddress());
    }

    @Override
    public void onRegisterClientClicked() {
        if (validateUserInput()) {
            updateObject();
            createClient();
        }
    }

    @Override
    public void onPhoneCodeNumber() {
        isPhoneCodeNumberClicked = true;
        getMvpView().showCountryCodeSelectorDialog();
    }

    @Override
    public void onWhatsAppCode() {
        isPhoneCodeNumberClicked = false;
        getMvpView().showCountryCodeSelectorDialog();
    }

    @Override
    public void updatePhoneCode(String phoneCode) {
        if (isPhoneCodeNumberClicked) {
            // The flag is reset after each phone-code pick, so a later pick with no new tap on the
            // phone-code field fills the WhatsApp code.
            isPhoneCodeNumberClicked = false;
            client.setCodePhone(phoneCode);
            getMvpView().setPhoneCodeNumber(client.getCodePhone());
        } else {
            client.setWhatsCode(phoneCode);
            getMvpView().setWhatsAppCode(client.getWhatsCode());
        }
    }

    private boolean validateUserInput() {
        // Every check runs without an early return, so all invalid fields show their errors at
        // once.
        boolean isOk = true;
        // Validación del nombre
        if (TextUtils.isEmpty(getMvpView().getFullName())) {
            getMvpView().setFullNameError();
            isOk = false;
        }
        // Validación del telefóno
        if (!TextUtils.isEmpty(client.getCodePhone()) && TextUtils.isEmpty(getMvpView().getPhoneNumber())) {
            getMvpView().setPhoneNumberError(R.string.error_field_required);
            isOk = false;
        }
        if (!TextUtils.isEmpty(getMvpView().getPhoneNumber())) {
            if (getMvpView().getPhoneNumber().length() < 8 || getMvpView().getPhoneNumber().length() > 13) {
                getMvpView().setPhoneNumberError(R.string.error_invalid_phone);
                isOk = false;
            } else {
                if (TextUtils.isEmpty(client.getCodePhone())) {
                    getMvpView().setPhoneCodeNumberError();
                    isOk = false;
                }
            }
        }
        // Validación del WhatsApp Number
        if (!TextUtils.isEmpty(client.getWhatsCode()) && TextUtils.isEmpty(getMvpView().getWhatsAppNumber())) {
            getMvpView().setWhatsAppNumberError(R.string.error_field_required);
            isOk = false;
        }
        if (!TextUtils.isEmpty(getMvpView().getWhatsAppNumber())) {
            if (getMvpView().getWhatsAppNumber().length() < 8 || getMvpView().getWhatsAppNumber().length() > 13) {
                getMvpView().setWhatsAppNumberError(R.string.error_invalid_phone);
                isOk = false;
            } else {
                if (TextUtils.isEmpty(client.getWhatsCode())) {
                    getMvpView().setWhatsAppCodeNumberError();
                    isOk = false;
                }
            }
        }
        // Validación del correo.
        if (TextUtils.isEmpty(getMvpView().getEmail())) {
            getMvpView().setEmailError(R.string.error_field_required);
            isOk = false;
        } else if (!CommonUtils.isEmailValid(getMvpView().getEmail())) {
            getMvpView().setEmailError(R.string.error_email);
            isOk = false;
        }
        return isOk;
    }

    private void updateObject() {
        // Codes are not copied here, since they already live in the model.
        client.setName(getMvpView().getFullName());
        client.setPhone(getMvpView().getPhoneNumber());
        client.setWhatsApp(getMvpView().getWhatsAppNumber());
        client.setEmail(getMvpView().getEmail());
        client.setAddress(getMvpView().getAddress());
    }

    private void createClient() {
        // Each branch of the callback hides the loading indicator before reporting success or
        // error.
        getMvpView().showLoading();
        Callback<EntityResponse<Client>> old = new Callback<EntityResponse<Client>>() {
            @Override
            public void onResponse(Call<EntityResponse<Client>> call, Response<EntityResponse<Client>> response) {
                getMvpView().hideLoading();
                // Success needs a body, an OK code inside that body and a returned item. Anything
                // else, including a non-2xx response whose body Retrofit leaves null, is logged
                // and shown as a communication error.
                if (response.body() != null && response.body().getCode() == HttpStatusCode.OK && response.body().getItem() != null) {
                    Bundle data = new Bundle();
                    data.putString("ClienteKey", CommonUtils.toJson(response.body().getItem()));
                    getMvpView().goToLastActivity(data, Activity.RESULT_OK);
                } else {
                    Logger.e(AddCustomerPresenter.class, "Error on createClient: %s", CommonUtils.toJson(response));
                    getMvpView().onError(R.string.communication_error_message);
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Client>> call, Throwable t) {
                getMvpView().hideLoading();
                Logger.e(AddCustomerPresenter.class, "Error on createClient-failure: %s", CommonUtils.toJson(t));
                getMvpView().onError(R.string.communication_error_message);
            }
        };
        // A model with no id is new and is created; one loaded in edit mode keeps its id and is
        // updated.
        if (client.getId() == null) {
            getDataManager().createClient(client, old);
        } else {
            getDataManager().updateClient(client, old);
        }
    }
}
