/*
 * Presenter contract for the profile screen, covering edits field by field, password checks, image
 * picking, saving and activity results. It also extends BusinessCardAdapterListener, so the
 * presenter itself supplies the user, office, logo and website heights that the card adapter reads
 * on every bind.
 */
package com.cyteza.globalmls.ui.profile;

import android.content.Intent;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface ProfileMvpPresenter<V extends MvpView> extends MvpPresenter<V>,
        BusinessCardAdapter.BusinessCardAdapterListener {

    void onRefreshProfile();

    void onPageSelected(int position);

    void onResendValidationEmailClicked();

    void onBackPressed();

    void removeWhatsAppCode();

    void updateWhatsAppCode(String code);

    void updateWhatsAppNumber(String number);

    void updateEmail(String email);

    void updatePhoneCode(String phoneCode);

    void updatePhone(String phone);

    void updatePassword(String password);

    void updateName(String name);

    void updateLastName(String lastName);

    void updateWebsite(String website);

    void onBCardCompanyImageClicked();

    void onBCardProfileImageClicked();

    boolean hasInputCorrectPassword(String password);

    boolean hasPassword();

    void onSaveChangeClicked();

    void onCompanyAddressClicked();

    /**
     * Receives the request code, result code and Intent as given by Android's onActivityResult,
     * where data may be null.
     */
    void parseActivityResult(int requestCode, int resultCode, Intent data);

    void onDeleteOptionClicked();

    void onGalleryOptionClicked();

    void onCameraOptionClicked();

    void onSelectImageClicked(int aspectRatio);

    void updateAbout(String about);

    void updateWorkPosition(String workPosition);

    void updateCompanyName(String companyName);

    void refreshAdapter();
}
