package com.cyteza.globalmls.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

/**
 * Clears the error of a field as soon as it is typed in. Holds the layout weakly so the watcher
 * does not keep it alive. If the layout has already been collected, view.get() returns null and
 * afterTextChanged would throw.
 */
public class CustomTextWatcher implements TextWatcher {

    private final WeakReference<TextInputLayout> view;

    public CustomTextWatcher(TextInputLayout view) {
        this.view = new WeakReference<TextInputLayout>(view);
    }

    /**
     * Only the text after a change matters, so the other two callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The error is only disabled if it is on, so the common case of typing with no error
        // skips that call.
        if (view.get().isErrorEnabled()){
            disableInputError(view.get());
        }
    }

    /**
     * A null error hides the message, and disabling the error also frees the space its line takes.
     */
    public static void disableInputError(TextInputLayout input) {
        input.setError(null);
        input.setErrorEnabled(false);
    }
}
