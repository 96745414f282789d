/*
 * Offers property status choices in a bottom sheet and reports the tapped button's view id to the
 * hosting activity. onAttach requires the activity to implement StatusPropertyDialogListener.
 * setTabPosition must be called before the view is created, because setUpView reads it to decide
 * whether the New and Draft buttons appear. Each click notifies the listener and then dismisses
 * the sheet.
 */
package com.cyteza.globalmls.ui.dialog.status_prop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyteza.globalmls.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class StatusPropertyBottomSheetDialog extends BottomSheetDialogFragment implements
        View.OnClickListener {
    public static final String TAG = StatusPropertyBottomSheetDialog.class.getSimpleName();

    /**
     * The host activity, set in onAttach and cleared in onDestroy so that the sheet holds no
     * reference to it afterwards.
     */
    private StatusPropertyDialogListener listener;
    /**
     * Defaults to 0, which shows all five buttons. It is not written to saved state, so a
     * recreated sheet falls back to 0.
     */
    private int tabPosition;

    /**
     * Public so the fragment manager can recreate the sheet; callers use getInstance.
     */
    public StatusPropertyBottomSheetDialog() {

    }

    public static StatusPropertyBottomSheetDialog getInstance() {
        return new StatusPropertyBottomSheetDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast fails when the activity does not implement the listener. It is rethrown
            // with the activity's class name so the message says which class lacks it.
            listener = (StatusPropertyDialogListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity()
                    .getClass()
                    .getSimpleName()
                    + " requires implement "
                    + StatusPropertyDialogListener.class
                    .getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_status_property_bottom_sheet, container,
                false);
        setUpView(view);


        return view;
    }

    @Override
    public void onDestroy() {
        this.listener = null;
        super.onDestroy();
    }

    private void setUpView(View view) {
        MaterialButton btnAnnounced = view.findViewById(R.id.StatusProperty_btnAnnounced);
        MaterialButton btnNew       = view.findViewById(R.id.StatusProperty_btnNew);
        MaterialButton btnDraft     = view.findViewById(R.id.StatusProperty_btnDraft);
        MaterialButton btnHidden    = view.findViewById(R.id.StatusProperty_btnHidden);
        MaterialButton btnExpired   = view.findViewById(R.id.StatusProperty_btnExpired);

        btnAnnounced.setOnClickListener(this);
        btnHidden.setOnClickListener(this);
        btnExpired.setOnClickListener(this);
        // Any position below 1, negatives included, keeps New and Draft clickable. Every other
        // position removes both buttons from the layout with GONE.
        if(tabPosition < 1) {
            //Only the first tab offers the New and Draft statuses
            btnNew.setOnClickListener(this);
            btnDraft.setOnClickListener(this);
        } else {
            btnNew.setVisibility(View.GONE);
            btnDraft.setVisibility(View.GONE);
        }
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public void onClick(View v) {
        // Passes the raw view id, such as R.id.StatusProperty_btnHidden, so the listener must
        // compare against these layout ids. dismiss follows, so each tap closes the sheet.
        listener.onStatusClicked(v.getId());
        dismiss();
    }

    public interface StatusPropertyDialogListener {
        void onStatusClicked(int statusId);
    }
}
