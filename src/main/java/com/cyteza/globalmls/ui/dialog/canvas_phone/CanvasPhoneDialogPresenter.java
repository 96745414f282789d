/*
 * Handles confirm by notifying the host first, while the dialog is still attached, and dismissing
 * it afterwards.
 */
package com.cyteza.globalmls.ui.dialog.canvas_phone;

import com.cyteza.globalmls.ui.base.BasePresenter;

public class CanvasPhoneDialogPresenter<V extends CanvasPhoneDialogMvpView> extends BasePresenter<V> implements CanvasPhoneDialogMvpPresenter<V> {

    @Override
    public void onConfirmClicked() {
        getMvpView().openCanvas();
        getMvpView().dismissDialog();
    }
}
