/*
 * Implements ApiHelper by handing each call to Routes, a Retrofit service interface whose proxy
 * API.createService builds once in the constructor and stores in mRoutes. Most methods only
 * forward their arguments, sometimes reordered to fit the route. Hide, archive and unarchive are
 * folded into one parameterized route. getGeocodeByLocation joins coordinates into one query
 * value, and uploadImage and uploadFile wrap file paths into multipart parts through filePart.
 * getBlobUrl runs its call itself and reports through an APICallback, and detach clears mRoutes,
 * after which no method may be called.
 */
package com.cyteza.globalmls.data.remote;

/*
 * Routes of the app's REST channel (BuildConfig.CYTEZA_CHANNEL_PATH under the backend URL, see API).
 * Naming, for every route added here and in the backend stand-in:
 *  - <collection>[/{id}][/<action>], collections in lower camel case plural: users, accounts, offices,
 *    properties, commissions, notifications, clients, notes, banners, orderBanners, files; what belongs
 *    to another record hangs under it (offices/{officeId}/clients, clients/{clientId}/properties).
 *  - GET reads, POST creates or runs an action, PUT replaces a record, DELETE removes it.
 *  - The acting user or office goes in the query (userId, officeId); paging asks with cursor (none for
 *    the first page) and answers nextPageToken (null on the last page); filters are query values.
 *  - Every answer is HTTP 200 with the envelope: DefaultResponse {code, message},
 *    EntityResponse {code, message, item}, EntityCollectionResponse {code, message, items, nextPageToken};
 *    code 200 is success, the app's own codes (403 deactivated, 470 duplicate, 471 unknown, 472 wrong
 *    password, 404 not found) travel in code.
 */

import com.cyteza.globalmls.BuildConfig;
import com.cyteza.globalmls.data.db.enums.TransactionTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.Log;
import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.data.db.model.manage.Notification;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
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
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Order;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ResponseIVoy;


import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ApiHelper over the Retrofit service Routes, built by API.createService.
 */
public class AppApiHelper implements ApiHelper {

    /**
     * Retrofit builds the implementation of this interface at run time; each method's annotations
     * give the verb, the relative path and where each argument goes. Paths carry no leading slash,
     * so they resolve under the channel base; a leading slash would resolve from the host root and
     * drop the channel.
     */
    interface Routes {
        /**
         * API.createService reads this constant by reflection with getField, which finds it
         * because interface fields are implicitly public static final. The base URL it joins must
         * end in '/', or Retrofit rejects it when building.
         */
        String CHANNEL_PATH = BuildConfig.CYTEZA_CHANNEL_PATH;

        @FormUrlEncoded
        @POST("users/signIn")
        Call<EntityResponse<Account>> signIn(@Field("email") String email, @Field("password") String password, @Field("fcmToken") String fcmToken);

        /**
         * The User is serialized to JSON by the Gson converter; fcmToken rides in the query, and a
         * null token leaves it out.
         */
        @POST("users/signInSocial")
        Call<EntityResponse<Account>> signInSocial(@Body User user, @Query("fcmToken") String fcmToken);

        @FormUrlEncoded
        @POST("users/signInWithLink")
        Call<EntityResponse<Account>> signInWithLink(@Field("action") TransactionTypeEnum action, @Field("link") String link);

        @POST("users")
        Call<EntityResponse<Account>> createUser(@Body User user, @Query("fcmToken") String fcmToken);

        @FormUrlEncoded
        @POST("users/recoverPassword")
        Call<DefaultResponse> recoverPassword(@Field("email") String email);

        @FormUrlEncoded
        @POST("users/resendValidationEmail")
        Call<DefaultResponse> resendValidationEmail(@Field("email") String email);

        @PUT("accounts")
        Call<EntityResponse<Account>> updateAccount(@Body Account account);

        @GET("users/{userId}/account")
        Call<EntityResponse<Account>> getUserAndOffice(@Path("userId") Long userId);

        @FormUrlEncoded
        @POST("users/signOut")
        Call<EntityResponse<DefaultResponse>> signOut(@Field("fcmToken") String fcmToken);

