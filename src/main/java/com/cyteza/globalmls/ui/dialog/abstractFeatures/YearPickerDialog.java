/*
 * Shows a non-cancelable dialog holding a four-column grid of years, while the host activity
 * supplies the adapter and its data. onCreate casts the activity to YearPickerListener.
 * onCreateDialog then inflates the layout, and setUpView builds the grid and calls the listener's
 * setYearsAdapter() and addList() so the host can attach and fill an adapter.
 * setYearsAdapter(Adapter) writes to rvYears, so it only works between setUpView and onDestroy.
 */
package com.cyteza.globalmls.ui.dialog.abstractFeatures;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;

public class YearPickerDialog extends DialogFragment {
    private YearPickerListener listener;
    private RecyclerView rvYears;
    public static YearPickerDialog getInstance(){
        return new YearPickerDialog();
    }

    /**
     * Calling this before onCreateDialog has run, or after onDestroy, dereferences a null rvYears
     * and throws NullPointerException.
     */
    public void setYearsAdapter(RecyclerView.Adapter adapter){
        this.rvYears.setAdapter(adapter);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The host activity, not a parent fragment, must implement YearPickerListener; a
            // failed cast is rethrown at creation, before setUpView can dereference a null
            // listener.
            listener= (YearPickerListener) getActivity();
        }catch (ClassCastException e){
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View v=getActivity().getLayoutInflater().inflate(R.layout.dialog_year_picker,null);
        setUpView(v);
        // setCancelable(false) blocks back-press and outside-touch dismissal, leaving the cancel
        // button and dismissDialogYear as the dismissal paths shown here.
        builder.setView(v).setTitle(R.string.title_dialog_currency_selector).setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // Dropping the activity and view references lets them be collected; any later call to
        // setNumber or setYearsAdapter(Adapter) then throws NullPointerException.
        this.listener=null;
        this.rvYears=null;
        super.onDestroy();
    }

    public void setNumber() {
        // Reads the year from the host and passes it straight back to the host's setNumberPicker;
        // the dialog itself stores no year.
        listener.setNumberPicker(listener.getYear());
    }

    public void dismissDialogYear(){
        dismiss();
    }

    private void setUpView(View v) {
        rvYears=v.findViewById(R.id.DialogYear_rvYears);
        // With four columns, twelve years fill three rows.
        rvYears.setLayoutManager(new GridLayoutManager(v.getContext(),4));
        // Runs inside onCreateDialog, after onCreate has set listener, and after the layout
        // manager exists, so the grid is ready when the host attaches an adapter.
        listener.setYearsAdapter();
        listener.addList();
    }

    public interface YearPickerListener{
        void setYearsAdapter(RecyclerView.Adapter adapter);
        void setYearsAdapter();
        void setNumberPicker(int year);
        int getYear();
        void dismissDialogYear();
        void addList();

    }
}
