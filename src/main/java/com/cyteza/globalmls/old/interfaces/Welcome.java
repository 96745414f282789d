/*
 * Declares the contracts for the welcome and payment flow: the presenter starts payments by int id
 * and accepts an agreement name with a terms flag, the model runs inscription, one-off and
 * subscription payments by package id, and success or failure callbacks carry int response codes
 * back to the view.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

public interface Welcome {

    interface PresenterWelcome {
        void startPaypalPayment(int id);
        void responseSuccessInscriptionPayment();
        /**
         * Receives the payment URL together with a plain-text confirmation string and passes them
         * to the view's setUrlForPayment.
         */
        void setUrlForPayment(String responseUrlPaypal, String plainTextConfirmationPayPal);
        void responseSuccesSuscriptionPayment();
        void responseFailedSuscriptionPayment();
        void responseFaildedStarPaymanet(int responseCode);
        void responseFaildedInscriptionPayment(int responseCode);
        void responseFaildedInscription(int responseCode);
        void responseSuccessInscription(boolean addUser);
        /**
         * Takes a name string and whether the terms and conditions were accepted, matching the
         * model's inscriptionAgreement signature.
         */
        void inscriptionAgreement(String nombre, boolean isTermAndCoditionsAgree);
    }

    interface ViewWelcome {
        void showProgress(boolean show);
        void responseFailed(int responseCode);
        void responseSuccessInscriptionPayment();
        Context getmContext();
        void setUrlForPayment(String urlPayment, String planWithTokenToConfirmPayment);
        void responseSuccessSuscriptionPayment();
    }

    interface ModelWelcome {
        /**
         * Payment requests are keyed by an int id, named package_id for the one-off and
         * subscription variants.
         */
        void inscriptionPayment(int id);
        void startPayment(int package_id);
        void startPaymentSuscription(int package_id);
        void inscriptionAgreement(String plainTextAgreement, boolean isTermAndCoditionsAgree);
    }
}
