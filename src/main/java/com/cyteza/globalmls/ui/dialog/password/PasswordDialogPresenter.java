/*
 * Validates the password dialog's input and saves a new password for the signed-in user. onAttach
 * loads the user and, when the data manager's reset flag is set, hides the current-password field;
 * the same flag makes canCancel false. On Confirm, verifyInput checks every rule, then the MD5
 * hash of the new password is put on the user and sent through updateAccount. A good response
 * saves the account, clears the reset flag and dismisses the dialog, while any other outcome shows
 * a communication error.
 */
package com.cyteza.globalmls.ui.dialog.password;

import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.utils.security.MHash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordDialogPresenter<V extends PasswordDialog> extends BasePresenter<V> implements PasswordDialogMvpPresenter<V> {

    /**
     * Null until onAttach, so hasPassword, canCancel-dependent checks and onConfirmClicked rely on
     * the presenter having been attached first.
     */
    public User user;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        user = getDataManager().getUserSigned();
        if (getDataManager().getResetPasswordFlag()) {
            getMvpView().hideCurrentPasswordInput();
        }
    }

    @Override
    public boolean hasPassword() {
        return !TextUtils.isEmpty(user.getPassword());
    }

    @Override
    public boolean canCancel() {
        return !getDataManager().getResetPasswordFlag();
    }

    @Override
    public void onConfirmClicked() {

        if(!verifyInput())
            return;

        // Stored as the MD5 hash, the same form verifyInput compares the typed current password
        // against.
        user.setPassword(MHash.md5(getMvpView().getNewPassword()));
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Both onResponse and onFailure hide this indicator again.
        getMvpView().showLoading();

        Account info = new Account();
        info.setUser(user);

        Callback<EntityResponse<Account>> callback = new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                getMvpView().hideLoading();

                // Success needs a body, an OK code and a non-null item; a failing HTTP status with
                // no body, for example, falls to the else branch.
                if (response.body() != null && response.body().getCode() == HttpStatusCode.OK && (response.body() != null && response.body().getItem() != null)) {

                    getDataManager().saveAccountSigned(response.body().getItem());

                    // canCancel is false only while the reset flag is set, so a completed forced
                    // reset clears that flag here.
                    if (!canCancel())
                        getDataManager().setResetPasswordFlag(false);

                    getMvpView().dismiss();
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(PasswordDialogPresenter.class.getSimpleName(), String.format("Error on updateUserInfo: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(PasswordDialogPresenter.class.getSimpleName(), String.format("Error on updateUserInfo onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().updateAccount(info, callback);
    }

    private boolean verifyInput() {
        // Errors accumulate rather than returning early, so every failing field shows its message
        // after one tap.
        boolean hasErrors = false;

        if (TextUtils.isEmpty(getMvpView().getRepeatPassword())) {
            getMvpView().setErrorRepeatPassword(R.string.error_field_required);
            hasErrors = true;
        }

        if (TextUtils.isEmpty(getMvpView().getNewPassword())) {
            getMvpView().setErrorNewPassword(R.string.error_field_required);
            hasErrors = true;
        }

        // The mismatch check runs only when both fields are filled, so an empty field keeps its
        // required message. For example, new "abc" and repeat "abd" mark both fields as not equal.
        if (!TextUtils.isEmpty(getMvpView().getRepeatPassword()) && !TextUtils.isEmpty(getMvpView().getNewPassword()) &&
                !getMvpView().getNewPassword().equals(getMvpView().getRepeatPassword())) {
            getMvpView().setErrorRepeatPassword(R.string.paswords_not_equals);
            getMvpView().setErrorNewPassword(R.string.paswords_not_equals);
            hasErrors = true;
        }

        // The current password is checked only outside a forced reset and only when one is already
        // stored; a first-time set skips it.
        if (canCancel() && hasPassword()) {
            if (TextUtils.isEmpty(getMvpView().getCurrentPassword())) {
                getMvpView().setErrorCurrentPassword(R.string.error_field_required);
                hasErrors = true;
            }

            // This comparison also runs after the empty-field check, so with an empty field this
            // later call can replace the required message.
            if (!user.getPassword().equals(MHash.md5(getMvpView().getCurrentPassword()))) {

                getMvpView().setErrorCurrentPassword(R.string.incorrect_current_paswords);
                hasErrors = true;
            }

        }

        return !hasErrors;
    }

}
