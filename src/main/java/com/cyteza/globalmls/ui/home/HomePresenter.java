/*
 * Runs the home screen: keeps the chosen list source (own, shared or MLS), switches between a map
 * and a list fragment, loads property pages through the data manager and passes them to whichever
 * fragment is shown. For the own list it puts locally stored offline properties that match the
 * status filter first and drops online rows whose ids those offline rows already hold. It also
 * finds the device location once through a settings check and the fused location client, takes
 * place-search results, builds the business card preview, fills the side menu, signs out and
 * re-validates the stored credentials on each resume. onAttach must run first, because it creates
 * the location client, the shown fragment and the menu adapter that later calls use, and onDetach
 * releases them.
 */
package com.cyteza.globalmls.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.adapter.MenuAdapter;
import com.cyteza.globalmls.ui.archive.ArchiveActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.canvas.CanvasActivity;
import com.cyteza.globalmls.ui.company.CollaboratorsActivity;
import com.cyteza.globalmls.ui.crm.CrmActivity;
import com.cyteza.globalmls.ui.home.filter.FiltersActivity;
import com.cyteza.globalmls.ui.home.list.ListFragment;
import com.cyteza.globalmls.ui.home.map.MapFragment;
import com.cyteza.globalmls.ui.log.LogActivity;
import com.cyteza.globalmls.ui.login.LogInPresenter;
import com.cyteza.globalmls.ui.networking.NetworkingActivity;
import com.cyteza.globalmls.ui.notifications.NotificationListActivity;
import com.cyteza.globalmls.ui.profile.ProfileActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

/**
 * Serves as its own location-settings success and failure listener, so onLocationClicked can hand
 * this instance to the settings task.
 */
