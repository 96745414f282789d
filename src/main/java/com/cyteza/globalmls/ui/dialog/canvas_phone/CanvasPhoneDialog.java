/*
 * Lets the user pick which of two phone numbers to use, shown as the labels of two radio buttons,
 * and tick a WhatsApp checkbox in an alert dialog. Each toggle is passed straight to the listener.
 * A press on the positive button goes through the presenter, which calls back openCanvas and then
 * dismissDialog. The numbers must be given through setPhoneUser and setPhoneOffice before the
 * dialog view is built. They are also written to the saved state bundle, so they survive
 * re-creation. The listener comes from the constructor, or from the host activity when the
 * constructor gave none.
 */
package com.cyteza.globalmls.ui.dialog.canvas_phone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

public class CanvasPhoneDialog extends BaseDialog<CanvasPhoneDialogMvpPresenter> implements CanvasPhoneDialogMvpView {

    public static final String TAG = "CanvasPhoneDialog";

    /**
     * Callbacks to the host. setTypePhone receives the number of the radio button just checked,
     * setIsWhatsApp receives every checkbox change, and openCanvas fires on confirm.
     */
    public interface CanvasPhoneDialogListener {
        void openCanvas();

        void setIsWhatsApp(boolean isWhatsApp);

        void setTypePhone(String phone);
    }

    private RadioButton rbPhoneUser;
    private RadioButton rbPhoneOffice;
    private CheckBox cbWhatsApp;

    private CanvasPhoneDialogListener listener;

    // VARIABLES
    private String phoneUser;
    private String phoneOffice;
    /**
     * Starts empty. setPhoneUser sets it to the user number, and a later radio selection replaces
     * it with the chosen number.
     */
    private String phone = "";

    /**
     * Ctor
     *
     * @param listener CanvasPhoneDialogListener listener interface.
     */
    public CanvasPhoneDialog(CanvasPhoneDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Used by the framework when the dialog is re-created; the listener is then taken from the
     * host.
     */
    public CanvasPhoneDialog() {
    }

    /**
     * Bundle keys for the two numbers. onSaveInstanceState writes under them and onCreate reads
     * them back, before onCreateDialog copies the numbers into the radio labels.
     */
    private static final String KEY_PHONE_USER = "phoneUser";
    private static final String KEY_PHONE_OFFICE = "phoneOffice";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            phoneUser = savedInstanceState.getString(KEY_PHONE_USER);
            phoneOffice = savedInstanceState.getString(KEY_PHONE_OFFICE);
        }
        // After re-creation the no-argument constructor leaves listener null, so the host activity
        // is used if it implements the interface. Otherwise listener stays null, and the toggle
        // and confirm callbacks need it to be set.
        if (listener == null && getActivity() instanceof CanvasPhoneDialogListener) {
            listener = (CanvasPhoneDialogListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHONE_USER, phoneUser);
        outState.putString(KEY_PHONE_OFFICE, phoneOffice);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_canvas_phone, null);

        // Init view
        setUp(view);

        builder.setView(view)
                .setTitle(R.string.which_of_these_phones_do_you_want_to_appear_on_the_tarps)
                .setCancelable(true)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null);
        final AlertDialog alert = builder.create();
        // A new presenter is created and attached each time the dialog is built, so the onShow
        // handler below always calls the current one.
        presenter = new CanvasPhoneDialogPresenter<>();
        presenter.onAttach(this);

        // The positive button only exists once the dialog is shown, so its click handler is
        // replaced here. Because a View listener is used instead of the builder's button listener,
        // the AlertDialog does not dismiss itself on click, and dismissal is left to the
        // presenter's confirm flow.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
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
    protected void setUp(View view) {
        rbPhoneUser = view.findViewById(R.id.DialogCanvasPhone_rbPhoneUser);
        rbPhoneOffice = view.findViewById(R.id.DialogCanvasPhone_rbPhoneOffice);
        cbWhatsApp = view.findViewById(R.id.DialogCanvasPhone_cbWhatsApp);

        rbPhoneUser.setOnCheckedChangeListener(this);
        rbPhoneOffice.setOnCheckedChangeListener(this);
        // The labels are copied only at this point, so a number set after the view is built does
        // not appear in the dialog.
        rbPhoneUser.setText(phoneUser);
        rbPhoneOffice.setText(phoneOffice);

        cbWhatsApp.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.DialogCanvasPhone_rbPhoneUser:
                // The radio button losing its selection also fires with isChecked false. That
                // event is ignored, so only the newly chosen number reaches the listener.
                if (isChecked) {
                    listener.setTypePhone(phoneUser);
                    phone = phoneUser;
                }
                break;
            case R.id.DialogCanvasPhone_rbPhoneOffice:
                if (isChecked) {
                    listener.setTypePhone(phoneOffice);
                    phone = phoneOffice;
                }
                break;
            case R.id.DialogCanvasPhone_cbWhatsApp:
                // Unlike the radio buttons, the checkbox reports both states, checked and
                // unchecked.
                listener.setIsWhatsApp(isChecked);
                break;
        }
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    public void setPhoneOffice(String phoneOffice) {
        this.phoneOffice = phoneOffice;
    }

    /**
     * Also makes the user number the default phone, before any radio button is touched.
     */
    public void setPhoneUser(String phoneUser) {
        this.phoneUser = phoneUser;
        // SETTING 'PHONE USER' AS DEFAULT VALUE
        this.phone = phoneUser;
    }

    @Override
    public void openCanvas() {
        listener.openCanvas();
    }
}
