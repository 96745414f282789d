/*
 * Lists the backend operations the app uses, implemented by AppApiHelper over its Retrofit Routes
 * service. Answers arrive in the DefaultResponse envelope or its EntityResponse and
 * EntityCollectionResponse subclasses. The exceptions are the raw bodies of geocoding and
 * downloads and the ResponseIVoy of the quote call. Paged lists take a cursor and give back
 * nextPageToken for the following request. Uploading a single file takes two steps: getBlobUrl
 * yields a URL, then uploadFile posts the file to it.
 */
package com.cyteza.globalmls.data.remote;

import com.cyteza.globalmls.data.db.enums.TransactionTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.Filter;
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

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The backend's REST calls; each returns a Retrofit Call that the caller enqueues or executes.
 */
public interface ApiHelper {

    /**
     * Email, password and push token are sent as form fields; a field whose value is null is
     * dropped from the form.
     */
    Call<EntityResponse<Account>> signIn(String email, String password, String fcmToken);

    /**
     * The User goes as the JSON body and fcmToken as a query value; a null user is rejected by
     * Retrofit when the call runs.
     */
    Call<EntityResponse<Account>> signInSocial(User user, String fcmToken);

    /**
     * The action is written into the form through its toString(), which for an enum without an
     * override is its constant name.
     */
    Call<EntityResponse<Account>> signInWithLink(TransactionTypeEnum action, String link);

    Call<EntityResponse<Account>> createUser(User user, String fcmToken);

    Call<DefaultResponse> recoverPassword(String email);

    Call<DefaultResponse> resendValidationEmail(String email);

    Call<EntityResponse<Account>> updateAccount(Account account);

    Call<EntityResponse<Account>> getUserAndOffice(Long userId);

    Call<EntityResponse<DefaultResponse>> signOut(String fcmToken);

    /**
     * Coordinates and language go as query values, and the body comes back raw for the caller to
     * parse.
     */
    Call<ResponseBody> getGeocodeByLocation(double latitude, double longitude, String languageCode);

    /**
     * Each path becomes one multipart part named "file" whose type is guessed from the file name;
     * the files are read only when the request is written.
     */
    Call<EntityCollectionResponse<FileCS>> uploadImage(List<String> filePaths);

    /**
     * Asks for an upload URL and hands it to the callback; uploadFile sends the file there.
     */
    void getBlobUrl(APICallback<String> callback);

    /**
     * url is the one handed out by getBlobUrl; being absolute, it replaces the backend base URL
     * for this request.
     */
    Call<EntityResponse<FileCS>> uploadFile(String url, String filePath);

    /**
     * Marked streaming, so the body is not buffered in memory; the caller reads and closes it.
     */
    Call<ResponseBody> downloadFile(String url);

    /**
     * A null cursor leaves the query value out, which asks for the first page; the Filter travels
     * as the JSON body.
     */
    Call<EntityCollectionResponse<PropertyLite>> queryPropertiesWithFilters(String cursor, Filter filter);

    Call<EntityCollectionResponse<PropertyLite>> querySharedPropertiesWithFilters(String cursor, Filter filter);

    Call<EntityResponse<CompleteProperty>> saveCompleteProperty(CompleteProperty property, Long userId);

    Call<EntityResponse<CompleteProperty>> getCompleteProperty(long propertyId);

    Call<EntityResponse<CompleteProperty>> getCompletePropertyBySku(Long officeId, String sku);

    Call<EntityResponse<Property>> publishProperty(long propertyId, Long userId);

    /**
     * Hide, archive and unarchive share one route and differ only in the action segment, e.g.
     * hideProperty(42, 7) posts to properties/42/hide?userId=7.
     */
    Call<DefaultResponse> hideProperty(long propertyId, Long userId);

    Call<DefaultResponse> archiveProperty(Long id, Long userId);

    Call<DefaultResponse> unarchiveProperty(Long id, Long userId);

    Call<DefaultResponse> deleteProperty(Long id, Long userId);

    Call<EntityCollectionResponse<Property>> listArchiveProperty(Long officeId, String cursor);

