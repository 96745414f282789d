/*
 * Shows a modal dialog for setting or changing the signed-in user's password, while
 * PasswordDialogPresenter does the validation and the network update. onCreate creates the
 * presenter. onCreateDialog inflates the layout, binds the three inputs in setUp and attaches the
 * presenter before asking it anything, because attaching is what loads the user. Confirm taps go
 * to presenter.onConfirmClicked, which reads the fields through the getters and reports problems
 * through the setError methods. Typing in a field clears that field's error through
 * afterTextChanged.
 */
package com.cyteza.globalmls.ui.dialog.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordDialog extends BaseDialog<PasswordDialogMvpPresenter> implements PasswordDialogMvpView, TextWatcher {

    /**
     * Fragment tag shared by both show overloads.
     */
    private static final String TAG = "PasswordDialog";
    private String PersistentKey = "Persistent";

    private TextInputLayout tilPassword;
    private TextInputLayout tilRepeatPassword;
    private TextInputLayout tilCurrentPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the presenter exists before onCreateDialog attaches it and builds the
        // dialog from its answers.
        presenter = new PasswordDialogPresenter<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.layout_dialog_update_password, null);
        setUp(view);
        // onAttach loads the signed-in user and may hide the current-password field, so it must
        // run before hasPassword and canCancel below, which read that state.
        presenter.onAttach(this);
        setCancelable(presenter.canCancel()); // the fragment's flag governs Back, not the builder's

        // The title depends on whether the stored user already has a non-empty password; the
        // Cancel button is added only when the presenter allows cancelling, so a forced reset
        // offers Confirm alone.
        builder.setTitle(presenter.hasPassword() ? R.string.update_password : R.string.set_new_password)
                .setView(view)
                .setCancelable(presenter.canCancel())
                .setPositiveButton(R.string.confirm, null);
        if (presenter.canCancel()) {
            builder.setNegativeButton(R.string.cancel, null);
        }

        final AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton returns the button only once the dialog has been created, which is why
                // the handler is wired inside onShow.
                Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        presenter.onConfirmClicked();

                    }
                });
            }
        });
        return alert;
    }

    @Override
    public void setUp(View view) {

        // setUp must run before any getter or setError call, since those use these fields; this
        // object watches all three inputs.
        tilPassword = (TextInputLayout) view.findViewById(R.id.UpdatePassword_tilPassword);
        tilRepeatPassword = (TextInputLayout) view.findViewById(R.id.UpdatePassword_tilRepeatPassword);
        tilCurrentPassword = (TextInputLayout) view.findViewById(R.id.UpdatePassword_currentPassword);

        tilPassword.getEditText().addTextChangedListener(this);
        tilRepeatPassword.getEditText().addTextChangedListener(this);
        tilCurrentPassword.getEditText().addTextChangedListener(this);
    }

    @Override
    public String getCurrentPassword() {
        return tilCurrentPassword.getEditText().getText().toString();
    }

    @Override
    public String getNewPassword() {
        return tilPassword.getEditText().getText().toString();
    }

    @Override
    public String getRepeatPassword() {
        return tilRepeatPassword.getEditText().getText().toString();
    }

    @Override
    public void setErrorCurrentPassword(int error) {
        setInputError(tilCurrentPassword, error);
    }

    @Override
    public void setErrorNewPassword(int error) {
        setInputError(tilPassword, error);
    }

    @Override
    public void setErrorRepeatPassword(int error) {
        setInputError(tilRepeatPassword, error);
    }

    @Override
    public void hideCurrentPasswordInput() {
        // GONE also removes the space the field took. The field is hidden only under the reset
        // flag, and canCancel is false then, so verifyInput never checks the hidden field.
        tilCurrentPassword.setVisibility(View.GONE);
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    /**
     * Stores the flag in the fragment arguments under PersistentKey, then shows the dialog with
     * the same tag as the one-argument overload.
     */
    public void show(FragmentManager fragmentManager, boolean canCancel) {
        Bundle arg = new Bundle();
        arg.putBoolean(PersistentKey, canCancel);
        setArguments(arg);
        super.show(fragmentManager, TAG);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null)
            return;

        // s is the Editable of the field that changed, so comparing by identity against each
        // field's text finds the source; an error is cleared only on that field and only if it is
        // showing.
        if (s == tilCurrentPassword.getEditText().getText()) {
            if (tilCurrentPassword.isErrorEnabled()) {
                disableInputError(tilCurrentPassword);
            }
        } else if (s == tilPassword.getEditText().getText()) {
            if (tilPassword.isErrorEnabled()) {
                disableInputError(tilPassword);
            }
        } else if (s == tilRepeatPassword.getEditText().getText()) {
            if (tilRepeatPassword.isErrorEnabled()) {
                disableInputError(tilRepeatPassword);
            }
        }
    }
}
