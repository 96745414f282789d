/*
 * Presenter contract for the currency dialog; it also acts as the adapter's row listener and holds
 * the activity callback for the chosen currency.
 */
package com.cyteza.globalmls.ui.dialog.currency;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CurrencySelectorDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V>, CurrencySelectorAdapter.CurrencySelectorListener {
    void setFilter(String text);

    void setListener(CurrencySearchDialog.CurrencySearchListener listener);
}
