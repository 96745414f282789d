/*
 * Lists missing integer items and offers Edit and Save buttons before publishing. onCreate builds
 * the presenter, binds the hosting activity as an AttributesMissingListener and restores the
 * items. onCreateDialog inflates the layout; setUp passes the items to the presenter's adapter,
 * and onAttach then installs that adapter. Edit reaches the activity through the presenter's
 * onEditClicked, while Save only closes the dialog.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class MissingAttributesToPublishDialog extends BaseDialog<MissingAttributesToPublishDialogMvpPresenter> implements MissingAttributesToPublishDialogMvpView {
    private static final String TAG = "MissingAttributesToPublishDialog";
    private static final String KEY_ITEMS = "items";
    private List<Integer> items;

    private RecyclerView rvList;

    public static MissingAttributesToPublishDialog getInstance() {
        return new MissingAttributesToPublishDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MissingAttributesToPublishDialogPresenter<>();
        try {
            // The hosting activity must implement AttributesMissingListener; a failed cast is
            // rethrown with a fixed message.
            this.presenter.bindListener((AttributesMissingListener)getActivity());
        }catch(ClassCastException e){
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
        if (savedInstanceState != null) {
            // A missing key leaves items null here.
            items = savedInstanceState.getIntegerArrayList(KEY_ITEMS);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // items must be non-null here, because new ArrayList(null) throws; setAttributeList has to
        // be called before the dialog can be saved.
        outState.putIntegerArrayList(KEY_ITEMS, new ArrayList<>(items));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_attributes_missing_to_publish, null);

        setUp(view);

        // Runs after setUp, so the adapter already holds the items when it is set on rvList.
        this.presenter.onAttach(this);

        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.edit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity's onEditClicked runs through the presenter, and the dialog
                        // then closes as AlertDialog buttons do.
                        presenter.onEditClicked();
                    }
                })
                .setNegativeButton(R.string.save, null).create();
    }

    @Override
    public void onDestroy() {
        rvList = null;
        presenter.onDetach();
        // Detaching clears the presenter's adapter and listener references before presenter is
        // dropped.
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void setUp(View view) {
        rvList = view.findViewById(R.id.AttributeMissing_rvList);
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

    public interface AttributesMissingListener {
        void onEditClicked();
    }

}
