/*
 * Subclasses build their presenter in onCreate and then call setContentView, which runs setUp, so
 * views are looked up right after inflation. At most one progress dialog exists at a time, because
 * showLoading first hides any current one. onDestroy dismisses that dialog and detaches the
 * presenter. The Up arrow enabled by activeHomeBackButton is routed to onBackPressed, and the
 * input-error helpers act on the TextInputLayouts of subclasses.
 */
package com.cyteza.globalmls.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.utils.CustomTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the app's screens: calls setUp() once the content view is set, shows loading, errors
 * and messages, and detaches the presenter when the screen is destroyed.
 */
public abstract class BaseActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView {

    /**
     * Set by subclasses in onCreate; it may stay null, which onDestroy tolerates.
     */
    protected P presenter;

    private ProgressDialog mProgressDialog;

    /**
     * Looks up the views; called right after setContentView.
     */
    protected abstract void setUp();

    /**
     * Both overloads call setUp, so calling setContentView twice runs setUp twice.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setUp();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setUp();
    }

    @Override
    public Context getmContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed first, so repeated calls never stack dialogs.
        hideLoading();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so only hideLoading removes it and every path that shows it needs a
        // matching hide, failures included.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second hideLoading does nothing.
        mProgressDialog = null;
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the generic error text.
        Toast.makeText(this, message != null ? message : getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideAppBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void activeHomeBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setInputError(TextInputLayout input, @StringRes int resId) {
        input.setErrorEnabled(true);
        input.setError(getString(resId));
    }

    public void disableInputError(TextInputLayout input) {
        CustomTextWatcher.disableInputError(input);
    }

    @Override
    protected void onDestroy() {
        // Runs before super, so the dialog is dismissed while the window still exists and the
        // presenter lets go of this view.
        hideLoading();
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