    Call<DefaultResponse> deletePFiles(PFilesSet files);

    Call<EntityCollectionResponse<Lead>> listLeadByPropertyAndType(long propertyId, LeadTypeEnum leadType, String cursor);

    /**
     * Unlike the paged lists, commissions come back as one list inside an EntityResponse, with no
     * nextPageToken.
     */
    Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByOffice(Long officeId);

    Call<EntityResponse<List<SharedCommission>>> listSharedCommissionByProperty(Long propertyId, StatusSharedCommissionEnum status);

    Call<EntityResponse<SharedCommission>> requestSharedCommission(Long propertyId, Long userId);

    Call<DefaultResponse> ignoredSharedCommission(Long id);

    Call<DefaultResponse> acceptSharedCommission(Long id, boolean request, boolean block);

    Call<EntityCollectionResponse<Notification>> listNotifications(Long userId, String cursor);

    Call<EntityResponse<DefaultResponse>> deleteNotification(Long id);

    Call<EntityResponse<Client>> createClient(Client client);

    Call<EntityResponse<Client>> updateClient(Client client);

    Call<EntityResponse<Client>> getClientById(Long idClient);

    Call<DefaultResponse> deleteClient(Long idClient);

    /**
     * clientType and cursor are optional query values; officeId must not be null, since it fills
     * the path.
     */
    Call<EntityCollectionResponse<Client>> listMyClients(Integer clientType, String cursor, Long officeId);

    Call<EntityCollectionResponse<Client>> listClientsByProperty(Integer clientType, String cursor, Long propertyId);

    Call<EntityCollectionResponse<LeadInfo>> listLeadInfoByOffice(Integer clientType, String cursor, Long officeId);

    Call<EntityCollectionResponse<PropertyCRM>> listPropertiesByClient(Long idClient, String cursor);

    Call<DefaultResponse> AddClientInProperty(Long idProperty, Long idClient, Long officeId);

    Call<DefaultResponse> deleteClientInProperty(Long id, Long userId, Long officeId);

    Call<EntityResponse<Notes>> saveNote(Notes notes);

    Call<EntityResponse<Notes>> getNoteById(Long idNote);

    /**
     * officeId is a query value; idClient and idNote fill the path, so neither may be null.
     */
    Call<EntityResponse<Notes>> getNoteByClient(Long idClient, Long officeId, Long idNote);

    Call<DefaultResponse> deleteNote(Long idNote);

    Call<EntityCollectionResponse<User>> listUserByOffice(Long officeId);

    Call<EntityResponse<User>> createUserInOffice(User user);

    Call<EntityResponse<User>> updateUserInOffice(User user);

    Call<DefaultResponse> deleteUserInOffice(Long id);

    Call<DefaultResponse> validateUserInOffice(Long id);

    Call<EntityCollectionResponse<Log>> listLogs(int page, Long officeId, String cursor);

    Call<EntityResponse<Banner>> saveBanner(Banner banner);

    Call<EntityResponse<Banner>> getBanner(Long id);

    Call<EntityResponse<Banner>> changeStatus(Integer status, Long id);

    Call<DefaultResponse> deleteBanner(Long id);

    Call<EntityCollectionResponse<Banner>> listBannerByOffice(Long officeId, String cursor, Integer status);

    Call<EntityCollectionResponse<Banner>> listBannerByStatus(Integer status, String cursor, int page);

    Call<EntityResponse<OrderBanner>> createOrderBanner(OrderBanner orderBanner);

    Call<EntityResponse<OrderBanner>> getOrderBanner(Long id);

    Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByOfficeId(Long officeId, String cursor, int page);

    Call<EntityCollectionResponse<OrderBanner>> listOrderBannerByStatus(int status, String cursor, int page);

    Call<EntityResponse<String>> paymentBanner(Long idOrderBanner);

    /**
     * Answers with a ResponseIVoy read straight from the JSON body, outside the app's envelope.
     */
    Call<ResponseIVoy> cotizacion(Order order);

    /**
     * Drops the services; the helper must not be used afterward.
     */
    void detach();
}
