/*
 * View contract for the phone dialog: it handles its own toggles, and the presenter can tell it to
 * open the canvas or dismiss.
 */
package com.cyteza.globalmls.ui.dialog.canvas_phone;

import android.widget.CompoundButton;

import com.cyteza.globalmls.ui.base.MvpView;

interface CanvasPhoneDialogMvpView extends MvpView, CompoundButton.OnCheckedChangeListener {
    void dismissDialog();
    void openCanvas();
}
