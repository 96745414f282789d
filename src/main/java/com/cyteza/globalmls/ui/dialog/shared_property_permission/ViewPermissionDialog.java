/*
 * Asks the user to grant two permissions for a named agent through two checkboxes and returns the
 * choice to the host activity. onCreate casts the activity to ViewPermissionListener and throws
 * ClassCastException otherwise. onCreateDialog inflates the layout, fills the message with the
 * agent name and builds a non-cancellable alert. Accept hands over a two-element Boolean array,
 * while Cancel only dismisses. setAgentName must be called before the dialog view is created,
 * since setUpView reads the name only once.
 */
package com.cyteza.globalmls.ui.dialog.shared_property_permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;

public class ViewPermissionDialog extends DialogFragment{

    public static String TAG = ViewPermissionDialog.class.getSimpleName();
    private ViewPermissionListener mListener;
    private String mName;

    // Widgets
    private TextView tvMessage;
    private CheckBox cbRealLocation;
    private CheckBox cbVisibleOwner;

    public interface ViewPermissionListener {
        void onConfirmPermissionDialog(Boolean [] permissionsArray);
    }

    public static ViewPermissionDialog getInstance(){
        return new ViewPermissionDialog();
    }

    public void setAgentName(String name){
        this.mName = name;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The activity, not a parent fragment, is taken as the listener.
            mListener = (ViewPermissionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling fragment must implement CountryCodeSelectorListener Callback interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_dialog_view_permissions, null);
        setUpView(dialogView);
        dialogBuilder
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order is fixed: index 0 is the real-location box and index 1 the
                        // visible-owner box, and the receiver must read them in this order.
                        Boolean [] permissionsArray = new Boolean[]{
                                cbRealLocation.isChecked(),
                                cbVisibleOwner.isChecked(),
                        };
                        mListener.onConfirmPermissionDialog(permissionsArray);
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        return dialogBuilder.create();
    }

    @Override
    public void onDestroy() {
        // Drops the references to the activity and views so the fragment does not hold them after
        // it is destroyed.
        mListener = null;
        cbRealLocation = null;
        cbVisibleOwner = null;
        mName = null;
        tvMessage = null;
        super.onDestroy();
    }
    private void setUpView(View v) {
        tvMessage = v.findViewById(R.id.ViewPermissions_tvMessage);
        cbRealLocation = v.findViewById(R.id.ViewPermissions_cbRealLocation);
        cbVisibleOwner = v.findViewById(R.id.ViewPermissions_cbVisibleOwner);
        tvMessage.setText(getString(R.string.message_accept_user, mName));
    }
}
