/*
 * Declares one facade over the app's data operations: account and session, properties with their
 * clients and leads, banners and their orders, filters, uploads, notes, shared commissions and
 * notifications. Most remote operations return nothing and report through a Retrofit Callback,
 * typed as DefaultResponse when no entity comes back, EntityResponse for one entity and
 * EntityCollectionResponse for a list. Methods taking the app's own APICallback instead cover
 * offline properties, property ranges, phone codes and card templates, and uploadFile takes both
 * kinds. Plain getters, setters and flags answer synchronously, while listNotifications and
 * deleteNotification hand back a Retrofit Call that the caller must execute or enqueue itself.
 */
package com.cyteza.globalmls.data;

import com.cyteza.globalmls.data.db.enums.TransactionTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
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
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Order;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ResponseIVoy;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public interface DataManager {
    /**
     * Answers synchronously with no callback, unlike the remote account calls below.
     */
    boolean isUserInSession();

    /**
     * Links a client to a property by both ids; like the delete counterpart below, only a
     * DefaultResponse comes back, so no updated client or property is returned.
     */
    void AddClientInProperty(Long propertyId, Long clientId, Callback<DefaultResponse> callback);

    void deleteClientInProperty(Long propertyId, Long clientId, Callback<DefaultResponse> callback);

    /**
     * Status is a boxed Integer, so it can be null at the call site, and orderBy is a free string.
     */
    void listClientsByProperty(Integer status, String orderBy, Long propertyId, Callback<EntityCollectionResponse<Client>> callback);

    /**
     * The property id is a primitive long, so passing a null Long here throws NullPointerException
     * on unboxing before the call runs.
     */
    void listLeadByPropertyAndType(long id, LeadTypeEnum type, String order, Callback<EntityCollectionResponse<Lead>> callback);

    /**
     * Despite its general name, the response carries a Banner.
     */
    void changeStatus(Integer status, Long id, Callback<EntityResponse<Banner>> callback);

    /**
     * Each sign-in variant (password, social, app link) delivers an Account through its callback;
     * saveAccountSigned and getAccountSigned are the synchronous pair for storing and reading one.
     */
    void signIn(String email, String password, Callback<EntityResponse<Account>> callback);

    void signInSocial(User externalUser, Callback<EntityResponse<Account>> callback);

    void getUserAndOffice(Callback<EntityResponse<Account>> callback);

    void updateAccount(Account account, Callback<EntityResponse<Account>> callback);

    /**
     * The transaction type is passed alongside the raw link data string rather than parsed out of
     * it.
     */
    void signInWithLink(TransactionTypeEnum transactionTypeEnum, String appLinkData,
                        Callback<EntityResponse<Account>> callback);

    Account getAccountSigned();

    void saveAccountSigned(Account account);

    void deleteUserSigned();

    /**
     * Pairs with getUserToSignUpFlag; despite the names, the value passed and read back is a whole
     * User rather than a boolean.
     */
    void setUserToSignUpFlag(User user);

    User getUserToSignUpFlag();

    User getUserSigned();

    /**
     * Pairs with getListSourceSelected, while queryPropertiesWithFilters takes its ListSource as
     * an explicit argument.
     */
    void setListSourceSelected(ListSource listSource);

    ListSource getListSourceSelected();

    /**
     * This overload gives nothing back to the caller, unlike the next one, which delivers the
     * saved CompleteProperty through a callback.
     */
    void saveCompleteProperty(CompleteProperty completeProperty);

    void saveCompleteProperty(CompleteProperty completeProperty,
                              Callback<EntityResponse<CompleteProperty>> callback);

    void updateCompleteProperty(CompleteProperty completeProperty);

    /**
     * Checks one permission by its string name and answers synchronously.
     */
    boolean hasUserPermission(String permission);

    /**
     * Primitive long id: a null Long at the call site fails on unboxing.
     */
    void getCompleteProperty(long propertyID, Callback<EntityResponse<CompleteProperty>> callback);

    /**
     * Pages with a cursor string rather than a numeric offset, and returns PropertyLite items
     * rather than CompleteProperty.
     */
    void queryPropertiesWithFilters(ListSource listSource, boolean isOffLine, String cursor, Callback<EntityCollectionResponse<PropertyLite>> callback);

    /**
     * The offline list and the by-id lookup below report through APICallback, and the list arrives
     * as a plain List with no response wrapper.
     */
    void getAllCompletePropertyOffline(APICallback<List<PropertyLite>> callback);

    void getCompletePropertyOfflineById(long id, APICallback<CompleteProperty> callback);

    /**
     * Deletion exists both by object and by boxed id, and neither gives a result to the caller.
     */
    void deleteCompleteProperty(CompleteProperty completeProperty);

    void deleteCompletePropertyById(Long id);

    void listPropertiesByClient(Long idClient, String orderBy,
                                Callback<EntityCollectionResponse<PropertyCRM>> callback);

    void getCompletePropertyBySku(String sku, Callback<EntityResponse<CompleteProperty>> callback);

    void deletePFiles(PFilesSet pFilesSet, Callback<DefaultResponse> callback);

    /**
     * Filter state has a whole-object setter plus narrower updates for location and status, and
     * getFilters reads a Filter back synchronously.
     */
    void updateFilters(Filter filter);

    void updateLocationInFilters(LatLng latLng, int radius);

    /**
     * Overload adding a map zoom level to the centre and radius.
     */
    void updateLocationInFilters(LatLng latLng, int radius, float zoom);

    void updateStatusInFilters(StatusTypeEnum statusType);

    Filter getFilters();

    void recoverPassword(String email, Callback<DefaultResponse> callback);

    /**
     * Banner and order listings page with an int lastIndex, whereas logs use an int offset and
     * property queries use a cursor.
     */
    void listOrderBannerByStatus(int status, String orderBy, int lastIndex, Callback<EntityCollectionResponse<OrderBanner>> callback);

    void listOrderBannerByOfficeId(Long officeId, String orderBy, int lastIndex, Callback<EntityCollectionResponse<OrderBanner>> callback);

    void saveBanner(Banner banner, Callback<EntityResponse<Banner>> callback);

    void listBannerByStatus(Integer status, String orderBy, int lastIndex, Callback<EntityCollectionResponse<Banner>> callback);

    void listBannerByOffice(Long officeId, String orderBy, Integer status, Callback<EntityCollectionResponse<Banner>> callback);

    void getBanner(Long id, Callback<EntityResponse<Banner>> callback);

    void deleteBanner(Long id, Callback<DefaultResponse> callback);

    /**
     * Price is a bare double paired with savePriceBanner; no currency travels with it.
     */
    double getPriceBanner();

    void savePriceBanner(double price);

    /**
     * The result is a String wrapped in EntityResponse rather than a Banner or order.
     */
    void paymentBanner(Long id, Callback<EntityResponse<String>> callback);

    void createOrderBanner(OrderBanner orderBanner, Callback<EntityResponse<OrderBanner>> callback);

    void getOrderBanner(Long id, Callback<EntityResponse<OrderBanner>> callback);

    /**
     * Returns a raw OkHttp ResponseBody that the caller must parse and then close; languageDevice
     * is passed along with the coordinates.
     */
    void getGeocodeFromLocation(LatLng latLng, String languageDevice, Callback<ResponseBody> callback);

    /**
     * Ranges are fetched for one property type and offering type pair, whereas savePropertyRange
     * takes a whole List of them.
     */
    void getPropertyRanges(PropertyTypeEnum propertyType, OfferingTypeEnum offeringType, APICallback<PropertyRange> callback);

    boolean isRangeUpdatedToday();

    boolean getResetPasswordFlag();

    void setResetPasswordFlag(boolean value);

    void savePropertyRange(List<PropertyRange> propertyRanges);

    void onDetach();

    void listPhoneCode(APICallback<List<PhoneCode>> phoneCodeCallback);

    /**
     * Returns currencies directly as a List, with no callback.
     */
    List<CER> getAllCurrencies();

    void getBCardTemplates(APICallback<List<BCard>> bCardCallback);

    void saveBCardTemplates(List<BCard> bCardList);

    String getFcmToken();

    void deleteAllOffline();

    /**
     * Takes both a Retrofit Callback typed to FileCS and a raw, untyped APICallback, so results
     * may be reported through either.
     */
    void uploadFile(String filePath, Callback<EntityResponse<FileCS>> callback, APICallback apiCallback);

    void createUser(User user, Callback<EntityResponse<Account>> callback);

    void createUserByOffice(User externalUser, Callback<EntityResponse<User>> callback);

    void updateUserInOffice(User externalUser, Callback<EntityResponse<User>> callback);

    void listUserByOffice(Callback<EntityCollectionResponse<User>> callback);

    void deleteUserInOffice(Long userId, Callback<DefaultResponse> callback);

    void validateUserInOffice(Long userId, Callback<DefaultResponse> callback);

    /**
     * Property lifecycle calls mix id types: deleteProperty, archiveProperty and unarchiveProperty
     * take a boxed Long, while publishProperty and hideProperty take a primitive long that fails
     * on a null Long.
     */
    void deleteProperty(Long idProperty, Callback<DefaultResponse> callback);

    /**
     * Publishing is the only one of these calls whose response carries the Property itself.
     */
    void publishProperty(long idProperty, Callback<EntityResponse<Property>> callback);

    void hideProperty(long idProperty, Callback<DefaultResponse> callback);

    void listArchiveProperty(String orderBy, Callback<EntityCollectionResponse<Property>> callback);

    void unarchiveProperty(Long idOldProperty, Callback<DefaultResponse> callback);

    void archiveProperty(Long idProperty, Callback<DefaultResponse> callback);

    /**
     * Same cursor paging as queryPropertiesWithFilters, but with no ListSource argument.
     */
    void querySharedPropertiesWithFilters(boolean isOffLine, String cursor,
                                  Callback<EntityCollectionResponse<PropertyLite>> callback);

    void listLogs(int offset, String order, Callback<EntityCollectionResponse<Log>> callback);

    void listLeadInfoByOffice(Integer offeringType, String order, Callback<EntityCollectionResponse<LeadInfo>> callback);

    /**
     * Both overloads answer with a collection of FileCS, even when a single path is given.
     */
    void uploadImage(String filePath, Callback<EntityCollectionResponse<FileCS>> callback);

    void uploadImage(List<String> filePathList, Callback<EntityCollectionResponse<FileCS>> callback);

    /**
     * The body comes back raw, as with geocoding, so the caller reads and closes it.
     */
    void downloadFile(String url, Callback<ResponseBody> callback);

    void createClient(Client client, Callback<EntityResponse<Client>> callback);

    void updateClient(Client client, Callback<EntityResponse<Client>> callback);

    void deleteClient(Long idClient, Callback<DefaultResponse> callback);

    void listMyClients(Integer status, String orderBy,
                       Callback<EntityCollectionResponse<Client>> callback);

    void getClientById(Long clientId,
                       Callback<EntityResponse<Client>> callback);

    void saveNote(Notes notes, Callback<EntityResponse<Notes>> callback);

    /**
     * Needs both the client id and the note id, whereas getNoteById needs only the note id.
     */
    void getNoteByClient(Long clientId, Long id,
                         Callback<EntityResponse<Notes>> callback);

    void getNoteById(Long id, Callback<EntityResponse<Notes>> callback);

    void deleteNote(Long id, Callback<DefaultResponse> callback);

    /**
     * Shared-commission results come as EntityResponse of a List rather than
     * EntityCollectionResponse, unlike the other listings.
     */
    void listSharedCommissionByProperty(Long idProperty,
                                        StatusSharedCommissionEnum status,
                                        Callback<EntityResponse<List<SharedCommission>>> callback);

    void listSharedCommissionByOffice(
        Callback<EntityResponse<List<SharedCommission>>> callback);

    void requestSharedCommission(Long idProperty,
                                 Callback<EntityResponse<SharedCommission>> callback);

    /**
     * The two booleans are positional, so swapping isAccept and check still compiles without
     * warning.
     */
    void acceptSharedCommission(Long idProperty,
                                boolean isAccept,
                                boolean check,
                                Callback<DefaultResponse> callback);

    /**
     * Takes an order id, not a property id as the neighbouring commission calls do.
     */
    void ignoredSharedCommission(Long idOrder,
                                 Callback<DefaultResponse> callback);

    /**
     * Wraps a DefaultResponse inside EntityResponse, as deleteNotification also does.
     */
    void deleteAccountSigned(
        Callback<EntityResponse<DefaultResponse>> callback);

    void resendValidationEmail(
        Callback<DefaultResponse> callback);

    /**
     * Answers with a ResponseIVoy rather than one of the backend wrapper types.
     */
    void cotizacion(Order order, Callback<ResponseIVoy> callback);

    /**
     * Returns a Retrofit Call instead of taking a callback, so no request goes out until the
     * caller executes or enqueues it, and a Call runs only once, so a retry needs clone().
     */
    Call<EntityCollectionResponse<Notification>> listNotifications(Long timestamp, String language);

    Call<EntityResponse<DefaultResponse>> deleteNotification(Long id);

    /**
     * Synchronous boolean pair with isNotificationBadge.
     */
    void setNotificationBadge(boolean isActive);

    boolean isNotificationBadge();

    /**
     * Pairs with getFcmToken above, taking the new token as a string.
     */
    void updateFcmToken(String fcm);
}
