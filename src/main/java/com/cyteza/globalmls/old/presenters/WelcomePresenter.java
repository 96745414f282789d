/*
 * Coordinates payment and inscription requests between the welcome view and WelcomeModel.
 * startPaypalPayment stores the chosen option and asks the model to start a payment, and
 * setUrlForPayment forwards the resulting link and subscription id to the view. After
 * inscriptionAgreement succeeds, responseSuccessInscription uses the stored option to request
 * either an inscription payment or a subscription payment, so startPaypalPayment must have run
 * first. The failure and final success callbacks hide the progress indicator, except
 * responseFaildedInscription, which leaves it showing.
 */
package com.cyteza.globalmls.old.presenters;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.interfaces.Welcome;
import com.cyteza.globalmls.old.models.WelcomeModel;

public class WelcomePresenter implements Welcome.PresenterWelcome {
    private final Welcome.ViewWelcome view;
    private final Welcome.ModelWelcome model;
    /**
     * Option chosen in startPaypalPayment; it stays 0 until that method runs and is reused by
     * responseSuccessInscription.
     */
    private int option;

    public WelcomePresenter(Welcome.ViewWelcome view) {
        this.view = view;
        this.model = new WelcomeModel(this, view.getmContext());
    }

    @Override
    public void startPaypalPayment(int option){
        this.option = option;
        view.showProgress(true);
        model.startPayment(option);
    }

    @Override
    public void setUrlForPayment(String paypalPaymentLink, String paypalPaymentSubscriptionId) {
        view.setUrlForPayment(paypalPaymentLink, paypalPaymentSubscriptionId);
    }

    @Override
    public void inscriptionAgreement(String idPurchase, boolean isPaypal){
        model.inscriptionAgreement(idPurchase, isPaypal);
    }

    @Override
    public void responseSuccessInscription(boolean isPaypal){
        view.showProgress(true);
        // isPaypal true requests the inscription payment; false starts the subscription payment,
        // both with the stored option.
        if(isPaypal){
            model.inscriptionPayment(option);
        }else{
            model.startPaymentSuscription(option);
        }
    }

    @Override
    public void responseFaildedStarPaymanet(int code){
        // The failure code is not inspected; a payment start failure shows its own message,
        // separate from the generic one used below.
        view.showProgress(false);
        view.responseFailed(R.string.paypal_communication_failed);
    }

    @Override
    public void responseFaildedInscriptionPayment(int code){
        view.showProgress(false);
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public void responseSuccesSuscriptionPayment(){
        view.showProgress(false);
        view.responseSuccessSuscriptionPayment();
    }

    @Override
    public void responseFailedSuscriptionPayment(){
        view.showProgress(false);
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public void responseSuccessInscriptionPayment(){
        view.showProgress(false);
        view.responseSuccessInscriptionPayment();
    }

    @Override
    public void responseFaildedInscription(int code){
        view.responseFailed(R.string.communication_error_message);
    }
}
