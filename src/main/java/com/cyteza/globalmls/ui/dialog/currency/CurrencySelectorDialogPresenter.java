/*
 * Connects the currency dialog's view, its adapter and the activity callback. onAttach builds the
 * adapter, installs it on the view and loads every currency from the data manager. Filter text and
 * row taps then flow through this presenter.
 */
package com.cyteza.globalmls.ui.dialog.currency;

import com.cyteza.globalmls.data.db.model.complex.CER;
import com.cyteza.globalmls.ui.base.BasePresenter;

import java.util.List;

public class CurrencySelectorDialogPresenter<V extends CurrencySelectorDialogMvpView> extends BasePresenter<V> implements CurrencySelectorDialogMvpPresenter<V> {
    private CurrencySelectorAdapter adapter;
    private CurrencySearchDialog.CurrencySearchListener listener;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        adapter = new CurrencySelectorAdapter(this);
        // Queues a pass with no constraint, which on publish fills the shown rows from listCopy.
        adapter.getFilter().filter(null);
        getMvpView().setAdapter(adapter);
        List<CER> cers = getDataManager().getAllCurrencies();
        adapter.addAll(cers);
    }

    @Override
    public void onSelectCurrency(String currency) {
        // The activity hears the choice before the dialog is dismissed.
        listener.onSelectedCurrencyItem(currency);
        getMvpView().dismissDialog();
    }


    @Override
    public void setFilter(String text) {
        // adapter exists only after onAttach, so setFilter must not be called before it.
        adapter.getFilter().filter(text);
    }


    @Override
    public void setListener(CurrencySearchDialog.CurrencySearchListener listener) {
        this.listener = listener;
    }
}
