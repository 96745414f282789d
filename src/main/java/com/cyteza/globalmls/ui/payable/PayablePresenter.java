/*
 * Reads a URL and an optional property id from the screen's Bundle when the presenter attaches. It
 * then answers URL checks and passes the id on to the thank-you screen. parseBundle runs after
 * super.onAttach because it reaches the view through getMvpView().
 */
package com.cyteza.globalmls.ui.payable;

import android.os.Bundle;

import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.payable.thank_you.ThankYouActivity;

public class PayablePresenter<V extends PayableMvpView> extends BasePresenter<V> implements PayableMvpPresenter<V> {

    /**
     * Stays 0 when the Bundle lacks the id key, so the thank-you screen then receives 0.
     */
    private Long idProperty = 0L;
    private String urlPayable;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        parseBundle();
    }

    public void parseBundle(){
        Bundle bundle = getMvpView().getBundle();
        // The id is read only when the URL key is present; without the URL the screen is closed
        // and both fields keep their defaults.
        if(bundle.containsKey("OrderBanner")) {
            urlPayable = bundle.getString("OrderBanner");
            if(bundle.containsKey("PropertyLightObject")) {
                idProperty = bundle.getLong("PropertyLightObject");
            }
        }else
            getMvpView().finishAct();
    }

    @Override
    public String getUrl() {
        return  urlPayable;
    }

    @Override
    public boolean validateUrl(String current) {
        // Exact, case-sensitive match, so a URL that differs only by a trailing slash returns
        // false.
        return urlPayable.equals(current);
    }

    @Override
    public Long getIdProperty() {
        return idProperty;
    }

    @Override
    public void goThankYouActivity() {
        Bundle bundle = new Bundle();
        bundle.putLong("PropertyLightObject", idProperty);
        getMvpView().launchActivity(bundle, ThankYouActivity.class);
    }


}
