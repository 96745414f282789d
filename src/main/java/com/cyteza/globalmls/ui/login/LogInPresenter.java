/*
 * Drives the login screen through getMvpView and getDataManager from BasePresenter, keeping no
 * state of its own. signInWithEmail validates the view's fields, builds a User whose password is
 * passed through MHash.md5, and sends it to the data manager's signIn. requestResetPassword asks
 * the data manager to recover the password for an email. Both requests share one response pattern:
 * the HTTP status must be OK with a body, and the body's own code then picks success, a field
 * error, a message, or a generic communication error that is also logged.
 */
package com.cyteza.globalmls.ui.login;

import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.utils.security.MHash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogInPresenter<V extends LogInMvpView> extends BasePresenter<V>
        implements LogInMvpPresenter<V> {

    public LogInPresenter() {
        super();
    }

    @Override
    public void signInWithEmail() {
        // Nothing is sent unless validation passes; when it fails, the view already shows the
        // field errors.
        if (validateUserPrompt()) {
            User userInfo = new User();
            userInfo.setEmail(getMvpView().getEmail());
            // Only the hashed password leaves the presenter; the plain text read from the view is
            // not kept.
            userInfo.setPassword(MHash.md5(getMvpView().getPassword()));
            requestSignIn(userInfo);
        }
    }

    @Override
    public void requestResetPassword(String email) {
        // Loading is shown before the call, and each callback path hides it first, so the
        // indicator clears on success, on server error and on network failure alike.
        getMvpView().showLoading();
        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                // There are two levels of status: the HTTP code must be OK and a body present, and
                // only then does the body's own code pick the branch. For example, HTTP 200 with
                // body code NOT_EXISTS reports an unknown account, while HTTP 500 goes straight to
                // the generic error.
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK: // Password sent successfully.
                            // Records that a reset was requested before the confirmation message
                            // is shown.
                            getDataManager().setResetPasswordFlag(true);
                            getMvpView().showMessage(R.string.mesage_request_password_success);
                            break;

                        case HttpStatusCode.NOT_EXISTS: // Account doesn't exist.
                            getMvpView().onError(R.string.accoun_not_exist);
                            break;

                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                                    "Error on requestResetPassword: %s", response.toString()));
                            break;
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                            "Error on requestResetPassword: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                        "Error on requestResetPassword: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().recoverPassword(email, callback);
    }

    /**
     * Checks every field instead of stopping at the first problem, so an empty email and an empty
     * password both show their errors at once. The email gets either the required error when it is
     * empty or the format error when CommonUtils.isEmailValid rejects it, never both.
     */
    private boolean validateUserPrompt() {
        boolean valid = true;

        if (TextUtils.isEmpty(getMvpView().getEmail())) {
            valid = false;
            getMvpView().setEmailError(R.string.error_field_required);
        } else if (!CommonUtils.isEmailValid(getMvpView().getEmail())) {
            valid = false;
            getMvpView().setEmailError(R.string.error_email);
        }

        // The password is only checked for presence; no length or format rule applies here.
        if (TextUtils.isEmpty(getMvpView().getPassword())) {
            valid = false;
            getMvpView().setPasswordError(R.string.error_field_required);
        }

        return valid;
    }

    private void requestSignIn(User userInfo) {
        getMvpView().showLoading();
        Callback<EntityResponse<Account>> callback = new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call,
                                   Response<EntityResponse<Account>> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    // Body codes map to field-level errors where possible: an unknown user marks
                    // the email field and a wrong password marks the password field, while a
                    // deactivated account gets a message instead.
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK: // User is authenticated successfully.
                            // The account is saved before goToMap, so it is stored by the time the
                            // view leaves the login screen.
                            getDataManager().saveAccountSigned(response.body().getItem());
                            getMvpView().goToMap();
                            break;

                        case HttpStatusCode.NOT_EXISTS: // User doesn't exist.
                            getMvpView().setEmailError(R.string.error_user_doesnt_exist);
                            break;

                        case HttpStatusCode.INCORRECT_PASS: // Wrong password.
                            getMvpView().setPasswordError(R.string.error_incorrect_password);
                            break;

                        case HttpStatusCode.FORBIDDEN: // Account is deactivated.
                            getMvpView().showMessage(R.string.your_account_is_deactivated);
                            break;

                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                                    "Error on requestSignIn: %s", response.toString()));
                            break;
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                            "Error on requestSignIn: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(LogInPresenter.class.getSimpleName(), String.format(
                        "Error on requestSignIn: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().signIn(userInfo.getEmail(), userInfo.getPassword(), callback);
    }
}
