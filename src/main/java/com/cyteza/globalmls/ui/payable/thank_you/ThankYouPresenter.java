/*
 * Reads the property id handed over by the payable screen and routes the two thank-you buttons: to
 * the ad editor for that property, or to the canvas screen. The Bundle is parsed on attach, after
 * super.onAttach, because it is read through the attached view.
 */
package com.cyteza.globalmls.ui.payable.thank_you;

import android.os.Bundle;

import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.canvas.CanvasActivity;

public class ThankYouPresenter<V extends ThankYouMvpView> extends BasePresenter<V> implements ThankYouMvpPresenter<V>{

    private  Long idProperty;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        parseBundle();
    }

    public void parseBundle(){
        Bundle bundle = getMvpView().getBundle();
        if(bundle.containsKey("PropertyLightObject")) {
            idProperty = bundle.getLong("PropertyLightObject");
        }else
            getMvpView().finishAct();
    }

    @Override
    public void onClickKeepBuying() {
        Bundle bundle = new Bundle();
        // A zero id means no property came along, and PayablePresenter sends 0 by default, so in
        // that case the screen just closes.
        if(idProperty != 0L) {
            bundle.putLong("PropertyLightObject", idProperty);
            getMvpView().launchActivity(AdEditorActivity.class, bundle);
        }else
            getMvpView().finishAct();
    }

    @Override
    public void onClickSeeOrders() {
        Bundle bundle = new Bundle();
        // This route carries no property id, only ORIGIN_CANVAS set to false.
        bundle.putBoolean("ORIGIN_CANVAS", false);
        getMvpView().launchActivity(CanvasActivity.class, bundle);
    }

}
