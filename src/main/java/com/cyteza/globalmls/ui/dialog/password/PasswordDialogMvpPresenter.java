/*
 * Contract the password dialog calls to build its title and buttons and to handle Confirm taps.
 */
package com.cyteza.globalmls.ui.dialog.password;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface PasswordDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    boolean hasPassword();

    boolean canCancel();

    void onConfirmClicked();
}
