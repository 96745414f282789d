/*
 * Owns the adapter for the country code dialog and is the adapter's row-click listener. init
 * attaches the adapter and runs an empty filter, then requests the phone code list. On success it
 * fills the adapter. On error nothing is done, so the list stays empty.
 */
package com.cyteza.globalmls.ui.dialog.countrycode;

import com.cyteza.globalmls.data.db.model.manage.PhoneCode;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.base.BasePresenter;

import java.util.List;

public class CountryCodeSelectorDialogPresenter<V extends CountryCodeSelectorDialogMvpView> extends BasePresenter<V> implements CountryCodeSelectorDialogMvpPresenter<V>, CountryCodeSelectorAdapter.CountryCodeSelectorListener {

    private CountryCodeSelectorAdapter adapter;

    private CountryCodeSelectorDialog.CountryCodeSelectorListener listener;

    @Override
    public void init() {
        adapter = new CountryCodeSelectorAdapter(this);
        getMvpView().setAdapter(adapter);
        adapter.getFilter().filter(null);

        APICallback<List<PhoneCode>> callback = new APICallback<List<PhoneCode>>() {
            @Override
            public void onSuccess(List<PhoneCode> itemList) {
                // The response can arrive after onDetach has cleared the adapter, and in that case
                // it is dropped.
                if (adapter != null) {
                    adapter.addAll(itemList);
                }
            }

            @Override
            public void onError(Object status) {
            }
        };
        getDataManager().listPhoneCode(callback);
    }


    @Override
    public void onDetach() {
        adapter = null;
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSelectedCountryCode(String code) {
        // The keyboard is hidden first while the search field still exists, then the code goes to
        // the bound listener, and only after that is the dialog closed.
        getMvpView().hideKeyboard();
        listener.onSelectedCountryCodeItem(code);
        getMvpView().closeDialog();
    }

    @Override
    public void setFilter(String filter) {
        adapter.getFilter().filter(filter);
    }

    @Override
    public void bindListener(CountryCodeSelectorDialog.CountryCodeSelectorListener listener) {
        this.listener = listener;
    }
}
