/*
 * Presenter contract for the missing-attributes dialog; it adds only a way to hand the integer
 * items to the list.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

import java.util.List;

public interface MissingAttributesMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void setItems(List<Integer> list);
}
