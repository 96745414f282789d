/*
 * Sets up a property preview screen: it picks a theme from a stored preference, inflates
 * activity_property_preview and keeps references to its views. onCreate must apply the theme
 * first, then inflate the layout, and only then call setUpView, because each findViewById call
 * searches the hierarchy that setContentView built. The ly*, tv*, iv* and fab* fields are written
 * only in setUpView and are not read anywhere in this class. One SharedPreferencesManager, created
 * from this activity, supplies the flag that selects the theme.
 */
package com.cyteza.globalmls.old.activities.property;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class PropertyRecord2Activity extends AppCompatActivity {

    /**
     * Created in onCreate before the theme is chosen, because its flag decides which style is set.
     */
    private SharedPreferencesManager sharedPreferencesManager;

    private MenuItem
            miPropertyPreview;
    private RecyclerView
            rvDocumentListView;

    /**
     * Typed as plain View, so only the base View API is available on these without a cast. The ly*
     * fields that setUpView looks up come from the same PropertyFeaturesPreview and
     * PropertyOwnerPreview id groups as their tv* counterparts, such as lyFloorArea and
     * tvFloorArea.
     */
    private View
            contentView,
            progressView,
            lyFeatures,
            frontImageContainer,
            lyBottomLinePrice,
            lyLeaseTransferPrice,
            lyExclusivity,
            lyListingAgreementStartDate,
            lyListingAgreementEndDate,
            lyCommission,
            lySharedCommission,
            lyBuiltIn,
            lyFloorArea,
            lyLandArea,
            lyOfficeArea,
            lyStorageArea,
            lyBedroom,
            lyBathroom,
            lyParkingPlaces,
            lyLandUse,
            lyInvestmentPropertyReturnValue,
            lyCondominiumFeePrice,
            lyVisitorParking,
            lyBussinesCenter,
            lyDiningroom,
            lyGarden,
            lyGym,
            lyKitchen,
            lyLivingroom,
            lyMeetingRoom,
            lyPartyRoom,
            lyPool,
            lySecurityGuard,
            lyStorage,
            lyOwnerInfo,
            lyOwnerName,
            lyOwnerLastName,
            lyOwnerEmail,
            lyOwnerAddress,
            lyOwnerPhone,
            lyOwnerCellPhone,
            lyExpiracyDate;

    /**
     * Bound by setUpView from ids under the FullPropertyPreview, PropertyPreviewLigthInfo,
     * PropertyFeaturesPreview and PropertyOwnerPreview prefixes; each id must exist in the
     * inflated layout or the field stays null.
     */
    private TextView
            tvProgressDescription,
            tvExpiracyDate,
            tvMultimediaCounter,
            tvPrice,
            tvOwnerName,
            tvOwnerLastName,
            tvOwnerEmail,
            tvOwnerAddress,
            tvOwnerPhone,
            tvOwnerCellPhone,
            tvPropertyAndOfferingType,
            tvAddress,
            tvSomeFeatures,
            tvQualities,
            tvNotes,
            tvFloorArea,
            tvLandArea,
            tvOfficeArea,
            tvStorageArea,
            tvBethrooms,
            tvBathrooms,
            tvParkingPlaces,
            tvLandUse,
            tvBottomLinePrice,
            tvLeaseTransfer,
            tvExclusivity,
            tvListingAgreementStartDate,
            tvListingAgreementEndDate,
            tvCommission,
            tvSharedCommission,
            tvBuiltIn,
            tvInvestmentPropertyReturnValue,
            tvCondominiumFeePrice;

    private ImageView
            ivFrontImage,
            ivPostInFacebook,
            ivShare;

    /**
     * Menu type from the com.github.clans.fab library; the fab* buttons below are looked up by ids
     * under the same PropertyFile prefix.
     */
    private FloatingActionMenu
            famPropertyOptions;

    private FloatingActionButton
            fabArchive,
            fabDelete,
            fabVisible,
            fabInvisible,
            fabContract,
            fabEdit,
            fabBrochure,
            fabPoster;

    /**
     * Two containers looked up by id: one for owner details and one for the documents section that
     * also holds rvDocumentListView.
     */
    private RelativeLayout
            rlOwner,
            rlDocuments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The manager is built with this activity as its Context, so it exists before the theme
        // lookup on the next line.
        this.sharedPreferencesManager = new SharedPreferencesManager(this);
        // The flag is inverted: when getIsTapTargetActive() returns false the result is
        // AppTheme2TapTarget, and when it returns true the result is AppTheme2.
        int currentTheme = !this.sharedPreferencesManager.getIsTapTargetActive() ?
                R.style.AppTheme2TapTarget :
                R.style.AppTheme2;
        // Must run before super.onCreate and setContentView so that the views inflated next
        // resolve their attributes from this style; changing the theme after inflation would not
        // restyle views that already exist.
        setTheme(currentTheme);

        super.onCreate(savedInstanceState);
        // Builds the view hierarchy that every lookup in setUpView depends on.
        setContentView(R.layout.activity_property_preview);

        // Has to follow setContentView; called earlier, every findViewById would return null.
        setUpView();
    }

    /**
     * Looks up each view by id in the inflated layout and stores it in the matching field, with no
     * data binding and no listeners. The generic findViewById casts to the field's declared type,
     * so an id whose view has a different class fails with a ClassCastException here, not at the
     * point of later use.
     */
    private void setUpView(){

        // Documents list and its container use ids from the PropertyDocumentsPreview group, so
        // both must be present in the activity layout for these lookups to succeed.
        rvDocumentListView = findViewById(R.id.PropertyDocumentsPreview_rvDocuments);
        contentView = findViewById(R.id.FullPropertyPreview_rvContentView);
        frontImageContainer = findViewById(R.id.PropertyPreviewLandActivity_vPropertyImages);
        // The progress bar and its description text are bound alongside contentView; the ids
        // suggest they share the FullPropertyPreview section, but no visibility is set here.
        progressView = findViewById(R.id.FullPropertyPreview_progressBar);
        tvProgressDescription = findViewById(R.id.FullPropertyPreview_tvProgressDescription);
        tvExpiracyDate = findViewById(R.id.PropertyPreviewLigthInfo_tvExpiracyDate);

        rlOwner = findViewById(R.id.PropertyOwner_rvContainerView);
        rlDocuments = findViewById(R.id.PropertyDocumentsPreview_rvContentView);

        ivFrontImage = findViewById(R.id.FullPropertyPreview_ivFrontImage);
        ivPostInFacebook = findViewById(R.id.PropertyPreviewLigthInfo_btnPostInFacebook);
        ivShare = findViewById(R.id.PropertyPreviewLigthInfo_btnShareLink);

        tvMultimediaCounter = findViewById(R.id.FullPropertyPreview_tvMultimediaCounter);
        tvPrice = findViewById(R.id.PropertyPreviewLigthInfo_tvPrice);
        tvPropertyAndOfferingType = findViewById(R.id.PropertyPreviewLigthInfo_tvPropertyAndOfferingType);
        tvAddress = findViewById(R.id.PropertyPreviewLigthInfo_tvAddress);
        tvSomeFeatures = findViewById(R.id.PropertyPreviewLigthInfo_tvSomeFeatures);
        tvQualities = findViewById(R.id.PropertyPreviewLigthInfo_tvQualities);
        tvNotes = findViewById(R.id.PropertyPreviewLigthInfo_tvNotes);

        // Feature section container; the tv and ly lookups that follow all use the
        // PropertyFeaturesPreview prefix.
        lyFeatures = findViewById(R.id.FullPropertyPreview_lyFeatures);

        tvBottomLinePrice = findViewById(R.id.PropertyFeaturesPreview_tvBottomLinePrice);
        tvLeaseTransfer = findViewById(R.id.PropertyFeaturesPreview_tvLeaseTransfer);
        tvExclusivity = findViewById(R.id.PropertyFeaturesPreview_tvExclusivity);
        tvListingAgreementStartDate = findViewById(R.id.PropertyFeaturesPreview_tvListingAgreementStartDate);
        tvListingAgreementEndDate = findViewById(R.id.PropertyFeaturesPreview_tvListingAgreementEndDate);
        tvCommission = findViewById(R.id.PropertyFeaturesPreview_tvCommission);
        tvSharedCommission = findViewById(R.id.PropertyFeaturesPreview_tvSharedCommission);
        tvFloorArea = findViewById(R.id.PropertyFeaturesPreview_tvFloorArea);
        tvLandArea = findViewById(R.id.PropertyFeaturesPreview_tvLandArea);
        tvOfficeArea = findViewById(R.id.PropertyFeaturesPreview_tvOfficeArea);
        tvStorageArea = findViewById(R.id.PropertyFeaturesPreview_tvStorageArea);
        tvBathrooms = findViewById(R.id.PropertyFeaturesPreview_tvBathrooms);
        // The field tvBethrooms is bound to the PropertyFeaturesPreview_tvBedrooms id, while
        // tvBathrooms, set just above it, uses the bathrooms id.
        tvBethrooms = findViewById(R.id.PropertyFeaturesPreview_tvBedrooms);
        tvParkingPlaces = findViewById(R.id.PropertyFeaturesPreview_tvParkingPlaces);
        tvLandUse = findViewById(R.id.PropertyFeaturesPreview_tvLandUse);
        tvBuiltIn = findViewById(R.id.PropertyFeaturesPreview_tvBuiltIn);

        tvInvestmentPropertyReturnValue = findViewById(R.id.PropertyFeaturesPreview_tvInvestmentPropertyReturnValue);
        tvCondominiumFeePrice = findViewById(R.id.PropertyFeaturesPreview_tvCondominiumFeePrice);

        lyBottomLinePrice = findViewById(R.id.PropertyFeaturesPreview_lyBottomLinePrice);
        lyLeaseTransferPrice = findViewById(R.id.PropertyFeaturesPreview_lyLeaseTransfer);
        lyExclusivity = findViewById(R.id.PropertyFeaturesPreview_lyExclusivity);
        lyListingAgreementStartDate = findViewById(R.id.PropertyFeaturesPreview_lyListingAgreementStartDate);
        lyListingAgreementEndDate = findViewById(R.id.PropertyFeaturesPreview_lyListingAgreementEndDate);
        lyCommission = findViewById(R.id.PropertyFeaturesPreview_lyCommission);
        lySharedCommission = findViewById(R.id.PropertyFeaturesPreview_lySharedCommission);
        lyFloorArea = findViewById(R.id.PropertyFeaturesPreview_lyFloorArea);
        lyLandArea = findViewById(R.id.PropertyFeaturesPreview_lyLandArea);
        lyOfficeArea = findViewById(R.id.PropertyFeaturesPreview_lyOfficeArea);
        lyStorageArea = findViewById(R.id.PropertyFeaturesPreview_lyStorageArea);
        lyBedroom = findViewById(R.id.PropertyFeaturesPreview_lyBedrooms);
        lyBathroom = findViewById(R.id.PropertyFeaturesPreview_lyBathrooms);
        lyBuiltIn = findViewById(R.id.PropertyFeaturesPreview_lyBuiltIn);
        lyParkingPlaces = findViewById(R.id.PropertyFeaturesPreview_lyParkingPlaces);
        lyLandUse = findViewById(R.id.PropertyFeaturesPreview_lyLandUse);
        // Unlike the other ly lookups, this id uses an ll prefix and belongs to the
        // PropertyPreviewLigthInfo group, not the features group.
        lyExpiracyDate= findViewById(R.id.PropertyPreviewLigthInfo_llExpiracyDate);

        lyInvestmentPropertyReturnValue = findViewById(R.id.PropertyFeaturesPreview_lyInvestmentPropertyReturnValue);
        lyCondominiumFeePrice = findViewById(R.id.PropertyFeaturesPreview_lyCondominiumFeePrice);
        lyVisitorParking = findViewById(R.id.PropertyFeaturesPreview_lyVisitorParking);

        // Owner section: the container comes from the PropertyPreview group, while each owner
        // field's text view and its ly row use the PropertyOwnerPreview prefix.
        lyOwnerInfo = findViewById(R.id.PropertyPreview_lyOwnerInfo);
        tvOwnerName = findViewById(R.id.PropertyOwnerPreview_tvName);
        tvOwnerLastName = findViewById(R.id.PropertyOwnerPreview_tvLastName);
        tvOwnerEmail = findViewById(R.id.PropertyOwnerPreview_tvEmail);
        tvOwnerAddress = findViewById(R.id.PropertyOwnerPreview_tvAddress);
        tvOwnerPhone = findViewById(R.id.PropertyOwnerPreview_tvPhone);
        tvOwnerCellPhone = findViewById(R.id.PropertyOwnerPreview_tvCellPhone);

        lyOwnerName = findViewById(R.id.PropertyOwnerPreview_lyName);
        lyOwnerLastName = findViewById(R.id.PropertyOwnerPreview_lyLastName);
        lyOwnerEmail = findViewById(R.id.PropertyOwnerPreview_lyEmail);
        lyOwnerAddress = findViewById(R.id.PropertyOwnerPreview_lyAddress);
        lyOwnerPhone = findViewById(R.id.PropertyOwnerPreview_lyPhone);
        lyOwnerCellPhone = findViewById(R.id.PropertyOwnerPreview_lyCellPhone);

        // The action menu and all eight of its buttons are read from PropertyFile ids; the archive
        // button's field name drops the Property suffix that its id carries.
        famPropertyOptions = findViewById(R.id.PropertyFile_famPropertyOptions);
        fabContract = findViewById(R.id.PropertyFile_fabContract);
        fabArchive = findViewById(R.id.PropertyFile_fabArchiveProperty);
        fabDelete = findViewById(R.id.PropertyFile_fabDelete);
        fabVisible = findViewById(R.id.PropertyFile_fabVisible);
        fabInvisible = findViewById(R.id.PropertyFile_fabInvisible);
        fabEdit = findViewById(R.id.PropertyFile_fabEdit);
        fabBrochure = findViewById(R.id.PropertyFile_fabBrochure);
        fabPoster = findViewById(R.id.PropertyFile_fabPoster);
    }



}
