/*
 * Presenter contract for the SKU dialog; onConfirmClicked starts the lookup for the entered SKU.
 */
package com.cyteza.globalmls.ui.dialog.sku;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface SkuDialogMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onConfirmClicked();

}