        /**
         * Raw ResponseBody: no envelope is parsed, and latLng arrives already joined by
         * getGeocodeByLocation.
         */
        @GET("geocode")
        Call<ResponseBody> geocode(@Query("latlng") String latLng, @Query("language") String language);

        @Multipart
        @POST("files/images")
        Call<EntityCollectionResponse<FileCS>> uploadImage(@Part List<MultipartBody.Part> files);

        /**
         * Takes no arguments; the URL comes back as the item of an EntityResponse and is consumed
         * only through getBlobUrl below.
         */
        @GET("files/uploadUrl")
        Call<EntityResponse<String>> getBlobUrl();

        @Multipart
        @POST
        Call<EntityResponse<FileCS>> uploadFile(@Url String url, @Part MultipartBody.Part file);

        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);

        @POST("properties/query")
        Call<EntityCollectionResponse<PropertyLite>> queryProperties(@Query("cursor") String cursor, @Body Filter filter);

        @POST("properties/shared/query")
        Call<EntityCollectionResponse<PropertyLite>> querySharedProperties(@Query("cursor") String cursor, @Body Filter filter);

        /**
         * Posts to the collection; userId names the acting user in the query and is dropped when
         * null.
         */
        @POST("properties")
        Call<EntityResponse<CompleteProperty>> saveCompleteProperty(@Body CompleteProperty property, @Query("userId") Long userId);

        @GET("properties/{id}")
        Call<EntityResponse<CompleteProperty>> getCompleteProperty(@Path("id") long propertyId);

        @GET("offices/{officeId}/properties/sku/{sku}")
        Call<EntityResponse<CompleteProperty>> getCompletePropertyBySku(@Path("officeId") Long officeId, @Path("sku") String sku);

        @POST("properties/{id}/publish")
        Call<EntityResponse<Property>> publishProperty(@Path("id") long propertyId, @Query("userId") Long userId);

        /**
         * Shared by hideProperty, archiveProperty and unarchiveProperty below; the action string
         * becomes a path segment after the id.
         */
        @POST("properties/{id}/{action}")
        Call<DefaultResponse> propertyAction(@Path("id") long propertyId, @Path("action") String action, @Query("userId") Long userId);

        @DELETE("properties/{id}")
        Call<DefaultResponse> deleteProperty(@Path("id") Long id, @Query("userId") Long userId);

        @GET("offices/{officeId}/properties/archived")
        Call<EntityCollectionResponse<Property>> listArchiveProperty(@Path("officeId") Long officeId, @Query("cursor") String cursor);

        @POST("properties/files/delete")
        Call<DefaultResponse> deletePFiles(@Body PFilesSet files);

        /**
         * The enum type is converted with toString() into the query; a null type or cursor is
         * omitted.
         */
        @GET("properties/{id}/leads")
        Call<EntityCollectionResponse<Lead>> listLeadByPropertyAndType(@Path("id") long propertyId, @Query("type") LeadTypeEnum leadType, @Query("cursor") String cursor);

        /**
         * A single EntityResponse wraps the whole list: there is no cursor here, unlike the paged
         * collection routes.
         */
        @GET("offices/{officeId}/commissions")
        Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByOffice(@Path("officeId") Long officeId);

        @GET("properties/{id}/commissions")
        Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByProperty(@Path("id") Long propertyId, @Query("status") StatusSharedCommissionEnum status);

        /**
         * Creates a commission under the property, with the acting user as the query value.
         */
        @POST("properties/{id}/commissions")
        Call<EntityResponse<SharedCommission>> requestSharedCommission(@Path("id") Long propertyId, @Query("userId") Long userId);

        @POST("commissions/{id}/ignore")
        Call<DefaultResponse> ignoredSharedCommission(@Path("id") Long id);

        /**
         * Booleans are always present in the query as "true" or "false".
         */
        @POST("commissions/{id}/accept")
        Call<DefaultResponse> acceptSharedCommission(@Path("id") Long id, @Query("request") boolean request, @Query("block") boolean block);

        @GET("users/{userId}/notifications")
        Call<EntityCollectionResponse<Notification>> listNotifications(@Path("userId") Long userId, @Query("cursor") String cursor);

