/*
 * Presenter contract for the country code dialog: init builds and loads the list, setFilter
 * narrows it, and bindListener sets who receives the chosen code.
 */
package com.cyteza.globalmls.ui.dialog.countrycode;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CountryCodeSelectorDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void init();

    void setFilter(String filter);

    void bindListener(CountryCodeSelectorDialog.CountryCodeSelectorListener listener);
}
