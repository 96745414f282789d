/*
 * Drives the property detail and editor screen. It loads a property by server id, by SKU, from the
 * offline store, or as a new draft seeded with a reverse-geocoded address. It keeps two
 * CompleteProperty objects, the last loaded or saved snapshot and a working copy, and pushes their
 * data into list adapters and view setters. Edits from dialogs, pickers and activity results land
 * on the working copy and are passed to the data manager as they happen. Saving uploads locally
 * held files one after another, then sends the whole property and replaces both objects with the
 * server's answer.
 */
package com.cyteza.globalmls.ui.ad_editor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.LandUseEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.google.PlacesResponse;
import com.cyteza.globalmls.data.db.model.google.Result;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;
import com.cyteza.globalmls.data.db.model.manage.commission.SharedCommission;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.API;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.service.BrochureCreatorService;
import com.cyteza.globalmls.service.PosterCreatorService;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.PropertyParser;
import com.cyteza.globalmls.utils.callback.ExceptionCallback;
import com.google.android.gms.maps.model.LatLng;
import com.lib.filebrowserlibrary.data.core.ConstantsLib;
import com.lib.filebrowserlibrary.data.enums.TypeFileBrowser;
import com.lib.filebrowserlibrary.data.model.FileBrowserBundle;
import com.utils.geo.GeoPt;
import com.utils.math.MMath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the editor view V. A view must be attached before any other call, because nearly
 * every method reads getMvpView(). The load started in onAttach is asynchronous, so handlers that
 * read completeProperty or completePropertyCopy rely on a load having finished.
 */
