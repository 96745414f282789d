/*
 * Shows a cancellable share dialog with two tappable rows and reports which one was picked.
 * onCreateDialog inflates the layout, wires both rows to this view's click handler and attaches a
 * new ShareDialogPresenter. A tap goes from view to presenter and back to onShareProperty, which
 * forwards a boolean to the listener. That listener comes from the constructor or, failing that,
 * from the host activity when it implements ShareDialogListener.
 */
package com.cyteza.globalmls.ui.dialog.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

public class ShareDialog extends BaseDialog<ShareDialogMvpPresenter>
    implements ShareDialogMvpView{

    public static final String TAG = ShareDialog.class.getSimpleName();

    /**
     * Set by the one-argument constructor; otherwise filled lazily from the host activity in
     * onShareProperty.
     */
    private ShareDialogListener listener;

    // Widgets
    private RelativeLayout rlDataOfTheHolder;
    private RelativeLayout rlMyData;

    public interface ShareDialogListener {
        /**
         * true means the holder-data row was tapped, false the my-data row.
         */
        void showShareProperty(boolean isDataOfTheHolder);
    }

    public ShareDialog(ShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves listener null, so delivery then depends on the activity implementing
     * ShareDialogListener.
     */
    public ShareDialog() {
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
        View dialogView = inflater.inflate(R.layout.layout_dialog_share, null);
        setUp(dialogView);
        dialogBuilder
                .setView(dialogView)
                .setTitle(R.string.share)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null);

        final AlertDialog alertDialog = dialogBuilder.create();

        // The presenter is created only when the dialog is built, so row clicks, which call
        // presenter, work only after onCreateDialog has run.
        presenter = new ShareDialogPresenter();
        presenter.onAttach(this);

        return alertDialog;
    }

    @Override
    protected void setUp(View v) {

        rlDataOfTheHolder = v.findViewById(R.id.DialogShare_rlDataOfTheHolder);
        rlMyData = v.findViewById(R.id.DialogShare_rlMyData);

        rlDataOfTheHolder.setOnClickListener(this);
        rlMyData.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DialogShare_rlDataOfTheHolder:
                presenter.onClickShare(true);
                break;

            case R.id.DialogShare_rlMyData:
                presenter.onClickShare(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onShareProperty(boolean isDataOfTheHolder) {
        if (listener == null && getActivity() instanceof ShareDialogListener) {
            listener = (ShareDialogListener) getActivity();
        }
        if (listener != null) {
            listener.showShareProperty(isDataOfTheHolder);
        }
    }

}
