/*
 * Holds the publish dialog's StringAdapter and the activity callback. The adapter exists from
 * construction, so the dialog can pass items before onAttach installs it. onEditClicked forwards
 * to the listener bound by bindListener.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import com.cyteza.globalmls.ui.ad_editor.StringAdapter;
import com.cyteza.globalmls.ui.base.BasePresenter;

import java.util.List;

public class MissingAttributesToPublishDialogPresenter<V extends MissingAttributesToPublishDialogMvpView> extends BasePresenter<V> implements MissingAttributesToPublishDialogMvpPresenter<V> {

    private MissingAttributesToPublishDialog.AttributesMissingListener listener;
    private StringAdapter adapter;

    public MissingAttributesToPublishDialogPresenter() {
        this.adapter = new StringAdapter();
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        getMvpView().setAdapter(adapter);
    }

    @Override
    public void bindListener(MissingAttributesToPublishDialog.AttributesMissingListener listener) {
        this.listener = listener;
    }



    @Override
    public void setItems(List<Integer> items) {
        adapter.addAll(items);
    }

    @Override
    public void onEditClicked() {
        // bindListener must have run first; the dialog does this in onCreate.
        listener.onEditClicked();
    }

    @Override
    public void onDetach() {
        // Both references are dropped, so neither setItems nor onEditClicked may follow a detach.
        adapter = null;
        listener = null;
        super.onDetach();
    }
}
