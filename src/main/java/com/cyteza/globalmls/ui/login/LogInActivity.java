/*
 * onCreate attaches LogInPresenter and starts FetchUtilitiesService before the session check, so
 * the service starts even when this screen is skipped. A signed user goes to HomeActivity before
 * setContentView, so setUp never runs and the field views stay null. Otherwise the sign-in button
 * hides the keyboard and asks the presenter to sign in. The presenter reads the fields through
 * getEmail and getPassword and answers through goToMap or the error setters.
 */
package com.cyteza.globalmls.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.service.FetchUtilitiesService;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.utils.CustomTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's start: signs in with e-mail and password, or goes straight on when an account is
 * already signed. Starting it also fetches the app's utilities (currencies, ranges, card templates).
 */
public class LogInActivity extends BaseActivity<LogInMvpPresenter<LogInMvpView>> implements LogInMvpView {

    private TextInputLayout tilEmail;
    private TextInputLayout tilPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LogInPresenter<>();
        presenter.onAttach(this);
        FetchUtilitiesService.start(this);
        if (((LogInPresenter<LogInMvpView>) presenter).getDataManager().isUserInSession()) {
            goToMap();
            return;
        }
        setContentView(R.layout.activity_log_in);
    }

    @Override
    protected void setUp() {
        hideAppBar();
        tilEmail = findViewById(R.id.til_email);
        tilPassword = findViewById(R.id.til_password);
        // Both fields start with their error state cleared before the text watchers are added.
        disableInputError(tilEmail);
        disableInputError(tilPassword);
        tilEmail.getEditText().addTextChangedListener(new CustomTextWatcher(tilEmail));
        tilPassword.getEditText().addTextChangedListener(new CustomTextWatcher(tilPassword));
        findViewById(R.id.btn_sign_in).setOnClickListener(v -> {
            hideKeyboard();
            presenter.signInWithEmail();
        });
        findViewById(R.id.tv_forgot_password).setOnClickListener(v -> showResetPassword());
    }

    private void showResetPassword() {
        EditText email = new EditText(this);
        email.setHint(R.string.email);
        // Prefilled with the trimmed e-mail already typed in the sign-in form.
        email.setText(getEmail());
        new AlertDialog.Builder(this)
                .setTitle(R.string.forgot_password)
                .setView(email)
                .setPositiveButton(R.string.send, (dialog, which) -> presenter.requestResetPassword(email.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public String getEmail() {
        // The e-mail is trimmed, while getPassword returns the text exactly as typed, leading and
        // trailing spaces included.
        return tilEmail.getEditText().getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return tilPassword.getEditText().getText().toString();
    }

    @Override
    public void goToMap() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen from the back stack, so Back from Home does not return to
        // sign-in.
        finish();
    }

    @Override
    public void setEmailError(int error) {
        setInputError(tilEmail, error);
    }

    @Override
    public void setPasswordError(int error) {
        setInputError(tilPassword, error);
    }
}
