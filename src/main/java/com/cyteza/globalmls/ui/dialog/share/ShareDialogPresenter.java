/*
 * Passes the tapped row's boolean straight back to the attached view's onShareProperty with no
 * other logic; onClickShare relies on the view given to onAttach.
 */
package com.cyteza.globalmls.ui.dialog.share;

import com.cyteza.globalmls.ui.base.BasePresenter;

public class ShareDialogPresenter<V extends ShareDialogMvpView> extends BasePresenter<V>
                implements ShareDialogMvpPresenter<V> {

    public ShareDialogPresenter() {
        super();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onClickShare(boolean isDataOfTheHolder) {
        getMvpView().onShareProperty(isDataOfTheHolder);
    }

}
