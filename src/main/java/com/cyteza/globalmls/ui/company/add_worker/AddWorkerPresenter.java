/*
 * Builds one User for a new worker while this screen is open and sends it to the server. onAttach
 * seeds brand, language, a zero card index and the office of the signed-in account, and setRole
 * and the image handlers add a role and a local thumbnail path. onCreateWorkerClicked validates
 * the form, copies name, last name and email, then calls uploadProfileImage. That either uploads
 * the local image first and swaps in the server's FileCS before createUser, or goes straight to
 * createUser. Every failing step hides the loading indicator and shows an error, and the user's
 * data stays in place for another try.
 */
package com.cyteza.globalmls.ui.company.add_worker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWorkerPresenter <V extends AddWorkerMvpView> extends BasePresenter<V>
        implements AddWorkerMvpPresenter<V> {

    /**
     * Shared by every method and callback of this presenter. Its fields are filled in over several
     * user actions, and the whole object is sent by createUser.
     */
    private User user = new User();

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Clears the profile image view, because the new user starts with no image.
        getMvpView().setImageProfile(null);

        user.setBrand(CommonUtils.getBrandApp());
        // Requires a signed-in account that has an office, since the id is read through chained
        // calls.
        user.setOfficeId(getDataManager().getAccountSigned().getOffice().getId());
        user.setLanguage(CommonUtils.getDeviceLanguage());
        user.setIndexBCard(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 25 is handled here, and the picked image's Uri is read from the "URI"
        // extra.
        if(requestCode == 25) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = data.getExtras().getParcelable("URI");
                if (resultUri != null) {
                    File fileThumb = Utils.getFileFromUri(getMvpView().getmContext(), resultUri);
                    // A FileCS is created on the first pick; later picks reuse it and only replace
                    // its thumbnail path.
                    if (user.getProfileImage() == null)
                        user.setProfileImage(new FileCS());
                    // The image is kept only as a local absolute path here; it is uploaded later,
                    // when the worker is created.
                    user.getProfileImage().setThumbnail(fileThumb.getAbsolutePath());
                    getMvpView().setImageProfile(fileThumb.getAbsolutePath());
                }
            } else if (resultCode == -2) {
                getMvpView().onError(R.string.error_with_resource);
            }
        }
    }

    @Override
    public void onCreateWorkerClicked() {
        // Validation marks every field error before returning, so nothing is copied or sent while
        // any field is invalid.
        if(!validateInput())
            return;

        user.setName(getMvpView().getName());
        user.setLastName(getMvpView().getLastName());
        user.setEmail(getMvpView().getEmail());

        uploadProfileImage();
    }

    @Override
    public void setRole(RoleTypeEnum rol) {
        user.setRole(rol);
        // Removes a role error left by validateInput once a role is chosen.
        if(getMvpView().hasErrorRole())
            getMvpView().clearErrorRole();
        getMvpView().setRole(rol.toString(getMvpView().getmContext()));
        // COORDINATOR gets its own description, and any other role gets the assistant description.
        getMvpView().setRoleDescription(rol == RoleTypeEnum.COORDINATOR ? R.string.coordinator_rol_description : R.string.asistant_rol_description);
    }

    @Override
    public void onImageProfileClicked() {
        // With a stored thumbnail such as "/storage/…/crop.jpg" the options_image_array list is
        // offered. With no FileCS, or a null or empty path, options_image_array2 is offered.
        int res = user != null && user.getProfileImage() != null && !TextUtils.isEmpty(user.getProfileImage().getThumbnail()) ? R.array.options_image_array : R.array.options_image_array2;
        getMvpView().displayOptionsImage(res);
    }

    @Override
    public void onCameraOptionClicked() {
        getMvpView().launchCropImage(2);
    }

    @Override
    public void onGalleryOptionClicked() {
        getMvpView().launchCropImage(1);
    }

    @Override
    public void onDeleteOptionClicked() {
        // Expects a FileCS to exist, so an image must have been picked first. Only the thumbnail
        // is cleared, so uploadProfileImage later sees an empty path and goes straight to
        // createUser.
        user.getProfileImage().setThumbnail(null);

        getMvpView().setImageProfile(null);
    }

    private void uploadProfileImage() {
        // Loading is shown once here and hidden by whichever callback ends the chain.
        getMvpView().showLoading();

        if (user.getProfileImage() != null && (user.getProfileImage() == null || !TextUtils.isEmpty(user.getProfileImage().getThumbnail()) && !URLUtil.isValidUrl(user.getProfileImage().getThumbnail()))) {
            Callback callbackFile = new Callback<EntityResponse<FileCS>>() {
                @Override
                public void onResponse(@NonNull Call<EntityResponse<FileCS>> call, @NonNull Response<EntityResponse<FileCS>> response) {
                    // A null body, which Retrofit returns for error HTTP statuses, counts as a
                    // failure, and so does any code other than OK.
                    if (response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                        // The server's FileCS replaces the local one, so the user is created with
                        // the uploaded file and not the device path.
                        user.setProfileImage(response.body().getItem());
                        createUser();
                    } else {
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);

                        Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on uploadProfileImage: %s", CommonUtils.toJson(response)));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EntityResponse<FileCS>> call, @NonNull Throwable t) {
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);

                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on uploadProfileImage onFailure: %s", CommonUtils.toJson(t)));
                }
            };

            APICallback callback = new APICallback() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onError(Object o) {
                    // Second failure channel of uploadFile, handled the same way as onFailure.
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);

                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on uploadProfileImage onError: %s", CommonUtils.toJson(o)));
                }
            };

            getDataManager().uploadFile(user.getProfileImage().getThumbnail(), callbackFile, callback);
        }
        else
            createUser();
    }

    private void createUser() {
        Callback callback = new Callback<EntityResponse<User>>() {

            @Override
            public void onFailure(@NonNull Call<EntityResponse<User>> call, @NonNull Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);

                Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on createUser onFailure: %s", CommonUtils.toJson(t)));
            }

            @Override
            public void onResponse(@NonNull Call<EntityResponse<User>> call, @NonNull Response<EntityResponse<User>> response) {
                if(response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    getMvpView().hideLoading();
                    getMvpView().goToLastActivity(Activity.RESULT_OK);
                }
                else if(response.body() != null && response.body().getCode() == HttpStatusCode.ALREADY_EXISTS) {
                    getMvpView().hideLoading();
                    getMvpView().setErrorEmail(R.string.email_already_registered);
                }else {
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);

                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on createUser: %s", CommonUtils.toJson(response)));
                }
            }
        };

        getDataManager().createUserByOffice(user, callback);
    }

    private boolean validateInput() {
        // Every check runs even after an earlier one fails, so all invalid fields are marked at
        // once.
        boolean isValid = true;

        if(user.getRole() == null) {
            getMvpView().setErrorRole();
            isValid = false;
        }
        // Email gets at most one error: an empty value shows error_field_required, and otherwise a
        // bad format shows error_email.
        if(TextUtils.isEmpty(getMvpView().getEmail())) {
            isValid = false;
            getMvpView().setErrorEmail(R.string.error_field_required);
        }
        else if(!CommonUtils.isEmailValid(getMvpView().getEmail())) {
            isValid = false;
            getMvpView().setErrorEmail(R.string.error_email);
        }
        if(TextUtils.isEmpty(getMvpView().getLastName())) {
            isValid = false;
            getMvpView().setErrorLastName();
        }
        if(TextUtils.isEmpty(getMvpView().getName())) {
            isValid = false;
            getMvpView().setErrorName();
        }

        return isValid;
    }

}