        /**
         * A DELETE answered with an EntityResponse whose item is a DefaultResponse.
         */
        @DELETE("notifications/{id}")
        Call<EntityResponse<DefaultResponse>> deleteNotification(@Path("id") Long id);

        @POST("clients")
        Call<EntityResponse<Client>> createClient(@Body Client client);

        @PUT("clients")
        Call<EntityResponse<Client>> updateClient(@Body Client client);

        @GET("clients/{id}")
        Call<EntityResponse<Client>> getClientById(@Path("id") Long idClient);

        @DELETE("clients/{id}")
        Call<DefaultResponse> deleteClient(@Path("id") Long idClient);

        /**
         * Path value first, then query values; the ApiHelper method takes them in another order,
         * which listMyClients below reshuffles.
         */
        @GET("offices/{officeId}/clients")
        Call<EntityCollectionResponse<Client>> listMyClients(@Path("officeId") Long officeId, @Query("type") Integer clientType, @Query("cursor") String cursor);

        @GET("properties/{id}/clients")
        Call<EntityCollectionResponse<Client>> listClientsByProperty(@Path("id") Long propertyId, @Query("type") Integer clientType, @Query("cursor") String cursor);

        @GET("offices/{officeId}/leads")
        Call<EntityCollectionResponse<LeadInfo>> listLeadInfoByOffice(@Path("officeId") Long officeId, @Query("type") Integer clientType, @Query("cursor") String cursor);

        @GET("clients/{id}/properties")
        Call<EntityCollectionResponse<PropertyCRM>> listPropertiesByClient(@Path("id") Long idClient, @Query("cursor") String cursor);

        @POST("properties/{id}/clients/{clientId}")
        Call<DefaultResponse> addClientInProperty(@Path("id") Long idProperty, @Path("clientId") Long idClient, @Query("officeId") Long officeId);

        @DELETE("properties/{id}/clients/{clientId}")
        Call<DefaultResponse> deleteClientInProperty(@Path("id") Long id, @Path("clientId") Long userId, @Query("officeId") Long officeId);

        @POST("notes")
        Call<EntityResponse<Notes>> saveNote(@Body Notes notes);

        @GET("notes/{id}")
        Call<EntityResponse<Notes>> getNoteById(@Path("id") Long idNote);

        /**
         * officeId is the last argument here but the middle one in ApiHelper.getNoteByClient; the
         * wrapper below swaps them.
         */
        @GET("clients/{clientId}/notes/{id}")
        Call<EntityResponse<Notes>> getNoteByClient(@Path("clientId") Long idClient, @Path("id") Long idNote, @Query("officeId") Long officeId);

        @DELETE("notes/{id}")
        Call<DefaultResponse> deleteNote(@Path("id") Long idNote);

        @GET("offices/{officeId}/users")
        Call<EntityCollectionResponse<User>> listUserByOffice(@Path("officeId") Long officeId);

        /**
         * officeId is taken out of the User by createUserInOffice below and is also sent inside
         * the body.
         */
        @POST("offices/{officeId}/users")
        Call<EntityResponse<User>> createUserInOffice(@Path("officeId") Long officeId, @Body User user);

        @PUT("users/{id}")
        Call<EntityResponse<User>> updateUserInOffice(@Path("id") Long id, @Body User user);

        @DELETE("users/{id}")
        Call<DefaultResponse> deleteUserInOffice(@Path("id") Long id);

        @POST("users/{id}/validate")
        Call<DefaultResponse> validateUserInOffice(@Path("id") Long id);

        /**
         * page is a primitive int, so it is always sent, e.g. page=0 on the first request.
         */
        @GET("offices/{officeId}/logs")
        Call<EntityCollectionResponse<Log>> listLogs(@Path("officeId") Long officeId, @Query("page") int page, @Query("cursor") String cursor);

        @POST("banners")
        Call<EntityResponse<Banner>> saveBanner(@Body Banner banner);

        @GET("banners/{id}")
        Call<EntityResponse<Banner>> getBanner(@Path("id") Long id);

        /**
         * Status goes in the query and id in the path; with a null status Retrofit leaves the
         * query value out.
         */
        @POST("banners/{id}/status")
        Call<EntityResponse<Banner>> changeStatus(@Query("status") Integer status, @Path("id") Long id);

