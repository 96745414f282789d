/*
 * Drives a profile editing screen. It loads the signed-in account's user, office and business card
 * from the data manager and clones each one into a working copy that the view edits. It pushes
 * those copies into the view, and most edits also ask the business-card adapter to redraw. Saving
 * validates the form, fills card defaults and then runs a callback chain: profile image upload,
 * then company logo upload, then the account update. Each upload step skips itself when its image
 * is unchanged or absent. onAttach must run first, because it creates the adapter and the copies
 * that every other method dereferences.
 */
package com.cyteza.globalmls.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.presenters.SignUpPresenter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.isseiaoki.simplecropview.util.Utils;
import com.utils.security.MHash;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds each model twice: the originals as loaded from storage, and copies that collect edits.
 * Change detection compares the two with equals, in onBackPressed, in both upload steps and in
 * uploadAccountInfo.
 */
public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {
    /**
     * Created in onAttach and set to null in onDetach. The asynchronous template callback checks
     * for null because it can complete after detach.
     */
    private BusinessCardAdapter adapter;
    /**
     * The original user, office and card are the baseline for change detection. getInfoFromDb
     * replaces them from storage on every call.
     */
    private User user;
    private Office office;
    private BCard bCard;
    /**
     * Working copies the form edits. getUser and getOffice return these, so callers see unsaved
     * edits.
     */
    private User userCopy;
    private Office officeCopy;
    private BCard bCardCopy;
    /**
     * Makes sure the adapter is handed to the view only once, even though updateView runs after
     * every successful refresh.
     */
    private boolean adapterAsigned;
    /**
     * Request code 25 or 26 stored by onSelectImageClicked. The camera, gallery and delete
     * handlers read it later to know which image the chosen option applies to.
     */
    private int imageOptionSelected;

    @Override
    public void onAttach(V mvpView) {
        // super.onAttach comes first so getMvpView works. The adapter is created before the
        // template fetch and the refresh, because both of them write into it.
        super.onAttach(mvpView);
        adapter = new BusinessCardAdapter(this);
        getInfoFromDb();
        fillBCardTemplates();
        onRefreshProfile();
    }

    /**
     * Reloads all six model fields from the stored account, which discards any unsaved edits held
     * in the copies. The stored account must have a user, because clone is called on it without a
     * check.
     */
    private void getInfoFromDb() {
        Account accountSigned = getDataManager().getAccountSigned();
        user = accountSigned.getUser();
        office = accountSigned.getOffice();
        bCard = accountSigned.getBCard();
        userCopy = user.clone();

        // A missing office or card is replaced by an empty object, so later code can clone and
        // dereference it without null checks.
        if (office == null) office = new Office();
        officeCopy = office.clone();

        if (bCard == null) bCard = new BCard();
        bCardCopy = bCard.clone();
    }

    @Override
    public void onDetach() {
        // Drops the model references. The refresh callback checks isViewAttached, and the template
        // callback checks adapter for null, so late responses stop there.
        user = null;
        userCopy = null;
        office = null;
        officeCopy = null;
        bCard = null;
        bCardCopy = null;
        adapter = null;
        super.onDetach();
    }

    private void fillBCardTemplates() {
        // Templates load asynchronously. An error is ignored and leaves the adapter without the
        // new items.
        APICallback<List<BCard>> callback = new APICallback<List<BCard>>() {
            @Override
            public void onSuccess(List<BCard> data) {
                if (adapter != null) adapter.addAll(data);
            }

            @Override
            public void onError(Object e) {
            }
        };

        getDataManager().getBCardTemplates(callback);
    }

    private void updateView() {
        // Re-reads storage first. After onRefreshProfile saves the server's account, the view then
        // shows that fresh data and not older copies.
        getInfoFromDb();

        if (userCopy == null) return;

        getMvpView().setProfileImage(userCopy.getProfileImage() != null ? userCopy.getProfileImage().getThumbnail() : null);
        getMvpView().setBrandImage(officeCopy.getLogo() != null ? officeCopy.getLogo().getThumbnail() : null);
        // The verification warning is only considered once the profile is complete. An incomplete
        // profile shows only the completion warning.
        getMvpView().showWarningCompleteProfile(!userCopy.isComplete());

        if (userCopy.isComplete()) getMvpView().showWarningValidateAccount(!userCopy.isVerified());

        //User Data
        getMvpView().setName(userCopy.getName());
        getMvpView().setLastName(userCopy.getLastName());
        getMvpView().setEmail(userCopy.getEmail());

        //Office Data
        getMvpView().setPhoneCode(officeCopy.getCodePhone());
        getMvpView().setPhoneNumber(officeCopy.getPhone());

        getMvpView().setWhatsAppCode(userCopy.getWhatsCode());

        // The clear button for the WhatsApp code is shown only when a non-empty code exists.
        // Nothing in this method hides it.
        if (userCopy.getWhatsCode()!=null && !userCopy.getWhatsCode().equals("")){
            getMvpView().whatsAppCodeCloseIsVisible(true);
        }
        getMvpView().setWhatsAppNumber(userCopy.getWhatsApp());
        //Office Data
        getMvpView().setCompanyName(officeCopy.getName());
        getMvpView().setWorkPosition(userCopy.getWorkPosition());
        getMvpView().setCompanyAddress(officeCopy.getAddress() != null ? officeCopy.getAddress().toString() : null);
        getMvpView().setWebsite(officeCopy.getWebSite());
        getMvpView().setAbout(officeCopy.getDescription());

        //Business Card Data
        getMvpView().setBCardProfileImage(userCopy.getProfileImage() != null ? userCopy.getProfileImage().getThumbnail() : null);
        getMvpView().setBCardCompanyImage(officeCopy.getLogo() != null ? officeCopy.getLogo().getThumbnail() : null);

        // The user's stored card index is treated as a template id and mapped to that template's
        // position in the adapter.
        getMvpView().setBCardTemplate(adapter.getBCardPositionById((long) userCopy.getIndexBCard()));

        updateBCardImageSelector();

        // The flag picks which radio choice is checked. It is the same flag getLogo uses to choose
        // the image the card draws.
        if (userCopy.isBcOfficeLogo()) {
            getMvpView().setBCardCompanyImageSelected();
        } else {
            getMvpView().setBCardProfileImageSelected();
        }

        //RolePermission
        getMvpView().setRole(getResStringRole());
        getMvpView().setRoleDescription(getResStringRoleDescription());
        // This reads the original user's role, which equals the copy's role right after
        // getInfoFromDb. Any role other than ADMINISTRATOR gets the office fields disabled.
        if (user.getRole()!= RoleTypeEnum.ADMINISTRATOR) {
            getMvpView().disableCompanyName();
            getMvpView().disableCompanyAddress();
            getMvpView().disablePhoneCode();
            getMvpView().disablePhoneNumber();
            getMvpView().disableWebSite();
            getMvpView().disableAbout();
        }

        // The flag is set after the first hand-off, so later refreshes only update field values
        // and never re-bind the adapter.
        if (!adapterAsigned) {
            getMvpView().setBusinessCardAdapter(adapter);
            adapterAsigned = true;
        }
    }

    /**
     * ADMINISTRATOR maps to the manager label and COORDINATOR to the coordinator label. Every
     * other role, AGENT included, falls to the assistant label.
     */
    private int getResStringRole() {
        switch (userCopy.getRole()) {
            case ADMINISTRATOR:
                return R.string.manager;
            case COORDINATOR:
                return R.string.coordinator;
            default:
                return R.string.assistant;
        }
    }

    /**
     * Unlike the role label, only AGENT gets the assistant description. Any role outside the three
     * listed cases gets the empty string resource.
     */
    private int getResStringRoleDescription() {
        switch (userCopy.getRole()) {
            case ADMINISTRATOR:
                return R.string.admin_rol_description;
            case COORDINATOR:
                return R.string.coordinator_rol_description;
            case AGENT:
                return R.string.asistant_rol_description;
            default:
                return R.string.empty;
        }
    }

    private void updateBCardImageSelector() {
        // The selector between profile image and company logo appears only when both thumbnails
        // are non-empty. For example, a profile image with a null logo hides it.
        getMvpView().showBCardImageSelector(userCopy.getProfileImage() != null
                && !TextUtils.isEmpty(userCopy.getProfileImage().getThumbnail())
                && officeCopy.getLogo() != null
                && !TextUtils.isEmpty(officeCopy.getLogo().getThumbnail()));
        getMvpView().setBCardProfileImage(userCopy.getProfileImage() != null ? userCopy.getProfileImage().getThumbnail() : null);
        getMvpView().setBCardCompanyImage(officeCopy.getLogo() != null ? officeCopy.getLogo().getThumbnail() : null);
    }

    @Override
    public void updateWhatsAppCode(String whatsAppCode) {
        // Unlike most setters here, this also writes the value back into the view, since the code
        // comes from a picker and not from a text field.
        getMvpView().setWhatsAppCode(whatsAppCode);
        userCopy.setWhatsCode(whatsAppCode);
        adapter.updateInfo();
    }

    @Override
    public void updatePhoneCode(String phoneCode) {
        getMvpView().setPhoneCode(phoneCode);
        // The phone code is kept only on the office copy. validateOfficeInput reads it from there,
        // not from the view.
        officeCopy.setCodePhone(phoneCode);
    }

    @Override
    public void parseActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 25 and 26 match the request codes passed on by onSelectImageClicked through
        // launchCropImage. Any other code is ignored.
        switch (requestCode) {
            // Address chooser
            case 24:
                // The chooser returns the address as a JSON string extra. If it fails to parse
                // into an Address, the result is silently dropped, and a non-OK result shows no
                // error here.
                if (resultCode == Activity.RESULT_OK && data.hasExtra("AddressObject")) {
                    Address address = CommonUtils.toObject(data.getStringExtra("AddressObject"), Address.class);

                    if (address != null) {
                        getMvpView().setCompanyAddress(address.toString());
                        officeCopy.setAddress(address);
                        // Later, updateObjects replaces bCardCopy with the adapter's selected
                        // card. That card only gets the office address if it has none of its own.
                        bCardCopy.setCompanyAddress(address.toString());
                    }
                }
                break;

            // Profile image crop
            case 25:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop result arrives as a URI under the "URI" extra. It is resolved to a
                    // local file, and that file's absolute path becomes the thumbnail.
                    Uri imageUri = data.getExtras().getParcelable("URI");

                    if (imageUri != null) {
                        File file = Utils.getFileFromUri(getmContext(), imageUri);

                        // A FileCS is created when the copy has no image. Because the copy then
                        // differs from the original, uploadImageProfile will upload the local file
                        // on save.
                        if (userCopy.getProfileImage() == null) {
                            userCopy.setProfileImage(new FileCS());
                        }

                        userCopy.getProfileImage().setThumbnail(file.getAbsolutePath());
                        getMvpView().setProfileImage(userCopy.getProfileImage().getThumbnail());
                        updateBCardImageSelector();
                        adapter.updateInfo();
                        // A newly cropped profile image becomes the card's chosen image.
                        getMvpView().setRbBcardProfileImageChecked();
                    }

                } else {
                    getMvpView().onError(R.string.error_with_resource);
                }
                break;

            // Company logo crop
            case 26:
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = data.getExtras().getParcelable("URI");

                    if (imageUri != null) {
                        File file = Utils.getFileFromUri(getmContext(), imageUri);

                        if (officeCopy.getLogo() == null) {
                            officeCopy.setLogo(new FileCS());
                        }

                        officeCopy.getLogo().setThumbnail(file.getAbsolutePath());
                        getMvpView().setBrandImage(officeCopy.getLogo().getThumbnail());
                        updateBCardImageSelector();

                        // With no profile image and the card not already on the office logo, the
                        // radio is switched to the logo. Otherwise only the card preview is
                        // redrawn.
                        if (userCopy.getProfileImage() == null && !userCopy.isBcOfficeLogo()) {
                            getMvpView().setRbBcardCompanyImageChecked();
                        } else {
                            adapter.updateInfo();
                        }
                    }
                } else {
                    getMvpView().onError(R.string.error_with_resource);
                }
                break;
        }
    }

    @Override
    public void onSelectImageClicked(int requestCode) {
        // Remembered here because the camera, gallery and delete callbacks receive no code of
        // their own.
        imageOptionSelected = requestCode;

        int id = 0;

        switch (requestCode) {
            case 25:
                id = R.array.options_image_array;
                // options_image_array2 is used when there is no image yet, and options_image_array
                // when one exists. For a request code other than 25 or 26, id stays 0.
                if (userCopy == null || userCopy.getProfileImage() == null || TextUtils.isEmpty(userCopy.getProfileImage().getThumbnail())) {
                    id = R.array.options_image_array2;
                }

                break;

            case 26:
                id = R.array.options_image_array;

                if (officeCopy == null || officeCopy.getLogo() == null || TextUtils.isEmpty(officeCopy.getLogo().getThumbnail())) {
                    id = R.array.options_image_array2;
                }

                break;
        }

        getMvpView().displayOptionsImage(id);
    }

    @Override
    public void onCameraOptionClicked() {
        // Passes 2 for the camera, where the gallery passes 1, together with the remembered
        // request code. The crop screen's result then comes back to parseActivityResult under that
        // code.
        getMvpView().launchCropImage(2, imageOptionSelected);
    }

    @Override
    public void onGalleryOptionClicked() {
        getMvpView().launchCropImage(1, imageOptionSelected);
    }

    @Override
    public void onDeleteOptionClicked() {
        // Deleting one image clears it on the copy and moves the card's radio to the other image.
        // For example, deleting the profile image checks the company image.
        switch (imageOptionSelected) {
            case 25:
                if (userCopy != null) {
                    userCopy.setProfileImage(null);
                }

                getMvpView().setProfileImage(null);
                getMvpView().setRbBcardCompanyImageChecked();
                updateBCardImageSelector();

                break;

            case 26:
                if (officeCopy != null) {
                    officeCopy.setLogo(null);
                }

                getMvpView().setBrandImage(null);
                getMvpView().setRbBcardProfileImageChecked();
                updateBCardImageSelector();

                break;
        }
    }

    @Override
    public void onCompanyAddressClicked() {
        Bundle bundle = null;

        // A bundle is built only when the office address has a location, so the chooser can start
        // there. Otherwise it is launched with a null bundle.
        if (officeCopy != null && officeCopy.getAddress() != null && officeCopy.getAddress().getLocation() != null) {
            bundle = new Bundle();
            bundle.putString("Constants..LOCATION_DATA_EXTRA", CommonUtils.toJson(officeCopy.getAddress().getLocation()));
        }

        getMvpView().launchAddressChooser(bundle);
    }

    @Override
    public void onSaveChangeClicked() {
        // Validation marks the erroneous fields and stops the save before anything changes.
        // updateObjects must run before the upload chain, so the copies hold the form values when
        // they are sent.
        if (validateInput()) {
            //Update Objects
            updateObjects();

            //Update online data
            uploadImageProfile();
        }
    }

    private void updateObjects() {
        // Any successful save marks the profile complete. That removes the completion warning on
        // the next updateView.
        if (!userCopy.isComplete()) {
            userCopy.setComplete(true);
        }

        //Office Data
        officeCopy.setName(getMvpView().getCompanyName());
        officeCopy.setWebSite(getMvpView().getWebsite());
        officeCopy.setDescription(getMvpView().getAbout());

        //Set brand if null
        if (officeCopy.getBrand() == null) {
            officeCopy.setBrand(CommonUtils.getBrandApp());
        }

        //Business Card Data
        bCardCopy = getSelectedBCard();

        if (bCardCopy.getAppId() == null) {
            bCardCopy.setAppId(Constants.OPI_ID_BC);
        }

        // The card phone is rebuilt as code followed by number, with an empty value becoming "".
        // For example, code "+52" with phone "5512345678" gives "+525512345678".
        if ((bCardCopy.getCompanyPhone() == null && !TextUtils.isEmpty(officeCopy.getPhone())) || !bCardCopy.getCompanyPhone().equals(officeCopy.getCodePhone() + officeCopy.getPhone())) {
            bCardCopy.setCompanyPhone((TextUtils.isEmpty(officeCopy.getCodePhone()) ? "" : officeCopy.getCodePhone()) + (!TextUtils.isEmpty(officeCopy.getPhone()) ? officeCopy.getPhone() : ""));
        }

        // An industry code of 0 counts as unset and is given 42.
        if (bCardCopy.getIndustryCode() == 0) {
            bCardCopy.setIndustryCode(42);
        }

        // The address and the about text are only filled when the card has none. An existing card
        // value is kept even if the office value differs.
        if (bCardCopy.getCompanyAddress() == null && officeCopy.getAddress() != null) {
            bCardCopy.setCompanyAddress(officeCopy.getAddress().toString());
        }

        if (TextUtils.isEmpty(bCardCopy.getAbout())&&!TextUtils.isEmpty(officeCopy.getDescription())){
            bCardCopy.setAbout(officeCopy.getDescription());
        }

        // The location is copied when the office address has one and the card either has none or
        // holds a different one.
        if ((bCardCopy.getLocation() == null && officeCopy.getAddress() != null && officeCopy.getAddress().getLocation() != null)
                || (bCardCopy.getLocation() != null && officeCopy.getAddress() != null && officeCopy.getAddress().getLocation() != null && !bCardCopy.getLocation().equals(officeCopy.getAddress().getLocation()))) {
            bCardCopy.setLocation(officeCopy.getAddress().getLocation());
        }
    }

    @Override
    public void removeWhatsAppCode(){
        // Clears both parts. The number becomes "", not null, so the equals("") checks in
        // validateUserInput can run on it.
        userCopy.setWhatsCode(null);
        userCopy.setWhatsApp("");
    }

    @Override
    public void refreshAdapter() {
        adapter.updateInfo();
    }

    @Override
    public void updateName(String name) {
        // Each of these setters writes to a copy and redraws the card preview so it shows the edit
        // at once.
        userCopy.setName(name);
        adapter.updateInfo();
    }

    @Override
    public void updateLastName(String lastName) {
        userCopy.setLastName(lastName);
        adapter.updateInfo();
    }

    @Override
    public void updateEmail(String address) {
        userCopy.setEmail(address);
        adapter.updateInfo();
    }

    @Override
    public void updateWhatsAppNumber(String whatsAppNumber) {
        userCopy.setWhatsApp(whatsAppNumber);
        adapter.updateInfo();
    }

    @Override
    public void updateCompanyName(String companyName) {
        officeCopy.setName(companyName);
        adapter.updateInfo();
    }

    @Override
    public void updateWorkPosition(String workPosition) {
        userCopy.setWorkPosition(workPosition);
        adapter.updateInfo();
    }

    @Override
    public void updatePhone(String phone) {
        // The phone and about setters only write the office copy and do not redraw the preview.
        officeCopy.setPhone(phone);
    }

    @Override
    public void updateAbout(String about) {
        officeCopy.setDescription(about);
    }

    @Override
    public void updateWebsite(String website) {
        officeCopy.setWebSite(website);
        adapter.updateInfo();
    }

    @Override
    public void onBCardCompanyImageClicked() {
        // Chooses the office logo for the card. getLogo and the upload callbacks read this flag.
        userCopy.setBcOfficeLogo(true);
        adapter.updateInfo();
    }

    @Override
    public void onBCardProfileImageClicked() {
        userCopy.setBcOfficeLogo(false);
        adapter.updateInfo();
    }

    @Override
    public void onResendValidationEmailClicked() {
        // Loading is shown here and hidden by every branch of the callback below.
        getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();

                // Success needs both HTTP 200 and an OK code inside the body. NOT_EXISTS gets its
                // own message, and everything else is logged as a communication error.
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK:
                            getMvpView().showInfoDialog(R.string.email_sended);
                            break;

                        case HttpStatusCode.NOT_EXISTS:
                            getMvpView().onError(R.string.accoun_not_exist);
                            break;

                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onResendValidationEmailClicked: %s", response.toString()));
                            break;
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onResendValidationEmailClicked: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onResendValidationEmailClicked: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().resendValidationEmail(callback);
    }

    @Override
    public boolean hasPassword() {
        return !TextUtils.isEmpty(userCopy.getPassword());
    }

    @Override
    public void onRefreshProfile() {
        // Called from onAttach. The response can arrive after the view detaches, which is why both
        // callbacks check isViewAttached before touching the view.
        getMvpView().showLoading();

        Callback<EntityResponse<Account>> callback = new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();

                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK) {
                        if (response.body().getItem() != null) {
                            // The server's account is stored first, and updateView then reloads
                            // the originals and copies from that store.
                            getDataManager().saveAccountSigned(response.body().getItem());
                            updateView();
                            getMvpView().showMessage(R.string.profile_refreshed);
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onRefreshProfile: %s", response.toString()));
                        }
                    } else {
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onRefreshProfile: %s", response.toString()));
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onRefreshProfile: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on onRefreshProfile: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().getUserAndOffice(callback);
    }

    @Override
    public void onBackPressed() {
        // The copies start as clones of the originals, so this depends on the model classes'
        // equals. Any differing field leads to the discard dialog, not to navigation.
        if (userCopy.equals(user) && officeCopy.equals(office) && bCardCopy.equals(bCard)) {
            getMvpView().goToLastActivity();
        } else {
            getMvpView().showDiscardChangeDialog();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the adapter's selection in step with the pager page the user swiped to.
        adapter.setSelected(position);
    }

    @Override
    public boolean hasInputCorrectPassword(String oldPassword) {

        // The stored password is an MD5 hash, so the typed password is hashed before comparing. An
        // empty stored password accepts any input.
        return TextUtils.isEmpty(userCopy.getPassword()) || userCopy.getPassword().equals(MHash.md5(oldPassword));
    }

    @Override
    public void updatePassword(String newPassword) {
        // Only the hash is kept on the copy. It is sent with the user on the next save.
        userCopy.setPassword(MHash.md5(newPassword));
    }

    private void uploadImageProfile() {
        // Loading starts here. The last step of the chain or any error branch hides it.
        getMvpView().showLoading();

        // The upload is skipped when the image is unchanged or was removed. For example, a cropped
        // image on a user who had none fails both tests and is uploaded.
        if ((user.getProfileImage() != null && userCopy.getProfileImage() != null && user.getProfileImage().equals(userCopy.getProfileImage())) || userCopy.getProfileImage() == null) {
            uploadImageCompany();
            return;
        }

        // The data manager reports local upload errors through this callback, while the HTTP
        // outcome goes to fileCallback.
        APICallback errorCallback = new APICallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(Object e) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageProfile: %s", CommonUtils.toJson(e)));
            }
        };

        Callback<EntityResponse<FileCS>> fileCallback = new Callback<EntityResponse<FileCS>>() {
            @Override
            public void onResponse(Call<EntityResponse<FileCS>> call, Response<EntityResponse<FileCS>> response) {
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK && response.body() != null && response.body().getItem() != null) {
                        // The server's FileCS replaces the local-path one, so the user is saved
                        // with the uploaded file. When the card shows the profile image, its logo
                        // thumbnail follows.
                        userCopy.setProfileImage(response.body().getItem());

                        if (!userCopy.isBcOfficeLogo()) {
                            bCardCopy.getLogo().setThumbnail(userCopy.getProfileImage().getThumbnail());
                        }

                        // Chains to the logo step only on success. Every failure branch ends the
                        // save and hides loading.
                        uploadImageCompany();
                    } else {
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageProfile: %s", response.toString()));
                    }
                } else {
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageProfile: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<FileCS>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageProfile onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().uploadFile(userCopy.getProfileImage().getThumbnail(), fileCallback, errorCallback);
    }

    private void uploadImageCompany() {
        // Same skip rule as the profile image: an unchanged or removed logo goes straight to the
        // account update.
        if ((office.getLogo() != null && officeCopy.getLogo() != null && office.getLogo().equals(officeCopy.getLogo())) || officeCopy.getLogo() == null) {
            uploadAccountInfo();
            return;
        }

        APICallback errorCallback = new APICallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(Object e) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageProfile: %s", CommonUtils.toJson(e)));
            }
        };

        Callback<EntityResponse<FileCS>> fileCallback = new Callback<EntityResponse<FileCS>>() {
            @Override
            public void onResponse(Call<EntityResponse<FileCS>> call, Response<EntityResponse<FileCS>> response) {
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK && response.body() != null && response.body().getItem() != null) {
                        // The uploaded logo replaces the local one on the office copy. When the
                        // card uses the office logo, the card's thumbnail is updated to match.
                        officeCopy.setLogo(response.body().getItem());

                        if (userCopy.isBcOfficeLogo()) {
                            bCardCopy.getLogo().setThumbnail(officeCopy.getLogo().getThumbnail());
                        }

                        uploadAccountInfo();
                    } else {
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageCompany: %s", response.toString()));
                    }
                } else {
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageCompany: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<FileCS>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadImageCompany onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().uploadFile(officeCopy.getLogo().getThumbnail(), fileCallback, errorCallback);
    }

    private void uploadAccountInfo() {
        // Records the id of the selected template as the user's card index. updateView later maps
        // that id back to a pager position.
        userCopy.setIndexBCard(adapter.getItem(getMvpView().getBCardItemSelected()).getId().intValue());

        Account account = new Account();
        // The card and the office are sent only when they differ from their originals, and null
        // otherwise. The user copy is included in every request.
        account.setbCard(bCard.equals(bCardCopy) ? null : bCardCopy);
        account.setOffice(office.equals(officeCopy) ? null : officeCopy);
        account.setUser(userCopy);

        // When the built account reports itself empty, no request is made and the screen simply
        // closes.
        if (account.isEmpty()) {
            getMvpView().hideLoading();
            getMvpView().goToLastActivity();
            return;
        }

        Callback<EntityResponse<Account>> callback = new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                getMvpView().hideLoading();

                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK:
                            if (response.body().getItem() != null) {
                                // The server's account replaces the stored one before closing, so
                                // the next screen reads saved data.
                                getDataManager().saveAccountSigned(response.body().getItem());
                                getMvpView().showMessage(R.string.title_dialog_success);
                                getMvpView().goToLastActivity();
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(SignUpPresenter.class.getSimpleName(), String.format("Error on requestCreateUser: %s", response.toString()));
                            }
                            break;

                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadAccountInfo: %s", response.toString()));
                            break;
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadAccountInfo: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ProfilePresenter.class.getSimpleName(), String.format("Error on uploadAccountInfo: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().updateAccount(account, callback);
    }

    private BCard getSelectedBCard() {
        // The card at the pager's current index, as read from the view.
        return adapter.getItem(getMvpView().getBCardItemSelected());
    }

    private boolean validateInput() {
        // The && short-circuits, so office checks and their error markers only appear once the
        // user fields pass.
        return validateUserInput() && validateOfficeInput();
    }

    private boolean validateUserInput(){
        boolean isValid = true;
        // A WhatsApp number without a code is an error. The code is read from the copy here and
        // from the view in the else branch below.
        if(!TextUtils.isEmpty(getMvpView().getWhatsAppNumber()) && TextUtils.isEmpty(userCopy.getWhatsCode())){
            getMvpView().setErrorWhatsAppCode();
            isValid = false;
        }

        if (TextUtils.isEmpty(getMvpView().getLastName())) {
            getMvpView().setErrorLastName();
            isValid = false;
        }

        if (TextUtils.isEmpty(getMvpView().getName())) {
            getMvpView().setErrorName();
            isValid = false;
        }

        // Unlike the name checks, the WhatsApp checks return at once, so later errors are not
        // marked. A valid number has 8 to 13 characters: 7 fails and 13 passes.
        if(userCopy.getWhatsCode()!=null && !userCopy.getWhatsCode().equals("")){
            if(TextUtils.isEmpty(getMvpView().getWhatsAppNumber())){
                getMvpView().setErrorWhatsappNumber(R.string.error_field_required);
                return false;
            }else if(getMvpView().getWhatsAppNumber().length()<8 || getMvpView().getWhatsAppNumber().length()>13){
                getMvpView().setErrorWhatsappNumber(R.string.error_invalid_whatsapp);
                return false;
            }
        }else{
            if(!getMvpView().getWhatsAppNumber().equals("")&& getMvpView().getWhatsappCode().equals("")){
                getMvpView().setErrorWhatsAppCode();
                return false;
            }
        }
        return isValid;
    }

    private boolean validateOfficeInput(){
        boolean isValid = true;

        // The website is optional, but when given it must match Android's WEB_URL pattern.
        if (!TextUtils.isEmpty(getMvpView().getWebsite()) && !Patterns.WEB_URL.matcher(getMvpView().getWebsite()).matches()) {
            getMvpView().setErrorWebsite();
            isValid = false;
        }

        // Every office check runs, so all failing fields are marked together. The phone code comes
        // from the copy, because it is set only through updatePhoneCode.
        if (TextUtils.isEmpty(officeCopy.getCodePhone())) {
            getMvpView().setErrorPhoneCode();
            isValid = false;
        }

        // The same 8 to 13 character rule as the WhatsApp number. Empty gets the required-field
        // message and any other bad length gets the invalid-phone message.
        if(TextUtils.isEmpty(getMvpView().getPhoneNumber())){
            getMvpView().setErrorPhoneNumber(R.string.error_field_required);
            isValid = false;
        }else if(getMvpView().getPhoneNumber().length()<8 || getMvpView().getPhoneNumber().length()>13){
            getMvpView().setErrorPhoneNumber(R.string.error_invalid_phone);
            isValid = false;
        }


        if (TextUtils.isEmpty(getMvpView().getCompanyAddress())) {
            getMvpView().setErrorCompanyAddress();
            isValid = false;
        }

        if (TextUtils.isEmpty(getMvpView().getCompanyName())) {
            getMvpView().setErrorCompanyName();
            isValid = false;
        }

        return isValid;
    }

    //Custom functions
    @Override
    public Context getmContext() {
        // Delegates to the view, so it works only while a view is attached. parseActivityResult
        // uses it to resolve cropped image files.
        return getMvpView().getmContext();
    }

    @Override
    public User getUser() {
        // Returns the working copies, so callers see unsaved edits and not the stored account.
        return userCopy;
    }

    @Override
    public Office getOffice() {
        return officeCopy;
    }

    @Override
    public String getLogo() {
        // The bcOfficeLogo flag picks the office logo or the profile image. The result is null
        // when the chosen image is missing, even if the other one exists.
        String path = null;

        if (userCopy.isBcOfficeLogo()) {
            if (officeCopy != null && officeCopy.getLogo() != null)
                path = officeCopy.getLogo().getThumbnail();
        } else {
            if (userCopy.getProfileImage() != null)
                path = userCopy.getProfileImage().getThumbnail();
        }

        return path;
    }

    @Override
    public float getHeightOfWebsiteElemById(int id) {
        // Ids 3 and 4 give 7.19, and ids 1, 2 and 5 give 7.55. Any other id falls through and
        // returns 0.
        float factor = 0;

        switch (id) {
            case 3:
            case 4:
                factor = 7.19f;
                break;

            case 1:
            case 2:
            case 5:
                factor = 7.55f;
                break;
        }

        return factor;
    }
}
