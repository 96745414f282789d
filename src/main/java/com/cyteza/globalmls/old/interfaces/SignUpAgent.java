/*
 * Declares the contracts for agent sign-up: the view exposes each form field as getters and
 * setters, plus per-field error setters, profile and company images, and the user's location. The
 * presenter parses the start intent, stores both image paths, attempts sign-up, and receives
 * upload, create-user and resend-email results. The model uploads images by type, creates or
 * updates a UserWrapper and dispatches its API handler.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;
import android.content.Intent;

import com.cyteza.globalmls.old.core.GeocoderAddressComponents;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.belveno.model.communicationchannel.model.DynamicLinksResponse;
import com.belveno.model.communicationchannel.model.UserResponse;

public interface SignUpAgent {

    interface ViewSignUp {

        void showProgress(boolean progress);

        void showProgress(boolean show, int resourceToShow);

        /**
         * Two images are tracked separately, company and profile, each with an update-from-path
         * and a set-empty method.
         */
        void updateCompanyImagen(String pathcompanyImage);

        void updateProfileImage(String pathProfileImage);

        void setEmptyCompanyImagen();

        void setEmptyProfileImage();

        void showNotificationAlertDialog(int companyImageResource);

        void setUpView();

        String getProfileImagePath();

        Context getContext();

        String getName();

        void setName(String name);

        String getLastName();

        void setLastName(String lastName);

        String getPassword();

        void setPassword(String password);

        String getPhone();

        String getCompany();

        String getAboutMe();

        void setAboutMe(String aboutMe);

        String getDescription();

        String getUser();

        void setUser(String email);

        /**
         * Each setErrorOnTil method takes an int produced by validation, one method per form
         * field.
         */
        void setErrorOnTilAboutMe(int errorAbouMeFromValidation);

        void setErrorOnTilAddress(int errorAdressFromValidation);

        void setErrorOnTilCompany(int errorCompanyFromValidation);

        void setErrorOnTilLastName(int errorNameFromValidation);

        void setErrorOnTilName(int errorLastNameFromValidation);

        void setErrorOnTilPassword(int errorPasswordFromValidation);

        void setErrorOnTilPhone(int errorPhoneFromValidation);

        void setErrorOnTilUser(int errorEmailFromValidation);

        void setErrorOnTilWebSite(int errorWebFromValidation);

        String getWebSite();

        String getAddress();

        void setAddress(String address);


        long getUserId();


        LatLng getUserLocation();


        /**
         * The view closes itself given an int result from a token check.
         */
        void finishActivity(int checkTokenResult);
    }

    interface Presenter {

        void parseBundle(Intent intent);

        void saveProfileImagepath(String profilePath);

        void saveCompanyImagepath(String companyPath);

        /**
         * Sign-up takes an int email validation result and a flag for whether the address came
         * from the map location.
         */
        void attemptToSignUpUser(int errorEmailFromValidation, boolean addressFromMapLocation);

        void onUploadProfileImageSuccess(Mod_BlobStore modBlobStore);

        void onUploadCompanyImageSuccess(Mod_BlobStore modBlobStore);

        void onCreateUserFailedResponse(int errorResponse);

        void onCreateUserSuccessResponse(UserResponse userSuccessResponse);

        void sendResendEmailResponse(DynamicLinksResponse dynamicLinksResponse);

        /**
         * Address fields are filled from GeocoderAddressComponents, which the view then exposes
         * through getAddress and setAddress.
         */
        void parseAddress(GeocoderAddressComponents streetAddress);

        void detachView();

        Context getContext();

    }

    interface Model {


        void uploadImage(String image, String type);

        void createUser(UserWrapper userWrapper);

        void updateUserExist(UserWrapper mUserWrapper);

        void dispatchApiHanlder();
    }
}
