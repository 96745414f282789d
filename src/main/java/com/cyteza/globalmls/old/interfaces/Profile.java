/*
 * Declares contracts for the agent profile screen. These cover loading the profile from the local
 * database with an optional remote check, fetching and saving agent data, uploading profile and
 * company images, creating a payment ticket and cancelling a subscription. Uploads return a
 * Mod_BlobStore element through separate profile and company success callbacks. The presenter and
 * the view both declare setLastPassword, setSignInMode and setUserWrapper. The view's failure
 * callbacks take no argument, while the presenter's take int resource ids.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.SignInTypeEnum;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.belveno.model.communicationchannel.model.ConektaPaymentResponse;
import com.belveno.model.communicationchannel.model.User;

public interface Profile {

    interface ModelProfile {
        void loadProfileFromBD(boolean checkWithApi);
        void getAgentInfo();
        void createOrUpdateAgent(String username, UserWrapper user);
        void getConektaPayment();
        int validateTypeUser();
        boolean validateAccountType();
        /**
         * Takes username then password, while the presenter's validateAmpiUser takes password then
         * id, so the argument order differs between the two and must not be copied across.
         */
        void validateAmpiUser(String username, String password);
        void setContext(Context context);

        void uploadFileToDataStore(String contentType, String profileURI);

        void cancelSuscription(String reason);

        void stopHandlers();
    }


    interface PresenterProfile {
        void setAgent(User agent);
        void setUserInSession(UserWrapper userInSession);
        /**
         * pAgentId is a boxed Integer, so it can be null, unlike the primitive ids used elsewhere
         * in these contracts.
         */
        void setUserWrapper(UserWrapper userWrapper, Integer pAgentId);

        void loadProfileFromDB(boolean remote);

        void setLastPassword(String lastPassword);

        void setSignInMode(SignInTypeEnum signInMode);

        void createOrUpdateAgent(String username, UserWrapper user);

        void onResponseFailedGetAgentInfo(int resourceIdEn);

        void createConektaTicket(ConektaPaymentResponse response);

        void onCreateUserSuccessResponse();

        void getAgentInfo();

        void setUpView();

        void onUpdateUserFailedResponse(int resourceId);

        void updateView();

        void verifyForNewConektaPayment();
        int validateTypeUser();
        boolean validateAccountType();

        void validateAmpiUser(String password, String id);
        void setContext(Context context);
        void uploadFileToDataStore(String mediaTypeStream, String urlToUpload);

        void onUploadProfileImageSuccess(Mod_BlobStore blobStoreElement);

        void onUploadCompanyImageSuccess(Mod_BlobStore blobStoreElement);

        /**
         * The String parameter is named idNotification here, while the model's cancelSuscription
         * names it reason.
         */
        void cancelSuscription(String idNotification);

        void onCancelSuscriptionSuccess();

        void stopHandlers();
    }

    interface ViewProfile {

        void setLastPassword(String lastPassword);

        void setSignInMode(SignInTypeEnum signInMode);

        void onCreateUserSuccessResponse();

        void onUploadCompanyImageSuccess(Mod_BlobStore blobStoreElement);

        void onUpdateUserFailedResponse();

        void onUploadProfileImageSuccess(Mod_BlobStore blobStoreElement);

        void setUpView();

        void updateView();

        void setUserInSession(UserWrapper userInSession);

        void setAgent();

        void setUserWrapper(UserWrapper userWrapper, Integer pAgentId);

        void onResponseFailedGetAgentInfo();

        void setBillingInfoVisibility(int gone);

        void onCancelSuscriptionSuccess();

        Context getmContext();
    }
}
