/*
 * Declares the presenter of the payable canvases fragment. Because it extends the adapter's
 * listener, it can be handed to CanvasesPayableAdapter to receive row actions.
 */
package com.cyteza.globalmls.ui.canvas.canvases_payable;

import android.content.Intent;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasesPayableMvpPresenter<V extends MvpView> extends MvpPresenter<V>, CanvasesPayableAdapter.CanvasesPayableAdapterListener{

    void delete(int position);

    void calculatePrice();

    void onClickConfirm();

    void onActivityResultPresenter(int requestCode, int resultCode, Intent data);

    void onEditAddressClicked();

}
