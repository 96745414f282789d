/*
 * View contract for the country code dialog. As a TextWatcher it receives search edits, and it
 * hosts the adapter and can close itself.
 */
package com.cyteza.globalmls.ui.dialog.countrycode;

import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.DialogMvpView;

public interface CountryCodeSelectorDialogMvpView extends DialogMvpView, TextWatcher {

    void setAdapter(@Nullable RecyclerView.Adapter adapter);
    void closeDialog();
}
