/*
 * Creates a user account, uploading first any profile or company image that is given as something
 * other than a valid URL. createUser stores the UserWrapper, and the chain runs a profile upload,
 * then a company upload, then model.createAgent, skipping each image that is empty or already a
 * valid URL. onUploadImageSuccess continues the chain by replacing the uploaded image with the
 * returned blob key and thumbnail. The tag strings passed to uploadImage come back as
 * typeImageUpload and pick the next step, so both sides must use the same literals. Results arrive
 * in onCreateUserSuccessResponse or onCreateUserFailedResponse, and both clear the progress
 * indicator.
 */
package com.cyteza.globalmls.old.presenters;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.SignUp;
import com.cyteza.globalmls.old.models.SignUpModel;
import com.belveno.model.communicationchannel.model.User;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.util.HashMap;

public class SignUpPresenter implements SignUp.PresenterSignUp {
    private final SignUp.ViewSignUp view;
    private final SignUp.ModelSignUp model;
    /**
     * The user being built across upload callbacks; set by createUser and updated in
     * onUploadImageSuccess.
     */
    private UserWrapper userWrapper;


    public SignUpPresenter(SignUp.ViewSignUp view) {
        this.view = view;
        this.model = new SignUpModel(this, view.getContext());
    }

    @Override
    public void createUser(UserWrapper user) {
        view.showProgress(true);
        userWrapper = user;

        final String urlProfile = userWrapper.getProfileImage();
        final String urlCompany = userWrapper.getCompanyImage();

        // Example: an empty profile image and a company image that is a file path upload only the
        // company image; two valid URLs go straight to createAgent.
        if (!TextUtils.isEmpty(urlProfile) && !URLUtil.isValidUrl(urlProfile))
            model.uploadImage(userWrapper.getProfileImage(), "Constants.UploadProfileImage");
        else if (!TextUtils.isEmpty(urlCompany) && !URLUtil.isValidUrl(urlCompany))
            model.uploadImage(userWrapper.getCompanyImage(), "Constants.UploadCompanyImage");
        else
            model.createAgent(user);

    }

    @Override
    public void onCreateUserSuccessResponse(UserResponse response) {
        // Any code other than 1 is treated as a communication error, even when the HTTP call
        // itself succeeded.
        if (response.getCode() != 1)
            view.showNotificationAlertDialog(R.string.communication_error_message);
        else {
            User user = response.getUser();
            if (user != null) {
                HashMap<String, String> paramGa = new HashMap<String, String>();
                paramGa.put("agent_email", user.getEmail());
                // An account type of 2 is reported as "Grupal"; any other value is reported as
                // "Individual".
                paramGa.put("account_type", user.getAccountType() == 2 ? "Grupal" : "Individual");

                Utils.sendFirebaseEvent(view.getContext(), "new_user", paramGa);
                view.showValidateAccount();
            } else
                view.showNotificationAlertDialog(R.string.communication_error_message);
        }
        view.showProgress(false);
    }

    @Override
    public void onCreateUserFailedResponse(final int errorCode) {
        // Only 400 and 500 show a dialog; any other code just hides the progress indicator.
        if (errorCode == 400)
            view.showNotificationAlertDialog(R.string.error_user_alredy_exist);
        else if (errorCode == 500)
            view.showNotificationAlertDialog(R.string.communication_error_message);
        view.showProgress(false);
    }

    @Override
    public void onUploadImageSuccess(Mod_BlobStore mod_blobStore, String typeImageUpload) {

        // A tag that matches neither case ends the chain without calling createAgent.
        switch (typeImageUpload) {
            case "Constants.UploadProfileImage":
                userWrapper.setProfileImage(mod_blobStore.getBlobKey());
                userWrapper.setProfileImageThumbnail(mod_blobStore.getThumbnail());
                // The company image is checked with the same rule as in createUser, so a company
                // image that is already a URL is not uploaded.
                if (!TextUtils.isEmpty(userWrapper.getCompanyImage()) && !URLUtil.isValidUrl(userWrapper.getCompanyImage()))
                    model.uploadImage(userWrapper.getCompanyImage(), "Constants.UploadCompanyImage");
                else
                    model.createAgent(userWrapper);
                break;

            case "Constants.UploadCompanyImage":
                userWrapper.setCompanyImage(mod_blobStore.getBlobKey());
                userWrapper.setCompanyImageThumbnail(mod_blobStore.getThumbnail());
                // The company upload is always the last step before the account request.
                model.createAgent(userWrapper);
                break;
        }

    }
}
