/*
 * View contract for the currency dialog; as a TextWatcher, the view itself receives search-field
 * edits.
 */
package com.cyteza.globalmls.ui.dialog.currency;

import android.text.TextWatcher;

import com.cyteza.globalmls.ui.base.DialogMvpView;

public interface CurrencySelectorDialogMvpView extends DialogMvpView, TextWatcher {

    void dismissDialog();

    void setAdapter(CurrencySelectorAdapter adapter);
}
