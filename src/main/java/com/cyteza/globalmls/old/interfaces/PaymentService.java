/*
 * Declares contracts for enrolment and payment: agreeing to terms, paying an inscription, starting
 * a payment, startPaymentWithOxxo, and paying a subscription. Each presenter starter that has a
 * model counterpart takes the same parameters, such as startPayment(boolean, int) and
 * startPaymentSuscription(int). Each path has its own success and failure callbacks, and failures
 * carry an int string resource id. The validate methods return booleans on both the presenter and
 * the model.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

public interface PaymentService {
    interface ViewPayment{
        void showProgress(boolean show);
        void setUrlForPayment(String linkToPayment, String descriptionToPayment, boolean showTotal);
        void responseSuccessInscription(boolean inscriptionState);
        void responseFailed(int resourceId);
        void responseSuccessInscriptionPayment();
        void openDocumentForPayment(String url);
        void responseSuccessSuscriptionPayment();
    }

    interface PresenterPayment{
        void setUrlForPayment(String urlForPayment, String descriptionToPayment, boolean showTotal);
        void openDocumentForPayment(String url);
        void responseSuccessInscription(boolean inscriptionTrue);
        void responseFaildedInscription(int resourceId);
        void responseSuccessInscriptionPayment();
        void responseFaildedInscriptionPayment(int descriptionStringResourceId);
        /**
         * idUser is a String here, while Maps and Profile pass user ids as a long or an Integer.
         */
        void inscriptionAgreement(String idUser, boolean termAsAgreed);
        void inscriptionPayment(int type);
        void setContext(Context context);
        void stopHandlers();

        /**
         * monthly is a boolean, so this call offers only two plan choices; assetId is an int.
         */
        void startPayment(boolean monthly, int assetId);

        void responseFaildedStarPaymanet(int resourceId);

        void startPaymentWithOxxo(int assetId);

        void responseFaildedPaymentWithOxxo(int resourceId);

        boolean validateInscriptionTrue();

        boolean validateAccountType();

        boolean validateEcToken();

        void responseFailedSuscriptionPayment();

        void startPaymentSuscription(int assetId);

        void responseSuccesSuscriptionPayment();
    }

    interface ModelPayment{
        void setContext(Context context);
        void inscriptionAgreement(final String idUser, boolean termAsAgreed);
        void inscriptionPayment(int type);

        void startPayment(boolean monthly, int assetId);

        boolean validateEcToken();

        void startPaymentWithOxxo(int assetId);

        boolean validateInscriptionTrue();

        boolean validateAccountType();

        void startPaymentSuscription(int assetId);

        void stopHandlers();
    }

}
