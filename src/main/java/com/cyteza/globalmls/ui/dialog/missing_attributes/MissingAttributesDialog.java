/*
 * Shows an alert with a message and a list of integer items, closed by its OK button. Callers set
 * the message resource and the items with setMessage and setAttributeList before show. Both are
 * written to the saved state and read back in onCreate, so a recreated dialog keeps them.
 * onCreateDialog inflates the layout; setUp puts the message on screen and passes the items to the
 * presenter's adapter, and onAttach then installs that adapter on the list.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class MissingAttributesDialog extends BaseDialog<MissingAttributesMvpPresenter> implements MissingAttributesMvpView {
    private static final String TAG = "MissingAttributesDialog";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_RES_MESSAGE = "resMessage";
    private List<Integer> items;
    /**
     * This is zero until setMessage is called.
     */
    private int resMessage;

    private TextView tvMessage;
    private RecyclerView rvList;

    public static MissingAttributesDialog getInstance() {
        return new MissingAttributesDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MissingAttributesPresenter<>();
        if (savedInstanceState != null) {
            // The current value is the default, so a missing key leaves it unchanged.
            resMessage = savedInstanceState.getInt(KEY_RES_MESSAGE, resMessage);
            List<Integer> saved = savedInstanceState.getIntegerArrayList(KEY_ITEMS);
            if (saved != null) {
                // items is replaced only when a saved list exists, which keeps a value set through
                // setAttributeList.
                items = saved;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_RES_MESSAGE, resMessage);
        if (items != null) {
            // A Bundle stores only ArrayList<Integer>, so the list is copied into one; a null list
            // is simply not saved.
            outState.putIntegerArrayList(KEY_ITEMS, new ArrayList<>(items));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_attributes_missing, null);

        setUp(view);

        // Attached after setUp: the items are already in the adapter, which exists from the
        // presenter's constructor, and onAttach now sets it on rvList.
        this.presenter.onAttach(this);

        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    @Override
    public void onDestroy() {
        rvList = null;
        presenter.onDetach();
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void setUp(View view) {
        tvMessage = view.findViewById(R.id.MissingAttributesDialog_tvMessage);
        rvList = view.findViewById(R.id.MissingAttributesDialog_rvList);

        // setText(int) looks resMessage up as a string resource, so it must name one by the time
        // setUp runs.
        tvMessage.setText(resMessage);

        this.presenter.setItems(items);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void show(FragmentManager fm) {
        super.show(fm, TAG);
    }

    public void setAttributeList(@NonNull List<Integer> items) {
        this.items = items;
    }


    public void setMessage(@StringRes int resMessage) {
        this.resMessage = resMessage;
    }
}
