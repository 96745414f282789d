/*
 * Owns the StringAdapter for the missing-attributes dialog and places it on the view when
 * attached.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import com.cyteza.globalmls.ui.ad_editor.StringAdapter;
import com.cyteza.globalmls.ui.base.BasePresenter;

import java.util.List;

public class MissingAttributesPresenter<V extends MissingAttributesMvpView> extends BasePresenter<V> implements MissingAttributesMvpPresenter<V> {

    private StringAdapter adapter;

    public MissingAttributesPresenter() {
        // The adapter is created here so setItems works before onAttach; the dialog relies on this
        // because setUp runs first.
        this.adapter = new StringAdapter();
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        getMvpView().setAdapter(adapter);
    }


    @Override
    public void setItems(List<Integer> items) {
        adapter.addAll(items);
    }



    @Override
    public void onDetach() {
        // After detach the adapter is gone, so setItems must not be called again.
        adapter = null;
        super.onDetach();
    }
}
