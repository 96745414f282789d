package com.cyteza.globalmls.ui.base;

/**
 * A view shown as a dialog, which its presenter may close.
 */
public interface DialogMvpView extends MvpView {

    /**
     * A null tag means the dialog itself; any other tag means the dialog shown under it.
     */
    void dismissDialog(String tag);
}
