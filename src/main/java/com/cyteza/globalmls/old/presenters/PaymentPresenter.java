/*
 * Forwards payment actions from the payment screen to its model and relays the model's results
 * back to the view. Most calls that start a request turn the progress indicator on, and the
 * matching success or failure callback turns it off. Failures are shown through one of two string
 * resources. The validate methods return the model's answers directly.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Context;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.interfaces.PaymentService;
import com.cyteza.globalmls.old.models.PaymentModel;

public class PaymentPresenter implements PaymentService.PresenterPayment {

    private PaymentService.ViewPayment view;
    private PaymentService.ModelPayment model;

    public PaymentPresenter(PaymentService.ViewPayment view) {
        this.view = view;
        this.model = new PaymentModel(this);
    }

    @Override
    public boolean validateAccountType() {
        return model.validateAccountType();
    }

    @Override
    public void setContext(Context context) {
        model.setContext(context);
    }

    @Override
    public void startPayment(boolean isPaymentWeb, int planId) {
        view.showProgress(true);
        model.startPayment(isPaymentWeb,planId);
    }

    @Override
    public void setUrlForPayment(String paymentResponse, String paymentId, boolean isPaymentWeb) {
        view.setUrlForPayment(paymentResponse,paymentId,isPaymentWeb);
    }

    @Override
    public void responseFaildedStarPaymanet(int code) {
        // The response code is not inspected; every start-payment failure shows the
        // payment-communication message.
        view.showProgress(false);
        view.responseFailed(R.string.paypal_communication_failed);
    }

    @Override
    public void inscriptionAgreement(String agreementCode,boolean saveToCreditCardList) {
        // No progress indicator is started for this request, which matches
        // responseFaildedInscription leaving progress alone.
        model.inscriptionAgreement(agreementCode,saveToCreditCardList);
    }

    @Override
    public void responseSuccessInscription(boolean saveToCreditCardList) {
        view.responseSuccessInscription(saveToCreditCardList);
    }

    @Override
    public void inscriptionPayment(int agreementType) {
        view.showProgress(true);
        model.inscriptionPayment(agreementType);
    }

    @Override
    public void startPaymentSuscription(int agreementType) {
        view.showProgress(true);
        model.startPaymentSuscription(agreementType);
    }

    @Override
    public void responseSuccesSuscriptionPayment() {
        view.showProgress(false);
        view.responseSuccessSuscriptionPayment();
    }

    @Override
    public void responseFailedSuscriptionPayment() {
        view.showProgress(false);
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public boolean validateEcToken() {
        return model.validateEcToken();
    }

    @Override
    public void responseFaildedInscription(int code) {
        // Unlike the other failure callbacks, this one does not touch the progress indicator,
        // since inscriptionAgreement never turned it on.
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public void responseFaildedInscriptionPayment(int code) {
        view.showProgress(false);
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public void responseFaildedPaymentWithOxxo(int code) {
        view.showProgress(false);
        view.responseFailed(R.string.communication_error_message);
    }

    @Override
    public void openDocumentForPayment(String downloadLink) {
        // Progress is turned off before the view opens the download link.
        view.showProgress(false);
        view.openDocumentForPayment(downloadLink);
    }

    @Override
    public void responseSuccessInscriptionPayment() {
        view.showProgress(false);
        view.responseSuccessInscriptionPayment();
    }

    @Override
    public boolean validateInscriptionTrue() {
        return model.validateInscriptionTrue();
    }

    @Override
    public void stopHandlers() {
        model.stopHandlers();
    }

    @Override
    public void startPaymentWithOxxo(int type) {
        view.showProgress(true);
        model.startPaymentWithOxxo(type);
    }
}