public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V> implements HomeMvpPresenter<V>, OnSuccessListener<LocationSettingsResponse>, OnFailureListener {

    /**
     * Starts as MLM, but onAttach replaces it with the stored selection. onTabChanged changes it,
     * and onDetach sets it to null.
     */
    private ListSource listSource = ListSource.MLM;
    /**
     * Next-page token from the last accepted response. Null asks for the first page, and refreshes
     * and tab changes reset it.
     */
    private String cursor;
    /**
     * True when the server returned no next token, or returned the same token that was sent. It
     * goes to the fragment with each result.
     */
    private boolean lastPage;
    /**
     * True while the list fragment is shown and false while the map is shown. It is also sent with
     * every property query.
     */
    private boolean listActive;
    /**
     * The fragment currently shown. onModeClick replaces it, so results always go to the newest
     * one.
     */
    private HomeFragmentListener mvpFragment;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Records that updates were requested, so stopLocationUpdates removes them only once and only
     * after they started.
     */
    private boolean isLocationUpdateActive;
    /**
     * Built in onLocationClicked and reused by onSuccess once the settings check passes.
     */
    private LocationRequest request;
    /**
     * Offline properties from the most recent load. Each answer, success or error, clears it
     * first, so it never mixes two loads.
     */
    private final ArrayList<PropertyLite> propertyOfflineList = new ArrayList<>();
    /**
     * Items of the last accepted page only. It is rebuilt on every response, and analyzeResponse
     * may remove entries from it in place.
     */
    private final ArrayList<PropertyLite> listProperties = new ArrayList<>();
    private MenuAdapter menuAdapter;
    /**
     * The callback of the newest property request. Older callbacks compare themselves with it and
     * drop their answers.
     */
    private Callback<EntityCollectionResponse<PropertyLite>> requestPropertiesCallback;



    /**
     * Takes only the first fix: it stops updates and moves the fragment there, so the repeating
     * request acts as a one-shot lookup.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult == null) {
                return;
            }
            if (!locationResult.getLocations().isEmpty()) {
                // Updates are stopped before the fragment is moved, so no further fix triggers
                // another move.
                stopLocationUpdates();
                LatLng currentLatLng = new LatLng(locationResult.getLocations().get(0).getLatitude(), locationResult.getLocations().get(0).getLongitude());
                mvpFragment.updateLocation(currentLatLng);
            }
        }
    };

    /**
     * The order matters: the stored list source is read before MapFragment.newInstance receives
     * its ordinal. The map is always the first mode, because listActive starts false. Row 3
     * refreshed here is the notifications entry in the order getListAdapter builds.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getMvpView().getmContext());

        // A pending password reset makes the view ask for a new password before anything else.
        if(getDataManager().getResetPasswordFlag())
            getMvpView().showSetPasswordDialog();
        updateListSourceSelected();
        MapFragment fragment = MapFragment.newInstance(listSource.ordinal());
        this.mvpFragment = fragment;
        getMvpView().putFragment(fragment);

        updateBCardImage();

        menuAdapter = new MenuAdapter();
        menuAdapter.setList(getListAdapter());
        menuAdapter.setListener(this);
        getMvpView().setRvMenu(menuAdapter);
        menuAdapter.notifyItemChanged(3);
        getMvpView().setBannerVisibility(isCompleteProfile());
        // Loads offline properties early, so later list loads can merge them.
        getPropertiesOffline();
    }

    @Override
    public void onDetach() {
        // Updates are removed while fusedLocationClient and locationCallback still exist, because
        // both are nulled just below.
        stopLocationUpdates();
        fusedLocationClient = null;
        request = null;
        mvpFragment = null;
        cursor = null;
        listSource = null;
        menuAdapter = null;
        locationCallback = null;
        super.onDetach();
    }

    // region PROPERTIES OFFLINE

    /**
    * Loads the complete offline properties into the local list.
    */
    public void getPropertiesOffline() {
        // A null or empty result leaves the offline list empty, and so does an error.
        APICallback<List<PropertyLite>> callback = new APICallback<List<PropertyLite>>() {
            @Override
            public void onSuccess(List<PropertyLite> data) {
                propertyOfflineList.clear();
                if (data != null && data.size() != 0)
                    propertyOfflineList.addAll(data);
            }

            @Override
            public void onError(Object error) {
                propertyOfflineList.clear();
            }
        };

        getDataManager().getAllCompletePropertyOffline(callback);

    }

    /**
     * Restores the last chosen source and selects its tab. The switch has no default, so a source
     * outside these three selects no tab.
     */
    private void updateListSourceSelected() {
        listSource = getDataManager().getListSourceSelected();
        switch (listSource) {
            case MY_LIST:
                getMvpView().selectMyListTab();
                break;
            case AUTHORIZED:
                getMvpView().selectSharedTab();
                break;
            case MLM:
                getMvpView().selectGmlsTab();
                break;
        }
    }

    /**
     * A refresh restarts from the first page. Otherwise the query continues from the stored token.
     */
    @Override
    public void requestProperties(final boolean refresh) {
        if (refresh) {
            cursor = null;
        }

        // The fragment may be absent, so the loading indicator is only shown when one exists.
        if(mvpFragment!=null)
            mvpFragment.showLoading();

        // The page asked for: another answer arriving first must not make this one look like the last page.
        final String sent = cursor;
        // Replacing the field makes any earlier request still in flight stale. Its identity check
        // below then fails, and its answer is ignored.
        requestPropertiesCallback = null;
        requestPropertiesCallback =
                new Callback<EntityCollectionResponse<PropertyLite>>() {
                    @Override
                    public void onResponse(Call<EntityCollectionResponse<PropertyLite>> call, Response<EntityCollectionResponse<PropertyLite>> response) {
                        // Only the answer to the latest request is shown, and none after Home closed.
                        if (!isViewAttached() || this != requestPropertiesCallback) return;
                        if(mvpFragment!=null)
                            mvpFragment.hideLoading();
                        // Success needs two checks: the HTTP status must be OK, and the code
                        // inside the body must be OK as well.
                        if (response.code()==HttpStatusCode.OK&&response.body()!=null) {
                            if(response.body().getCode()== HttpStatusCode.OK)
                            {
                                // For example, sent token A and returned A gives lastPage true,
                                // and an empty returned token also gives true. Returned B gives
                                // false, and the cursor becomes B for the next call.
                                lastPage = (TextUtils.isEmpty(response.body().getNextPageToken()) ||
                                        (sent != null && sent.equals(response.body().getNextPageToken())));
                                cursor = response.body().getNextPageToken();
                                // The page replaces the previous one. A null item list yields an
                                // empty page, not an error.
                                listProperties.clear();
                                if (response.body().getItems() != null) listProperties.addAll(response.body().getItems());
                                analyzeResponse(refresh);
                            }
                            else
                            {
                                getMvpView().onError(R.string.communication_error_message);
                                Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on requestProperties: %s", response.toString()));
                            }
                        }
                        else
                        {
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on requestProperties: %s", response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityCollectionResponse<PropertyLite>> call, Throwable t) {
                        // Same staleness and detach guard as in onResponse.
                        if (!isViewAttached() || this != requestPropertiesCallback) return;
                        mvpFragment.hideLoading();
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on requestProperties: %s", CommonUtils.toJson(t)));
                    }
                };
        // The shared source uses its own query without a source argument. The own list and MLS
        // pass the source.
        if (listSource == ListSource.AUTHORIZED) {
            getDataManager().querySharedPropertiesWithFilters(listActive, cursor, requestPropertiesCallback);
        } else {
            getDataManager().queryPropertiesWithFilters(listSource, listActive, cursor, requestPropertiesCallback);
        }
    }

    /**
     * Puts offline rows first and online rows after them. Example: offline ids 5 (ANNOUNCED) and 7
     * (DRAFT), filter ANNOUNCED, online 3, 5, 7. The matched offline list is [5]. Online 5 and 7
     * are removed, because hasId checks the whole offline list, so the result is [5, 3].
     */
    private void analyzeResponse(boolean refresh) {
        List<PropertyLite> list = new ArrayList<>();
        // first check if it is necessary to show properties offline
        if (propertyOfflineList != null && propertyOfflineList.size() > 0) {
            list.addAll(getOfflineByFilter()); // get only status matches
        }

        // now validate if there are repeated items
        if(list.size()>0) {
            if (listProperties != null && listProperties.size() > 0) {
                deleteRepeatedItems(listProperties); // drop online items that also exist offline
            }
        }

        // Adds what is left of the online page after duplicates were removed.
        list.addAll(listProperties);

        // The fragment receives the merged list, whether more pages exist, and whether to replace
        // or extend what it shows.
        mvpFragment.setPropertiesResult(list, lastPage, refresh);
        // the properties are ready to show!
    }

    /**
     * Returns nothing unless the own list is selected. Otherwise it returns offline properties
     * whose status equals the current filter status exactly. The filter is read from the data
     * manager on each call.
     */
    private List<PropertyLite> getOfflineByFilter() {

        List<PropertyLite> res = new ArrayList<>();
        // only will show properties offline match to My List
        if (listSource != ListSource.MY_LIST)
            return res;

        StatusTypeEnum status = getDataManager().getFilters().getStatus();
        for (PropertyLite p : propertyOfflineList) {
            // Enum identity comparison, so a filter of NONE matches only properties whose status
            // is NONE.
            if (status == p.getStatus())
                res.add(p);
        }

        return res;
    }

    /**
     * Removes online rows whose id appears anywhere in the offline list. It removes through the
     * iterator, so the list can be changed while it is walked.
     */
    private void deleteRepeatedItems(List<PropertyLite> list) {
        if (propertyOfflineList.size() == 0) return;
        if (list == null || list.size() == 0) return;

        for (ListIterator<PropertyLite> iterator = list.listIterator(); iterator.hasNext(); ) {
            PropertyLite row = iterator.next();
            if (hasId(row.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Linear scan of the offline list per id, so deduplication costs offline size times page size.
     */
    private boolean hasId(long id) {
        for (PropertyLite p : propertyOfflineList) {
            if (p.getId() == id)
                return true;
        }
        return false;
    }
    // endregion


    @Override
    public void onStatusClicked(int id) {
        // An unknown button id keeps NONE. The "new" button maps to READY.
        StatusTypeEnum status = StatusTypeEnum.NONE;
        switch (id) {
            case R.id.StatusProperty_btnAnnounced:
                status = StatusTypeEnum.ANNOUNCED;
                break;
            case R.id.StatusProperty_btnDraft:
                status = StatusTypeEnum.DRAFT;
                break;
            case R.id.StatusProperty_btnExpired:
                status = StatusTypeEnum.EXPIRED;
                break;
            case R.id.StatusProperty_btnHidden:
                status = StatusTypeEnum.HIDDEN;
                break;
            case R.id.StatusProperty_btnNew:
                status = StatusTypeEnum.READY;
                break;
        }

        // Saves the status first, then lets the fragment react, then reloads from the first page,
        // so the query sees the new filter.
        getDataManager().updateStatusInFilters(status);
        mvpFragment.onChangeStatus();
        requestProperties(true);
    }

    /**
     * Opens the add-property menu and turns off map drawing, so the two tools are never active
     * together.
     */
    @Override
    public void onFamAddPropertyClicked() {
        getMvpView().showFamAddProperty(true);
        getMvpView().openFamAddProperty(true);
        mvpFragment.disableDrawTool();
    }

    /**
     * Toggles the mode. Example: on the map (listActive false) a ListFragment is created,
     * listActive becomes true, and the button shows the map label to switch back. Each switch
     * creates a new fragment with the current source ordinal.
     */
    @Override
    public void onModeClick() {
        mvpFragment.disableDrawTool();
        if (listActive) {
            MapFragment fragment = MapFragment.newInstance(listSource.ordinal());
            this.mvpFragment = fragment;
            getMvpView().putFragment(fragment);
        } else {
            ListFragment fragment = ListFragment.newInstance(listSource.ordinal());
            this.mvpFragment = fragment;
            getMvpView().putFragment(fragment);
        }
        this.listActive = !listActive;
        getMvpView().changeMode(listActive ? R.string.map : R.string.list);
    }

    /**
     * Positions 0, 1 and 2 select own, shared and MLS. Any other position keeps the current source
     * but still resets the filter and reloads.
     */
    @Override
    public void onTabChanged(int position) {

        switch (position) {
            case 0:
                listSource = ListSource.MY_LIST;
                break;
            case 1:
                listSource = ListSource.AUTHORIZED;
                break;
            case 2:
                listSource = ListSource.MLM;
                break;
        }

        getDataManager().setListSourceSelected(listSource);
        cursor = null;

        // A tab change resets the filter: the MLS flag is on only for the MLS source, status goes
        // back to ANNOUNCED, and exclusivity is turned off.
        Filter filter = getDataManager().getFilters();
        filter.setMls(listSource == ListSource.MLM);
        filter.setStatus(StatusTypeEnum.ANNOUNCED);
        filter.setExclusivity(false);
        getDataManager().updateFilters(filter);

        // Status choices depend on the source, so the view gets the new source ordinal.
        getMvpView().changeStatusOptions(listSource.ordinal());
        if (mvpFragment != null) {
            mvpFragment.onChangeListSource();
            mvpFragment.onChangeStatus();
        }
        requestProperties(true);

    }

    /**
     * Without a stored card thumbnail it builds a default card from the user's fields with
     * placeholder texts and hides sharing. With a thumbnail it shows that card and allows sharing.
     */
    @Override
    public void updateBCardImage() {
        if (TextUtils.isEmpty(getDataManager().getUserSigned().getThumbnailBC())) {
            User user = getDataManager().getUserSigned();
            BCard bCard = BCard.getDefaultBCard();
            bCard.setBackgroundImage(getMvpView().getmContext().getFilesDir() + "/bcDefaultBackground.jpg");
            // Trimming makes an empty first and last name collapse to an empty string, which then
            // falls back to the placeholder.
            String fullName = (user.getName() + " " + user.getLastName()).trim();
            bCard.getName().setText(TextUtils.isEmpty(fullName) ? getStringResources(R.string.your_name) : fullName);
            bCard.getWorkPosition().setText(getStringResources(R.string.your_work_position));
            String whatsApp = "";
            // The dial code is prefixed only when a number exists. Code 52 and number 1234 give
            // 521234, and a missing code gives just 1234.
            if (!TextUtils.isEmpty(user.getWhatsApp()))
                whatsApp = (TextUtils.isEmpty(user.getWhatsCode()) ? "" : user.getWhatsCode()) + user.getWhatsApp();
            bCard.getWhatsApp().setText(!TextUtils.isEmpty(whatsApp) ? whatsApp : getStringResources(R.string.your_phone));
            bCard.getEmail().setText(user.getEmail());
            bCard.getWebSite().setText(getStringResources(R.string.your_website));
            getMvpView().setShareBCVisibility(false);
            getMvpView().setBCardModel(bCard);
        } else {
            BCard card = BCard.getBCardWithBackground(getDataManager().getUserSigned().getThumbnailBC());
            getMvpView().setBCardModel(card);
            getMvpView().setShareBCVisibility(true);
        }
    }

    private String getStringResources(int id) {
        return getMvpView().getmContext().getString(id);
    }

    /**
     * Profile data may have changed in other screens, so the card, banner and menu rows 0, 8 and 9
     * (profile, exports, help) are refreshed, along with the notification row. The stored
     * credentials are then checked again.
     */
    @Override
    public void onResumePresenter() {
        updateBCardImage();
        getMvpView().setBannerVisibility(isCompleteProfile());
        menuAdapter.notifyItemChanged(0);
        menuAdapter.notifyItemChanged(8);
        menuAdapter.notifyItemChanged(9);
        menuAdapter.updateNotificationItem();
        validateMail();

    }

    /**
     * Request codes: 1000 retries the location lookup after a settings prompt, 1004 is place
     * search, and 33, 11 and 34 come from the ad editor, archive and filters. Other codes are
     * ignored.
     */
    @Override
    public void parseOnActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                Log.d("", "");
                if (resultCode == RESULT_OK) {
                    onLocationClicked();
                } else {
                    getMvpView().onError(R.string.error_gps_is_off);
                }
                break;
            case 1004:
                if (resultCode == RESULT_OK) {
                    // The chosen place fills the address field, and the map moves there with
                    // drawing turned off.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    getMvpView().setAddress(place.getAddress());
                    getMvpView().setClearButtonVisibility(true);
                    mvpFragment.disableDrawTool();
                    mvpFragment.updateLocation(place.getLatLng());
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Autocomplete.getStatusFromIntent(data);
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancelling the search clears the field and hides its clear button.
                    getMvpView().setAddress("");
                    getMvpView().setClearButtonVisibility(false);
                }
                break;

            // The ad editor may have changed offline properties, so they are reloaded before the
            // list.
            case 33:
                getPropertiesOffline();
                // falls through to reload the list
            case 11:
            case 34:
                requestProperties(true);
                break;
        }

    }

    @Override
    public void onClearClicked() {
        getMvpView().setAddress("");
        getMvpView().setClearButtonVisibility(false);
    }

    /**
     * Sharing needs a complete profile and a positive card id. Without a positive id, nothing
     * happens.
     */
    @Override
    public void onShareBcClicked() {
        if (!isCompleteProfile()) {
            getMvpView().onError(R.string.complete_profile);
            return;
        }
        if (getDataManager().getAccountSigned().getUser().getBcId() > 0)
            CommonUtils.shareText(getMvpView().getmContext(), String.format("https://www.cardsite.example/card/%d", getDataManager().getAccountSigned().getUser().getBcId()));
    }

    @Override
    public void onReceive(Intent intent) {
        // Only this action is handled: it stores the badge flag and redraws the notification row.
        if (intent.getAction().equals("Constants.NewNotification")) {
            getDataManager().setNotificationBadge(true);
            menuAdapter.updateNotificationItem();
        }
    }

    /**
     * Blocked for incomplete profiles. The property type travels as its ordinal, and result code
     * 33 reloads offline and online lists on return.
     */
    @Override
    public void onPropertyClicked(PropertyTypeEnum type) {
        if (!isCompleteProfile()) {
            getMvpView().onError(R.string.complete_profile);
            return;
        }
        Bundle b = new Bundle();
        b.putInt("type", type.ordinal());

        getMvpView().launchActivityForResult(AdEditorActivity.class, b, 33);

        getMvpView().openFamAddProperty(false);
    }

    @Override
    public void onFiltersClicked() {
        getMvpView().launchActivityForResult(FiltersActivity.class, null, 34);
    }

    /**
     * Checks the location settings before asking for updates. A pass calls onSuccess and a failure
     * calls onFailure. The interval is ten minutes and the maximum wait one hour, but
     * locationCallback stops after the first fix.
     */
    @Override
    public void onLocationClicked() {
        mvpFragment.disableDrawTool();
        request = new LocationRequest();
        request.setInterval(10 * 60000);
        request.setMaxWaitTime(60 * 60000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        //Build a LocationSettingsRequest object to include the LocationRequest and send the request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getMvpView().getmContext()).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this);
        task.addOnFailureListener(this);
    }

    /**
     * The stored user is deleted, and the login screen shown, only when both the HTTP status and
     * the body code are OK. Any other answer keeps the session and shows an error.
     */
    @Override
    public void onSignOutClicked() {
        getMvpView().showLoading();
        Callback<EntityResponse<DefaultResponse>> callback = new Callback<EntityResponse<DefaultResponse>>() {
            @Override
            public void onResponse(Call<EntityResponse<DefaultResponse>> call, Response<EntityResponse<DefaultResponse>> response) {
                getMvpView().hideLoading();

                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() != HttpStatusCode.OK) {
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on onSignOutClicked: %s", response.toString()));
                    } else {
                        getDataManager().deleteUserSigned();
                        getMvpView().finishAndShowLogIn();
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on onSignOutClicked: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<DefaultResponse>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(HomePresenter.class.getSimpleName(), String.format("Error on onSignOutClicked: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().deleteAccountSigned(callback);
    }

    /**
     * The flag is cleared before removal, so a second call does nothing.
     */
    private void stopLocationUpdates() {
        if (isLocationUpdateActive) {
            isLocationUpdateActive = false;
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Marks updates active before requesting them, so stopLocationUpdates can remove them later.
     */
    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        isLocationUpdateActive = true;
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * Only resolvable failures reach the view, as a dialog whose result returns under code 1000.
     * Other failures end the lookup without a message.
     */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            getMvpView().showResolvableApiDialog((ResolvableApiException) e);
        }
    }

    /**
     * The order defines menu positions. onAttach and onResumePresenter refresh rows by index (0
     * profile, 3 notifications, 8 exports, 9 help), so reordering changes which rows they update.
     */
    public ArrayList<Integer> getListAdapter() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.string.profile);
        list.add(R.string.collaborators);
        list.add(R.string.commercialization_table);
        list.add(R.string.notifications);
        list.add(R.string.buro_rentas);
        list.add(R.string.crm);
        list.add(R.string.tarps);
        list.add(R.string.archive);
        list.add(R.string.exports);
        list.add(R.string.help);
        list.add(R.string.log);
        list.add(R.string.sign_out);
        return list;
    }

    /**
     * Gates sharing the card, networking, collaborators and adding properties, and drives the
     * banner.
     */
    @Override
    public boolean isCompleteProfile() {
        return getDataManager().getUserSigned().isComplete();
    }

    @Override
    public void onSignOutClickedNav() {
        onSignOutClicked();
    }

    @Override
    public void startActivityNetworking() {
        if (!isCompleteProfile()) {
            getMvpView().onError(R.string.complete_profile);
            return;
        }
        getMvpView().launchActivity(NetworkingActivity.class);
    }

    @Override
    public void startActivityProfile() {
        getMvpView().launchActivity(ProfileActivity.class);
    }

    @Override
    public void startActivityNotifications() {
        getMvpView().launchActivity(NotificationListActivity.class);
    }

    @Override
    public void startActivityCollaborators() {
        if (!isCompleteProfile()) {
            getMvpView().onError(R.string.complete_profile);
            return;
        }
        getMvpView().launchActivity(CollaboratorsActivity.class);
    }

    /**
     * Result code 11 reloads the first page on return.
     */
    @Override
    public void startArchiveActivity() {
        getMvpView().launchActivityForResult(ArchiveActivity.class, null, 11);
    }

    @Override
    public void startCrmActivity() {
        getMvpView().launchActivity(CrmActivity.class, null);
    }

    @Override
    public void startTrapsActivity() {
        Bundle b = new Bundle();
        // Opens the canvas with this flag false.
        b.putBoolean("ORIGIN_CANVAS", false);
        getMvpView().launchActivity(CanvasActivity.class, b);

    }



    @Override
    public void openDrawer(boolean open) {
        getMvpView().openDrawer(open);
    }

    @Override
    public void startLog() {
        getMvpView().launchActivity(LogActivity.class, null);
    }

    /**
     * Opens the editor for an existing property, telling it whether the id is an offline one. Code
     * 33 reloads both lists on return.
     */
    @Override
    public void onItemClicked(long id, boolean isOffline) {
        Bundle b = new Bundle();
        b.putLong("PropertyLightObject", id);
        b.putBoolean("IS_OFFLINE_KEY", isOffline);

        getMvpView().launchActivityForResult(AdEditorActivity.class, b, 33);
    }

    @Override
    public boolean isNotificationBadge() {
        return getDataManager().isNotificationBadge();
    }

    /**
     * Signs in again with the stored email and password. An OK body code changes nothing.
     * Forbidden, not-existing or wrong-password codes delete the stored user and return to login.
     * Any other code or HTTP failure only shows an error, logged under the login presenter's tag.
     */
    private void validateMail(){

        Callback<EntityResponse<Account>> callback = new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {

                if (response.code()==HttpStatusCode.OK && response.body()!=null) {
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK:
                            break;
                        case HttpStatusCode.FORBIDDEN:
                        case HttpStatusCode.NOT_EXISTS:
                        case HttpStatusCode.INCORRECT_PASS:
                            getDataManager().deleteUserSigned();
                            getMvpView().goLogin();
                            break;
                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(LogInPresenter.class.getSimpleName(), String.format("Error on requestSignIn: %s", response.toString()));
                            break;
                    }
                }
                else
                {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(LogInPresenter.class.getSimpleName(), String.format("Error on requestSignIn: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(LogInPresenter.class.getSimpleName(), String.format("Error on requestSignIn: %s", CommonUtils.toJson(t)));
            }
        };


        getDataManager().signIn(getDataManager().getAccountSigned().getUser().getEmail(),
                getDataManager().getAccountSigned().getUser().getPassword(),callback);

    }

}
