/*
 * Prompts for a SKU in a text field and hands the lookup to SkuDialogPresenter, which calls back
 * to set field errors, open another activity or finish the host. onCreateDialog inflates the
 * layout, attaches a new presenter and, once the dialog is shown, replaces the Confirm button's
 * handler so a tap calls onConfirmClicked without closing the dialog. Typing clears any field
 * error through CustomTextWatcher. The host listener comes from the constructor or from an
 * activity implementing SkuDialogListener.
 */
package com.cyteza.globalmls.ui.dialog.sku;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

public class SkuDialog extends BaseDialog <SkuDialogMvpPresenter>
        implements SkuDialogMvpView {

    public static final String TAG = SkuDialog.class.getSimpleName();

    private SkuDialogListener listener;

    // Widgets
    private EditText etSku;
    private TextInputLayout tilSku;
    private CustomTextWatcher ctwSku;

    public interface SkuDialogListener {
        void finishActivity();
    }

    public SkuDialog() {
    }

    public SkuDialog(SkuDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_dialog_sku, null);
        setUp(dialogView);
        dialogBuilder
                .setView(dialogView)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null);

        final AlertDialog alertDialog = dialogBuilder.create();

        presenter = new SkuDialogPresenter();
        presenter.onAttach(this);

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Setting the button's own OnClickListener keeps the dialog open, so a not-found
                // error can still be shown in the field.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.onConfirmClicked();
                            }
                        });
            }
        });

        return alertDialog;
    }

    @Override
    protected void setUp(View v) {
        etSku = v.findViewById(R.id.Filters_etSku);
        tilSku = v.findViewById(R.id.Filters_tilSku);

        ctwSku = new CustomTextWatcher(tilSku);
        etSku.addTextChangedListener(ctwSku);
    }

    @Override
    public String getEtSku() {
        // Returns the field text as typed, without trimming.
        return etSku.getText().toString();
    }

    @Override
    public void validateTilSku(boolean isWrong, int mResource) {
        // When isWrong is true, mResource is shown as the field error through the base class; when
        // false, the error is cleared.
        if (isWrong){
            setInputError(tilSku, mResource);
        } else {
            disableInputError(tilSku);
        }
    }

    @Override
    public void launchActivityForResult(Class<?> cls, @Nullable Bundle bundle) {
        // Starts the activity with startActivity, so no result comes back here; bundle extras are
        // added only when the bundle is non-null.
        Intent mIntent = new Intent(getmContext(), cls);
        if (bundle != null){
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

    @Override
    public void finishActivity() {
        // Resolved lazily on first use, so a dialog built with the no-argument constructor still
        // reaches an activity that implements SkuDialogListener; otherwise the call is dropped.
        if (listener == null && getActivity() instanceof SkuDialogListener) {
            listener = (SkuDialogListener) getActivity();
        }
        if (listener != null) {
            listener.finishActivity();
        }
    }

    /**
     * Clears the error on the wrapped TextInputLayout after any edit, holding it weakly so the
     * watcher does not keep the layout alive.
     */
    public class CustomTextWatcher implements TextWatcher {

        private final WeakReference<TextInputLayout> view;

        public CustomTextWatcher(TextInputLayout view) {
            this.view = new WeakReference<TextInputLayout>(view);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks isErrorEnabled first, so edits made while no error is shown skip
            // disableInputError.
            if (view.get().isErrorEnabled()){
                disableInputError(view.get());
            }
        }

    }
}
