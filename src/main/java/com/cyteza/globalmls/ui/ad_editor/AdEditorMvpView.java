/*
 * Contract for the ad editor screen, driven by its presenter. Through it the presenter sets menu,
 * FAB and section visibility, fills property fields, shows field errors and dialogs, and starts
 * other screens with Bundle arguments. It also extends the listener interfaces of the offer type,
 * currency, features, year picker, contract, owner, country code, missing attributes, shared
 * commission, share and canvas phone dialogs, as well as RadioGroup checks, swipe refresh and
 * TextWatcher. The implementing screen therefore receives those dialogs' results and input events
 * itself. The presenter reads typed input back through the getters for notes, description, SKU,
 * virtual tour and the status intent.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.abstractFeatures.AbstractFeaturesDialog;
import com.cyteza.globalmls.ui.dialog.abstractFeatures.YearPickerDialog;
import com.cyteza.globalmls.ui.dialog.canvas_phone.CanvasPhoneDialog;
import com.cyteza.globalmls.ui.dialog.contract.ContractDialog;
import com.cyteza.globalmls.ui.dialog.countrycode.CountryCodeSelectorDialog;
import com.cyteza.globalmls.ui.dialog.currency.CurrencySearchDialog;
import com.cyteza.globalmls.ui.dialog.missing_attributes.MissingAttributesToPublishDialog;
import com.cyteza.globalmls.ui.dialog.offertype.OfferTypeDialog;
import com.cyteza.globalmls.ui.dialog.owner.OwnerDialog;
import com.cyteza.globalmls.ui.dialog.request_shared_commission.RequestSharedCommissionDialog;
import com.cyteza.globalmls.ui.dialog.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public interface AdEditorMvpView extends MvpView, OfferTypeDialog.OfferTypeListener,
        CurrencySearchDialog.CurrencySearchListener, AbstractFeaturesDialog.AbstractFeaturesListener,
        YearPickerDialog.YearPickerListener, ContractDialog.ContractDialogListener, OwnerDialog.OwnerListener,
        CountryCodeSelectorDialog.CountryCodeSelectorListener, RadioGroup.OnCheckedChangeListener,
        MissingAttributesToPublishDialog.AttributesMissingListener,
        RequestSharedCommissionDialog.RequestSharedCommissionListener, SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, ShareDialog.ShareDialogListener, CanvasPhoneDialog.CanvasPhoneDialogListener {
    
    // States
    void changeMode(boolean editionMode);
    
    /**
     * Confirmation before publishing is separate from showPublishDialog below, so each dialog step
     * can be triggered on its own.
     */
    void showPublishConfirmationDialog();
    
    // Menu
    void setMenuEditVisibility(boolean isMenuEditVisible);
    
    void setMenuShowVisibility(boolean isMenuShowVisible);
    
    void setMenuShareVisibility(boolean isMenuShareVisible);
    
    void setMenuSaveVisibility(boolean isMenuSaveVisible);
    
    void setMenuPublishVisibility(boolean isMenuPublishVisible);
    
    void setMenuHideVisibility(boolean isMenuHideVisible);
    
    void setMenuStatisticsVisibility(boolean isMenuStatisticsVisible);
    
    void setFabOptionsVisibility(boolean isFabOptionsVisible);
    
    // Address
    void setAddress(String address);
    
    void showErrorAddress(boolean isAddressErrorVisible);
    
    void openExplorer(int type, Bundle data);
    
    void startAddressChooser(Bundle args);
    
    void setPrice(String parsePrice);
    
    void setPropertyStatus(int propertyStatus);
    
    void setPropertyStatusVisibility(boolean isVisibleStatus);
    
    void setOriginalPrice(String originalPrice);
    
    // Type of info
    void setOfferType(int offerType);
    
    void setDescription(String description);
    
    void setTypeIcon(int resOfferType);
    
    void setTypeText(int resOfferTypeDesc);
    
    void setEtSKU(String sku);
    
    void setTvSKU(String skuNum);
    
    void showErrorTypeOf(boolean isError);
    
    void showErrorDescription(boolean isErrorDesc);
    
    /**
     * The presenter builds the adapters and the view only attaches them, so list contents and
     * click handling stay with the presenter. The raw RecyclerView.Adapter type lets any adapter
     * class be passed here and to the other adapter setters.
     */
    void setAmenityAdapter(RecyclerView.Adapter adapter);
    
    /**
     * The error setters for offer type, contract and features take a Bundle instead of a boolean,
     * so they can carry details along with the error state.
     */
    void setOfferTypeError(Bundle b);
    
    void setContractError(Bundle args);
    
    void setFeaturesError(Bundle args);
    
    /**
     * Overloaded: this form takes a drawable resource id and the next one takes a URL string, so
     * the same front image slot can show a built-in resource or a remote image.
     */
    void setFrontImage(int resImage);
    
    void setFrontImage(String urlImage);
    
    void showErrorMultimedia(boolean isVisibleError);
    
    void hideOriginalPrice();
    
    // ALL ABOUT PROPERTY
    void setDescriptionSectionVisibility(boolean isDescriptionSectionVisible);
    
    void setAmenitiesSectionVisibility(boolean isAmenitiesSectionVisible);
    
    void setContractSectionVisibility(boolean isContractSectionVisible);
    
    void setOwnerInfoSectionVisibility(boolean isOwnerInfoSectionVisible);
    
    void setMlsSectionVisibility(boolean isMlsSectionVisible);
    
    void setNotesSectionVisibility(boolean isNotesSectionVisible);
    
    // Features
    void showsFlContainer(boolean showsFlContainer);
    
    void setFeaturesAdapter(RecyclerView.Adapter adapter);
    
    void showErrorAbstractFeatures(boolean isVisibleError);
    
    void setDomiciliationDescription(int resDescription);
    
    void setDomiciliationVisibility(boolean isVisible);
    
    void setAgentBCard(BCard agentBCard);
    
    void setAbstractFeaturesAdapter(RecyclerView.Adapter adapter);
    
    void setLandFeatureAdapter(RecyclerView.Adapter adapter);
    
    // Location characteristics
    void setLocationCharacteristicsSectionVisibility(boolean isLocationCharacteristicsVisible);
    
    void setStyleToCloserLocationDescription(int res);
    
    void setStyleToCertainLocationDescription(int res);
    
    void setCheckedCloserLocation();
    
    void setCheckedCertainLocation();
    
    /**
     * Unlike the boolean visibility setters, this takes an int, so the caller chooses the exact
     * visibility value.
     */
    void setAmenitiesVisibility(int visibilityAmenit);
    
    void setPrivateInfoDividerVisibility(boolean isVisibleDivider);
    
    void showCanvasPhoneDialog();
    
    void checkPermission();
    
    void showPublishDialog();
    
    void setContractAdapter(RecyclerView.Adapter adapter);
    
    void showErrorContract(boolean isVisibleError);
    
    void setAddressHiddenInfoVisibility(boolean isAddressHiddenInfoVisible);
    
    // Multimedia section
    void showAddImage(boolean visibleAddImage);
    
    void showAddImageMin(boolean visibleAddImageMin);
    
    void setDocumentationAdapter(RecyclerView.Adapter adapter);
    
    void setDocumentationVisibility(boolean isVisible);
    
    void setVirtualTourInputFocusable(boolean focusable);
    
    void setDescriptionInputFocusable(boolean focusable);
    
    void setNotesInputFocusable(boolean focusable);
    
    void showPublishInfo(boolean visiblePublishInfo);
    
    void showAgentOwnerInfo();
    
    void setOwnerInfoAdapter(RecyclerView.Adapter adapter);
    
    void setPullToRefreshEnable(boolean isRefreshEnabled);
    
    void setTitleActivity(int titleActivity);
    
    void showNsvDetail(boolean showNsvDetail);
    
    void setRequestSharedCommissionEfabText(int resId);
    
    void setRequestSharedCommissionEfabVisibility(boolean visible);
    
    void setRequestSharedCommissionEfabDisable();
    
    /**
     * The focus methods form a set. The presenter is itself a View.OnFocusChangeListener and can
     * pass itself to addFocusChangeListenerToInputs. Removing the listener before clearing focus
     * or refilling the inputs means those programmatic changes are not reported as focus events,
     * and adding it back resumes normal reporting.
     */
    void clearFocusFromInputs();
    
    void setSKUInputFocusable(boolean focusable);
    
    void removeFocusChangeListenerFromInputs();
    
    void addFocusChangeListenerToInputs(View.OnFocusChangeListener listener);
    
    void showExitDialog();
    
    void backToLastActivity(int codeResult);
    
    // Canvas
    void launchCanvas(Bundle args);
    
    void launchStreetView(Bundle args);
    
    void launchGallery(Bundle args);
    
    void launchNetworking(Bundle args);
    
    // STATISTICS
    void showStatisticsDialog(LeadInfo leadInfo);
    
    void launchSeeClients(Bundle args);
    
    void setCompletePropertyContractDialog(CompleteProperty completeProperty);
    
    /**
     * Two entry points for missing data. This one takes a separate commission value along with a
     * list of integer codes, and the next takes only a list of codes for the missing-attributes
     * dialog.
     */
    void showMissingAttributes(int missingCommission, ArrayList<Integer> missingAttributes);
    
    void showAttributesMissingDialog(List<Integer> mAttsToBeCompleted);
    
    void showFeaturesDialog();
    
    void showOfferTypeDialog();
    
    void showNoPdfReaderInstalledDialog();
    
    void setNumber();
    
    void showRequestSharedCommissionDialog();
    
    void setCompletePropertyOfferType(CompleteProperty completeProperty);
    
    void setCompletePropertyOwner(CompleteProperty completeProperty);
    
    void showSKU(boolean isEnable);
    
    void showSKUView(boolean isVisible);
    
    /**
     * One call that carries the edit mode together with the SKU enable and visibility flags, which
     * showSKU and showSKUView take one at a time.
     */
    void changeEditionModeSKU(boolean editionMode, boolean isEnableSKU, boolean isVisibleSKU);
    
    void showDialogShare();
    
    void setTvVirtualTourText(String txt);
    
    void showTvVirtualTourText(boolean isVisible);
    
    void setEtVirtualTour(String txt);
    
    void showTilVirtualTour(boolean isVisible);
    
    void showLlVirtualTourSection(boolean isVisible);
    
    void showErrorTilVirtualTour(boolean isVisible);
    
    void setPublishInfo(String info);
    
    /**
     * These getters return the current input text, so the presenter can collect the edited values
     * when it needs them.
     */
    String getNotes();
    
    String getDescription();
    
    Intent getIntentStatus();
    
    void setNotes(String notes);
    
    String getEtSKU();
    
    void showContractDialog();
    
    void createPDF(int docType);
    
    String getVirtualTour();
    
    /**
     * Redeclared from one of the extended listener interfaces, as is showYearPickerDialog below.
     */
    @Override
    void showCodePhone();
    
    @Override
    void showYearPickerDialog();
}
