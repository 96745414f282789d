/*
 * Shows the signed user's profile form and reports each edit to the presenter. One TextWatcher
 * serves nine text fields and tells them apart by their Editable, while the code and address
 * fields are clicked instead of watched. The presenter drives the screen back through setters that
 * write through fill, which raises the filling flag so the watcher and the image radio group stay
 * quiet. Image picks, the address chooser and the crop screen return through onActivityResult to
 * the presenter. Back and refresh also go to the presenter, which closes the screen through
 * goToLastActivity or the discard dialog.
 */
package com.cyteza.globalmls.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.address_chooser.AddressChooserActivity;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.countrycode.CountryCodeSelectorDialog;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The signed user's profile: personal and office data, the business card template and its image,
 * the password. Every edit goes to the presenter's copies; Save sends them.
 */
public class ProfileActivity extends BaseActivity<ProfileMvpPresenter> implements ProfileMvpView, TextWatcher, View.OnClickListener {

    private SwipeRefreshLayout srlRefresh;
    private TextView tvWarningComplete, tvRole, tvRoleDescription;
    private View llWarningValidate, ivWhatsAppCodeClose;
    private ImageView ivProfileImage, ivBrandImage, ivBCardProfileImage, ivBCardCompanyImage;
    private TextInputLayout tilName, tilLastName, tilWorkPosition, tilEmail, tilWhatsAppCode, tilWhatsApp,
            tilCompanyName, tilPhoneCode, tilPhone, tilCompanyAddress, tilWebsite, tilAbout;
    private TextInputLayout tilCurrentPassword, tilNewPassword, tilRepeatPassword;
    private ViewPager2 vpBCards;
    private RadioGroup rgBCardImage;
    private RadioButton rbBCardProfileImage, rbBCardCompanyImage;
    private Button btnSave;
    /**
     * Recreated each time the password form opens; showPassword(false) dismisses the latest one.
     */
    private AlertDialog passwordAlert;
    /** The presenter is filling the form: the watchers must not echo its values back. */
    private boolean filling;
    /** Which code field the country-code dialog fills. */
    private boolean choosingWhatsAppCode;
    /**
     * The last template the presenter asked for, kept so setBusinessCardAdapter can select it
     * again if the pager gets its adapter after setBCardTemplate.
     */
    private int bCardTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        activeHomeBackButton();
        presenter = new ProfilePresenter<>();
        presenter.onAttach(this);
    }

    @Override
    public void setUp() {
        srlRefresh = findViewById(R.id.Profile_srlRefresh);
        tvWarningComplete = findViewById(R.id.Profile_tvWarningComplete);
        llWarningValidate = findViewById(R.id.Profile_llWarningValidate);
        tvRole = findViewById(R.id.Profile_tvRole);
        tvRoleDescription = findViewById(R.id.Profile_tvRoleDescription);
        ivProfileImage = findViewById(R.id.Profile_ivProfileImage);
        ivBrandImage = findViewById(R.id.Profile_ivBrandImage);
        ivBCardProfileImage = findViewById(R.id.Profile_ivBCardProfileImage);
        ivBCardCompanyImage = findViewById(R.id.Profile_ivBCardCompanyImage);
        ivWhatsAppCodeClose = findViewById(R.id.Profile_ivWhatsAppCodeClose);
        tilName = findViewById(R.id.Profile_tilName);
        tilLastName = findViewById(R.id.Profile_tilLastName);
        tilWorkPosition = findViewById(R.id.Profile_tilWorkPosition);
        tilEmail = findViewById(R.id.Profile_tilEmail);
        tilWhatsAppCode = findViewById(R.id.Profile_tilWhatsAppCode);
        tilWhatsApp = findViewById(R.id.Profile_tilWhatsApp);
        tilCompanyName = findViewById(R.id.Profile_tilCompanyName);
        tilPhoneCode = findViewById(R.id.Profile_tilPhoneCode);
        tilPhone = findViewById(R.id.Profile_tilPhone);
        tilCompanyAddress = findViewById(R.id.Profile_tilCompanyAddress);
        tilWebsite = findViewById(R.id.Profile_tilWebsite);
        tilAbout = findViewById(R.id.Profile_tilAbout);
        vpBCards = findViewById(R.id.Profile_vpBCards);
        rgBCardImage = findViewById(R.id.Profile_rgBCardImage);
        rbBCardProfileImage = findViewById(R.id.Profile_rbBCardProfileImage);
        rbBCardCompanyImage = findViewById(R.id.Profile_rbBCardCompanyImage);
        btnSave = findViewById(R.id.Profile_btnSave);

        srlRefresh.setOnRefreshListener(this);
        // Only these nine fields report typed text; the two code fields and the company address
        // are left out and handled as clicks.
        for (TextInputLayout til : new TextInputLayout[]{tilName, tilLastName, tilWorkPosition, tilEmail, tilWhatsApp,
                tilCompanyName, tilPhone, tilWebsite, tilAbout}) {
            til.getEditText().addTextChangedListener(this);
        }
        // Clicks on every one of these views go to onClick below.
        for (int id : new int[]{R.id.Profile_ivProfileImage, R.id.Profile_ivBrandImage, R.id.Profile_etWhatsAppCode,
                R.id.Profile_ivWhatsAppCodeClose, R.id.Profile_etPhoneCode, R.id.Profile_etCompanyAddress,
                R.id.Profile_btnResendEmail, R.id.Profile_btnPassword, R.id.Profile_btnSave}) {
            findViewById(id).setOnClickListener(this);
        }
        rgBCardImage.setOnCheckedChangeListener((group, checkedId) -> {
            // A check made by setBCardProfileImageSelected or setBCardCompanyImageSelected is the
            // presenter's own choice, so it is not sent back.
            if (filling) return;
            // Any other checked id, including -1 when the group is cleared, is ignored.
            if (checkedId == R.id.Profile_rbBCardCompanyImage) presenter.onBCardCompanyImageClicked();
            else if (checkedId == R.id.Profile_rbBCardProfileImage) presenter.onBCardProfileImageClicked();
        });
        vpBCards.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page the pager settles on is reported, so the presenter can track the
                // chosen template.
                presenter.onPageSelected(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Profile_ivProfileImage:
                // The value tells the presenter which image was tapped: 25 for the profile
                // picture, 26 for the brand image.
                presenter.onSelectImageClicked(25);
                break;
            case R.id.Profile_ivBrandImage:
                presenter.onSelectImageClicked(26);
                break;
            case R.id.Profile_etWhatsAppCode:
            case R.id.Profile_etPhoneCode:
                // Stored before the dialog opens, because the chosen code comes back later through
                // onSelectedCountryCodeItem with no sign of which field asked for it.
                choosingWhatsAppCode = v.getId() == R.id.Profile_etWhatsAppCode;
                CountryCodeSelectorDialog.getInstance().show(getSupportFragmentManager());
                break;
            case R.id.Profile_ivWhatsAppCodeClose:
                // The code and the number are cleared together. The fields are emptied through
                // fill, so the watcher does not report the empty number back, and the close icon
                // stays hidden until a code is chosen again.
                presenter.removeWhatsAppCode();
                setWhatsAppCode(null);
                setWhatsAppNumber(null);
                whatsAppCodeCloseIsVisible(false);
                presenter.refreshAdapter();
                break;
            case R.id.Profile_etCompanyAddress:
                presenter.onCompanyAddressClicked();
                break;
            case R.id.Profile_btnResendEmail:
                presenter.onResendValidationEmailClicked();
                break;
            case R.id.Profile_btnPassword:
                // The password form opens locally; nothing reaches the presenter until its confirm
                // button passes every check.
                showPassword(true);
                break;
            case R.id.Profile_btnSave:
                presenter.onSaveChangeClicked();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshProfile();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, so a refresh ends whenever the presenter hides
        // its loading.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void onSelectedCountryCodeItem(String code) {
        // The flag set in onClick picks the field, and only a WhatsApp code brings back the close
        // icon that clears it.
        if (choosingWhatsAppCode) {
            presenter.updateWhatsAppCode(code);
            whatsAppCodeCloseIsVisible(true);
        } else {
            presenter.updatePhoneCode(code);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through goToLastActivity, either directly
        // or from the discard dialog.
        presenter.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the presenter to sort out.
        presenter.parseActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached while the views still exist, before super.onDestroy.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Called for every watched field. The Editable handed in is the field's own text, so comparing
     * references finds which field changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        for (TextInputLayout til : new TextInputLayout[]{tilName, tilLastName, tilWorkPosition, tilEmail, tilWhatsApp,
                tilCompanyName, tilPhone, tilWebsite, tilAbout}) {
            // Errors clear on any change, even a fill, so a new value never keeps an old error.
            if (s == til.getEditText().getText() && til.isErrorEnabled()) disableInputError(til);
        }
        // Values written by fill came from the presenter, so they are not sent back to it.
        if (filling) return;
        if (s == tilName.getEditText().getText()) presenter.updateName(text);
        else if (s == tilLastName.getEditText().getText()) presenter.updateLastName(text);
        else if (s == tilWorkPosition.getEditText().getText()) presenter.updateWorkPosition(text);
        else if (s == tilWhatsApp.getEditText().getText()) presenter.updateWhatsAppNumber(text);
        else if (s == tilCompanyName.getEditText().getText()) presenter.updateCompanyName(text);
        else if (s == tilPhone.getEditText().getText()) presenter.updatePhone(text);
        else if (s == tilAbout.getEditText().getText()) presenter.updateAbout(text);
        else if (s == tilWebsite.getEditText().getText()) {
            presenter.updateWebsite(text);
            // An empty website is allowed; any other text must match Patterns.WEB_URL or the field
            // shows an error.
            if (!text.isEmpty() && !Patterns.WEB_URL.matcher(text).matches()) setErrorWebsite();
        } else if (s == tilEmail.getEditText().getText()) {
            presenter.updateEmail(text);
            // Unlike the website, an empty email is flagged as invalid.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) setErrorEmail(R.string.error_invalid_email);
        }
    }

    /**
     * setText calls the watcher synchronously, so the flag is raised for exactly that call and
     * lowered again before the next user edit.
     */
    private void fill(TextInputLayout til, String text) {
        filling = true;
        til.getEditText().setText(text);
        filling = false;
    }

    /**
     * Every layout passed must wrap an EditText.
     */
    private static String text(TextInputLayout til) {
        return til.getEditText().getText().toString();
    }

    private void loadImage(ImageView view, String path) {
        // An empty or null path clears the picture rather than leaving the previous one in place.
        if (TextUtils.isEmpty(path)) view.setImageDrawable(null);
        else Glide.with(this).load(path).into(view);
    }

    @Override
    public void showWarningValidateAccount(boolean isVisible) {
        llWarningValidate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWarningCompleteProfile(boolean isVisible) {
        tvWarningComplete.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getName() {
        return text(tilName);
    }

    @Override
    public void setName(String name) {
        fill(tilName, name);
    }

    @Override
    public String getLastName() {
        return text(tilLastName);
    }

    @Override
    public void setLastName(String lastName) {
        fill(tilLastName, lastName);
    }

    @Override
    public String getWhatsappCode() {
        return text(tilWhatsAppCode);
    }

    @Override
    public void setWhatsAppCode(String whatsAppCode) {
        fill(tilWhatsAppCode, whatsAppCode);
        // A code set here also clears the field's required-field error.
        disableInputError(tilWhatsAppCode);
    }

    @Override
    public void showInfoDialog(int resMessage) {
        new AlertDialog.Builder(this).setMessage(resMessage).setPositiveButton(R.string.confirm, null).show();
    }

    @Override
    public void setWhatsAppNumber(String whatsAppNumber) {
        fill(tilWhatsApp, whatsAppNumber);
    }

    @Override
    public void setErrorWhatsAppNumber(int errorRes) {
        setInputError(tilWhatsApp, errorRes);
    }

    @Override
    public void whatsAppCodeCloseIsVisible(boolean isVisible) {
        ivWhatsAppCodeClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorWhatsappNumber(int errorRes) {
        // Sets the error on the same field as setErrorWhatsAppNumber.
        setInputError(tilWhatsApp, errorRes);
    }

    @Override
    public String getWhatsAppNumber() {
        return text(tilWhatsApp);
    }

    @Override
    public void setErrorEmail(int errorRes) {
        setInputError(tilEmail, errorRes);
    }

    @Override
    public void setErrorPassword(int errorRes) {
        // The error lands in the password form's current-password field, which exists only after
        // showPassword(true) has inflated it.
        setInputError(tilCurrentPassword, errorRes);
    }

    @Override
    public void setEmail(String email) {
        fill(tilEmail, email);
    }

    /**
     * Opens (or closes) the password form; the new password goes to the presenter's copy of the
     * user, so Save sends it.
     */
    @Override
    public void showPassword(boolean show) {
        // Closing dismisses the dialog from the latest opening.
        if (!show) {
            passwordAlert.dismiss();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_update_password, null);
        tilCurrentPassword = view.findViewById(R.id.UpdatePassword_currentPassword);
        tilNewPassword = view.findViewById(R.id.UpdatePassword_tilPassword);
        tilRepeatPassword = view.findViewById(R.id.UpdatePassword_tilRepeatPassword);
        // The current-password field shows only when the user already has a password, and the
        // title changes to match.
        tilCurrentPassword.setVisibility(presenter.hasPassword() ? View.VISIBLE : View.GONE);
        passwordAlert = new AlertDialog.Builder(this)
                .setTitle(presenter.hasPassword() ? R.string.update_password : R.string.set_new_password)
                .setView(view).setPositiveButton(R.string.confirm, null).setNegativeButton(R.string.cancel, null).create();
        // The confirm button is rewired once the dialog shows, so a failed check keeps the form
        // open; AlertDialog would otherwise dismiss on any button click.
        passwordAlert.setOnShowListener(dialog -> passwordAlert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = text(tilNewPassword);
            // Old errors clear first, then only the first failing check gets an error: wrong
            // current password, then an empty new one, then a repeat that differs.
            for (TextInputLayout til : new TextInputLayout[]{tilCurrentPassword, tilNewPassword, tilRepeatPassword}) disableInputError(til);
            // The current field's text is checked even when that field is hidden, and the
            // presenter decides what counts as correct then.
            if (!presenter.hasInputCorrectPassword(text(tilCurrentPassword))) {
                setErrorPassword(R.string.incorrect_current_paswords);
            } else if (TextUtils.isEmpty(password)) {
                setInputError(tilNewPassword, R.string.error_field_required);
            } else if (!password.equals(text(tilRepeatPassword))) {
                setInputError(tilRepeatPassword, R.string.paswords_not_equals);
            } else {
                presenter.updatePassword(password);
                // A valid entry closes the form through this same method.
                showPassword(false);
            }
        }));
        passwordAlert.show();
    }

    @Override
    public void setPhoneCode(String phoneCode) {
        fill(tilPhoneCode, phoneCode);
        // A phone code set here clears its required-field error, as the WhatsApp code does.
        disableInputError(tilPhoneCode);
    }

    @Override
    public void setPhoneNumber(String phone) {
        fill(tilPhone, phone);
    }

    @Override
    public String getEmail() {
        return text(tilEmail);
    }

    @Override
    public void setErrorPhoneNumber(int resMessage) {
        setInputError(tilPhone, resMessage);
    }

    @Override
    public String getPhoneNumber() {
        return text(tilPhone);
    }

    @Override
    public void setRoleDescription(int resRole) {
        tvRoleDescription.setText(resRole);
    }

    @Override
    public void disablePhoneCode() {
        // These lock single fields; no method in this class enables them again.
        tilPhoneCode.setEnabled(false);
    }

    @Override
    public void disablePhoneNumber() {
        tilPhone.setEnabled(false);
    }

    @Override
    public void disableWebSite() {
        tilWebsite.setEnabled(false);
    }

    @Override
    public void disableCompanyName() {
        tilCompanyName.setEnabled(false);
    }

    @Override
    public void disableCompanyAddress() {
        tilCompanyAddress.setEnabled(false);
    }

    @Override
    public void disableAbout() {
        tilAbout.setEnabled(false);
    }

    @Override
    public int getBCardItemSelected() {
        // The pager's current page is the template index.
        return vpBCards.getCurrentItem();
    }

    @Override
    public String getWebsite() {
        return text(tilWebsite);
    }

    @Override
    public void setWebsite(String website) {
        fill(tilWebsite, website);
    }

    @Override
    public void setCompanyName(String businessName) {
        fill(tilCompanyName, businessName);
    }

    @Override
    public String getCompanyName() {
        return text(tilCompanyName);
    }

    @Override
    public String getCompanyAddress() {
        return text(tilCompanyAddress);
    }

    @Override
    public void setCompanyAddress(String address) {
        fill(tilCompanyAddress, address);
        // An address set here clears the field's required-field error.
        disableInputError(tilCompanyAddress);
    }

    @Override
    public void setBCardProfileImage(String imageStr) {
        loadImage(ivBCardProfileImage, imageStr);
    }

    @Override
    public void setBCardCompanyImage(String imageStr) {
        loadImage(ivBCardCompanyImage, imageStr);
    }

    @Override
    public void setBrandImage(String imageStr) {
        loadImage(ivBrandImage, imageStr);
    }

    @Override
    public void displayOptionsImage(int idOptions) {
        // The options go camera, gallery, delete (options_image_array2 has no delete).
        new AlertDialog.Builder(this).setTitle(R.string.select_one).setItems(idOptions, (dialog, which) -> {
            // Index 0 is the camera and 1 the gallery; any higher index means delete.
            if (which == 0) presenter.onCameraOptionClicked();
            else if (which == 1) presenter.onGalleryOptionClicked();
            else presenter.onDeleteOptionClicked();
        }).setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void setBCardTemplate(int idTemplate) {
        bCardTemplate = idTemplate;
        // Jumps without a smooth scroll; the stored index is applied again in
        // setBusinessCardAdapter if the adapter arrives later.
        vpBCards.setCurrentItem(idTemplate, false);
    }

    @Override
    public void setBusinessCardAdapter(RecyclerView.Adapter adapter) {
        vpBCards.setAdapter(adapter);
        // Selects the stored template once the pager has its pages.
        vpBCards.setCurrentItem(bCardTemplate, false);
    }

    @Override
    public void launchCropImage(int originImage, int requestCode) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra(Constants.OriginImage, originImage);
        // Both ratio extras are 1, which asks the crop screen for a square; the result returns
        // with requestCode to onActivityResult.
        intent.putExtra(Constants.RatioX, 1);
        intent.putExtra(Constants.RatioY, 1);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setErrorName() {
        setInputError(tilName, R.string.error_field_required);
    }

    @Override
    public void setErrorLastName() {
        setInputError(tilLastName, R.string.error_field_required);
    }

    @Override
    public void setErrorPhoneCode() {
        setInputError(tilPhoneCode, R.string.error_field_required);
    }

    @Override
    public void setErrorWhatsAppCode() {
        setInputError(tilWhatsAppCode, R.string.error_field_required);
    }

    @Override
    public void setErrorWebsite() {
        setInputError(tilWebsite, R.string.error_invalid_website);
    }

    @Override
    public void setErrorCompanyName() {
        setInputError(tilCompanyName, R.string.error_field_required);
    }

    @Override
    public void setErrorCompanyAddress() {
        setInputError(tilCompanyAddress, R.string.error_field_required);
    }

    @Override
    public void setErrorAbout() {
        setInputError(tilAbout, R.string.error_field_required);
    }

    @Override
    public void setRole(int resRole) {
        tvRole.setText(resRole);
    }

    @Override
    public void setProfileImage(String imageStr) {
        loadImage(ivProfileImage, imageStr);
    }

    @Override
    public void setErrorWorkPosition() {
        setInputError(tilWorkPosition, R.string.error_field_required);
    }

    @Override
    public void setWorkPosition(String workPosition) {
        fill(tilWorkPosition, workPosition);
    }

    @Override
    public void setRbBcardCompanyImageChecked() {
        // Unlike setBCardCompanyImageSelected, this check is not masked by filling, so the radio
        // listener also calls the presenter's click handler.
        rbBCardCompanyImage.setChecked(true);
    }

    @Override
    public void setRbBcardProfileImageChecked() {
        // Not masked by filling either, so the presenter's profile-image handler runs as well.
        rbBCardProfileImage.setChecked(true);
    }

    @Override
    public void setTextToConformButtin(int resMessage) {
        btnSave.setText(resMessage);
    }

    @Override
    public String getAbout() {
        return text(tilAbout);
    }

    @Override
    public void setAbout(String about) {
        fill(tilAbout, about);
    }

    @Override
    public void showDiscardChangeDialog() {
        // Cancel keeps the user editing; Discard closes the screen without saving.
        new AlertDialog.Builder(this).setTitle(R.string.discard_changes_title).setMessage(R.string.discard_changes_message)
                .setPositiveButton(R.string.discard, (dialog, which) -> goToLastActivity())
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void goToLastActivity() {
        finish();
    }

    @Override
    public void launchAddressChooser(Bundle bundle) {
        Intent intent = new Intent(this, AddressChooserActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        // The result comes back with request code 24 through onActivityResult to the presenter.
        startActivityForResult(intent, 24);
    }

    @Override
    public void setBCardProfileImageSelected() {
        // filling hides this check from the radio listener, so the presenter is not called back
        // for its own choice.
        filling = true;
        rbBCardProfileImage.setChecked(true);
        filling = false;
    }

    @Override
    public void setBCardCompanyImageSelected() {
        filling = true;
        rbBCardCompanyImage.setChecked(true);
        filling = false;
    }

    @Override
    public void showBCardImageSelector(boolean isVisible) {
        rgBCardImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
