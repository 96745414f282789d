package com.cyteza.globalmls.ui.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the app's dialogs: holds the presenter, which the dialog creates and attaches; loading,
 * errors, messages and the keyboard are handled by the host BaseActivity.
 */
public abstract class BaseDialog<P extends MvpPresenter> extends AppCompatDialogFragment implements DialogMvpView {

    /**
     * The subclass creates and attaches the presenter; this class never calls onDetach on it.
     */
    protected P presenter;

    /**
     * Looks up the views of the dialog's layout.
     */
    protected abstract void setUp(View view);

    @Override
    public Context getmContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        // These calls reach the host activity. They throw IllegalStateException when the dialog is
        // not attached, and ClassCastException when the host is not a BaseActivity.
        BaseFragment.host(this).showLoading();
    }

    @Override
    public void hideLoading() {
        BaseFragment.host(this).hideLoading();
    }

    @Override
    public void onError(@StringRes int resId) {
        BaseFragment.host(this).onError(resId);
    }

    @Override
    public void onError(String message) {
        BaseFragment.host(this).onError(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        BaseFragment.host(this).showMessage(resId);
    }

    @Override
    public void hideKeyboard() {
        BaseFragment.host(this).hideKeyboard();
    }

    public void setInputError(TextInputLayout input, @StringRes int resId) {
        BaseFragment.host(this).setInputError(input, resId);
    }

    public void disableInputError(TextInputLayout input) {
        BaseFragment.host(this).disableInputError(input);
    }

    /**
     * Closes this dialog, or the dialog of that tag shown by the same activity.
     */
    @Override
    public void dismissDialog(String tag) {
        // A null tag closes this dialog. A tag that is not found, or is not a dialog, does
        // nothing.
        Fragment dialog = tag == null ? this : getParentFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof AppCompatDialogFragment) {
            ((AppCompatDialogFragment) dialog).dismiss();
        }
    }
}
