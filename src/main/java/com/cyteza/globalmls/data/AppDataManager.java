/*
 * Acts as the single data gateway for the app, passing each request to one of four helpers built
 * in the constructor. Those are a REST client for remote calls, preferences for the signed-in
 * session, filters and flags, a local database for cached property and lookup data, and a currency
 * helper. Most remote methods enqueue a Retrofit call and hand the asynchronous result to the
 * caller's Callback, often adding the signed-in user or office id read from preferences, so they
 * need a stored session first. Database methods run on the io scheduler and report back on the
 * Android main thread, either through APICallback or only to the log. saveAccountSigned fills the
 * session, deleteUserSigned clears it, and onDetach releases the helpers.
 */
package com.cyteza.globalmls.data;

import android.content.Context;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.data.db.AppDbHelper;
import com.cyteza.globalmls.data.db.DbHelper;
import com.cyteza.globalmls.data.db.enums.TransactionTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.complex.CER;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.Log;
import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
import com.cyteza.globalmls.data.db.model.manage.PhoneCode;
import com.cyteza.globalmls.data.db.model.manage.PropertyCRM;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.data.db.model.manage.commission.SharedCommission;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.Lead;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.data.db.model.manage.property.PFilesSet;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.prefs.AppCurrencyHelper;
import com.cyteza.globalmls.data.prefs.AppPreferencesHelper;
import com.cyteza.globalmls.data.prefs.CurrencyHelper;
import com.cyteza.globalmls.data.prefs.PreferencesHelper;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.data.remote.ApiHelper;
import com.cyteza.globalmls.data.remote.AppApiHelper;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Order;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ResponseIVoy;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.FirebaseUtils;
import com.cyteza.globalmls.utils.Logger;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements DataManager purely by delegation; apart from the helper references it keeps no data
 * of its own, so every read goes back to preferences, the database or the network.
 */
public class AppDataManager implements DataManager {

    /**
     * The database, preferences and API helpers are not final because onDetach sets them to null;
     * mCurrencyHelper is final and is never cleared.
     */
    private DbHelper mDbHelper;
    private PreferencesHelper mPreferencesHelper;
    private ApiHelper mApiHelper;
    private final CurrencyHelper mCurrencyHelper;

    /**
     * Creates every helper eagerly; the database, preferences and currency helpers are built from
     * the given Context, while the API helper takes none.
     */
    public AppDataManager(Context context) {
        mDbHelper = new AppDbHelper(context);
        mPreferencesHelper = new AppPreferencesHelper(context);
        mApiHelper = new AppApiHelper();
        mCurrencyHelper = new AppCurrencyHelper(context);
    }

    @Override
    public void signIn(String user, String password, Callback<EntityResponse<Account>> listener) {
        // The FCM token stored in preferences is sent with the credentials, so a token saved
        // earlier through updateFcmToken reaches the server at sign-in.
        mApiHelper.signIn(user, password, mPreferencesHelper.getFcmToken()).enqueue(listener);
    }

    @Override
    public void recoverPassword(String email, Callback<DefaultResponse> listener) {
        mApiHelper.recoverPassword(email).enqueue(listener);
    }

    @Override
    public void signInSocial(User user, Callback<EntityResponse<Account>> listener) {
        // Stamps the app brand and device language onto the passed User before sending, so the
        // caller's object is changed in place.
        user.setBrand(CommonUtils.getBrandApp());
        user.setLanguage(CommonUtils.getDeviceLanguage());
        mApiHelper.signInSocial(user, mPreferencesHelper.getFcmToken()).enqueue(listener);
    }

    @Override
    public void signInWithLink(TransactionTypeEnum action, String link, Callback<EntityResponse<Account>> listener) {
        mApiHelper.signInWithLink(action, link).enqueue(listener);
    }

    @Override
    public void getGeocodeFromLocation(LatLng location, String languageCode, Callback<ResponseBody> listener) {
        // Only the latitude and longitude of the LatLng are sent; the raw ResponseBody is handed
        // back for the caller to parse.
        mApiHelper.getGeocodeByLocation(location.latitude, location.longitude, languageCode).enqueue(listener);
    }

