/*
 * Confirmation dialog whose Accept button calls back to the hosting activity. onCreate casts the
 * activity to RequestSharedCommissionListener, the positive button calls onAcceptClicked on it,
 * and onDestroy drops the reference. Cancel only closes the dialog.
 */
package com.cyteza.globalmls.ui.dialog.request_shared_commission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;

public class RequestSharedCommissionDialog extends DialogFragment {

    public static final String TAG = "RequestSharedCommissionDialog";
    private RequestSharedCommissionListener requestSharedCommissionListener;

    /**
     * Plain factory; the dialog takes no arguments.
     */
    public static RequestSharedCommissionDialog getInstance() {
        return new RequestSharedCommissionDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting in onCreate makes a host that lacks the interface fail when the fragment is
        // created, not later on a click.
        try {
            //Ensure that the parent activity implements this interface
            requestSharedCommissionListener = (RequestSharedCommissionDialog.RequestSharedCommissionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //Setting the layout and button clicks
        builder.setView(inflater.inflate(R.layout.layout_dialog_request_shared_commission, null))
                .setCancelable(false)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestSharedCommissionListener.onAcceptClicked();
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        return builder.create();
    }

    //This is a callback for the dialog to call back to the parent activity
    public interface RequestSharedCommissionListener {
        public void onAcceptClicked();
    }

    @Override
    public void onDestroy() {
        // Cleared so the destroyed fragment no longer holds the activity.
        requestSharedCommissionListener = null;
        super.onDestroy();
    }
}
