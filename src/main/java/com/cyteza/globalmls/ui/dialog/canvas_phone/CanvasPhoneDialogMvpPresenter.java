/*
 * Presenter contract for the phone dialog, reacting to the positive button press.
 */
package com.cyteza.globalmls.ui.dialog.canvas_phone;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasPhoneDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void onConfirmClicked();
}