    @Override
    public void createUser(User user, Callback<EntityResponse<Account>> listener) {
        // Like signIn, attaches the stored FCM token to the account-creation request.
        mApiHelper.createUser(user, mPreferencesHelper.getFcmToken()).enqueue(listener);
    }

    @Override
    public void uploadImage(String filePath, Callback<EntityCollectionResponse<FileCS>> listener) {
        // Wraps the single path in a one-element list, so both uploadImage overloads go through
        // the same list-based API call.
        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        mApiHelper.uploadImage(filePaths).enqueue(listener);
    }

    @Override
    public void uploadImage(List<String> filePaths, Callback<EntityCollectionResponse<FileCS>> listener) {
        mApiHelper.uploadImage(filePaths).enqueue(listener);
    }

    @Override
    public void resendValidationEmail(Callback<DefaultResponse> listener) {
        // The email comes from the stored user; with no session getUserSigned returns null and
        // this line throws NullPointerException.
        mApiHelper.resendValidationEmail(getUserSigned().getEmail()).enqueue(listener);
    }

    @Override
    public void updateAccount(Account account, Callback<EntityResponse<Account>> listener) {
        mApiHelper.updateAccount(account).enqueue(listener);
    }

    @Override
    public void getUserAndOffice(Callback<EntityResponse<Account>> listener) {
        mApiHelper.getUserAndOffice(getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void deleteAccountSigned(Callback<EntityResponse<DefaultResponse>> listener) {
        // The account deletion is sent as the sign-out request carrying the stored FCM token;
        // local session data is not touched here, deleteUserSigned does that.
        mApiHelper.signOut(mPreferencesHelper.getFcmToken()).enqueue(listener);
    }

    @Override
    public void queryPropertiesWithFilters(ListSource source, boolean includeFilters, String cursor, Callback<EntityCollectionResponse<PropertyLite>> listener) {
        // Starts from the filter saved in preferences and adjusts it before sending; no
        // updateFilters call follows in this method.
        Filter filter = getFilters();
        // The user id is always cleared, so a user id left in the saved filter never narrows this
        // query.
        filter.setUserId(null);
        // Office scoping applies only to MY_LIST and AUTHORIZED; for any other source, for example
        // MLM, officeId is sent as null. getUser() is null when signed out, so scoped sources need
        // a session.
        filter.setOfficeId(source == ListSource.MY_LIST || source == ListSource.AUTHORIZED ?
                getAccountSigned().getUser().getOfficeId() : null);
        if (includeFilters) {
            // With includeFilters the distance is overwritten with 200000, replacing whatever
            // updateLocationInFilters stored; without it the stored distance is sent as is.
            filter.setDistance(200000);
        }
        mApiHelper.queryPropertiesWithFilters(cursor, filter).enqueue(listener);
    }

    @Override
    public void querySharedPropertiesWithFilters(boolean includeFilters, String cursor, Callback<EntityCollectionResponse<PropertyLite>> listener) {
        Filter filter = getFilters();
        filter.setUserId(null);
        // Unlike queryPropertiesWithFilters, shared queries are always scoped to the signed-in
        // user's office, whatever list source is selected.
        filter.setOfficeId(getAccountSigned().getUser().getOfficeId());
        if (includeFilters) {
            filter.setDistance(200000);
        }
        mApiHelper.querySharedPropertiesWithFilters(cursor, filter).enqueue(listener);
    }

    @Override
    public void listSharedCommissionByOffice(Callback<EntityResponse<List<SharedCommission>>> listener) {
        // The office id comes from the office stored at sign-in; listUserByOffice and
        // listArchiveProperty read it the same way.
        mApiHelper.listSharedCommissionByOffice(mPreferencesHelper.getCurrentOfficeLogged().getId()).enqueue(listener);
    }

    @Override
    public void listSharedCommissionByProperty(Long propertyId, StatusSharedCommissionEnum status, Callback<EntityResponse<List<SharedCommission>>> listener) {
        mApiHelper.listSharedCommissionByProperty(propertyId, status).enqueue(listener);
    }

    @Override
    public void ignoredSharedCommission(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.ignoredSharedCommission(id).enqueue(listener);
    }

    @Override
    public void acceptSharedCommission(Long id, boolean request, boolean block, Callback<DefaultResponse> listener) {
        // The request and block flags are passed to the server unchanged, together with the
        // commission id.
        mApiHelper.acceptSharedCommission(id, request, block).enqueue(listener);
    }

    @Override
    public void downloadFile(String url, Callback<ResponseBody> listener) {
        mApiHelper.downloadFile(url).enqueue(listener);
    }

    @Override
    public void saveCompleteProperty(CompleteProperty property, Callback<EntityResponse<CompleteProperty>> listener) {
        // A new property is sent with id 0, replacing any id the object already holds; an existing
        // property keeps its id. The session user's id goes along as a second argument.
        if(property.isNew()){
            property.getProperty().setId(Long.valueOf(0));
        }
        mApiHelper.saveCompleteProperty(property, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void publishProperty (long propertyId, Callback<EntityResponse<Property>> listener) {
        mApiHelper.publishProperty(propertyId, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void hideProperty (long propertyId, Callback<DefaultResponse> listener) {
        mApiHelper.hideProperty(propertyId, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void getCompleteProperty(long propertyId, Callback<EntityResponse<CompleteProperty>> listener) {
        mApiHelper.getCompleteProperty(propertyId).enqueue(listener);
    }

    @Override
    public void requestSharedCommission (Long propertyId, Callback<EntityResponse<SharedCommission>> listener) {
        mApiHelper.requestSharedCommission(propertyId, getUserSigned().getId()).enqueue(listener);
    }

    /**
     * Unlike most methods here, returns the unsent Call, so the caller decides when to enqueue or
     * execute it and can cancel it.
     */
    @Override
    public Call<EntityCollectionResponse<Notification>> listNotifications(Long userId, String cursor) {
        return mApiHelper.listNotifications(userId,cursor);
    }

    @Override
    public Call<EntityResponse<DefaultResponse>> deleteNotification(Long id) {
        return mApiHelper.deleteNotification(id);
    }

    @Override
    public void AddClientInProperty(Long idProperty, Long idsClient, Callback<DefaultResponse> listener) {
        // The office id is taken from the stored account, not from the caller.
        mApiHelper.AddClientInProperty(idProperty,idsClient,getAccountSigned().getOffice().getId()).enqueue(listener);
    }

    @Override
    public void createClient(Client client, Callback<EntityResponse<Client>> listener) {
        mApiHelper.createClient(client).enqueue(listener);
    }

    @Override
    public void deleteClient(Long idClient, Callback<DefaultResponse> listener) {
        mApiHelper.deleteClient(idClient).enqueue(listener);
    }

    @Override
    public void deleteNote(Long idNote, Callback<DefaultResponse> listener) {
        mApiHelper.deleteNote(idNote).enqueue(listener);
    }

    @Override
    public void getClientById(Long idClient, Callback<EntityResponse<Client>> listener) {
        mApiHelper.getClientById(idClient).enqueue(listener);
    }

    @Override
    public void listClientsByProperty(Integer clientType, String cursor, Long propertyId, Callback<EntityCollectionResponse<Client>> listener) {
        mApiHelper.listClientsByProperty(clientType, cursor, propertyId).enqueue(listener);
    }

    @Override
    public void listMyClients(Integer clientType, String cursor, Callback<EntityCollectionResponse<Client>> listener) {
        // Clients are listed for the office stored in the session, with clientType and cursor
        // passed through for filtering and paging.
        mApiHelper.listMyClients(clientType, cursor, getAccountSigned().getOffice().getId()).enqueue(listener);
    }

    @Override
    public void listLeadInfoByOffice(Integer clientType, String cursor, Callback<EntityCollectionResponse<LeadInfo>> listener) {
        mApiHelper.listLeadInfoByOffice(clientType, cursor, getAccountSigned().getOffice().getId()).enqueue(listener);
    }

    @Override
    public void getNoteByClient(Long idClient, Long idNote, Callback<EntityResponse<Notes>> listener) {
        mApiHelper.getNoteByClient(idClient, getAccountSigned().getOffice().getId(), idNote).enqueue(listener);
    }

    @Override
    public void getNoteById(Long idNote, Callback<EntityResponse<Notes>> listener) {
        mApiHelper.getNoteById(idNote).enqueue(listener);
    }

    @Override
    public void listPropertiesByClient(Long idClient, String cursor, Callback<EntityCollectionResponse<PropertyCRM>> listener) {
        mApiHelper.listPropertiesByClient(idClient, cursor).enqueue(listener);
    }

    @Override
    public void updateClient(Client client, Callback<EntityResponse<Client>> listener) {
        mApiHelper.updateClient(client).enqueue(listener);
    }

    @Override
    public void saveNote(Notes notes, Callback<EntityResponse<Notes>> listener) {
        mApiHelper.saveNote(notes).enqueue(listener);
    }

    @Override
    public void uploadFile(String filePath, Callback<EntityResponse<FileCS>> listener, APICallback failure) {
        // Uploads in two steps: first it asks the API helper for a blob upload URL, then it
        // uploads the file to that URL.
        APICallback callback = new APICallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Runs only after the blob URL arrives; the success or failure of the upload
                // itself goes to listener, not to failure.
                mApiHelper.uploadFile(result, filePath).enqueue(listener);
            }

            @Override
            public void onError(Object error) {
                // Only a failure to get the blob URL is reported through failure.
                failure.onError(error);
            }
        };
        mApiHelper.getBlobUrl(callback);
    }

    @Override
    public void listUserByOffice(Callback<EntityCollectionResponse<User>> listener) {
        mApiHelper.listUserByOffice(mPreferencesHelper.getCurrentOfficeLogged().getId()).enqueue(listener);
    }

    @Override
    public void createUserByOffice(User user, Callback<EntityResponse<User>> listener) {
        mApiHelper.createUserInOffice(user).enqueue(listener);
    }

    @Override
    public void updateUserInOffice(User user, Callback<EntityResponse<User>> listener) {
        mApiHelper.updateUserInOffice(user).enqueue(listener);
    }

    @Override
    public void deleteUserInOffice(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.deleteUserInOffice(id).enqueue(listener);
    }

    @Override
    public void validateUserInOffice(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.validateUserInOffice(id).enqueue(listener);
    }

    @Override
    public void listArchiveProperty(String cursor, Callback<EntityCollectionResponse<Property>> listener) {
        mApiHelper.listArchiveProperty(mPreferencesHelper.getCurrentOfficeLogged().getId(), cursor).enqueue(listener);
    }

    @Override
    public void unarchiveProperty(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.unarchiveProperty(id, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void deleteProperty(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.deleteProperty(id, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void archiveProperty(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.archiveProperty(id, getUserSigned().getId()).enqueue(listener);
    }

    @Override
    public void listLeadByPropertyAndType(long propertyId, LeadTypeEnum leadType, String cursor, Callback<EntityCollectionResponse<Lead>> listener) {
        mApiHelper.listLeadByPropertyAndType(propertyId, leadType, cursor).enqueue(listener);
    }

    @Override
    public void deleteClientInProperty(Long id, Long userId, Callback<DefaultResponse> listener) {
        // The office comes from the stored account; the caller supplies only the client id and the
        // user id.
        Long officeIdByUser = getAccountSigned().getOffice().getId();
        mApiHelper.deleteClientInProperty(id, userId, officeIdByUser).enqueue(listener);
    }

    @Override
    public void listLogs(int page, String cursor, Callback<EntityCollectionResponse<Log>> listener) {
        // Both the page number and the cursor are sent, along with the office of the stored
        // account.
        mApiHelper.listLogs(page, getAccountSigned().getOffice().getId(), cursor).enqueue(listener);
    }

    @Override
    public void getCompletePropertyBySku(String sku, Callback<EntityResponse<CompleteProperty>> callback) {
        // Reads officeId from the stored User, while other office-scoped calls read the stored
        // office; saveAccountSigned writes both together.
        mApiHelper.getCompletePropertyBySku(getUserSigned().getOfficeId(), sku).enqueue(callback);
    }

    @Override
    public void deletePFiles(PFilesSet files, Callback<DefaultResponse> callback) {
        mApiHelper.deletePFiles(files).enqueue(callback);
    }

    @Override
    public void changeStatus(Integer status, Long id, Callback<EntityResponse<Banner>> callback) {
        mApiHelper.changeStatus(status, id).enqueue(callback);
    }

    @Override
    public void createOrderBanner(OrderBanner ob, Callback<EntityResponse<OrderBanner>> listener) {
        mApiHelper.createOrderBanner(ob).enqueue(listener);
    }

    @Override
    public void deleteBanner(Long id, Callback<DefaultResponse> listener) {
        mApiHelper.deleteBanner(id).enqueue(listener);
    }

    @Override
    public void getBanner(Long id, Callback<EntityResponse<Banner>> listener) {
        mApiHelper.getBanner(id).enqueue(listener);
    }

    @Override
    public void getOrderBanner(Long id, Callback<EntityResponse<OrderBanner>> listener) {
        mApiHelper.getOrderBanner(id).enqueue(listener);
    }

    @Override
    public void listBannerByOffice(Long idOffice, String cursor, Integer status, Callback<EntityCollectionResponse<Banner>> listener) {
        mApiHelper.listBannerByOffice(idOffice, cursor, status).enqueue(listener);
    }

    @Override
    public void listBannerByStatus(Integer status, String cursor, int page, Callback<EntityCollectionResponse<Banner>> listener) {
        mApiHelper.listBannerByStatus(status, cursor, page).enqueue(listener);
    }

    @Override
    public void listOrderBannerByOfficeId(Long officeId, String cursor, int page, Callback<EntityCollectionResponse<OrderBanner>> listener) {
        mApiHelper.listOrderBannerByOfficeId(officeId, cursor, page).enqueue(listener);
    }

    @Override
    public void listOrderBannerByStatus(int status, String cursor, int page, Callback<EntityCollectionResponse<OrderBanner>> listener) {
        mApiHelper.listOrderBannerByStatus(status, cursor, page).enqueue(listener);
    }

    @Override
    public void saveBanner(Banner banner, Callback<EntityResponse<Banner>> listener) {
        mApiHelper.saveBanner(banner).enqueue(listener);
    }

    @Override
    public void paymentBanner(Long idOrderBanner, Callback<EntityResponse<String>> listener) {
        mApiHelper.paymentBanner(idOrderBanner).enqueue(listener);
    }

    @Override
    public void cotizacion(Order order, Callback<ResponseIVoy> listener) {
        mApiHelper.cotizacion(order).enqueue(listener);
    }

    @Override
    public void updateFcmToken(String token) {
        // Only stored locally; it reaches the server on the next signIn, signInSocial, createUser
        // or deleteAccountSigned call, which read it from preferences.
        mPreferencesHelper.setFcmToken(token);
    }

    @Override
    public String getFcmToken() {
        return mPreferencesHelper.getFcmToken();
    }

    @Override
    public User getUserToSignUpFlag() {
        return mPreferencesHelper.getUserToSignUpFlag();
    }

    @Override
    public void setUserToSignUpFlag(User user) {
        mPreferencesHelper.setUserToSignUpFlag(user);
    }

    @Override
    public User getUserSigned() {
        // Returns null when no user is stored, which isUserInSession relies on; every method
        // calling getUserSigned().getId() therefore needs a session first.
        return mPreferencesHelper.getCurrentUserLogged();
    }

    @Override
    public double getPriceBanner() {
        return mPreferencesHelper.getPriceBanner();
    }

    @Override
    public void saveAccountSigned(Account account) {
        // Firebase receives the user id as text, e.g. id 42 becomes "42"; account.getUser() must
        // be non-null here.
        FirebaseUtils.setUserId(String.valueOf(account.getUser().getId()));
        // User, office and business card are stored as three separate entries, which
        // getAccountSigned later reads back.
        mPreferencesHelper.setCurrentUserLogged(account.getUser());
        mPreferencesHelper.setCurrentOfficeLogged(account.getOffice());
        mPreferencesHelper.setCurrentBCardLogged(account.getBCard());
    }

    @Override
    public Account getAccountSigned() {
        // A new Account is assembled on every call from the three stored parts, so replacing parts
        // of the returned Account does not update preferences. When signed out the parts come back
        // as whatever preferences hold, which for the user is null.
        Account account = new Account();
        account.setUser(mPreferencesHelper.getCurrentUserLogged());
        account.setOffice(mPreferencesHelper.getCurrentOfficeLogged());
        account.setbCard(mPreferencesHelper.getBCardLogged());
        return account;
    }

    @Override
    public boolean isUserInSession() {
        // Session presence is judged only by the stored user, not by the office or business card.
        return mPreferencesHelper.getCurrentUserLogged() != null;
    }

    @Override
    public boolean getResetPasswordFlag() {
        return mPreferencesHelper.getResetPasswordFlag();
    }

    @Override
    public void setResetPasswordFlag(boolean flag) {
        mPreferencesHelper.setResetPasswordFlag(flag);
    }

    @Override
    public void deleteUserSigned() {
        // Deleting offline properties runs asynchronously and may finish after this method
        // returns; the steps below run synchronously.
        deleteAllOffline();
        FirebaseUtils.setUserId(null);
        mPreferencesHelper.setCurrentUserLogged(null);
        mPreferencesHelper.setCurrentOfficeLogged(null);
        mPreferencesHelper.setCurrentBCardLogged(null);
        // Resets the list source to MLM and clears the saved filter, so the next session starts
        // from these defaults rather than the previous user's choices.
        setListSourceSelected(ListSource.MLM);
        updateFilters(null);
    }

    @Override
    public boolean isRangeUpdatedToday() {
        return mPreferencesHelper.isRangeUpdatedToday();
    }

    @Override
    public Filter getFilters() {
        return mPreferencesHelper.getFilters();
    }

    @Override
    public void updateFilters(Filter filters) {
        mPreferencesHelper.setFilters(filters);
    }

    @Override
    public void updateStatusInFilters(StatusTypeEnum status) {
        // Read-modify-write on the stored filter: fetch it, change the status, save it back;
        // getFilters must not return null here.
        Filter filters = getFilters();
        filters.setStatus(status);
        updateFilters(filters);
    }

    @Override
    public void updateLocationInFilters(LatLng value, int distance) {
        Filter filter = getFilters();
        // The coordinates are narrowed from double to float for GeoPt, which keeps only about
        // seven significant digits, so a latitude such as 19.4326077 may be stored slightly
        // rounded.
        filter.setLocation(new GeoPt((float) value.latitude, (float) value.longitude));
        filter.setDistance(distance);
        updateFilters(filter);
    }

    @Override
    public void updateLocationInFilters(LatLng value, int distance, float zoom) {
        // Same steps as the two-argument overload, and it also stores the map zoom level.
        Filter filter = getFilters();
        filter.setLocation(new GeoPt((float) value.latitude, (float) value.longitude));
        filter.setDistance(distance);
        filter.setZoom(zoom);
        updateFilters(filter);
    }

    @Override
    public ListSource getListSourceSelected() {
        return mPreferencesHelper.getListSourceSelected();
    }

    @Override
    public void setListSourceSelected(ListSource value) {
        mPreferencesHelper.setListSourceSelected(value);
    }

    @Override
    public boolean isNotificationBadge() {
        return mPreferencesHelper.isNotificationBadge();
    }

    @Override
    public void setNotificationBadge(boolean value) {
        mPreferencesHelper.setNotificationBadge(value);
    }

    @Override
    public boolean hasUserPermission(String permission) {
        // Switches on a String, so a null permission throws NullPointerException.
        switch (permission) {
            // These four permissions require ADMINISTRATOR; for example, an AGENT or any other
            // non-administrator role asking for "ChangeRole" gets false.
            case "AddWorker":
            case "DeleteUser":
            case "ChangeRole":
            case "SendInvitation":
                return getUserSigned().getRole() == RoleTypeEnum.ADMINISTRATOR;
            // These two labels fall through to default, so they and any unlisted permission are
            // granted to every role except AGENT; an AGENT asking for "PublishProperty" gets
            // false.
            case "UnarchiveProperty":
            case "PublishProperty":
            default:
                return getUserSigned().getRole() != RoleTypeEnum.AGENT;
        }
    }

    @Override
    public void listPhoneCode (final APICallback<List<PhoneCode>> callback) {
        // Reads the cached phone codes on the io scheduler and delivers the result on the main
        // thread.
        mDbHelper.listPhoneCodes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableMaybeObserver<List<PhoneCode>>() {
                    // Set on success; a Maybe that finishes with no value reaches onComplete with
                    // this still false.
                    boolean hasData = false;
                    @Override
                    public void onSuccess(List<PhoneCode> phoneCodes) {
                        hasData = true;
                        callback.onSuccess(phoneCodes);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // An empty result is reported as onError(null), so callers must accept a
                        // null error.
                        if(!hasData) {
                            callback.onError(null);
                        }
                    }
                }
        );
    }

    @Override
    public void getBCardTemplates (final APICallback<List<BCard>> callback) {
        mDbHelper.getBCardAllTemplates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableMaybeObserver<List<BCard>>() {

                    @Override
                    public void onSuccess(List<BCard> bCards) {
                        // The manual onComplete call does nothing here. If the Maybe completes
                        // with no value, the callback is not called at all.
                        callback.onSuccess(bCards);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    @Override
    public void getPropertyRanges(PropertyTypeEnum propertyType, OfferingTypeEnum offeringType, final APICallback<PropertyRange> callback) {
        mDbHelper.getPropertyRangeBy(propertyType, offeringType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableMaybeObserver<PropertyRange>() {
                    // Guards onComplete, which this observer calls by hand after success or error
                    // and which RxJava calls itself when no range is found.
                    boolean delivered = false;

                    @Override
                    public void onSuccess(PropertyRange propertyRange) {
                        delivered = true;
                        callback.onSuccess(propertyRange);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        delivered = true;
                        callback.onError(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Only the empty case gets here with delivered false. When no range is
                        // stored for this property and offering type, the caller receives
                        // onError(null). After a success or an error the manual call does nothing.
                        if(!delivered) {
                            callback.onError(null);
                        }
                    }
                }
        );
    }

    @Override
    public void savePropertyRange(List<PropertyRange> ranges) {
        mDbHelper.savePropertyRanges(ranges).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The update timestamp is written only after the ranges are saved; if the
                        // database write fails it stays as before.
                        mPreferencesHelper.setLastRageUpdate(new Date());
                    }

                    @Override
                    public void onError(Throwable e) {}
                }
        );
    }

    @Override
    public void savePriceBanner(double priceBannner) {
        mPreferencesHelper.setPriceBanner(priceBannner);
    }

    @Override
    public void saveBCardTemplates(List<BCard> items) {
        // Fire-and-forget: the result of writing the templates is not reported to anyone.
        mDbHelper.saveBCardTemplates(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}
                }
        );
    }

    @Override
    public List<CER> getAllCurrencies() {
        // Returns synchronously, unlike the database reads in this class.
        return mCurrencyHelper.getCurrencyList();
    }

    @Override
    public void saveCompleteProperty(CompleteProperty property) {
        // Fire-and-forget local insert whose outcome only reaches the log; on success the whole
        // property is logged as JSON.
        mDbHelper.insertCompleteProperty(property).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Logger.i(AppDataManager.class.getSimpleName(), "save complete property " + CommonUtils.toJson(property));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on saveCompleteProperty", e);
                    }
                }
        );
    }

    @Override
    public void updateCompleteProperty(CompleteProperty property) {
        // Same pattern as saveCompleteProperty: the update runs on io, and success or failure is
        // only logged.
        mDbHelper.updateCompleteProperty(property).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Logger.i(AppDataManager.class.getSimpleName(), "update complete property " + CommonUtils.toJson(property));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on updateCompleteProperty", e);
                    }
                }
        );
    }

    @Override
    public void deleteCompleteProperty(CompleteProperty property) {
        // Deletes the given cached property; like the other writes, the caller is not told the
        // outcome.
        mDbHelper.deleteCompleteProperty(property).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Logger.i(AppDataManager.class.getSimpleName(), "delete complete property " + CommonUtils.toJson(property));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on deleteCompleteProperty", e);
                    }
                }
        );
    }

    @Override
    public void deleteCompletePropertyById(Long id) {
        // Deletes by id alone, without needing the full object; only the id is logged.
        mDbHelper.deleteCompletePropertyById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Logger.i(AppDataManager.class.getSimpleName(), "delete complete property by id " + String.valueOf(id));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on deleteCompletePropertyById", e);
                    }
                }
        );
    }

    @Override
    public void getCompletePropertyOfflineById(long id, final APICallback<CompleteProperty> callback) {
        // Uses the same delivered guard as getPropertyRanges, so when no cached property has this
        // id the callback gets onError(null).
        mDbHelper.getCompletePropertyById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableMaybeObserver<CompleteProperty>() {
                    boolean delivered = false;
                    @Override
                    public void onSuccess(CompleteProperty completeProperty) {
                        delivered = true;
                        callback.onSuccess(completeProperty);
                        // Runs with delivered already true, so it has no effect; the log line
                        // below runs after the callback has returned.
                        onComplete();
                        Logger.i(AppDataManager.class.getSimpleName(), "Get complete property by id " + CommonUtils.toJson(completeProperty));
                    }

                    @Override
                    public void onError(Throwable e) {
                        delivered = true;
                        callback.onError(e);
                        onComplete();
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on getCompletePropertyOfflineById", e);
                    }

                    @Override
                    public void onComplete() {
                        if(!delivered) {
                            callback.onError(null);
                        }
                    }
                }
        );
    }

    @Override
    public void getAllCompletePropertyOffline(final APICallback<List<PropertyLite>> callback) {
        mDbHelper.getAllCompleteProperty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableMaybeObserver<List<CompleteProperty>>() {
                    @Override
                    public void onSuccess(List<CompleteProperty> complete) {
                        // Maps each cached CompleteProperty to a PropertyLite built from its
                        // property and front image, in the same order; three cached items yield
                        // three entries, and a null or empty list yields an empty one.
                        List<PropertyLite> propertyLite = new ArrayList<>();
                        if(complete != null && complete.size() > 0) {
                            for (CompleteProperty item : complete) {
                                propertyLite.add(new PropertyLite(item.getProperty(),item.getFrontImage()));
                            }
                        }

                        callback.onSuccess(propertyLite);
                        onComplete();
                        Logger.i(AppDataManager.class.getSimpleName(), "Get offline properties " + CommonUtils.toJson(propertyLite));
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                        onComplete();
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on getCompletePropertyOfflineById", e);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    @Override
    public void deleteAllOffline() {
        // Removes every offline property; deleteUserSigned calls this on sign-out.
        mDbHelper.deleteAllOffline().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Logger.i(AppDataManager.class.getSimpleName(), "Deleted all offline properties");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(AppDataManager.class.getSimpleName(), "Error on getCompletePropertyOfflineById", e);
                    }
                }
        );
    }

    @Override
    public void onDetach() {
        // Each helper is detached before its reference is dropped. Afterwards any method using
        // these three throws NullPointerException, while getAllCurrencies still works through the
        // kept currency helper.
        mDbHelper.detach();
        mPreferencesHelper.detach();
        mApiHelper.detach();
        mDbHelper = null;
        mPreferencesHelper = null;
        mApiHelper = null;
    }
}
