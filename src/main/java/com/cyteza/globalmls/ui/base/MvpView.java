package com.cyteza.globalmls.ui.base;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * What every screen (activity, fragment or dialog) offers its presenter.
 */
public interface MvpView {

    /**
     * For fragments and dialogs this is null while they are not attached.
     */
    Context getmContext();

    void showLoading();

    void hideLoading();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(@StringRes int resId);

    void hideKeyboard();
}