        @DELETE("banners/{id}")
        Call<DefaultResponse> deleteBanner(@Path("id") Long id);

        @GET("offices/{officeId}/banners")
        Call<EntityCollectionResponse<Banner>> listBannerByOffice(@Path("officeId") Long officeId, @Query("cursor") String cursor, @Query("status") Integer status);

        /**
         * Not scoped to an office: status, cursor and page all go in the query, and page is always
         * sent.
         */
        @GET("banners")
        Call<EntityCollectionResponse<Banner>> listBannerByStatus(@Query("status") Integer status, @Query("cursor") String cursor, @Query("page") int page);

        @POST("orderBanners")
        Call<EntityResponse<OrderBanner>> createOrderBanner(@Body OrderBanner orderBanner);

        @GET("orderBanners/{id}")
        Call<EntityResponse<OrderBanner>> getOrderBanner(@Path("id") Long id);

        @GET("offices/{officeId}/orderBanners")
        Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByOfficeId(@Path("officeId") Long officeId, @Query("cursor") String cursor, @Query("page") int page);

        /**
         * status is an int here, so unlike listBannerByStatus it is always in the query.
         */
        @GET("orderBanners")
        Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByStatus(@Query("status") int status, @Query("cursor") String cursor, @Query("page") int page);

        @POST("orderBanners/{id}/payment")
        Call<EntityResponse<String>> paymentBanner(@Path("id") Long idOrderBanner);

