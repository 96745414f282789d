package com.cyteza.globalmls.ui.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: loading, errors, messages and the keyboard are handled by the host
 * BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Looks up the views of the fragment's layout.
     */
    protected abstract void setUp(View view);

    @Override
    public Context getmContext() {
        // Null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void showLoading() {
        host(this).showLoading();
    }

    @Override
    public void hideLoading() {
        host(this).hideLoading();
    }

    @Override
    public void onError(@StringRes int resId) {
        host(this).onError(resId);
    }

    @Override
    public void onError(String message) {
        host(this).onError(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        host(this).showMessage(resId);
    }

    @Override
    public void hideKeyboard() {
        host(this).hideKeyboard();
    }

    /**
     * The BaseActivity a fragment is shown in.
     */
    static BaseActivity<?> host(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails under a host that is not a BaseActivity. So a callback arriving after detach must
        // not reach these methods.
        return (BaseActivity<?>) fragment.requireActivity();
    }
}
