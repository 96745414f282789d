/*
 * Operations the password presenter uses to read the three fields, flag errors and hide the
 * current-password input, plus the dialog lifecycle methods.
 */
package com.cyteza.globalmls.ui.dialog.password;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.cyteza.globalmls.ui.base.MvpView;

public interface PasswordDialogMvpView extends MvpView {

    String getCurrentPassword();

    String getNewPassword();

    String getRepeatPassword();

    /**
     * error is a string resource id, e.g. R.string.error_field_required.
     */
    void setErrorCurrentPassword(int error);

    void setErrorNewPassword(int error);

    void setErrorRepeatPassword(int error);

    void hideCurrentPasswordInput();

    void setUp(View view);

    void onCreate(Bundle savedInstanceState);

    Dialog onCreateDialog(Bundle savedInstanceState);
}
