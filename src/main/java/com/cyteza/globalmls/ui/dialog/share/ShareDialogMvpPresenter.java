/*
 * Presenter contract for the share dialog; onClickShare receives which row was tapped.
 */
package com.cyteza.globalmls.ui.dialog.share;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface ShareDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onClickShare(boolean isDataOfTheHolder);

}
