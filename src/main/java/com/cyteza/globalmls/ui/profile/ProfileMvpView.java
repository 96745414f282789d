/*
 * View contract for the profile screen. Getters return what the user has typed, setters fill the
 * fields, and the error and disable methods mark or lock single fields. Through its parent
 * interfaces the view is also the pull-to-refresh listener and the listener for the country code
 * selector, so those callbacks land on the view itself.
 */
package com.cyteza.globalmls.ui.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.countrycode.CountryCodeSelectorDialog;

public interface ProfileMvpView extends MvpView, SwipeRefreshLayout.OnRefreshListener,
        CountryCodeSelectorDialog.CountryCodeSelectorListener {

    void showWarningValidateAccount(boolean isVisible);

    void showWarningCompleteProfile(boolean isVisible);

    String getName();

    void setName(String name);

    String getLastName();

    void setLastName(String lastName);

    String getWhatsappCode();

    void setWhatsAppCode(String whatsAppCode);

    void showInfoDialog(int resMessage);

    void setWhatsAppNumber(String whatsAppNumber);

    /**
     * Error setters come in two shapes: some take an int argument and others take none.
     */
    void setErrorWhatsAppNumber(int errorRes);

    void whatsAppCodeCloseIsVisible(boolean isVisible);

    /**
     * Differs from setErrorWhatsAppNumber only in letter case; Java names are case-sensitive, so
     * an implementer must provide both methods.
     */
    void setErrorWhatsappNumber(int errorRes);

    String getWhatsAppNumber();

    void setErrorEmail(int errorRes);

    void setErrorPassword(int errorRes);

    void setEmail(String email);

    void showPassword(boolean show);

    void setPhoneCode(String phoneCode);

    void setPhoneNumber(String phone);

    String getEmail();

    void setErrorPhoneNumber(int resMessage);

    String getPhoneNumber();

    void setRoleDescription(int resRole);

    void disablePhoneCode();

    void disablePhoneNumber();

    void disableWebSite();

    void disableCompanyName();

    void disableCompanyAddress();

    void disableAbout();

    /**
     * Returns an int position, matching how BusinessCardAdapter tracks its selection by position,
     * not by card id.
     */
    int getBCardItemSelected();

    String getWebsite();

    void setWebsite(String website);

    void setCompanyName(String businessName);

    String getCompanyName();

    String getCompanyAddress();

    void setCompanyAddress(String address);

    void setBCardProfileImage(String imageStr);

    void setBCardCompanyImage(String imageStr);

    void setBrandImage(String imageStr);

    void displayOptionsImage(int idImageView);

    void setBCardTemplate(int idTemplate);

    /**
     * Typed as the raw RecyclerView.Adapter, so a BusinessCardAdapter can be passed in without the
     * view depending on that class.
     */
    void setBusinessCardAdapter(RecyclerView.Adapter adapter);

    /**
     * Takes the crop aspect as two separate ints, X and Y; for example, 1 and 1 give a square.
     */
    void launchCropImage(int aspectRatioX, int aspectRatioY);

    void setErrorName();

    void setErrorLastName();

    void setErrorPhoneCode();

    void setErrorWhatsAppCode();

    void setErrorWebsite();

    void setErrorCompanyName();

    void setErrorCompanyAddress();

    void setErrorAbout();

    void setRole(int resRole);

    void setProfileImage(String imageStr);

    void setErrorWorkPosition();

    void setWorkPosition(String workPosition);

    void setRbBcardCompanyImageChecked();

    void setRbBcardProfileImageChecked();

    void setTextToConformButtin(int resMessage);

    String getAbout();

    void setAbout(String about);

    void showDiscardChangeDialog();

    void goToLastActivity();

    /**
     * Opens the address picker with its arguments packed in a Bundle.
     */
    void launchAddressChooser(Bundle bundle);

    void setBCardProfileImageSelected();

    void setBCardCompanyImageSelected();

    void showBCardImageSelector(boolean isVisible);
}
