/*
 * Contract for the ad editor's presenter, covering menu actions, section taps, phone and year
 * handling, publishing and the results that come back from activities and broadcasts. It extends
 * the amenities, document and year adapter listeners as well as View.OnFocusChangeListener. A
 * single presenter object can therefore be handed straight to those adapters and to the input
 * fields as their callback.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.content.Intent;
import android.view.View;

import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

import java.util.ArrayList;

public interface AdEditorMvpPresenter<V extends MvpView> extends MvpPresenter<V>, AmenitiesAdapter.AmenitiesListener, DocumentAdapter.DocumentListener, YearAdapter.YearListener, View.OnFocusChangeListener {
    
    void onBackPressed();
    
    void onMenuPrepared();
    
    void onShareMenuClicked();
    
    void onEditMenuClicked();
    
    void onSaveMenuClicked();
    
    void onHideMenuClicked();
    
    void onPublishMenuClicked();
    
    void onStreetViewClicked();
    
    void onCloserLocationClicked();
    
    void onCertainLocationClicked();
    
    void setType(int type);
    
    void onEditTypeOfClicked();
    
    void onFeaturesClicked();
    
    void onEditAddressClicked();
    
    void onGenerateCanvasClicked();
    
    void onMultimediaClicked();
    
    void onBrochureClicked();
    
    void addList();
    
    void onPosterClicked();
    
    void onContractClicked();
    
    void updateContractInfo();
    
    void onAgentPhoneClicked();
    
    void onAgentWhatsAppClicked();
    
    void onAgentEmailClicked();
    
    void updateOwnerInfo();
    
    void onDirectionsClicked();
    
    /**
     * The flag selects whether the returned number is in international or local form.
     */
    String getPhone(boolean isInternational);
    
    void setTypePhone(String phone);
    
    void setIsWhatsApp(boolean isWhatsApp);
    
    void setYearsAdapter();
    
    int getYear();
    
    void verifyReadyToPublish();
    
    void updateNotesInfo();
    
    void updateFeaturesInfo();
    
    void onEditPropertyAttributes();
    
    void setDocumentation(ArrayList<PFile> documentation);
    
    void updateDescriptionInfo();
    
    void updateOfferTypeInfo();
    
    void onSeeClientsClicked();
    
    boolean isArchiveVisibility();
    
    void onArchiveClicked();
    
    /**
     * This method is also declared in one of the extended interfaces, and redeclaring it keeps it
     * listed on this contract.
     */
    @Override
    boolean isEditionMode();
    
    void onStatisticsClicked();
    
    void showShareProperty(boolean requiredShareProperty);
    
    void requestPublishProperty();
    
    void adapterAmenityIsEdit(boolean isEdit);
    
    void landFeatureAdapterIsEdit(boolean isEdit);
    
    void requestCompleteProperty();
    
    void onMarketingTableClicked();
    
    /**
     * Receives the three values of an activity result. The first argument, fgCanvas, sits in the
     * request-code position.
     */
    void parseActivityResult(int fgCanvas, int resultCode, Intent data);
    
    void setCompletePropertyOwnerDialog();
    
    void onWriteSdGranted();
    
    void openCanvas();
    
    void onRequestSharedCommissionClicked();
    
    void requestSharedCommission();
    
    /**
     * Lets the view pass received broadcasts on, so that the presenter handles them.
     */
    void onReceiveBroadcast(Intent intent);
}