public class AdEditorPresenter<V extends AdEditorMvpView> extends BasePresenter<V>
        implements AdEditorMvpPresenter<V> {
    /**
     * Summary feature rows, refilled from the property type and features by
     * setListAbstractFutures.
     */
    private AbstractFeaturesAdapter adapterFeatures;
    /**
     * Snapshot of the property as last loaded or saved. Permission, status and several menu checks
     * read it, and onBackPressed compares the working copy against it to detect unsaved changes.
     */
    private CompleteProperty completeProperty;
    /**
     * Working copy, a clone of completeProperty. Dialogs, pickers and toggles write here, and a
     * successful load or save replaces it with a fresh clone.
     */
    private CompleteProperty completePropertyCopy;
    /**
     * Amenity toggles. Clicks come back through onItemClicked because the presenter is passed to
     * the adapter as its listener.
     */
    private AmenitiesAdapter adapterAmenity;
    /**
     * Land and location features, built from the same amenities object as adapterAmenity.
     */
    private AmenitiesAdapter landFeatureAdapter;
    private FeatureAdapter contractAdapter;
    private FeatureAdapter featureAdapter;
    private FeatureAdapter ownerInfoAdapter;
    private DocumentAdapter documentAdapter;
    /**
     * Years offered by the year dialog, counted from the calendar year at construction time.
     */
    private YearAdapter yearAdapter;
    /**
     * Public share link, built by onShareMenuClicked and read later by showShareProperty together
     * with shareMyInfo, which adds the signed user's id.
     */
    private String share;
    private String shareMyInfo;
    private boolean isEditionMode;
    private boolean isPreparedMenu;
    /**
     * Server id taken from the intent extra. It stays 0 for new drafts and for properties opened
     * by SKU.
     */
    private long propertyId;
    private PropertyParser propertyParser;
    /**
     * Which PDF the pending storage-permission request is for: 1 is the brochure and 2 is the
     * poster, as read in onWriteSdGranted.
     */
    private int isWriteSdRequested;
    /**
     * True when the intent asked for the offline copy. onEditMenuClicked then skips storing the
     * copy before editing.
     */
    private boolean isOffline;
    /**
     * Result handed to backToLastActivity. It is 0 until a save succeeds, then -1, the value
     * Android uses for RESULT_OK.
     */
    private int resultCode;
    /**
     * Document slots filled by setDocumentation, indexed by file type.
     */
    private ArrayList<PFile> documents = new ArrayList<>();
    /**
     * Queue of files still to upload during a save. uploadNewMultimediaList takes items from the
     * front.
     */
    private List<PFile> newMultimediaList = new ArrayList<>();
    /**
     * Type chosen for a brand-new property, read from the intent's type ordinal.
     */
    private PropertyTypeEnum newPropertyType;
    private ExceptionCallback exceptionCallback;
    private int year;
    /**
     * Copy buffer size for downloaded documents: 1024 × 1024 = 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private String sku;
    /**
     * Number passed to the canvas screen. isWhatsApp says which kind of number it is.
     */
    private String phone;
    private boolean isWhatsApp = false;
    /**
     * Ordinal of the document type the user is picking a file for. File-browser results carry no
     * type of their own, so parseActivityResult falls back to this value.
     */
    private int typeOrdinal;

    /**
     * Builds the adapters once and starts in edition mode. The real mode is applied when a
     * property loads or a draft is created. The year adapter is seeded from the current year.
     */
    public AdEditorPresenter() {
        super();
        adapterFeatures = new AbstractFeaturesAdapter();
        adapterAmenity = new AmenitiesAdapter(this);
        landFeatureAdapter = new AmenitiesAdapter(this);
        contractAdapter = new FeatureAdapter();
        featureAdapter = new FeatureAdapter();
        ownerInfoAdapter = new FeatureAdapter();
        documentAdapter = new DocumentAdapter(this);
        yearAdapter = new YearAdapter(getDateYear(), this);
        isEditionMode = true;
        propertyParser = new PropertyParser();
        resultCode = 0;
        isWhatsApp = false;
    }

    /**
     * Hands the adapters and the focus listener to the view before starting the load, because
     * updateView fills these adapters when the data arrives. typeOrdinal resets to 0 on every
     * attach. The exception callback turns a failure to open a PDF into the no-reader dialog.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        getMvpView().setAbstractFeaturesAdapter(adapterFeatures);
        getMvpView().setContractAdapter(contractAdapter);
        getMvpView().setAmenityAdapter(adapterAmenity);
        getMvpView().setFeaturesAdapter(featureAdapter);
        getMvpView().setLandFeatureAdapter(landFeatureAdapter);
        getMvpView().setOwnerInfoAdapter(ownerInfoAdapter);
        getMvpView().setDocumentationAdapter(documentAdapter);
        getMvpView().addFocusChangeListenerToInputs(this);
        propertyTypeEnum();
        typeOrdinal = 0;
        exceptionCallback =
                new ExceptionCallback() {
                    @Override
                    public void onException(Exception e) {
                        getMvpView().showNoPdfReaderInstalledDialog();
                    }
                };
    }

    /**
     * Resolves a string resource. If the context lookup throws, it returns an empty string, so
     * callers building display text do not get an exception.
     */
    private String getResStringValue(int res) {
        String text = "";
        try {
            text = getMvpView().getmContext().getString(res);
        } catch (Exception ignored) {
        }
        return text;
    }

    /**
     * Pushes the whole working copy into the view after a load or a new draft. The title is the
     * detail screen when the property belongs to another office and that office has not authorized
     * the user's office; otherwise it is the property file screen.
     */
    private void updateView() {
        getMvpView()
                .setTitleActivity(
                        (!isMyProperty() && haventAuthorized())
                                ? R.string.property_detail
                                : R.string.property_file);
        // With no front image, edit mode passes the empty value on, while view mode falls back to
        // the stock image.
        if (TextUtils.isEmpty(completePropertyCopy.getFrontImage())) {
            if (isEditionMode) {
                getMvpView().setFrontImage(completePropertyCopy.getFrontImage());
            } else {
                getMvpView().setFrontImage(completePropertyCopy.getStockImage());
            }
        } else {
            getMvpView().setFrontImage(completePropertyCopy.getFrontImage());
        }
        // Pull-to-refresh is enabled in view mode and disabled while editing.
        getMvpView().setPullToRefreshEnable(!isEditionMode);
        setType();
        updateAddress();
        setListAbstractFutures();
        getMvpView().setDescription(completePropertyCopy.getProperty().getDescription());
        getMvpView().setNotes(completePropertyCopy.getProperty().getPropertyInfo().getNotes());
        updateContract();
        updateFeatures();
        updateOwner();
        updatePropertyStatus();
        // Feature lists stay editable for drafts even outside edit mode. The status check reads
        // the saved snapshot, not the copy.
        landFeatureAdapter.setEdit(
                isEditionMode || completeProperty.getProperty().getStatus() == StatusTypeEnum.DRAFT);
        adapterAmenity.setEdit(
                isEditionMode || completeProperty.getProperty().getStatus() == StatusTypeEnum.DRAFT);
        // Land features are listed only when an amenities object exists; the amenity call below
        // runs without that check.
        if (completePropertyCopy.getProperty().getAmenities() != null) {
            landFeatureAdapter.addAll(
                    CommonUtils.getAllLandFeatures(
                            completePropertyCopy.getProperty().getAmenities(),
                            getMvpView().getmContext()));
        }
        adapterAmenity.addAll(
                CommonUtils.getAllAmenities(
                        completePropertyCopy.getProperty().getType(),
                        completePropertyCopy.getProperty().getAmenities(),
                        getMvpView().getmContext()));
        // The amenity section is hidden when no amenity rows were produced for the property type.
        getMvpView().setAmenitiesSectionVisibility(adapterAmenity.getItemCount() > 0);
        // The files are passed as a new list, so setDocumentation works on its own ArrayList
        // rather than the property's list.
        setDocumentation(new ArrayList<>(completePropertyCopy.getFiles()));
        // For a property whose office has not authorized the user's office, the first authorized
        // user is shown as the contact card.
        if (haventAuthorized()
                && completePropertyCopy.getAuthUsers() != null
                && completePropertyCopy.getAuthUsers().size() > 0) {
            getMvpView().showAgentOwnerInfo();
            BCard bCard =
                    BCard.createWith(
                            completePropertyCopy.getAuthUsers().get(0), getMvpView().getmContext());
            getMvpView().setAgentBCard(bCard);
        }
        // Hides the loading container and reveals the detail scroll view once the data is in
        // place.
        getMvpView().showsFlContainer(false);
        getMvpView().showNsvDetail(true);
    }

    @Override
    public boolean isArchiveVisibility() {
        // Because && binds tighter than ||, this reads: owner user, OR (the property's office is the
        // user's office AND role is administrator or coordinator).
        return (completeProperty.getProperty().getUserId()
                        == (getDataManager().getUserSigned().getId()))
                || completeProperty.getProperty().getOfficeId()
                                == (getDataManager().getUserSigned().getOfficeId())
                        && ((getDataManager().getUserSigned().getRole()
                                        == RoleTypeEnum.ADMINISTRATOR)
                                || (getDataManager().getUserSigned().getRole()
                                        == RoleTypeEnum.COORDINATOR));
    }

    /**
     * True when the property belongs to an office other than the signed user's. onShareMenuClicked
     * then offers a choice between two links.
     */
    public boolean isShare() {
        return completeProperty.getProperty().getOfficeId()
                != getDataManager().getUserSigned().getOfficeId();
    }

    /**
     * Builds a starting address for a new property from the saved filter's location. A
     * street-address result becomes the draft's address. A response with no such result, or a
     * failed call, gives an empty Address.
     */
    private void requestGeocodeFromLastLocation() {
        getMvpView().showLoading();
        Callback<ResponseBody> response =
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(
                            Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Responses that arrive after the view detaches are dropped.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        Logger.e("", "");
                        try {
                            // The raw body is read as a string and parsed into PlacesResponse.
                            // Reading the body can throw IOException, which is caught below.
                            PlacesResponse placesResponse =
                                    CommonUtils.toObject(
                                            response.body().string(), PlacesResponse.class);
                            Result addressResult = placesResponse.getStreetAddress();
                            if (addressResult != null) {
                                Address address = Address.createFromJson(addressResult);
                                createNewProperty(address);
                            } else {
                                Address address = new Address();
                                createNewProperty(address);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isViewAttached()) return;
                        Logger.e("", "");
                        getMvpView().hideLoading();
                        createNewProperty(new Address());
                    }
                };

        // The geocoding key comes from a string resource. getResStringValue yields an empty string
        // if that lookup fails.
        Filter filter = getDataManager().getFilters();
        getDataManager()
                .getGeocodeFromLocation(
                        filter.getGeoLocation(), getResStringValue(R.string.api_maps_geocoding), response);
    }

    /**
     * Creates a draft: the new flag is set, the status is DRAFT, the type comes from the intent,
     * and the signed account's office and user become the owners. Rooms are forced to RENT. The
     * copy is cloned and passed to saveCompleteProperty before edit mode and updateView run.
     */
    private void createNewProperty(Address address) {
        isEditionMode = true;
        completeProperty = new CompleteProperty();
        completeProperty.setNew(true);
        completeProperty.getProperty().setType(newPropertyType);
        completeProperty.getProperty().setStatus(StatusTypeEnum.DRAFT);
        completeProperty.getProperty().setBrand(CommonUtils.getBrandApp());
        completeProperty.getProperty().setOfficeId(getDataManager().getAccountSigned().getOffice().getId());
        completeProperty.getProperty().setUserId(getDataManager().getUserSigned().getId());
        if (completeProperty.getProperty().getType() == PropertyTypeEnum.ROOM) {
            completeProperty.getProperty().setOffering(OfferingTypeEnum.RENT);
        }
        completeProperty.getProperty().setAddress(address);
        // The copy is cloned before storing, so the snapshot keeps the untouched draft for the
        // unsaved-changes check.
        completePropertyCopy = completeProperty.clone();
        getDataManager().saveCompleteProperty(completePropertyCopy);
        changeEditorMode(true);
        updateView();
    }

    /**
     * Picks how to load from the launching intent. A SKU extra loads by SKU. A PropertyLightObject
     * id that is 0 or absent starts a new property of the type given by the type extra, defaulting
     * to NONE. Any other id loads that property, through the offline lookup when IS_OFFLINE_KEY is
     * true and from the server otherwise. getExtras() must not be null here.
     */
    public void propertyTypeEnum() {
        Intent intent = getMvpView().getIntentStatus();
        if (intent.getExtras().containsKey(Constants.SKU_KEY)) {
            sku = intent.getExtras().getString(Constants.SKU_KEY);
            getCompletePropertyBySku(sku);
        } else {
            if (intent.getLongExtra("PropertyLightObject", 0) == 0) {
                // Example: a type extra of 2 selects PropertyTypeEnum.values()[2]. An ordinal
                // outside the enum throws ArrayIndexOutOfBoundsException.
                newPropertyType =
                        PropertyTypeEnum.values()[intent.getIntExtra("type", PropertyTypeEnum.NONE.ordinal())];
                requestGeocodeFromLastLocation();
            } else {
                propertyId = intent.getLongExtra("PropertyLightObject", 0);
                isOffline = intent.getBooleanExtra("IS_OFFLINE_KEY", false);
                if (isOffline) {
                    getCompletePropertyOffline();
                } else {
                    requestCompleteProperty();
                }
            }
        }
    }

    /**
     * Loads the offline copy by propertyId and opens it in view mode. On error the spinner is
     * hidden and nothing else changes.
     */
    private void getCompletePropertyOffline() {
        getMvpView().showLoading();
        APICallback<CompleteProperty> callbackOffline = new APICallback<CompleteProperty>() {
            @Override
            public void onSuccess(CompleteProperty completePropertyTmp) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                completeProperty = completePropertyTmp;
                completePropertyCopy = completeProperty.clone();
                changeEditorMode(false);
                updateView();
            }

            @Override
            public void onError(Object errorObject) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
            }
        };
        getDataManager().getCompletePropertyOfflineById(propertyId, callbackOffline);
    }

    /**
     * Fetches the property by propertyId. Success needs an HTTP OK, a body code of OK and a
     * non-null item. A body code of NOT_EXISTS shows a message and closes the screen with the
     * current resultCode. Anything else shows a communication error and logs the response.
     */
    @Override
    public void requestCompleteProperty() {
        getMvpView().showLoading();

        Callback<EntityResponse<CompleteProperty>> callback =
                new Callback<EntityResponse<CompleteProperty>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<CompleteProperty>> call,
                            Response<EntityResponse<CompleteProperty>> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if ((response.body().getCode() == HttpStatusCode.OK) && response.body().getItem() != null) {
                                completeProperty = response.body().getItem();
                                // Records the server id as idOffline.
                                completeProperty.setIdOffline(completeProperty.getProperty().getId());
                                // A loaded property opens in view mode. changeEditorMode runs
                                // before updateView because updateView reads isEditionMode.
                                completePropertyCopy = completeProperty.clone();
                                changeEditorMode(false);
                                updateView();
                            } else if (response.body().getCode() == HttpStatusCode.NOT_EXISTS) {
                                getMvpView().showMessage(R.string.error_property_not_found);
                                getMvpView().backToLastActivity(resultCode);
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format("Error on requestCompleteProperty onResponse: %s", response.toString()));
                            }
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format(
                                            "Error on requestCompleteProperty onResponse: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<CompleteProperty>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on requestCompleteProperty onFailure: %s", CommonUtils.toJson(t)));
                    }
                };

        getDataManager().getCompleteProperty(propertyId, callback);
    }

    /**
     * Same handling as requestCompleteProperty, but keyed by the SKU from the intent. Its log
     * lines reuse the requestCompleteProperty wording.
     */
    public void getCompletePropertyBySku(String sku) {
        getMvpView().showLoading();

        Callback<EntityResponse<CompleteProperty>> callback =
                new Callback<EntityResponse<CompleteProperty>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<CompleteProperty>> call,
                            Response<EntityResponse<CompleteProperty>> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if ((response.body().getCode() == HttpStatusCode.OK) && response.body().getItem() != null) {
                                completeProperty = response.body().getItem();
                                completeProperty.setIdOffline(completeProperty.getProperty().getId());
                                completePropertyCopy = completeProperty.clone();
                                changeEditorMode(false);
                                updateView();
                            } else if (response.body().getCode() == HttpStatusCode.NOT_EXISTS) {
                                getMvpView().showMessage(R.string.error_property_not_found);
                                getMvpView().backToLastActivity(resultCode);
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format("Error on requestCompleteProperty onResponse: %s", response.toString()));
                            }
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format(
                                            "Error on requestCompleteProperty onResponse: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<CompleteProperty>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on requestCompleteProperty onFailure: %s", CommonUtils.toJson(t)));
                    }
                };
        getDataManager().getCompletePropertyBySku(sku, callback);
    }

    /**
     * Copies the description field into the working copy only; no updateCompleteProperty call is
     * made here.
     */
    @Override
    public void updateDescriptionInfo() {
        completePropertyCopy.getProperty().setDescription(getMvpView().getDescription());
    }

    /**
     * Copies the notes into the working copy; no store update is made here either.
     */
    @Override
    public void updateNotesInfo() {
        completePropertyCopy.getProperty().getPropertyInfo().setNotes(getMvpView().getNotes());
    }

    /**
     * Fills the header from the working copy: type icon and label, offer type, the domiciliation
     * row, the price and the amenities visibility. Types not listed in the switch, such as NONE,
     * leave the icon and label as they were.
     */
    public void setType() {
        switch (completePropertyCopy.getProperty().getType()) {
            case HOUSE:
                getMvpView().setTypeIcon(R.drawable.ic_home_gray_24dp);
                getMvpView().setTypeText(R.string.house);
                break;
            case OFFICE:
                getMvpView().setTypeIcon(R.drawable.ic_bussiness_gray_24dp);
                getMvpView().setTypeText(R.string.office);
                break;
            case RETAIL:
                getMvpView().setTypeIcon(R.drawable.ic_store_gray_24dp);
                getMvpView().setTypeText(R.string.retail);
                break;
            case LAND:
                getMvpView().setTypeIcon(R.drawable.ic_filter_hdr_grey_24dp);
                getMvpView().setTypeText(R.string.land);
                break;
            case WAREHOUSE:
                getMvpView().setTypeIcon(R.drawable.ic_warehouse_gray_24dp);
                getMvpView().setTypeText(R.string.warehouse);
                break;
            case APARTMENT:
                getMvpView().setTypeIcon(R.drawable.ic_city_gray_24dp);
                getMvpView().setTypeText(R.string.apartment);
                break;
            case INVESTMENT:
                getMvpView().setTypeIcon(R.drawable.ic_cash_usd_gray_24dp);
                getMvpView().setTypeText(R.string.real_estate_investment);
                break;
            case ROOM:
                getMvpView().setTypeIcon(R.drawable.ic_room_gray600_24dp);
                getMvpView().setTypeText(R.string.room);
                break;
        }

        switch (completePropertyCopy.getProperty().getOffering()) {
            case SALE:
                getMvpView().setOfferType(R.string.on_sale);
                break;
            case RENT:
                getMvpView().setOfferType(R.string.on_lease);
                break;
        }

        getMvpView()
                .setDomiciliationVisibility(
                        completePropertyCopy.getProperty().getPropertyInfo().getConsumerReporting() > 0);

        // A consumerReporting value of 1 selects cert_fiabilidad, and any other positive value
        // selects poliza_arrendamiento. A value of 0 or less hides the row.
        if (completePropertyCopy.getProperty().getPropertyInfo().getConsumerReporting() > 0) {
            getMvpView()
                    .setDomiciliationDescription(
                            completePropertyCopy.getProperty().getPropertyInfo().getConsumerReporting() == 1
                                    ? R.string.cert_fiabilidad
                                    : R.string.poliza_arrendamiento);
        }

        // When the property currency matches the filter currency, the stored price is shown. When
        // they differ, edit mode still shows the stored price. View mode shows the price converted
        // into the filter currency as the main figure and the stored price as the original.
        // Example: a price in currency A viewed with filter currency B shows the converted B
        // amount above the A amount.
        if (completePropertyCopy.getProperty().getPrice() > 0) {
            String currencyFilter = getDataManager().getFilters().getCurrency();
            if (currencyFilter.equals(completePropertyCopy.getProperty().getCurrency())) {
                getMvpView()
                        .setPrice(
                                CurrencyUtils.formatPrice(
                                        completePropertyCopy.getProperty().getPrice(),
                                        completePropertyCopy.getProperty().getCurrency()));
            } else {
                if (isEditionMode) {
                    getMvpView()
                            .setPrice(
                                    CurrencyUtils.formatPrice(
                                            completePropertyCopy.getProperty().getPrice(),
                                            completePropertyCopy.getProperty().getCurrency()));
                } else {
                    double price =
                            CurrencyUtils.convertCurrency(
                                    completePropertyCopy.getProperty().getCurrency(),
                                    currencyFilter,
                                    completePropertyCopy.getProperty().getPrice(),
                                    getMvpView().getmContext());
                    getMvpView().setPrice(CurrencyUtils.formatPrice(price, currencyFilter));
                    getMvpView()
                            .setOriginalPrice(
                                    CurrencyUtils.formatPrice(
                                            completePropertyCopy.getProperty().getPrice(),
                                            completePropertyCopy.getProperty().getCurrency()));
                }
            }
        } else {
            // A zero or negative price shows the offering_type string instead of a figure.
            getMvpView().setPrice(getResStringValue(R.string.offering_type));
        }
        // Investment properties hide the amenities section.
        getMvpView().setAmenitiesVisibility(
                completePropertyCopy.getProperty().getType() == PropertyTypeEnum.INVESTMENT ?
                        View.GONE : View.VISIBLE);
    }

    /**
     * Shows the address, using the short form in view mode for another office's property whose
     * address is hidden. It then sets the exact or approximate location choice from the visible
     * flag. A null address returns early and leaves the radio state untouched.
     */
    private void updateAddress() {
        if (completePropertyCopy.getProperty().getAddress() == null) {
            return;
        }
        if (!TextUtils.isEmpty(completePropertyCopy.getProperty().getAddress().toString())) {
            String address =
                    (!isEditionMode
                            && !isMyProperty()
                            && !completePropertyCopy.getProperty().getAddress().isVisible())
                            ? completePropertyCopy.getProperty().getAddress().getShortAddress()
                            : completePropertyCopy.getProperty().getAddress().toString();
            getMvpView().setAddress(address);
        }
        if (completePropertyCopy.getProperty().getAddress().isVisible()) {
            getMvpView().setCheckedCertainLocation();
        } else {
            getMvpView().setCheckedCloserLocation();
        }
    }

    /**
     * Rebuilds the contract rows from the working copy. Dates are integers turned into text by
     * CommonUtils.intToStringDate, and the end date is derived from the start date and the
     * agreement time. Commission shows only for the user's own office, as price × commission rate:
     * a price of 2,000,000 with a rate of 0.05 gives 100,000 in the property currency.
     */
    private void updateContract() {
        List<FeatureItem> listItems = new ArrayList<>();

        if (completePropertyCopy.getProperty().getPropertyInfo().getListingAgreementStartDate() > 0) {
            String value =
                    CommonUtils.intToStringDate(
                            getResStringValue(R.string.date_format),
                            completePropertyCopy.getProperty().getPropertyInfo().getListingAgreementStartDate());
            listItems.add(
                    new FeatureItem(R.string.listing_agreement_start_date, value));
        }

        if (completePropertyCopy.getProperty().getPropertyInfo().getListingAgreementTime() > 0) {
            String value =
                    CommonUtils.intToStringDate(
                            getResStringValue(R.string.date_format),
                            completePropertyCopy.getProperty().getPropertyInfo().getListingAgreementStartDate(),
                            completePropertyCopy.getProperty().getPropertyInfo().getListingAgreementTime());
            listItems.add(
                    new FeatureItem(R.string.listing_agreement_end_date, value));
        }
        if (completePropertyCopy.getProperty().getPropertyInfo().getCommission() > 0 && isMyProperty()) {
            String value =
                    CurrencyUtils.formatPrice(
                            completePropertyCopy.getProperty().getPrice()
                                    * completePropertyCopy.getProperty().getPropertyInfo().getCommission(),
                            completePropertyCopy.getProperty().getCurrency());
            listItems.add(new FeatureItem(R.string.commission, value));
        }
        {
            String value =
                    getResStringValue(
                            completePropertyCopy.getProperty().getPropertyInfo().isExclusivity() ? R.string.yes
                                    : R.string.no);
            listItems.add(
                    new FeatureItem(R.string.exclusivity_contract, value));
        }

        // MLS properties add the MLS row and the shared commission, shown both as a percentage and
        // as an amount.
        if (completePropertyCopy.getProperty().getPropertyInfo().isMls()) {
            {
                String value =
                        getResStringValue(
                                completePropertyCopy.getProperty().getPropertyInfo().isMls() ? R.string.yes
                                        : R.string.no);
                listItems.add(
                        new FeatureItem(R.string.property_in_mls, value));
            }
            {
                // Example: a shared rate of 0.5 and a commission of 0.05 on a price of 2,000,000
                // give "50.0% = " followed by 50,000 formatted in the property currency. The
                // percentage is the product printed by %s, so it keeps its decimal.
                String value =
                        String.format(
                                "%s%% = %s",
                                completePropertyCopy.getProperty().getPropertyInfo().getSharedCommission() * 100,
                                CurrencyUtils.formatPrice(
                                        completePropertyCopy.getProperty().getPrice()
                                                * completePropertyCopy.getProperty().getPropertyInfo().getCommission()
                                                * completePropertyCopy
                                                .getProperty()
                                                .getPropertyInfo()
                                                .getSharedCommission(),
                                        completePropertyCopy.getProperty().getCurrency()));
                listItems.add(
                        new FeatureItem(R.string.shared_commission, value));
            }
        }

        contractAdapter.addAll(listItems);
    }

    /**
     * Runs after the contract dialog. The parser validates first because showErrorContract reads
     * the flag it sets; then the rows are rebuilt and the copy is stored.
     */
    @Override
    public void updateContractInfo() {
        propertyParser.checkContractByPropertyType(completePropertyCopy);
        getMvpView().showErrorContract(propertyParser.isHasContractError());
        updateContract();
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    /**
     * Stores the copy after the owner dialog, then redraws the owner rows.
     */
    @Override
    public void updateOwnerInfo() {
        getDataManager().updateCompleteProperty(completePropertyCopy);
        updateOwner();
    }

    /**
     * Exact location: the public point is a copy of the real location of the edited address. This
     * uses completePropertyCopy, the edited copy.
     */
    @Override
    public void onCertainLocationClicked() {
        completePropertyCopy.getProperty().getAddress().setVisible(true);

        if (completePropertyCopy.getProperty().getAddress().getLocation() != null) {
            // The location is cloned, so the public point is a separate object from the real
            // location.
            completePropertyCopy
                    .getProperty()
                    .getAddress()
                    .setPublicLocation(completePropertyCopy.getProperty().getAddress().getLocation().clone());
        }
        // The selected description gets style 1 and the other gets 0.
        getMvpView().setStyleToCertainLocationDescription(1);
        getMvpView().setStyleToCloserLocationDescription(0);
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    /**
     * Approximate location: the address is hidden, and the public point becomes a point produced
     * by MMath.geoPtGenerator from the real location. That point is narrowed to float for the
     * other GeoPt type. With no location set, only the flag and the styles change before storing.
     */
    @Override
    public void onCloserLocationClicked() {
        completePropertyCopy.getProperty().getAddress().setVisible(false);
        Address address = completePropertyCopy.getProperty().getAddress();
        if (address.getLocation() != null) {
            GeoPt point = MMath.geoPtGenerator(new GeoPt(address.getLocation().getLatitude(), address
                    .getLocation().getLongitude()), 10.0, 500.0);
            completePropertyCopy
                    .getProperty()
                    .getAddress()
                    .setPublicLocation(new com.asgeirr.businesscard.GeoPt((float) point.getLatitude(), (float) point.getLongitude()));
        }
        getMvpView().setStyleToCertainLocationDescription(0);
        getMvpView().setStyleToCloserLocationDescription(1);
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    /**
     * Rebuilds the detail rows, skipping rows whose values are zero or unset. Lowest price shows
     * for the user's own office or an authorized office. Area labels depend on the type. A
     * secondary area shows only for houses, warehouses and investments, and land use only for land
     * with a set, non-NONE value.
     */
    private void updateFeatures() {
        List<FeatureItem> listItems = new ArrayList<>();

        if (completePropertyCopy.getProperty().getPropertyInfo().getLowestPrice() > 0
                && (isMyProperty() || !haventAuthorized())) {
            String value =
                    CurrencyUtils.formatPrice(
                            completePropertyCopy.getProperty().getPropertyInfo().getLowestPrice(),
                            completePropertyCopy.getProperty().getCurrency());

            listItems.add(
                    new FeatureItem(R.string.prompt_bottom_line_price, value));
        }

        if (completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice() > 0) {
            String value =
                    CurrencyUtils.formatPrice(
                            completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice(),
                            completePropertyCopy.getProperty().getCurrency());

            listItems.add(
                    new FeatureItem(R.string.condominium_fee_price, value));
        }

        if (completePropertyCopy.getProperty().getFeatures().getMainArea() > 0) {
            int res = getMainAreaRes(completePropertyCopy.getProperty().getType());
            String value =
                    CommonUtils.formatArea(
                            getMvpView().getmContext(),
                            completePropertyCopy.getProperty().getFeatures().getMainArea(),
                            completePropertyCopy.getProperty().getFeatures().getAreaUnit());

            listItems.add(new FeatureItem(res, value));
        }

        if (completePropertyCopy.getProperty().getFeatures().getSecondaryArea() > 0
                && (completePropertyCopy.getProperty().getType() == PropertyTypeEnum.HOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.WAREHOUSE
                || completePropertyCopy.getProperty().getType() == PropertyTypeEnum.INVESTMENT)) {
            int res = getSecondaryAreaRes(completePropertyCopy.getProperty().getType());
            String value =
                    CommonUtils.formatArea(
                            getMvpView().getmContext(),
                            completePropertyCopy.getProperty().getFeatures().getSecondaryArea(),
                            completePropertyCopy.getProperty().getFeatures().getAreaUnit());
            listItems.add(new FeatureItem(res, value));
        }

        if (completePropertyCopy.getProperty().getType() == PropertyTypeEnum.LAND
                && completePropertyCopy.getProperty().getFeatures().getLandUse() != null
                && completePropertyCopy.getProperty().getFeatures().getLandUse() != LandUseEnum.NONE) {
            String value =
                    completePropertyCopy
                            .getProperty()
                            .getFeatures()
                            .getLandUse()
                            .toString(getMvpView().getmContext());

            listItems.add(new FeatureItem(R.string.land_use, value));
        }

        if (completePropertyCopy.getProperty().getFeatures().getBuiltIn() > 0) {
            String value = String.valueOf(completePropertyCopy.getProperty().getFeatures().getBuiltIn());

            listItems.add(new FeatureItem(R.string.built_in, value));
        }

        // Return is shown as an amount: the price times the roi value divided by 100.
        if (completePropertyCopy.getProperty().getFeatures().getRoi() > 0) {
            String value =
                    CurrencyUtils.formatPrice(
                            completePropertyCopy.getProperty().getPrice()
                                    * (completePropertyCopy.getProperty().getFeatures().getRoi() / 100),
                            completePropertyCopy.getProperty().getCurrency());
            listItems.add(new FeatureItem(R.string.roi, value));
        }

        featureAdapter.addAll(listItems);
    }

    /**
     * Rebuilds the owner rows from the non-empty fields. With no owner set it returns early, and
     * no addAll call is made.
     */
    private void updateOwner() {
        if (completePropertyCopy.getProperty().getPropertyInfo().getOwner() == null) {
            return;
        }
        List<FeatureItem> listItems = new ArrayList<>();

        if (!TextUtils.isEmpty(completePropertyCopy.getProperty().getPropertyInfo().getOwner().getName())) {
            listItems.add(
                    new FeatureItem(
                            R.string.name,
                            completePropertyCopy.getProperty().getPropertyInfo().getOwner().getName()));
        }

        if (!TextUtils.isEmpty(
                completePropertyCopy.getProperty().getPropertyInfo().getOwner().getLastName())) {
            listItems.add(
                    new FeatureItem(
                            R.string.last_name,
                            completePropertyCopy.getProperty().getPropertyInfo().getOwner().getLastName()));
        }

        if (!TextUtils.isEmpty(completePropertyCopy.getProperty().getPropertyInfo().getOwner().getEmail())) {
            listItems.add(
                    new FeatureItem(
                            R.string.email,
                            completePropertyCopy.getProperty().getPropertyInfo().getOwner().getEmail()));
        }

        if (!TextUtils.isEmpty(
                completePropertyCopy.getProperty().getPropertyInfo().getOwner().getAddress())) {
            listItems.add(
                    new FeatureItem(
                            R.string.owner_address,
                            completePropertyCopy.getProperty().getPropertyInfo().getOwner().getAddress()));
        }

        // A country code adds a plus sign and a space before the number: code 1 and phone 5550100
        // give "+1 5550100". With no code, the number stands alone.
        if (!TextUtils.isEmpty(completePropertyCopy.getProperty().getPropertyInfo().getOwner().getPhone())) {
            String phone =
                    String.format(
                            "%s%s",
                            !TextUtils.isEmpty(
                                    completePropertyCopy.getProperty().getPropertyInfo().getOwner().getCodePhone())
                                    ? "+"
                                    + completePropertyCopy.getProperty().getPropertyInfo().getOwner().getCodePhone()
                                    + " "
                                    : "",
                            completePropertyCopy.getProperty().getPropertyInfo().getOwner().getPhone());

            listItems.add(new FeatureItem(R.string.phone_number, phone));
        }

        ownerInfoAdapter.addAll(listItems);
    }

    /**
     * Shows the status label and, for announced properties, the publish end date. The end date is
     * an eight-digit year-month-day integer parsed with yyyyMMdd and reformatted with the
     * date_format resource. Any parse or format failure is swallowed, and the publish text is not
     * set.
     */
    private void updatePropertyStatus() {
        getMvpView().setPropertyStatus(completePropertyCopy.getProperty().getStatus().getStringRes());
        getMvpView()
                .showPublishInfo(
                        completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED);
        if (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date =
                        dateFormat.parse(
                                String.valueOf(
                                        completePropertyCopy.getProperty().getPropertyInfo().getEndPublishDate()));
                String dateString =
                        new SimpleDateFormat(getMvpView().getmContext().getString(R.string.date_format))
                                .format(date);
                getMvpView()
                        .setPublishInfo(
                                getMvpView().getmContext().getString(R.string.publish_date_until, dateString));
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Label for the secondary area: floor area for houses and investments, and office area
     * otherwise, which in updateFeatures means warehouses.
     */
    private int getSecondaryAreaRes(PropertyTypeEnum type) {
        switch (type) {
            case HOUSE:
                return R.string.floor_area;
            case INVESTMENT:
                return R.string.floor_area;
            default:
                return R.string.office_area;
        }
    }

    /**
     * Label for the main area. Types not listed, including HOUSE, LAND and INVESTMENT, get land
     * area.
     */
    private int getMainAreaRes(PropertyTypeEnum type) {
        switch (type) {
            case OFFICE:
                return R.string.office_area;
            case WAREHOUSE:
                return R.string.storage_area;
            case RETAIL:
                return R.string.floor_area;
            case APARTMENT:
                return R.string.floor_area;
            case ROOM:
                return R.string.floor_area;
        }
        return R.string.land_area;
    }

    /**
     * Opens the gallery with the edit flag and the working copy as JSON. The gallery's result
     * returns through parseActivityResult under request code 31.
     */
    @Override
    public void onMultimediaClicked() {
        getMvpView().clearFocusFromInputs();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsEditMode", isEditionMode);
        bundle.putString("CompletePropertyKey", CommonUtils.toJson(completePropertyCopy));
        getMvpView().launchGallery(bundle);
    }

    /**
     * Validates the copy and starts a save. A located address is required, and a non-empty virtual
     * tour must be a valid website; an empty one is stored as an empty link. An announced property
     * whose copy fails the publish checks stops at the missing-attributes dialog. Without this
     * stop, uploadCompleteProperty would move it to HIDDEN.
     */
    @Override
    public void onSaveMenuClicked() {
        if (completePropertyCopy.getProperty().getAddress().getLocation() == null) {
            getMvpView().onError(R.string.address_is_required);
            return;
        }
        if (getMvpView().getVirtualTour() != null && !getMvpView().getVirtualTour().equals("")) {
            if (!CommonUtils.isWebsiteValid(getMvpView().getVirtualTour())) {
                getMvpView().showErrorTilVirtualTour(true);
                return;
            } else {
                completePropertyCopy.getProperty().setExternalLink(getMvpView().getVirtualTour());
                getMvpView().showErrorTilVirtualTour(false);
            }
        } else {
            completePropertyCopy.getProperty().setExternalLink("");
        }
        // Documents live in the adapter while editing, so they are copied into the property before
        // the save.
        completePropertyCopy.setFiles(documentAdapter.getAllItems());

        if (!getMvpView().getEtSKU().equals("")) {
            completePropertyCopy.getProperty().setSku(getMvpView().getEtSKU());
        } else {
            completePropertyCopy.getProperty().setSku("");
        }
        if (completeProperty.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED
                && !propertyParser.isValidToPublish(completePropertyCopy)) {
            getMvpView().showAttributesMissingDialog(propertyParser.getErrorList());
        } else {
            getMvpView().showLoading();
            uploadMultimedia();
        }
    }

    @Override
    public void onStatisticsClicked() {
        getMvpView().showStatisticsDialog(completePropertyCopy.getLeadInfo());
    }

    /**
     * Enters edit mode if allowed. For an online property the copy is first passed to
     * saveCompleteProperty; offline copies skip that step. A refusal shows the operation-denied
     * message naming the edit action.
     */
    @Override
    public void onEditMenuClicked() {
        if (canEditProperty()) {
            if (!isOffline) {
                getDataManager().saveCompleteProperty(completePropertyCopy);
            }
            changeEditorMode(true);
        } else {
            getMvpView()
                    .onError(
                            getMvpView()
                                    .getmContext()
                                    .getString(
                                            R.string.operation_denied,
                                            getMvpView().getmContext().getString(R.string.edit_property)));
        }
    }

    /**
     * Any property that is not announced can be edited. An announced one needs the EditProperty
     * permission.
     */
    private boolean canEditProperty() {
        return (completePropertyCopy.getProperty().getStatus() != StatusTypeEnum.ANNOUNCED)
                || (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED
                && getDataManager().hasUserPermission("EditProperty"));
    }

    /**
     * Checks PublishProperty before calling verifyReadyToPublish, which checks it again.
     */
    @Override
    public void onPublishMenuClicked() {
        if (getDataManager().hasUserPermission("PublishProperty")) {
            verifyReadyToPublish();
        } else {
            getMvpView()
                    .onError(
                            getMvpView()
                                    .getmContext()
                                    .getString(
                                            R.string.operation_denied,
                                            getMvpView().getmContext().getString(R.string.announce_property)));
        }
    }

    /**
     * Hides the property on the server. On success, both the snapshot and the copy get HIDDEN, so
     * the unsaved-changes comparison does not flag the change. The menu and the status label are
     * then refreshed.
     */
    @Override
    public void onHideMenuClicked() {
        if (getDataManager().hasUserPermission("HideProperty")) {
            getMvpView().showLoading();

            Callback<DefaultResponse> defaultResponseCallback =
                    new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(
                                Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (!isViewAttached()) return;
                            getMvpView().hideLoading();
                            if (response.code() == HttpStatusCode.OK && response.body() != null) {
                                if (response.body().getCode() == HttpStatusCode.OK) {
                                    completeProperty.getProperty().setStatus(StatusTypeEnum.HIDDEN);
                                    completePropertyCopy.getProperty().setStatus(StatusTypeEnum.HIDDEN);
                                    getMvpView().showMessage(R.string.property_hidden);
                                    changeMenuItemsVisibility();
                                    updatePropertyStatus();
                                } else {
                                    getMvpView().onError(R.string.communication_error_message);
                                    Logger.e(
                                            AdEditorPresenter.class.getSimpleName(),
                                            String.format("Error on onHideMenuClicked: %s", response.toString()));
                                }
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format("Error on onHideMenuClicked: %s", response.toString()));
                            }
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            if (!isViewAttached()) return;
                            getMvpView().hideLoading();
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format("Error on onHideMenuClicked onFailure: %s", CommonUtils.toJson(t)));
                        }
                    };

            getDataManager().hideProperty(completePropertyCopy.getProperty().getId(), defaultResponseCallback);
        } else {
            getMvpView()
                    .onError(
                            getMvpView()
                                    .getmContext()
                                    .getString(
                                            R.string.operation_denied,
                                            getMvpView().getmContext().getString(R.string.hide_property)));
        }
    }

    /**
     * Builds a slug path from the type and offering descriptions, lower-cased with hyphens for
     * spaces, then the colony and city with dots removed, then the id when it is positive.
     * Example: Office, For Sale, St. Anne, Springfield and id 42 give
     * property/office-for-sale-st-anne-springfield-42. For another office's property, a plain link
     * and one with ?idUser= plus the signed user's id are stored, and a dialog chooses between
     * them. For the own office, the plain link is shared at once.
     */
    @Override
    public void onShareMenuClicked() {
        if (isShare()) {
            share =
                    String.format(
                            "%s/%s%s%s%s%s%s",
                            "https://www.realty.example",
                            "property/",
                            completePropertyCopy.getProperty().getType() != null
                                    ? completePropertyCopy
                                    .getProperty()
                                    .getType()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getOffering() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getOffering()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getColony()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getCity()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getId() > 0 ? "-" + completePropertyCopy.getProperty().getId() : "");
            shareMyInfo =
                    String.format(
                            "%s/%s%s%s%s%s%s?idUser=%s",
                            "https://www.realty.example",
                            "property/",
                            completePropertyCopy.getProperty().getType() != null
                                    ? completePropertyCopy
                                    .getProperty()
                                    .getType()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getOffering() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getOffering()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getColony()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getCity()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getId() > 0 ? "-" + completePropertyCopy.getProperty().getId() : "",
                            getDataManager().getUserSigned().getId());
            getMvpView().showDialogShare();
        } else {
            String link =
                    String.format(
                            "%s/%s%s%s%s%s%s",
                            "https://www.realty.example",
                            "property/",
                            completePropertyCopy.getProperty().getType() != null
                                    ? completePropertyCopy
                                    .getProperty()
                                    .getType()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getOffering() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getOffering()
                                    .getDescription(getMvpView().getmContext())
                                    .replace(" ", "-")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getColony()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getAddress() != null
                                    ? "-"
                                    + completePropertyCopy
                                    .getProperty()
                                    .getAddress()
                                    .getCity()
                                    .replace(" ", "-")
                                    .replace(".", "")
                                    .toLowerCase()
                                    : "",
                            completePropertyCopy.getProperty().getId() > 0 ? "-" + completePropertyCopy.getProperty().getId() : "");
            CommonUtils.shareText(getMvpView().getmContext(), link);
        }
    }

    /**
     * Shares one of the links prepared by onShareMenuClicked, which must run first.
     */
    @Override
    public void showShareProperty(boolean isPublic) {
        CommonUtils.shareText(getMvpView().getmContext(), isPublic ? share : shareMyInfo);
    }

    /**
     * Opens networking for this id. OnlyAuthorized is true when the property belongs to another
     * office.
     */
    @Override
    public void onMarketingTableClicked() {
        Bundle bundle = new Bundle();
        bundle.putLong("PropertyLightObject", completePropertyCopy.getProperty().getId());
        bundle.putBoolean(
                "OnlyAuthorized",
                (completeProperty.getProperty().getOfficeId()
                        != getDataManager().getUserSigned().getOfficeId()));
        getMvpView().launchNetworking(bundle);
    }

    /**
     * Archives the property. On success it leaves through onBackPressed, which may still show the
     * exit dialog if the copy has unsaved changes.
     */
    @Override
    public void onArchiveClicked() {
        getMvpView().showLoading();
        Callback<DefaultResponse> defaultResponseCallback =
                new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(
                            Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if ((response.body().getCode() == HttpStatusCode.OK)) {
                                onBackPressed();
                            } else if (response.body().getCode() == HttpStatusCode.NOT_EXISTS) {
                                getMvpView().showMessage(R.string.error_property_not_found);
                                getMvpView().backToLastActivity(resultCode);
                            }
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format("Error on requestCompleteProperty onResponse: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on requestCompleteProperty onFailure: %s", CommonUtils.toJson(t)));
                    }
                };

        // The loaded property's id: the intent's is 0 for new drafts and for properties opened by
        // SKU. Codes other than 200 and 471 give no feedback.
        getDataManager().archiveProperty(completeProperty.getProperty().getId(), defaultResponseCallback);
    }

    /**
     * The flag records which PDF was requested before the permission check; the grant arrives in
     * onWriteSdGranted.
     */
    @Override
    public void onBrochureClicked() {
        isWriteSdRequested = 1;
        getMvpView().checkPermission();
    }

    @Override
    public void onPosterClicked() {
        isWriteSdRequested = 2;
        getMvpView().checkPermission();
    }

    @Override
    public void onSeeClientsClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("PropertyLightObject", CommonUtils.toJson(completeProperty.getProperty()));
        getMvpView().launchSeeClients(bundle);
    }

    @Override
    public void setTypePhone(String phone) {
        this.phone = phone;
    }

    /**
     * Starts PDF generation after the storage permission is granted. The spinner shown here is
     * hidden by onReceiveBroadcast.
     */
    @Override
    public void onWriteSdGranted() {
        getMvpView().showLoading();
        if (isWriteSdRequested == 1) {
            // Brochure attributes are checked on the saved snapshot, but the brochure itself is
            // built from the working copy. The spinner stays until the service broadcast arrives,
            // or goes when the missing attributes are shown.
            ArrayList<Integer> missingAttributes = BrochureCreatorService.verifyProperty(completeProperty);
            if (missingAttributes.size() == 0) {
                BrochureCreatorService.startBrochureCreator(getMvpView().getmContext(), completePropertyCopy);
            } else {
                getMvpView().hideLoading();
                getMvpView()
                        .showMissingAttributes(
                                R.string.message_missing_attributes_to_brochure, missingAttributes);
            }
        } else if (isWriteSdRequested == 2) {
            // Posters start without an attribute check.
            PosterCreatorService.startPosterCreator(getMvpView().getmContext(), completePropertyCopy);
        }
    }

    /**
     * Handles the generation services' broadcasts. If ErrorCodeObject is true, the matching error
     * is shown. Otherwise the PDF at the given path opens, and a missing reader triggers the
     * dialog through exceptionCallback. Other actions only hide the spinner.
     */
    @Override
    public void onReceiveBroadcast(Intent intent) {
        getMvpView().hideLoading();
        if (intent.getAction().equals("Constants.GeneratedBrochure")) {
            if (intent.getExtras().getBoolean("ErrorCodeObject")) {
                getMvpView().onError(R.string.error_creating_brochure);
            } else {
                String pathFileCreated = intent.getStringExtra("Constants.FilePathKey");
                CommonUtils.openPdfViewer(
                        getMvpView().getmContext(), pathFileCreated, exceptionCallback);
            }
        } else if (intent.getAction().equals("Constants.GeneratedPoster")) {
            if (intent.getExtras().getBoolean("ErrorCodeObject")) {
                getMvpView().onError(R.string.error_creating_poster);
            } else {
                String pathFileCreated = intent.getStringExtra("Constants.FilePathKey");
                CommonUtils.openPdfViewer(
                        getMvpView().getmContext(), pathFileCreated, exceptionCallback);
            }
        }
    }

    /**
     * For an editable property of the user's office, the adapter's documents are synced into the
     * copy before it is compared with the snapshot. Any difference shows the exit dialog. In every
     * other case the screen closes at once with resultCode.
     */
    @Override
    public void onBackPressed() {
        if (isMyProperty() && canEditProperty()) {
            completePropertyCopy.setFiles(documentAdapter.getAllItems());
            if (completePropertyCopy.equals(completeProperty)) {
                getMvpView().backToLastActivity(resultCode);
            } else {
                getMvpView().showExitDialog();
            }
        } else {
            getMvpView().backToLastActivity(resultCode);
        }
    }

    /**
     * When the office is not authorized and the exact address is hidden, the user is told to
     * contact the agent instead of getting directions. The same rule guards street view.
     */
    @Override
    public void onDirectionsClicked() {
        if (haventAuthorized() && !completePropertyCopy.getProperty().getAddress().isVisible()) {
            getMvpView().showMessage(R.string.contact_the_agent);
            return;
        }
        CommonUtils.openNavigationMaps(
                getMvpView().getmContext(),
                completePropertyCopy.getProperty().getAddress().getLocation());
    }

    @Override
    public void onStreetViewClicked() {
        if (haventAuthorized() && !completePropertyCopy.getProperty().getAddress().isVisible()) {
            getMvpView().showMessage(R.string.contact_the_agent);
            return;
        }
        LatLng latLng =
                new LatLng(
                        completePropertyCopy.getProperty().getAddress().getLocation().getLatitude(),
                        completePropertyCopy.getProperty().getAddress().getLocation().getLongitude());
        Bundle bundle = new Bundle();
        bundle.putParcelable("PropertyLocationObject", latLng);
        getMvpView().launchStreetView(bundle);
    }

    /**
     * Dials the first authorized user's number with the country code joined directly, without the
     * plus sign or space used in the owner row. Example: code 1 and phone 5550100 dial 15550100.
     */
    @Override
    public void onAgentPhoneClicked() {
        if (!TextUtils.isEmpty(completePropertyCopy.getAuthUsers().get(0).getPhone())) {
            CommonUtils.openDialer(
                    getMvpView().getmContext(),
                    String.format(
                            "%s%s",
                            !TextUtils.isEmpty(completePropertyCopy.getAuthUsers().get(0).getCodePhone())
                                    ? completePropertyCopy.getAuthUsers().get(0).getCodePhone()
                                    : "",
                            completePropertyCopy.getAuthUsers().get(0).getPhone()));
        }
    }

    @Override
    public void onAgentEmailClicked() {
        if (!TextUtils.isEmpty(completePropertyCopy.getAuthUsers().get(0).getEmail())) {
            CommonUtils.openMailApp(
                    getMvpView().getmContext(), completePropertyCopy.getAuthUsers().get(0).getEmail());
        }
    }

    /**
     * Joins the WhatsApp code and number the same way and passes them along with the view.
     */
    @Override
    public void onAgentWhatsAppClicked() {
        if (!TextUtils.isEmpty(completePropertyCopy.getAuthUsers().get(0).getWhatsApp())) {
            CommonUtils.openWhatsApp(
                    getMvpView(),
                    String.format(
                            "%s%s",
                            !TextUtils.isEmpty(completePropertyCopy.getAuthUsers().get(0).getWhatsCode())
                                    ? completePropertyCopy.getAuthUsers().get(0).getWhatsCode()
                                    : "",
                            completePropertyCopy.getAuthUsers().get(0).getWhatsApp()));
        }
    }

    /**
     * The request dialog opens only for a signed user whose profile is complete.
     */
    @Override
    public void onRequestSharedCommissionClicked() {
        if (getDataManager().getUserSigned().isComplete()) {
            getMvpView().showRequestSharedCommissionDialog();
        } else {
            getMvpView().onError(R.string.complete_profile);
        }
    }

    /**
     * On OK or ALREADY_EXISTS, the request button is disabled and relabeled as pending, so a
     * repeated request ends in the same state as a new one.
     */
    @Override
    public void requestSharedCommission() {
        getMvpView().showLoading();
        Callback<EntityResponse<SharedCommission>> responseCallback =
                new Callback<EntityResponse<SharedCommission>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<SharedCommission>> call,
                            Response<EntityResponse<SharedCommission>> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // 470: the request is already pending
                        if ((response.body() != null) && ((response.body().getCode() == HttpStatusCode.OK)
                                || (response.body().getCode() == HttpStatusCode.ALREADY_EXISTS))) {
                            getMvpView().setRequestSharedCommissionEfabDisable();
                            getMvpView().setRequestSharedCommissionEfabText(R.string.auth_pending);
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format(
                                            "Error on onRequestSharedCommissionClicked: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<SharedCommission>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on onRequestSharedCommissionClicked onFailure: %s",
                                        CommonUtils.toJson(t)));
                    }
                };
        getDataManager().requestSharedCommission(completeProperty.getProperty().getId(), responseCallback);
    }

    /**
     * Records the document type ordinal for the next file-browser result handled in
     * parseActivityResult.
     */
    @Override
    public void setType(int typeOrdinal) {
        this.typeOrdinal = typeOrdinal;
    }

    /**
     * Authorization is checked for the signed user's office, not for the user.
     */
    private boolean haventAuthorized() {
        return !completePropertyCopy.isAuthorized(getDataManager().getUserSigned().getOfficeId());
    }

    /**
     * Ownership is by office: any user of the same office counts as the owner.
     */
    public boolean isMyProperty() {
        return getDataManager().getUserSigned().getOfficeId()
                == completePropertyCopy.getProperty().getOfficeId();
    }

    /**
     * The menu can be prepared before or after the property loads. Both paths call
     * changeMenuItemsVisibility, which acts only once both have happened.
     */
    @Override
    public void onMenuPrepared() {
        isPreparedMenu = true;
        changeMenuItemsVisibility();
    }

    /**
     * Sets each menu item from mode, ownership and status. Example: an own-office READY property
     * in view mode shows edit, share, publish and statistics, and hides save, hide and show. Share
     * and statistics read the snapshot's status; publish, hide and show read the copy's.
     */
    private void changeMenuItemsVisibility() {
        if (isPreparedMenu && completeProperty != null) {
            getMvpView().setMenuSaveVisibility(isMyProperty() && isEditionMode);

            getMvpView().setMenuEditVisibility(isMyProperty() && !isEditionMode);

            getMvpView()
                    .setMenuShareVisibility(
                            !isEditionMode && completeProperty.getProperty().getStatus() != StatusTypeEnum.DRAFT);

            getMvpView()
                    .setMenuPublishVisibility(
                            isMyProperty()
                                    && !isEditionMode
                                    && (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.DRAFT
                                    || completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.READY
                                    || completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.EXPIRED));

            getMvpView()
                    .setMenuHideVisibility(
                            isMyProperty()
                                    && !isEditionMode
                                    && (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED)
            );

            getMvpView()
                    .setMenuShowVisibility(
                            isMyProperty()
                                    && !isEditionMode
                                    && (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.HIDDEN)
            );

            getMvpView()
                    .setMenuStatisticsVisibility(
                            isMyProperty()
                                    && !isEditionMode
                                    && completeProperty.getProperty().getStatus() != StatusTypeEnum.NONE
                                    && completeProperty.getProperty().getStatus() != StatusTypeEnum.DRAFT
            );
        }
    }

    /**
     * Collects files still held locally, meaning those whose thumbnail is not a valid URL. This
     * covers images, spherics, and documents with a non-empty thumbnail, so empty document slots
     * are skipped. Example: two new photos and one new deed queue three uploads; with none queued,
     * the property is saved directly.
     */
    private void uploadMultimedia() {
        List<PFile> filesList = new ArrayList<>();
        if (completePropertyCopy.getImages() != null && completePropertyCopy.getImages().size() > 0) {
            for (PFile file : completePropertyCopy.getImages()) {
                if (!URLUtil.isValidUrl(file.getFileCS().getThumbnail())) {
                    filesList.add(file);
                }
            }
        }
        if (completePropertyCopy.getSpherics() != null && completePropertyCopy.getSpherics().size() > 0) {
            for (PFile file : completePropertyCopy.getSpherics()) {
                if (!URLUtil.isValidUrl(file.getFileCS().getThumbnail())) {
                    filesList.add(file);
                }
            }
        }
        if (completePropertyCopy.getFiles() != null && completePropertyCopy.getFiles().size() > 0) {
            for (PFile file : completePropertyCopy.getFiles()) {
                if (!TextUtils.isEmpty(file.getFileCS().getThumbnail())
                        && !URLUtil.isValidUrl(file.getFileCS().getThumbnail())) {
                    filesList.add(file);
                }
            }
        }

        if (filesList.size() > 0) {
            // Replaced rather than appended. If a previous save failed, its leftover entries are
            // collected again above, because their thumbnails are still local.
            newMultimediaList.clear();
            newMultimediaList.addAll(filesList);
            uploadNewMultimediaList();
        } else {
            uploadCompleteProperty();
        }
    }

    /**
     * Uploads queued files one at a time. Each successful upload calls back here, and an empty
     * queue leads to uploadCompleteProperty. A failure stops the chain.
     */
    private void uploadNewMultimediaList() {
        if (newMultimediaList.size() > 0) {
            uploadFile(newMultimediaList.remove(0).getFileCS());
        } else {
            uploadCompleteProperty();
        }
    }

    /**
     * Uploads the file found at the FileCS thumbnail path. On success, that same FileCS gets the
     * server thumbnail and blob name, and the next upload starts. errorCallback reports errors
     * from the data manager's upload path; its success branch does nothing.
     */
    private void uploadFile(final FileCS fileCS) {
        APICallback errorCallback =
                new APICallback() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onError(Object errorObject) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format("Error on uploadFile1: %s", CommonUtils.toJson(errorObject)));
                    }
                };
        Callback<EntityResponse<FileCS>> callback =
                new Callback<EntityResponse<FileCS>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<FileCS>> call, Response<EntityResponse<FileCS>> response) {
                        if (!isViewAttached()) return;
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if ((response.body().getCode() == HttpStatusCode.OK)
                                    && response.body() != null
                                    && response.body().getItem() != null) {
                                fileCS.setThumbnail(response.body().getItem().getThumbnail());
                                fileCS.setBlobName(response.body().getItem().getBlobName());
                                uploadNewMultimediaList();
                            } else {
                                getMvpView().hideLoading();
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format("Error on uploadFile3: %s", response.toString()));
                            }
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format("Error on uploadFile2: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<FileCS>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format("Error on uploadFile onFailure4: %s", CommonUtils.toJson(t)));
                    }
                };
        getDataManager().uploadFile(fileCS.getThumbnail(), callback, errorCallback);
    }

    /**
     * Adjusts the status before sending: a valid DRAFT becomes READY, and an ANNOUNCED property
     * that fails validation becomes HIDDEN. On success, the stored copy is deleted and both
     * objects are replaced by the server's property. View mode returns, error marks clear, and
     * resultCode becomes -1. The publish dialog follows unless the result is announced.
     */
    private void uploadCompleteProperty() {
        if (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.DRAFT
                && propertyParser.isValidToPublish(completePropertyCopy)) {
            completePropertyCopy.getProperty().setStatus(StatusTypeEnum.READY);
        }
        if (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED
                && !propertyParser.isValidToPublish(completePropertyCopy)) {
            completePropertyCopy.getProperty().setStatus(StatusTypeEnum.HIDDEN);
        }

        Callback<EntityResponse<CompleteProperty>> callback =
                new Callback<EntityResponse<CompleteProperty>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<CompleteProperty>> call,
                            Response<EntityResponse<CompleteProperty>> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if (((response.body().getCode() == HttpStatusCode.OK)
                                    && response.body().getItem() != null)) {
                                // The delete runs before completePropertyCopy is replaced, because
                                // it is given the copy that was just saved.
                                getDataManager().deleteCompleteProperty(completePropertyCopy);
                                completeProperty = response.body().getItem();
                                completePropertyCopy = completeProperty.clone();
                                changeEditorMode(false);
                                getMvpView().showErrorMultimedia(false);
                                getMvpView().showErrorTypeOf(false);
                                getMvpView().showErrorAddress(false);
                                getMvpView().showErrorAbstractFeatures(false);
                                getMvpView().showErrorDescription(false);
                                getMvpView().showErrorContract(false);
                                setDocumentation(new ArrayList<>(completePropertyCopy.getFiles()));
                                updatePropertyStatus();
                                resultCode = -1;
                                if (completePropertyCopy.getProperty().getStatus() !=
                                        StatusTypeEnum.ANNOUNCED) {
                                    getMvpView().showPublishDialog();
                                }
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format("Error on uploadCompleteProperty onResponse: %s", response.toString()));
                            }
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format("Error on uploadCompleteProperty onResponse: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<CompleteProperty>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on uploadCompleteProperty onFailure: %s", CommonUtils.toJson(t)));
                    }
                };
        getDataManager().saveCompleteProperty(completePropertyCopy, callback);
    }

    /**
     * With the PublishProperty permission and a valid copy, a hidden property is republished at
     * once, while others go through the confirmation dialog. An invalid copy lists the missing
     * attributes.
     */
    @Override
    public void verifyReadyToPublish() {
        if (getDataManager().hasUserPermission("PublishProperty")) {
            if (propertyParser.isValidToPublish(completePropertyCopy)) {
                if (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.HIDDEN) {
                    requestPublishProperty();
                } else {
                    getMvpView().showPublishConfirmationDialog();
                }
            } else {
                getMvpView().showAttributesMissingDialog(propertyParser.getErrorList());
            }
        } else {
            getMvpView()
                    .onError(
                            getMvpView()
                                    .getmContext()
                                    .getString(
                                            R.string.operation_denied,
                                            getMvpView().getmContext().getString(R.string.announce_property)));
        }
    }

    /**
     * Opens edit mode and marks the sections flagged by the parser's most recent check.
     */
    @Override
    public void onEditPropertyAttributes() {
        changeEditorMode(true);
        getMvpView().showErrorMultimedia(propertyParser.isHasMultimediaError());
        getMvpView().showErrorTypeOf(propertyParser.isHasTypeOfError());
        getMvpView().showErrorAddress(propertyParser.isHasAddressError());
        getMvpView().showErrorAbstractFeatures(propertyParser.isHasAbstractFeaturesError());
        getMvpView().showErrorDescription(propertyParser.isHasDescriptionError());
        getMvpView().showErrorContract(propertyParser.isHasContractError());
    }

    /**
     * Publishes by id. Only the Property part of both objects is replaced, with the copy getting
     * its own clone, so the media and files already in the copy stay.
     */
    @Override
    public void requestPublishProperty() {
        getMvpView().showLoading();

        Callback<EntityResponse<Property>> callback =
                new Callback<EntityResponse<Property>>() {
                    @Override
                    public void onResponse(
                            Call<EntityResponse<Property>> call, Response<EntityResponse<Property>> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if (response.code() == HttpStatusCode.OK && response.body() != null) {
                            if ((response.body().getCode() == HttpStatusCode.OK) && response.body().getItem() != null) {
                                completeProperty.setProperty(response.body().getItem());
                                completePropertyCopy.setProperty(completeProperty.getProperty().clone());
                                getMvpView().showMessage(R.string.property_published);
                                changeMenuItemsVisibility();
                                updatePropertyStatus();
                            } else {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(
                                        AdEditorPresenter.class.getSimpleName(),
                                        String.format(
                                                "Error on requestPublishProperty onResponse: %s", response.toString()));
                            }
                        } else {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(
                                    AdEditorPresenter.class.getSimpleName(),
                                    String.format(
                                            "Error on requestPublishProperty onResponse: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse<Property>> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(
                                AdEditorPresenter.class.getSimpleName(),
                                String.format(
                                        "Error on requestPublishProperty onFailure: %s", CommonUtils.toJson(t)));
                    }
                };

        getDataManager().publishProperty(completePropertyCopy.getProperty().getId(), callback);
    }

    /**
     * Applies a mode to the adapters and the view. The adapters are told first; isEditionMode is
     * then assigned before the view calls below that read it. The document adapter is refreshed so
     * its rows redraw for the new mode.
     */
    private void changeEditorMode(boolean isEditionModeNew) {
        adapterAmenity.setClickEnabled(isEditionModeNew);
        landFeatureAdapter.setClickEnabled(isEditionModeNew);
        documentAdapter.notifyDataSetChanged();

        isEditionMode = isEditionModeNew;

        // Option buttons show in view mode for the own office or an authorized office.
        getMvpView().setFabOptionsVisibility(!isEditionMode && (isMyProperty() || !haventAuthorized()));
        getMvpView().changeMode(isEditionMode);
        // The last argument is true when the SKU is null or empty.
        getMvpView()
                .changeEditionModeSKU(
                        (isEditionMode),
                        isMyProperty(),
                        completePropertyCopy.getProperty().getSku() == null
                                || (completePropertyCopy.getProperty().getSku() != null
                                && completePropertyCopy.getProperty().getSku().equals("")));
        // The read-only SKU shows in view mode for the own office when a non-empty SKU is set.
        if (!isEditionMode
                && isMyProperty()
                && completePropertyCopy.getProperty().getSku() != null
                && (completePropertyCopy.getProperty().getSku() == null
                || !completePropertyCopy.getProperty().getSku().equals(""))) {
            getMvpView().setTvSKU(completePropertyCopy.getProperty().getSku());
        }
        if (isEditionMode) {
            getMvpView().setEtSKU(completePropertyCopy.getProperty().getSku());
        }
        // Same short-address rule as updateAddress, so a hidden address stays short outside edit
        // mode.
        getMvpView()
                .setAddress(
                        !isEditionMode
                                && !isMyProperty()
                                && !completePropertyCopy.getProperty().getAddress().isVisible()
                                ? completePropertyCopy.getProperty().getAddress().getShortAddress()
                                : completePropertyCopy.getProperty().getAddress().toString());
        getMvpView()
                .setAddressHiddenInfoVisibility(
                        !isEditionMode && !completePropertyCopy.getProperty().getAddress().isVisible());

        getMvpView().setContractSectionVisibility(isMyProperty());

        getMvpView()
                .setPropertyStatusVisibility(!isEditionMode && (isMyProperty() || !haventAuthorized()));

        getMvpView().setDocumentationVisibility(isMyProperty());
        // The shared-commission request button is for other offices without authorization, in view
        // mode.
        getMvpView()
                .setRequestSharedCommissionEfabVisibility(
                        !isEditionMode && !isMyProperty() && haventAuthorized());
        // In view mode, the description, notes and owner sections show only when they have
        // content, and notes and owner info only for the own office.
        if (!isEditionMode) {
            getMvpView()
                    .setDescriptionSectionVisibility(
                            !TextUtils.isEmpty(completePropertyCopy.getProperty().getDescription()));
            getMvpView()
                    .setNotesSectionVisibility(
                            isMyProperty()
                                    && !TextUtils.isEmpty(
                                    completePropertyCopy.getProperty().getPropertyInfo().getNotes()));
            getMvpView()
                    .setOwnerInfoSectionVisibility(
                            (isMyProperty()
                                    && (completePropertyCopy.getProperty().getPropertyInfo().getOwner() != null)
                                    && completePropertyCopy.getProperty().getPropertyInfo().getOwner().hasInfo()));
            getMvpView().setPrivateInfoDividerVisibility(isMyProperty());
            if (TextUtils.isEmpty(completePropertyCopy.getFrontImage())) {
                getMvpView().setFrontImage(completePropertyCopy.getStockImage());
            }

            // The virtual tour is read from the saved snapshot, not from the copy.
            if (completeProperty.getProperty().getExternalLink() != null) {
                getMvpView().setTvVirtualTourText(completeProperty.getProperty().getExternalLink());
                getMvpView()
                        .showLlVirtualTourSection(
                                !completeProperty.getProperty().getExternalLink().equals(""));
            } else {
                getMvpView().showLlVirtualTourSection(false);
            }
        } else {
            getMvpView().setDescriptionSectionVisibility(isEditionMode);
            getMvpView().setNotesSectionVisibility(isEditionMode);

            getMvpView()
                    .setOwnerInfoSectionVisibility((isMyProperty() && isEditionMode));
            getMvpView()
                    .setPrivateInfoDividerVisibility((isMyProperty() && isEditionMode));
            getMvpView().setFrontImage(completePropertyCopy.getFrontImage());
            if (completeProperty.getProperty().getExternalLink() != null) {
                getMvpView().setEtVirtualTour(completeProperty.getProperty().getExternalLink());
            }
            getMvpView().showLlVirtualTourSection(true);
        }

        changeMenuItemsVisibility();

        getMvpView()
                .setMlsSectionVisibility(
                        isMyProperty()
                                && !isEditionMode
                                && (completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.ANNOUNCED));
        // In edit mode, the small add-image button shows when the first saved image has a FileCS,
        // and the large one shows otherwise. View mode hides both.
        if (isEditionMode) {
            if (completeProperty.getImages() != null && completeProperty.getImages().size() > 0) {
                if (completeProperty.getImages().get(0) != null
                        && completeProperty.getImages().get(0).getFileCS() != null) {
                    getMvpView().showAddImageMin(true);
                    getMvpView().showAddImage(false);
                } else {
                    getMvpView().showAddImageMin(false);
                    getMvpView().showAddImage(true);
                }
            } else {
                getMvpView().showAddImageMin(false);
                getMvpView().showAddImage(true);
            }
        } else {
            getMvpView().showAddImageMin(false);
            getMvpView().showAddImage(false);
        }

        // Price display follows the rule in setType. Here the original-price line is also hidden
        // whenever no conversion is shown.
        if (completePropertyCopy.getProperty().getPrice() > 0) {
            String currencyFilter = getDataManager().getFilters().getCurrency();
            if (currencyFilter.equals(completePropertyCopy.getProperty().getCurrency())) {
                getMvpView()
                        .setPrice(
                                CurrencyUtils.formatPrice(
                                        completePropertyCopy.getProperty().getPrice(),
                                        completePropertyCopy.getProperty().getCurrency()));
                getMvpView().hideOriginalPrice();
            } else {
                if (isEditionMode) {
                    getMvpView()
                            .setPrice(
                                    CurrencyUtils.formatPrice(
                                            completePropertyCopy.getProperty().getPrice(),
                                            completePropertyCopy.getProperty().getCurrency()));
                    getMvpView().hideOriginalPrice();
                } else {
                    double price =
                            CurrencyUtils.convertCurrency(
                                    completePropertyCopy.getProperty().getCurrency(),
                                    currencyFilter,
                                    completePropertyCopy.getProperty().getPrice(),
                                    getMvpView().getmContext());
                    getMvpView().setPrice(CurrencyUtils.formatPrice(price, currencyFilter));
                    getMvpView()
                            .setOriginalPrice(
                                    CurrencyUtils.formatPrice(
                                            completePropertyCopy.getProperty().getPrice(),
                                            completePropertyCopy.getProperty().getCurrency()));
                }
            }
        } else {
            getMvpView().setPrice(getResStringValue(R.string.offering_type));
        }
    }

    @Override
    public void dismiss() {
        getMvpView().dismissDialogYear();
    }

    @Override
    public void addList() {
        yearAdapter.addList();
    }

    @Override
    public boolean isEditionMode() {
        return isEditionMode;
    }

    /**
     * Amenities are editable in edit mode or for a draft, then refilled for the current type.
     */
    @Override
    public void adapterAmenityIsEdit(boolean isEdit) {
        adapterAmenity.setEdit(isEdit || completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.DRAFT);
        adapterAmenity.addAll(CommonUtils.getAllAmenities(
                completePropertyCopy.getProperty().getType(),
                completePropertyCopy.getProperty().getAmenities(),
                getMvpView().getmContext()));
        getMvpView().setAmenitiesSectionVisibility(adapterAmenity.getItemCount() > 0);
    }

    /**
     * Same rule for land features. The section is hidden when the list is empty.
     */
    @Override
    public void landFeatureAdapterIsEdit(boolean isEdit) {
        landFeatureAdapter.setEdit(isEdit || completePropertyCopy.getProperty().getStatus() == StatusTypeEnum.DRAFT);
        if (completePropertyCopy.getProperty().getAmenities() != null) {
            landFeatureAdapter.addAll(
                    CommonUtils.getAllLandFeatures(
                            completePropertyCopy.getProperty().getAmenities(),
                            getMvpView().getmContext()));
        }
        getMvpView()
                .setLocationCharacteristicsSectionVisibility(landFeatureAdapter.getItemCount() > 0);
    }

    /**
     * Sets the amenity flag matching the adapter item's key on the copy, then stores the copy. An
     * unknown key changes nothing but still triggers the store call. The amenities object must not
     * be null for any known key.
     */
    @Override
    public void onItemClicked(boolean isClicked, String name) {
        switch (name) {
            case "furnished":
                completePropertyCopy.getProperty().getAmenities().setFurnished(isClicked);
                break;
            case "pool":
                completePropertyCopy.getProperty().getAmenities().setPool(isClicked);
                break;
            case "balcony":
                completePropertyCopy.getProperty().getAmenities().setBalcony(isClicked);
                break;
            case "diningRoom":
                completePropertyCopy.getProperty().getAmenities().setDiningRoom(isClicked);
                break;
            case "garden":
                completePropertyCopy.getProperty().getAmenities().setGarden(isClicked);
                break;
            case "roofGarden":
                completePropertyCopy.getProperty().getAmenities().setRoofGarden(isClicked);
                break;
            case "dressingRooms":
                completePropertyCopy.getProperty().getAmenities().setDressingRooms(isClicked);
                break;
            case "gym":
                completePropertyCopy.getProperty().getAmenities().setGym(isClicked);
                break;
            case "jacuzzi":
                completePropertyCopy.getProperty().getAmenities().setJacuzzi(isClicked);
                break;
            case "maidsBathroom":
                completePropertyCopy.getProperty().getAmenities().setMaidsBathroom(isClicked);
                break;
            case "playroom":
                completePropertyCopy.getProperty().getAmenities().setPlayroom(isClicked);
                break;
            case "adjacentGym":
                completePropertyCopy.getProperty().getAmenities().setAdjacentGym(isClicked);
                break;
            case "kitchenServices":
                completePropertyCopy.getProperty().getAmenities().setKitchenServices(isClicked);
                break;
            case "storage":
                completePropertyCopy.getProperty().getAmenities().setStorage(isClicked);
                break;
            case "securityGuard":
                completePropertyCopy.getProperty().getAmenities().setSecurityGuard(isClicked);
                break;
            case "visitorParking":
                completePropertyCopy.getProperty().getAmenities().setVisitorParking(isClicked);
                break;
            case "meetingRoom":
                completePropertyCopy.getProperty().getAmenities().setMeetingRoom(isClicked);
                break;
            case "reception":
                completePropertyCopy.getProperty().getAmenities().setReception(isClicked);
                break;
            case "customerParking":
                completePropertyCopy.getProperty().getAmenities().setCustomerParking(isClicked);
                break;
            case "naturalLighting":
                completePropertyCopy.getProperty().getAmenities().setNaturalLighting(isClicked);
                break;
            case "mezzanine":
                completePropertyCopy.getProperty().getAmenities().setMezzanine(isClicked);
                break;
            case "highSpeedInternet":
                completePropertyCopy.getProperty().getAmenities().setHighSpeedInternet(isClicked);
                break;
            case "railSpur":
                completePropertyCopy.getProperty().getAmenities().setRailSpur(isClicked);
                break;
            case "maneuverArea":
                completePropertyCopy.getProperty().getAmenities().setManeuverArea(isClicked);
                break;
            case "platforms":
                completePropertyCopy.getProperty().getAmenities().setPlatforms(isClicked);
                break;
            case "railyard":
                completePropertyCopy.getProperty().getAmenities().setRailyard(isClicked);
                break;
            case "finishings":
                completePropertyCopy.getProperty().getAmenities().setFinishings(isClicked);
                break;
            case "offices":
                completePropertyCopy.getProperty().getAmenities().setOffices(isClicked);
                break;
            case "highResistanceFloors":
                completePropertyCopy.getProperty().getAmenities().setHighResistanceFloors(isClicked);
                break;
            case "doubleHeight":
                completePropertyCopy.getProperty().getAmenities().setDoubleHeight(isClicked);
                break;
            case "mixedBuilding":
                completePropertyCopy.getProperty().getAmenities().setMixedBuilding(isClicked);
                break;
            case "openSpace":
                completePropertyCopy.getProperty().getAmenities().setOpenSpace(isClicked);
                break;
            case "playground":
                completePropertyCopy.getProperty().getAmenities().setPlayground(isClicked);
                break;
            case "countrySide":
                completePropertyCopy.getProperty().getAmenities().setCountrySide(isClicked);
                break;
            case "adjacentPicnic":
                completePropertyCopy.getProperty().getAmenities().setAdjacentPicnic(isClicked);
                break;
            case "inShoppingCenter":
                completePropertyCopy.getProperty().getAmenities().setInShoppingCenter(isClicked);
                break;
            case "goodReachableTraffic":
                completePropertyCopy.getProperty().getAmenities().setGoodReachableTraffic(isClicked);
                break;
            case "inCommercialArea":
                completePropertyCopy.getProperty().getAmenities().setInCommercialArea(isClicked);
                break;
            case "adjacentCommerce":
                completePropertyCopy.getProperty().getAmenities().setAdjacentCommerce(isClicked);
                break;
            case "inIndustrialPark":
                completePropertyCopy.getProperty().getAmenities().setInIndustrialPark(isClicked);
                break;
            case "differentAbilities":
                completePropertyCopy.getProperty().getAmenities().setDifferentAbilities(isClicked);
                break;
            case "petFriendly":
                completePropertyCopy.getProperty().getAmenities().setPetFriendly(isClicked);
                break;
            case "nearPark":
                completePropertyCopy.getProperty().getAmenities().setNearPark(isClicked);
                break;
            case "nearFitnessCentre":
                completePropertyCopy.getProperty().getAmenities().setNearFitnessCentre(isClicked);
                break;
            case "nearShops":
                completePropertyCopy.getProperty().getAmenities().setNearShops(isClicked);
                break;
            case "nearHighway":
                completePropertyCopy.getProperty().getAmenities().setNearHighway(isClicked);
                break;
            case "nearHospital":
                completePropertyCopy.getProperty().getAmenities().setNearHospital(isClicked);
                break;
            case "nearSchools":
                completePropertyCopy.getProperty().getAmenities().setNearSchools(isClicked);
                break;
            case "nearPublicTransportation":
                completePropertyCopy.getProperty().getAmenities().setNearPublicTransportation(isClicked);
                break;
            case "downtown":
                completePropertyCopy.getProperty().getAmenities().setDowntown(isClicked);
                break;
            case "onBusyRoad":
                completePropertyCopy.getProperty().getAmenities().setOnBusyRoad(isClicked);
                break;
            case "onQuietRoad":
                completePropertyCopy.getProperty().getAmenities().setOnQuietRoad(isClicked);
                break;
            case "facingStreet":
                completePropertyCopy.getProperty().getAmenities().setFacingStreet(isClicked);
                break;
        }
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    @Override
    public String getPhone(boolean isWhatsApp) {
        return isWhatsApp
                ? getDataManager().getUserSigned().getWhatsApp()
                : completeProperty.getOffice().getPhone();
    }

    /**
     * Launches the canvas screen with the chosen phone, its WhatsApp flag and the snapshot as
     * JSON.
     */
    @Override
    public void openCanvas() {
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        bundle.putBoolean("WHATSAPP", isWhatsApp);
        bundle.putString("PROPERTY", CommonUtils.toJson(completeProperty));
        getMvpView().launchCanvas(bundle);
    }

    @Override
    public void setIsWhatsApp(boolean isWhatsApp) {
        this.isWhatsApp = isWhatsApp;
    }

    /**
     * When both the user's WhatsApp and the office phone are set, the user's WhatsApp is
     * preselected and a dialog asks which to use. Otherwise the user's WhatsApp is taken if set,
     * else the office phone, and the canvas opens directly without changing isWhatsApp.
     */
    @Override
    public void onGenerateCanvasClicked() {
        if (!getDataManager().getUserSigned().getWhatsApp().equals("")
                && !completeProperty.getOffice().getPhone().equals("")) {
            phone = getDataManager().getUserSigned().getWhatsApp();
            getMvpView().showCanvasPhoneDialog();
        } else {
            if (getDataManager().getUserSigned().getWhatsApp().equals("")) {
                phone = completeProperty.getOffice().getPhone();
            } else {
                phone = getDataManager().getUserSigned().getWhatsApp();
            }
            openCanvas();
        }
    }

    /**
     * Index 0 is the file explorer option and index 1 is scanning.
     */
    @Override
    public String[] getOptionsDocument() {
        return new String[]{
                getMvpView().getmContext().getString(R.string.file_explorer_loading),
                getMvpView().getmContext().getString(R.string.scan)};
    }

    /**
     * Routes activity results by request code. A resultCode of -1 is RESULT_OK.
     */
    @Override
    public void parseActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // document picked from the file browser or scanned
            case 3313:
                // A scanned or generated file arrives as a MultimediaWrapper that carries its own
                // type, while a file-browser pick carries only a path and uses typeOrdinal. The
                // adapter slot for that type gets the path as both local path and thumbnail. The
                // next save then sees a non-URL thumbnail and uploads it.
                if (resultCode == -1) {
                    String path = "";
                    PFileTypeEnum type = PFileTypeEnum.OTHER;
                    if (data.hasExtra("Constants.MultimediaCreated")) {
                        MultimediaWrapper wrapper =
                                (MultimediaWrapper) Utl_HttpClient.getObject(
                                        data.getStringExtra("Constants.MultimediaCreated"), MultimediaWrapper.class);
                        path = wrapper.getUrl();
                        type = PFileTypeEnum.values()[wrapper.getFileType()];
                    } else {
                        if (data.hasExtra(ConstantsLib.Companion.getFilePathKey())) {
                            path = data.getStringExtra(ConstantsLib.Companion.getFilePathKey());
                            type = PFileTypeEnum.values()[typeOrdinal];
                        }
                    }
                    PFile file = documentAdapter.getItemList(documentAdapter.getItemListForType(type.ordinal()));
                    file.getFileCS().setLocalPath(path);
                    file.getFileCS().setThumbnail(path);
                    file.setType(type);
                    documentAdapter.notifyDataSetChanged();
                }
                break;
            // back from the multimedia gallery
            case 31:
                // Outside edit mode, the gallery result is ignored. Images, spherics and videos
                // are taken from the returned property, and the update call is given that returned
                // object.
                if (isEditionMode) {
                    if (data != null) {
                        CompleteProperty completeProperty =
                                CommonUtils.toObject(
                                        data.getStringExtra("CompletePropertyKey"),
                                        CompleteProperty.class);
                        completePropertyCopy.setImages(completeProperty.getImages());
                        completePropertyCopy.setSpherics(completeProperty.getSpherics());
                        completePropertyCopy.setVideos(completeProperty.getVideos());
                        getDataManager().updateCompleteProperty(completeProperty);
                        getMvpView().setFrontImage(completePropertyCopy.getFrontImage());
                        getMvpView()
                                .showErrorMultimedia(TextUtils.isEmpty(completePropertyCopy.getFrontImage()));
                    }
                }
                break;
            // back from the address chooser
            case 24:
                // The new address keeps the current visible flag. Its public point is the exact
                // location when visible, or a generated nearby point otherwise, as in the location
                // handlers. The address is then stored, shown and validated.
                if ((resultCode == -1) && data.hasExtra("AddressObject")) {
                    Address address =
                            CommonUtils.toObject(data.getStringExtra("AddressObject"), Address.class);
                    if (address != null) {
                        address.setVisible(completePropertyCopy.getProperty().getAddress().isVisible());
                        if (address.isVisible()) {
                            address.setPublicLocation(address.getLocation());
                        } else {
                            GeoPt point = MMath.geoPtGenerator(new
                                    GeoPt(address.getLocation().getLatitude(), address.getLocation().getLongitude()), 10.0, 500.0);
                            address.setPublicLocation(new com.asgeirr.businesscard.GeoPt((float) point.getLatitude(), (float) point.getLongitude()));
                        }
                        completePropertyCopy.getProperty().setAddress(address);
                        getDataManager().updateCompleteProperty(completePropertyCopy);
                        getMvpView().setAddress(address.toString());
                        propertyParser.checkAddressByPropertyType(completePropertyCopy);
                        getMvpView().showErrorAddress(propertyParser.isHasAddressError());
                    }
                }
                break;
            // This request code clears the WhatsApp choice.
            case 1007:
                isWhatsApp = false;
                break;
        }
    }

    @Override
    public void setCompletePropertyOwnerDialog() {
        getMvpView().clearFocusFromInputs();
        getMvpView().setCompletePropertyOwner(completePropertyCopy);
    }

    @Override
    public void documentNotExist() {
        getMvpView().onError(R.string.document_not_exist);
    }

    /**
     * Opens the PDF at the slot's local path. downloadFile fills that path for documents held on
     * the server.
     */
    @Override
    public void openDocument(int position) {
        CommonUtils.openPdfViewer(
                getMvpView().getmContext(),
                documentAdapter.getItemList(position).getFileCS().getLocalPath(),
                exceptionCallback);
    }

    /**
     * Downloads a document by blob key. The base URL is joined to serve?blob-key= with no
     * separator, so it must end with a slash. The body is written to app storage, the slot's local
     * path is set and the PDF opens; any failure shows error_with_resource. On a response, the
     * spinner is hidden after the outcome is handled.
     */
    @Override
    public void downloadFile(String blobKey, final int position) {
        getMvpView().showLoading();
        Callback<ResponseBody> response =
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccessful()) {
                            File file = writeResponseBody(response.body());
                            if (file != null) {
                                documentAdapter.getItemList(position).getFileCS().setLocalPath(file.getPath());
                                openDocument(position);
                            } else {
                                getMvpView().onError(R.string.error_with_resource);
                            }
                        } else {
                            getMvpView().onError(R.string.error_with_resource);
                        }
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(R.string.error_with_resource);
                    }
                };
        String BASE_SERVER_DEFAULT = API.getBaseUrl();
        String url = String.format("%sserve?blob-key=%s", BASE_SERVER_DEFAULT, blobKey);
        getDataManager().downloadFile(url, response);
    }

    /**
     * Scanning and browsing work only while editing. In view mode the user gets the
     * document-not-exist error.
     */
    @Override
    public void scannerDocument(int position) {
        if (isEditionMode) {
            getMvpView().createPDF(position);
        } else {
            getMvpView().onError(R.string.document_not_exist);
        }
    }

    /**
     * The file browser is set up to pick a single PDF.
     */
    @Override
    public void openExplorer(int position) {
        if (isEditionMode) {
            Bundle bundle = new Bundle();
            FileBrowserBundle fileBrowser = new FileBrowserBundle();
            fileBrowser.setIsSingle(true);
            fileBrowser.setTypeFile(TypeFileBrowser.PDF);
            bundle.putString(ConstantsLib.Companion.getFileBrowser(), CommonUtils.toJson(fileBrowser));
            getMvpView().openExplorer(position, bundle);
        } else {
            getMvpView().onError(R.string.document_not_exist);
        }
    }

    /**
     * Drops the references to the property, adapters and lists. The focus listeners are removed
     * before the base class detach runs.
     */
    @Override
    public void onDetach() {
        completeProperty = null;
        completePropertyCopy = null;
        adapterFeatures = null;
        adapterAmenity = null;
        landFeatureAdapter = null;
        contractAdapter = null;
        featureAdapter = null;
        ownerInfoAdapter = null;
        documentAdapter = null;
        yearAdapter = null;
        propertyParser = null;
        documents = null;
        newMultimediaList = null;
        // A response that arrives after detach finds no view attached and is dropped.
        getMvpView().removeFocusChangeListenerFromInputs();
        super.onDetach();
    }

    /**
     * An input that loses focus is made non-focusable again.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.AdEditor_etDescriptionData:
                    getMvpView().setDescriptionInputFocusable(false);
                    break;
                case R.id.AdEditor_etNotesData:
                    getMvpView().setNotesInputFocusable(false);
                    break;
                case R.id.AdEditor_etVirtualTour:
                    getMvpView().setVirtualTourInputFocusable(false);
                    break;
            }
        }
    }

    /**
     * Hands the copy to the type dialog before opening it. Any type errors from the parser's last
     * check are preset in the dialog.
     */
    @Override
    public void onEditTypeOfClicked() {
        getMvpView().clearFocusFromInputs();
        getMvpView().setCompletePropertyOfferType(completePropertyCopy);
        if (propertyParser.isHasTypeOfError()) {
            getMvpView().setOfferTypeError(propertyParser.getTypeOfBundle());
        }
        getMvpView().showOfferTypeDialog();
    }

    /**
     * Runs after the type dialog: validate, then refresh the header and detail rows, since area
     * labels and visible rows depend on the type, then store.
     */
    @Override
    public void updateOfferTypeInfo() {
        propertyParser.checkTypeOfByPropertyType(completePropertyCopy);
        getMvpView().showErrorTypeOf(propertyParser.isHasTypeOfError());
        setType();
        updateFeatures();
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    /**
     * The current location seeds the address chooser. The result returns under request code 24.
     */
    @Override
    public void onEditAddressClicked() {
        getMvpView().clearFocusFromInputs();
        Bundle bundle = new Bundle();
        bundle.putString(
                "Constants..LOCATION_DATA_EXTRA",
                CommonUtils.toJson(completePropertyCopy.getProperty().getAddress().getLocation()));
        getMvpView().startAddressChooser(bundle);
    }

    /**
     * Same pattern as the type dialog, applied to features.
     */
    @Override
    public void onFeaturesClicked() {
        getMvpView().clearFocusFromInputs();
        getMvpView().setCompletePropertyAbstractFeatures(completePropertyCopy);
        if (propertyParser.isHasFeaturesError()) {
            getMvpView().setFeaturesError(propertyParser.getFeaturesBundle());
        }
        getMvpView().showFeaturesDialog();
    }

    /**
     * Features are checked on the Property alone. Both summary and detail rows are rebuilt before
     * storing.
     */
    @Override
    public void updateFeaturesInfo() {
        propertyParser.checkFeaturesByPropertyType(completePropertyCopy.getProperty());
        getMvpView().showErrorAbstractFeatures(propertyParser.isHasAbstractFeaturesError());
        setListAbstractFutures();
        updateFeatures();
        getDataManager().updateCompleteProperty(completePropertyCopy);
    }

    @Override
    public void onContractClicked() {
        getMvpView().clearFocusFromInputs();
        getMvpView().setCompletePropertyContractDialog(completePropertyCopy);
        if (propertyParser.isHasContractError()) {
            getMvpView().setContractError(propertyParser.getContractBundle());
        }
        getMvpView().showContractDialog();
    }

    /**
     * Places each file into the slot for its type, with a later file of the same type replacing an
     * earlier one. Slots from index 3 onward then go to the adapter. Example: a DEED file lands in
     * slot 3 and becomes the adapter's first row. Slots without a file keep what
     * CommonUtils.getPFile put there.
     */
    @Override
    public void setDocumentation(ArrayList<PFile> documentationList) {
        int i;
        ArrayList<PFile> documentationContract = new ArrayList<>();
        documents = CommonUtils.getPFile();
        if (documentationList.size() > 0) {
            for (PFile file : documentationList) {
                switch (file.getType()) {
                    case IMAGE:
                        documents.set(0, file);
                        break;
                    case SPHERIC:
                        documents.set(1, file);
                        break;
                    case VIDEO:
                        documents.set(2, file);
                        break;
                    case DEED:
                        documents.set(3, file);
                        break;
                    case OWNER_ID:
                        documents.set(4, file);
                        break;
                    case WATER_BILL:
                        documents.set(5, file);
                        break;
                    case ELECTRICITY_BILL:
                        documents.set(6, file);
                        break;
                    case PROPERTY_BILL:
                        documents.set(7, file);
                        break;
                    case CONSTANCY_OF_NO_DEBT:
                        documents.set(8, file);
                        break;
                    case BUILDING_LICENSE:
                        documents.set(9, file);
                        break;
                    case COMPLETION_OF_CONSTRUCTION:
                        documents.set(10, file);
                        break;
                    case ALIGNMENT_AND_OFFICIAL_NUMBER:
                        documents.set(11, file);
                        break;
                    case MORTGAGE:
                        documents.set(12, file);
                        break;
                    case EXEMPTION_TAX:
                        documents.set(13, file);
                        break;
                    case OTHER:
                        documents.set(14, file);
                        break;
                }
            }
        }
        // the first three slots are multimedia, not documents
        for (i = 0; i < documents.size(); i++) {
            if (i > 2) {
                documentationContract.add(documents.get(i));
            }
        }
        documentAdapter.addAll(documentationContract);
    }

    public void setListAbstractFutures() {
        adapterFeatures.addAll(
                CommonUtils.getAbstractFeature(
                        getMvpView().getmContext(),
                        completePropertyCopy.getProperty().getType(),
                        completePropertyCopy.getProperty().getFeatures()));
    }

    /**
     * Refills the amenity rows for the current type and redraws the land features.
     */
    private void updateAmenities() {
        adapterAmenity.addAll(
                CommonUtils.getAllAmenities(
                        completePropertyCopy.getProperty().getType(),
                        completePropertyCopy.getProperty().getAmenities(),
                        getMvpView().getmContext()));
        landFeatureAdapter.notifyDataSetChanged();
    }

    @Override
    public void setYearsAdapter() {
        getMvpView().setYearsAdapter(yearAdapter);
    }

    private int getDateYear() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    @Override
    public int getYear() {
        return year;
    }

    /**
     * Stores the picked year and asks the view to refresh its number display.
     */
    @Override
    public void setYear(int year) {
        this.year = year;
        getMvpView().setNumber();
    }

    /**
     * Writes the body to a new file under the documentation folder, copying in 1 MiB chunks until
     * read stops returning data; a 2.5 MiB body takes three reads. An IOException returns null,
     * which downloadFile reports as an error.
     */
    private File writeResponseBody(ResponseBody body) {
        try {
            File file = createFileDirectory();
            File image = getNameDocument();
            if (file.exists()) {
                InputStream inputStream = body.byteStream();
                OutputStream outputStream = new FileOutputStream(image);
                byte[] buff = new byte[MEGABYTE];
                int size;
                while ((size = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, size);
                }
            }
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uses the documentation folder inside the app's private files directory, creating it with any
     * parents if it is absent.
     */
    private File createFileDirectory() {
        File folder = new File(getMvpView().getmContext().getFilesDir(), "documentation");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Names the file by the current epoch milliseconds with a .pdf suffix, so successive downloads
     * get distinct names unless two start in the same millisecond.
     */
    private File getNameDocument() {
        File folder = createFileDirectory();
        Date date = new Date();
        String nameDocument = "/" + date.getTime() + ".pdf";
        return new File(folder, nameDocument);
    }

}
