/*
 * Serves the profile screen: loading, uploads, agent creation, user validation and subscription
 * cancelling go to the model, and each model result is passed straight back to the view. The model
 * is created with this presenter as its callback target. The only logic of its own is
 * createConektaTicket, which derives a numeric ticket type from a payment response. It passes that
 * type, with the reference and amount, to a PDF generator.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Context;

import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.SignInTypeEnum;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Profile;
import com.cyteza.globalmls.old.models.ProfileModel;
import com.cyteza.globalmls.old.utils.GeneratePDFPaymentOxxo;
import com.belveno.model.communicationchannel.model.ConektaPaymentResponse;
import com.belveno.model.communicationchannel.model.User;

public class ProfilePresenter implements Profile.PresenterProfile {

    private Profile.ViewProfile view;
    private Profile.ModelProfile model;

    public ProfilePresenter(Profile.ViewProfile view) {
        this.view = view;
        this.model = new ProfileModel(this);
    }

    @Override
    public void loadProfileFromDB(boolean offline) {
        model.loadProfileFromBD(offline);
    }

    @Override
    public void setContext(Context context) {
        model.setContext(context);
    }

    @Override
    public void setUserInSession(UserWrapper userWrapper) {
        view.setUserInSession(userWrapper);
    }

    @Override
    public void setLastPassword(String lastPassword) {
        view.setLastPassword(lastPassword);
    }

    @Override
    public void setSignInMode(SignInTypeEnum signInType) {
        view.setSignInMode(signInType);
    }

    @Override
    public void setUpView() {
        view.setUpView();
    }

    @Override
    public void updateView() {
        view.updateView();
    }

    @Override
    public void uploadFileToDataStore(String fileName, String filePath) {
        model.uploadFileToDataStore(fileName, filePath);
    }

    @Override
    public void onUploadProfileImageSuccess(Mod_BlobStore mod_blobStore) {
        view.onUploadProfileImageSuccess(mod_blobStore);
    }

    @Override
    public void createOrUpdateAgent(String operation, UserWrapper userWrapper) {
        model.createOrUpdateAgent(operation, userWrapper);
    }

    @Override
    public void onCreateUserSuccessResponse() {
        view.onCreateUserSuccessResponse();
    }

    @Override
    public void onUploadCompanyImageSuccess(Mod_BlobStore mod_blobStore) {
        view.onUploadCompanyImageSuccess(mod_blobStore);
    }

    @Override
    public void getAgentInfo() {
        model.getAgentInfo();
    }

    @Override
    public void setAgent(User agent) {
        view.setAgent();
    }

    @Override
    public void validateAmpiUser(String ampiUserName, String ampiPassword) {
        model.validateAmpiUser(ampiUserName, ampiPassword);
    }

    @Override
    public void setUserWrapper(UserWrapper userInSession, Integer userWrapperID) {
        view.setUserWrapper(userInSession, userWrapperID);
    }

    @Override
    public void stopHandlers() {
        model.stopHandlers();
    }

    @Override
    public void cancelSuscription(String subscriptionId) {
        model.cancelSuscription(subscriptionId);
    }

    @Override
    public void onCancelSuscriptionSuccess() {
        view.onCancelSuscriptionSuccess();
    }

    @Override
    public void onUpdateUserFailedResponse(int code ) {
        // The failure code is not passed on; the view gets the same callback for every code.
        view.onUpdateUserFailedResponse();
    }

    @Override
    public boolean validateAccountType() {
        return model.validateAccountType();
    }

    @Override
    public int validateTypeUser() {
        return model.validateTypeUser();
    }

    @Override
    public void onResponseFailedGetAgentInfo(int code) {
        view.onResponseFailedGetAgentInfo();
    }

    @Override
    public void verifyForNewConektaPayment() {
        model.getConektaPayment();
    }

    @Override
    public void createConektaTicket(ConektaPaymentResponse conektaPaymentResponse) {
        // Type mapping, traced: an ads-package payment gives 5 with inscription and 6 without;
        // otherwise a subscription with inscription gives 2 for kind 2 and 1 for kind 1, and
        // without inscription 4 for kind 2 and 3 for kind 1. Any other case, such as a null or
        // different kind or neither flag set, keeps 0. Example: subscription true, inscription
        // false, kind 1 gives type 3.
        int type = 0;
        // A null response or a response without a payment produces no PDF.
        if(conektaPaymentResponse != null && conektaPaymentResponse.getConektaPayment() != null) {
            if(conektaPaymentResponse.getConektaPayment().getAdsPackage()){
                type = conektaPaymentResponse.getConektaPayment().getInscription()?5:6;
            }else if(conektaPaymentResponse.getConektaPayment().getSuscription()){
                if(conektaPaymentResponse.getConektaPayment().getInscription()){
                    // The null check must come first: the kind can be null, and comparing it with
                    // == to an int literal unboxes it.
                    if (conektaPaymentResponse.getConektaPayment().getSuscriptionKind() != null && conektaPaymentResponse.getConektaPayment().getSuscriptionKind() == 2){
                        type = 2;
                    }else if (conektaPaymentResponse.getConektaPayment().getSuscriptionKind() != null && conektaPaymentResponse.getConektaPayment().getSuscriptionKind() == 1){
                        type = 1;
                    }
                }else {
                    if (conektaPaymentResponse.getConektaPayment().getSuscriptionKind() != null && conektaPaymentResponse.getConektaPayment().getSuscriptionKind() == 2){
                        type = 4;
                    }else if (conektaPaymentResponse.getConektaPayment().getSuscriptionKind() != null && conektaPaymentResponse.getConektaPayment().getSuscriptionKind() == 1){
                        type = 3;
                    }
                }
            }
            String reference = conektaPaymentResponse.getConektaPayment().getReference();
            // The amount becomes text through String.valueOf, with no currency formatting.
            String monto = String.valueOf(conektaPaymentResponse.getConektaPayment().getAmount());
            // The subscription flag is passed along with the type, and the view supplies the
            // context for generating the PDF.
            GeneratePDFPaymentOxxo.generatePDF(view.getmContext(), reference, monto,type,conektaPaymentResponse.getConektaPayment().getSuscription());
        }

    }
}
