/*
 * Declares the contracts for a basic sign-up: the presenter creates a user from a UserWrapper,
 * receives a UserResponse or an int failure code, and handles an image upload result as a
 * Mod_BlobStore plus URL. The model creates the agent, uploads an image path and saves a
 * SignInRecord.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.db.model.SignInRecord;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.belveno.model.communicationchannel.model.UserResponse;

public interface SignUp {

    interface ViewSignUp {
        void showNotificationAlertDialog(int mesageResource);

        void showProgress(boolean show);

        /**
         * The view reports a boolean payment state to the presenter.
         */
        boolean isPay();

        Context getContext();

        void showValidateAccount();
    }

    interface PresenterSignUp {
        void createUser(UserWrapper userWrapper);

        void onCreateUserSuccessResponse(UserResponse successUsePrivateData);

        void onCreateUserFailedResponse(int responseCode);

        void onUploadImageSuccess(Mod_BlobStore modBlobStore, String urlImage);
    }

    interface ModelSignUp {
        void createAgent(UserWrapper userWrapper);

        void uploadImage(String mPath, String urlImage);

        void saveSignInRecord(SignInRecord signInRecord);
    }

}