        /**
         * Answers with ResponseIVoy parsed directly from the body, outside the app's envelope.
         */
        @POST("ivoy/quote")
        Call<ResponseIVoy> cotizacion(@Body Order order);
    }

    /**
     * Set once in the constructor and cleared by detach, hence not final; each ApiHelper method
     * other than detach dereferences it.
     */
    private Routes mRoutes;

    /**
     * Builds a fresh Retrofit instance per helper; API.createService throws
     * IllegalArgumentException if Routes lost its CHANNEL_PATH constant.
     */
    public AppApiHelper() {
        mRoutes = API.createService(Routes.class);
    }

    @Override
    public Call<EntityResponse<Account>> signIn(String email, String password, String fcmToken) {
        // Form fields with null values are dropped, so a null fcmToken sends only email and
        // password.
        return mRoutes.signIn(email, password, fcmToken);
    }

    @Override
    public Call<EntityResponse<Account>> signInSocial(User user, String fcmToken) {
        return mRoutes.signInSocial(user, fcmToken);
    }

    @Override
    public Call<EntityResponse<Account>> signInWithLink(TransactionTypeEnum action, String link) {
        return mRoutes.signInWithLink(action, link);
    }

    @Override
    public Call<EntityResponse<Account>> createUser(User user, String fcmToken) {
        return mRoutes.createUser(user, fcmToken);
    }

    @Override
    public Call<DefaultResponse> recoverPassword(String email) {
        return mRoutes.recoverPassword(email);
    }

    @Override
    public Call<DefaultResponse> resendValidationEmail(String email) {
        return mRoutes.resendValidationEmail(email);
    }

    @Override
    public Call<EntityResponse<Account>> updateAccount(Account account) {
        return mRoutes.updateAccount(account);
    }

    @Override
    public Call<EntityResponse<Account>> getUserAndOffice(Long userId) {
        return mRoutes.getUserAndOffice(userId);
    }

    @Override
    public Call<EntityResponse<DefaultResponse>> signOut(String fcmToken) {
        return mRoutes.signOut(fcmToken);
    }

    @Override
    public Call<ResponseBody> downloadFile(String url) {
        return mRoutes.downloadFile(url);
    }

    @Override
    public Call<EntityCollectionResponse<PropertyLite>> queryPropertiesWithFilters(String cursor, Filter filter) {
        // The route name differs: queryPropertiesWithFilters maps to queryProperties, and a null
        // cursor requests the first page.
        return mRoutes.queryProperties(cursor, filter);
    }

    @Override
    public Call<EntityCollectionResponse<PropertyLite>> querySharedPropertiesWithFilters(String cursor, Filter filter) {
        return mRoutes.querySharedProperties(cursor, filter);
    }

    @Override
    public Call<EntityResponse<CompleteProperty>> saveCompleteProperty(CompleteProperty property, Long userId) {
        return mRoutes.saveCompleteProperty(property, userId);
    }

    @Override
    public Call<EntityResponse<CompleteProperty>> getCompleteProperty(long propertyId) {
        // propertyId is a primitive long, so this path segment can never be null.
        return mRoutes.getCompleteProperty(propertyId);
    }

    @Override
    public Call<EntityResponse<CompleteProperty>> getCompletePropertyBySku(Long officeId, String sku) {
        // Retrofit percent-encodes the sku into its own path segment, so a '/' in it becomes %2F
        // instead of starting a new segment.
        return mRoutes.getCompletePropertyBySku(officeId, sku);
    }

    @Override
    public Call<EntityResponse<Property>> publishProperty(long propertyId, Long userId) {
        return mRoutes.publishProperty(propertyId, userId);
    }

    @Override
    public Call<DefaultResponse> deleteProperty(Long id, Long userId) {
        // deleteProperty uses DELETE, unlike hide and archive, which go through propertyAction as
        // POST.
        return mRoutes.deleteProperty(id, userId);
    }

    @Override
    public Call<EntityCollectionResponse<Property>> listArchiveProperty(Long officeId, String cursor) {
        return mRoutes.listArchiveProperty(officeId, cursor);
    }

    @Override
    public Call<DefaultResponse> deletePFiles(PFilesSet files) {
        return mRoutes.deletePFiles(files);
    }

    @Override
    public Call<EntityCollectionResponse<Lead>> listLeadByPropertyAndType(long propertyId, LeadTypeEnum leadType, String cursor) {
        return mRoutes.listLeadByPropertyAndType(propertyId, leadType, cursor);
    }

    @Override
    public Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByOffice(Long officeId) {
        return mRoutes.listSharedCommissionByOffice(officeId);
    }

    @Override
    public Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByProperty(Long propertyId, StatusSharedCommissionEnum status) {
        return mRoutes.listSharedCommissionByProperty(propertyId, status);
    }

    @Override
    public Call<EntityResponse<SharedCommission>> requestSharedCommission(Long propertyId, Long userId) {
        return mRoutes.requestSharedCommission(propertyId, userId);
    }

    @Override
    public Call<DefaultResponse> ignoredSharedCommission(Long id) {
        return mRoutes.ignoredSharedCommission(id);
    }

    @Override
    public Call<DefaultResponse> acceptSharedCommission(Long id, boolean request, boolean block) {
        return mRoutes.acceptSharedCommission(id, request, block);
    }

    @Override
    public Call<EntityCollectionResponse<Notification>> listNotifications(Long userId, String cursor) {
        return mRoutes.listNotifications(userId, cursor);
    }

    @Override
    public Call<EntityResponse<DefaultResponse>> deleteNotification(Long id) {
        return mRoutes.deleteNotification(id);
    }

    @Override
    public Call<EntityResponse<Client>> createClient(Client client) {
        return mRoutes.createClient(client);
    }

    @Override
    public Call<EntityResponse<Client>> updateClient(Client client) {
        return mRoutes.updateClient(client);
    }

    @Override
    public Call<EntityResponse<Client>> getClientById(Long idClient) {
        return mRoutes.getClientById(idClient);
    }

    @Override
    public Call<DefaultResponse> deleteClient(Long idClient) {
        return mRoutes.deleteClient(idClient);
    }

    @Override
    public Call<EntityCollectionResponse<Client>> listMyClients(Integer clientType, String cursor, Long officeId) {
        // Reorders to the route's (officeId, clientType, cursor); e.g. listMyClients(1, null, 5L)
        // requests offices/5/clients?type=1 with no cursor.
        return mRoutes.listMyClients(officeId, clientType, cursor);
    }

    @Override
    public Call<EntityCollectionResponse<Client>> listClientsByProperty(Integer clientType, String cursor, Long propertyId) {
        // Same reordering as listMyClients: propertyId moves to the path, e.g. (2, "abc", 9L)
        // gives properties/9/clients?type=2&cursor=abc.
        return mRoutes.listClientsByProperty(propertyId, clientType, cursor);
    }

    @Override
    public Call<EntityCollectionResponse<LeadInfo>> listLeadInfoByOffice(Integer clientType, String cursor, Long officeId) {
        // officeId moves first into the path; clientType is sent as the query value type.
        return mRoutes.listLeadInfoByOffice(officeId, clientType, cursor);
    }

    @Override
    public Call<EntityCollectionResponse<PropertyCRM>> listPropertiesByClient(Long idClient, String cursor) {
        return mRoutes.listPropertiesByClient(idClient, cursor);
    }

    @Override
    public Call<DefaultResponse> AddClientInProperty(Long idProperty, Long idClient, Long officeId) {
        // The capitalised ApiHelper name maps onto the route addClientInProperty; both ids fill
        // path segments and must be non-null.
        return mRoutes.addClientInProperty(idProperty, idClient, officeId);
    }

    @Override
    public Call<DefaultResponse> deleteClientInProperty(Long id, Long userId, Long officeId) {
        // The second argument, userId here, fills the route's clientId path segment.
        return mRoutes.deleteClientInProperty(id, userId, officeId);
    }

    @Override
    public Call<EntityResponse<Notes>> saveNote(Notes notes) {
        return mRoutes.saveNote(notes);
    }

    @Override
    public Call<EntityResponse<Notes>> getNoteById(Long idNote) {
        return mRoutes.getNoteById(idNote);
    }

    @Override
    public Call<EntityResponse<Notes>> getNoteByClient(Long idClient, Long officeId, Long idNote) {
        // Swaps idNote and officeId to match the route: (3L, 5L, 8L) requests
        // clients/3/notes/8?officeId=5.
        return mRoutes.getNoteByClient(idClient, idNote, officeId);
    }

    @Override
    public Call<DefaultResponse> deleteNote(Long idNote) {
        return mRoutes.deleteNote(idNote);
    }

    @Override
    public Call<EntityCollectionResponse<User>> listUserByOffice(Long officeId) {
        return mRoutes.listUserByOffice(officeId);
    }

    @Override
    public Call<DefaultResponse> deleteUserInOffice(Long id) {
        return mRoutes.deleteUserInOffice(id);
    }

    @Override
    public Call<DefaultResponse> validateUserInOffice(Long id) {
        return mRoutes.validateUserInOffice(id);
    }

    @Override
    public Call<EntityCollectionResponse<Log>> listLogs(int page, Long officeId, String cursor) {
        // Moves officeId ahead of page for the route: listLogs(0, 5L, null) requests
        // offices/5/logs?page=0.
        return mRoutes.listLogs(officeId, page, cursor);
    }

    @Override
    public Call<EntityResponse<Banner>> saveBanner(Banner banner) {
        return mRoutes.saveBanner(banner);
    }

    @Override
    public Call<EntityResponse<Banner>> getBanner(Long id) {
        return mRoutes.getBanner(id);
    }

    @Override
    public Call<EntityResponse<Banner>> changeStatus(Integer status, Long id) {
        return mRoutes.changeStatus(status, id);
    }

    @Override
    public Call<DefaultResponse> deleteBanner(Long id) {
        return mRoutes.deleteBanner(id);
    }

    @Override
    public Call<EntityCollectionResponse<Banner>> listBannerByOffice(Long officeId, String cursor, Integer status) {
        return mRoutes.listBannerByOffice(officeId, cursor, status);
    }

    @Override
    public Call<EntityCollectionResponse<Banner>> listBannerByStatus(Integer status, String cursor, int page) {
        return mRoutes.listBannerByStatus(status, cursor, page);
    }

    @Override
    public Call<EntityResponse<OrderBanner>> createOrderBanner(OrderBanner orderBanner) {
        return mRoutes.createOrderBanner(orderBanner);
    }

    @Override
    public Call<EntityResponse<OrderBanner>> getOrderBanner(Long id) {
        return mRoutes.getOrderBanner(id);
    }

    @Override
    public Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByOfficeId(Long officeId, String cursor, int page) {
        return mRoutes.listOrderBannerByOfficeId(officeId, cursor, page);
    }

    @Override
    public Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByStatus(int status, String cursor, int page) {
        return mRoutes.listOrderBannerByStatus(status, cursor, page);
    }

    @Override
    public Call<EntityResponse<String>> paymentBanner(Long idOrderBanner) {
        return mRoutes.paymentBanner(idOrderBanner);
    }

    @Override
    public Call<ResponseIVoy> cotizacion(Order order) {
        return mRoutes.cotizacion(order);
    }

    @Override
    public Call<ResponseBody> getGeocodeByLocation(double latitude, double longitude, String languageCode) {
        // Double concatenation joins the pair, e.g. 19.43 and -99.13 give latlng=19.43,-99.13;
        // languageCode is passed as language.
        return mRoutes.geocode(latitude + "," + longitude, languageCode);
    }

    @Override
    public Call<EntityCollectionResponse<FileCS>> uploadImage(List<String> filePaths) {
        // One part per path, in list order. A null list throws NullPointerException in the loop,
        // and an empty list leaves a multipart body with no parts, which OkHttp refuses to build
        // when the call runs.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : filePaths) {
            parts.add(filePart(path));
        }
        return mRoutes.uploadImage(parts);
    }

    @Override
    public void getBlobUrl(final APICallback<String> callback) {
        // enqueue runs the request in the background; the callbacks arrive on the main thread
        // through the executor set in API.createService.
        mRoutes.getBlobUrl().enqueue(new Callback<EntityResponse<String>>() {
            @Override
            public void onResponse(Call<EntityResponse<String>> call, Response<EntityResponse<String>> response) {
                // Success needs both the HTTP status and the envelope code to equal
                // HttpStatusCode.OK. A null body counts as failure and is checked before getCode,
                // so no NullPointerException arises.
                if (response.code() == HttpStatusCode.OK && response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    // The item can itself be null if the envelope carried none; onSuccess passes
                    // it on unchecked.
                    callback.onSuccess(response.body().getItem());
                } else {
                    // onError gets the whole Retrofit Response here, so callers can inspect HTTP
                    // status or body, while onFailure below hands over a Throwable instead;
                    // callers must tell the two apart.
                    callback.onError(response);
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<String>> call, Throwable t) {
                // Network or conversion failures land here, with the Throwable as the error
                // object.
                callback.onError(t);
            }
        });
    }

    @Override
    public Call<EntityResponse<FileCS>> uploadFile(String url, String filePath) {
        // The URL from getBlobUrl is used as is; the file goes as one part named "file".
        return mRoutes.uploadFile(url, filePart(filePath));
    }

    /**
     * Builds one form-data part named "file" carrying the file's own name, shared by uploadImage
     * and uploadFile.
     */
    private static MultipartBody.Part filePart(String path) {
        File file = new File(path);
        // The MIME type is guessed from the extension alone, e.g. "photo.jpg" gives "image/jpeg";
        // an unknown extension yields null.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // Null falls back to application/octet-stream; the file is opened only when OkHttp writes
        // the body, so a missing path fails at send time, not here.
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    @Override
    public Call<DefaultResponse> hideProperty(long propertyId, Long userId) {
        return mRoutes.propertyAction(propertyId, "hide", userId);
    }

    @Override
    public Call<DefaultResponse> archiveProperty(Long id, Long userId) {
        return mRoutes.propertyAction(id, "archive", userId);
    }

    @Override
    public Call<DefaultResponse> unarchiveProperty(Long id, Long userId) {
        return mRoutes.propertyAction(id, "unarchive", userId);
    }

    @Override
    public Call<EntityResponse<User>> createUserInOffice(User user) {
        // The office id is read from the user; a null user throws NullPointerException here, and a
        // null office id makes Retrofit reject the path when the call runs.
        return mRoutes.createUserInOffice(user.getOfficeId(), user);
    }

    @Override
    public Call<EntityResponse<User>> updateUserInOffice(User user) {
        // user.getId() addresses the record, and the same User is also sent as the body.
        return mRoutes.updateUserInOffice(user.getId(), user);
    }

    @Override
    public void detach() {
        // Only drops the reference: calls already created keep working, while any method called
        // afterward throws NullPointerException on mRoutes.
        mRoutes = null;
    }
}
