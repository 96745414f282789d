/*
 * Presenter contract for template selection: confirming, reacting to page changes and refreshing
 * the adapter after it is attached.
 */
package com.cyteza.globalmls.ui.canvas_design;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasDesignMvpPresenter<V extends MvpView> extends MvpPresenter<V>, CanvasAdapter.CanvasAdapterListener {

    void onConfirmClick();

    void onPageSelected(int position);

    void refreshAdapter();
}
