/*
 * Builds, but does not send, HTTP requests for the backend's endpoints on top of the Google API
 * client library. The Builder fixes the transport, the JSON factory, the root URL and the service
 * path. Each public method then makes a request, either through the get, post or delete helpers or
 * through a request subclass whose @Key fields carry optional query values. Every request passes
 * through init before it is returned. Its constructor fills the path's {name} placeholders from
 * the trailing values, in the order the placeholders appear. Callers chain any optional setters
 * and then execute the request themselves.
 */
package com.belveno.model.communicationchannel;

import com.belveno.model.communicationchannel.model.CollectionMultimedia;
import com.belveno.model.communicationchannel.model.CollectionResponseArchivePropertyLite;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.CollectionResponseNotificationsP;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.CollectionResponseUser;
import com.belveno.model.communicationchannel.model.CompleteProperty;
import com.belveno.model.communicationchannel.model.ConektaPaymentResponse;
import com.belveno.model.communicationchannel.model.DefaultResponse;
import com.belveno.model.communicationchannel.model.DeviceInfoNotificationsResponse;
import com.belveno.model.communicationchannel.model.DynamicLinksResponse;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;
import com.belveno.model.communicationchannel.model.Multimedia;
import com.belveno.model.communicationchannel.model.MultimediaResponse;
import com.belveno.model.communicationchannel.model.NotificationsPResponse;
import com.belveno.model.communicationchannel.model.Owner;
import com.belveno.model.communicationchannel.model.OwnerResponse;
import com.belveno.model.communicationchannel.model.PayPalSignedResponse;
import com.belveno.model.communicationchannel.model.Payment;
import com.belveno.model.communicationchannel.model.PaymentResponse;
import com.belveno.model.communicationchannel.model.Property;
import com.belveno.model.communicationchannel.model.PropertyPortalListId;
import com.belveno.model.communicationchannel.model.PropertyResponse;
import com.belveno.model.communicationchannel.model.User;
import com.belveno.model.communicationchannel.model.UserResponse;
import com.belveno.model.communicationchannel.model.UtilitiesResponse;
import com.cyteza.globalmls.BuildConfig;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client of the backend's Cloud Endpoints API "communicationchannel" v1, with the methods the app
 * calls. Each method returns a request for {root}communicationchannel/v1/{method}/{arguments...}
 * (model arguments go as the JSON body); execute() sends it and parses the answer. Optional
 * parameters are the requests' chained setters and travel in the query.
 */
public class Communicationchannel extends AbstractGoogleJsonClient {

    /**
     * Fixed when the class loads. The "_ah/api/" suffix is joined straight onto
     * BuildConfig.BASE_URL with no separator added. Builder.setRootUrl can replace the whole value
     * for a given client.
     */
    public static final String DEFAULT_ROOT_URL = BuildConfig.BASE_URL + "_ah/api/";
    /**
     * Joined after the root URL. Every request path below is relative to it, so "getUser/{id}"
     * lands under communicationchannel/v1/.
     */
    public static final String DEFAULT_SERVICE_PATH = "communicationchannel/v1/";

    /**
     * Finds each "{name}" in a request path, with group 1 holding the name. Only word characters
     * count, so a placeholder containing a hyphen or a dot is not matched. It is compiled once and
     * shared by every request.
     */
    private static final Pattern PATH_PARAMETER = Pattern.compile("\\{(\\w+)\\}");

    /**
     * Package-private, so clients come only from Builder.build.
     */
    Communicationchannel(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AbstractGoogleJsonClient.Builder {

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            // The last argument turns off the legacy data wrapper, so bodies are plain JSON
            // objects rather than being wrapped in a "data" member.
            super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
        }

        /**
         * This setter and the next only re-declare the return type, so a chain such as
         * setRootUrl(...).setApplicationName(...).build() keeps the Builder type.
         */
        @Override
        public Builder setRootUrl(String rootUrl) {
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Communicationchannel build() {
            // Each call makes a new client from the Builder's current settings.
            return new Communicationchannel(this);
        }
    }

    /** A request of this API; path parameters are set by name and fill the path's {name}. */
    public static class CommunicationchannelRequest<T> extends AbstractGoogleJsonClientRequest<T> {

        /**
         * Pairs placeholders with values by position, not by name. The i-th "{name}" found from
         * left to right gets pathValues[i], stored with set so that the library's URL template
         * expands it. For "getUser/{id}" and 42, this sets id to 42 and the path becomes
         * getUser/42. Fewer values than placeholders throws ArrayIndexOutOfBoundsException here,
         * and extra values are ignored. A path with no placeholders, such as "createUser", needs
         * no values.
         */
        CommunicationchannelRequest(Communicationchannel client, String method, String path, Object content, Class<T> responseClass, Object... pathValues) {
            super(client, method, path, content, responseClass);
            Matcher names = PATH_PARAMETER.matcher(path);
            for (int i = 0; names.find(); i++) {
                set(names.group(1), pathValues[i]);
            }
        }

        /**
         * Narrows the return type so factory methods can chain set(...) after get or post. A name
         * that is not a path placeholder, such as "image" or "url" below, is sent as a query
         * parameter instead, and a null value is left out of the URL.
         */
        @Override
        public CommunicationchannelRequest<T> set(String fieldName, Object value) {
            return (CommunicationchannelRequest<T>) super.set(fieldName, value);
        }
    }

    /** A list request that is read a page at a time: limit items after the cursor of the last page. */
    public class Paged<T> extends CommunicationchannelRequest<T> {
        /**
         * Sent as query parameters. Left null, they are omitted from the URL.
         */
        @Key private Integer limit;
        @Key private String cursor;

        /**
         * Always a body-less GET with exactly one path value, so only paths with a single
         * placeholder can use it.
         */
        Paged(String path, Class<T> type, Long id) {
            // Communicationchannel.this is needed because Paged is an inner class bound to the
            // client that created it.
            super(Communicationchannel.this, "GET", path, null, type, id);
        }

        public Paged<T> setLimit(Integer limit) { this.limit = limit; return this; }

        public Paged<T> setCursor(String cursor) { this.cursor = cursor; return this; }
    }

    /**
     * Content is always null, so only path and query values reach the server.
     */
    private <T> CommunicationchannelRequest<T> get(String path, Class<T> type, Object... pathValues) {
        return init(new CommunicationchannelRequest<>(this, "GET", path, null, type, pathValues));
    }

    /**
     * content becomes the JSON body. The methods below that pass null send a POST whose input sits
     * entirely in the path and query.
     */
    private <T> CommunicationchannelRequest<T> post(String path, Object content, Class<T> type, Object... pathValues) {
        return init(new CommunicationchannelRequest<>(this, "POST", path, content, type, pathValues));
    }

    /**
     * Like get, but with the DELETE method.
     */
    private <T> CommunicationchannelRequest<T> delete(String path, Class<T> type, Object... pathValues) {
        return init(new CommunicationchannelRequest<>(this, "DELETE", path, null, type, pathValues));
    }

    /**
     * Runs the client's initialize step on every new request, which applies any client-wide
     * request initializer. Because it catches the IOException and rethrows it unchecked, the
     * helpers can return its result in a single expression.
     */
    private <R extends AbstractGoogleJsonClientRequest<?>> R init(R request) {
        try {
            super.initialize(request);
        } catch (IOException e) {
            // Rethrown unchecked, with the IOException kept as its cause.
            throw new IllegalStateException(e);
        }
        return request;
    }

    // Users and sessions

    public SignInUser signInUser(String email, String appId, Integer type, Integer brand) throws IOException {
        // Built directly rather than through post, because SignInUser adds its own optional
        // password field.
        return init(new SignInUser(email, appId, type, brand));
    }

    public class SignInUser extends CommunicationchannelRequest<UserResponse> {
        @Key private String password;

        SignInUser(String email, String appId, Integer type, Integer brand) {
            // Four placeholders and four values, matched by position: email, appId, type, brand.
            // The Integer values are rendered as text in the path.
            super(Communicationchannel.this, "POST", "signInUser/{email}/{appId}/{type}/{brand}", null, UserResponse.class, email, appId, type, brand);
        }

        public SignInUser setPassword(String password) { this.password = password; return this; }
    }

    public CommunicationchannelRequest<DeviceInfoNotificationsResponse> removeDevice(String appId, Long userId, Long type) throws IOException {
        // DELETE with no body. appId, userId and type fill the path in that order.
        return delete("removeDevice/{appId}/{userId}/{type}", DeviceInfoNotificationsResponse.class, appId, userId, type);
    }

    public CommunicationchannelRequest<DefaultResponse> userExists(String email) throws IOException {
        return get("userExists/{email}", DefaultResponse.class, email);
    }

    public CommunicationchannelRequest<UserResponse> getUser(Long id) throws IOException {
        return get("getUser/{id}", UserResponse.class, id);
    }

    public CommunicationchannelRequest<UserResponse> createUser(User content) throws IOException {
        return post("createUser", content, UserResponse.class);
    }

    public CommunicationchannelRequest<UserResponse> createUserByUserId(Long adminId, User content) throws IOException {
        return post("createUserByUserId/{adminId}", content, UserResponse.class, adminId);
    }

    public CommunicationchannelRequest<UserResponse> updateUser(User content) throws IOException {
        return post("updateUser", content, UserResponse.class);
    }

    public CommunicationchannelRequest<DynamicLinksResponse> validateLink(Long userId) throws IOException {
        // Null content, so the POST carries only the user id in its path. The next three calls
        // follow the same shape.
        return post("validateLink/{userId}", null, DynamicLinksResponse.class, userId);
    }

    public CommunicationchannelRequest<UserResponse> getDynamiLinkAndValidateUser(Long id) throws IOException {
        return post("getDynamiLinkAndValidateUser/{id}", null, UserResponse.class, id);
    }

    public CommunicationchannelRequest<UserResponse> loginUserWithDynamicLinks(Long id) throws IOException {
        return post("loginUserWithDynamicLinks/{id}", null, UserResponse.class, id);
    }

    public CommunicationchannelRequest<DynamicLinksResponse> resetPassbyUserEmail(String email) throws IOException {
        return post("resetPassbyUserEmail/{email}", null, DynamicLinksResponse.class, email);
    }

    public CommunicationchannelRequest<UserResponse> verifyAMPIUser(String email, String ampiId) throws IOException {
        // Both values are path segments, email first and then ampiId.
        return get("verifyAMPIUser/{email}/{ampiId}", UserResponse.class, email, ampiId);
    }

    public ListUserbyAdminId listUserbyAdminId(Long adminId) throws IOException {
        return init(new ListUserbyAdminId(adminId));
    }

    /**
     * A class of its own rather than Paged, because besides limit and cursor it takes the rol
     * query value. Each of the three is omitted from the URL when null.
     */
    public class ListUserbyAdminId extends CommunicationchannelRequest<CollectionResponseUser> {
        @Key private Integer limit;
        @Key private String cursor;
        @Key private Integer rol;

        ListUserbyAdminId(Long adminId) {
            super(Communicationchannel.this, "GET", "listUserbyAdminId/{adminId}", null, CollectionResponseUser.class, adminId);
        }

        public ListUserbyAdminId setLimit(Integer limit) { this.limit = limit; return this; }

        public ListUserbyAdminId setCursor(String cursor) { this.cursor = cursor; return this; }

        public ListUserbyAdminId setRol(Integer rol) { this.rol = rol; return this; }
    }

    public CommunicationchannelRequest<DefaultResponse> removeUserByAdminId(Long adminId, Long userId) throws IOException {
        return delete("removeUserByAdminId/{adminId}/{userId}", DefaultResponse.class, adminId, userId);
    }

    // Payments

    public CancelSuscription cancelSuscription() throws IOException {
        // The path has no placeholders, so the constructor receives no path values.
        return init(new CancelSuscription());
    }

    public class CancelSuscription extends CommunicationchannelRequest<DefaultResponse> {
        /**
         * Sent in the query, since the request has no body.
         */
        @Key private String ecProfileAgreementID;

        CancelSuscription() {
            super(Communicationchannel.this, "POST", "cancelSuscription", null, DefaultResponse.class);
        }

        public CancelSuscription setEcProfileAgreementID(String ecProfileAgreementID) { this.ecProfileAgreementID = ecProfileAgreementID; return this; }
    }

    public CommunicationchannelRequest<ConektaPaymentResponse> getConektaPaymentByUser(Long userId) throws IOException {
        return get("getConektaPaymentByUser/{userId}", ConektaPaymentResponse.class, userId);
    }

    public CommunicationchannelRequest<PaymentResponse> agreementServicePaypal(Payment content) throws IOException {
        // The Payment becomes the JSON body, and the path has no placeholders.
        return post("agreementServicePaypal", content, PaymentResponse.class);
    }

    public CommunicationchannelRequest<UserResponse> inscriptionPaymentPaypal(Long agentId, Integer operationType) throws IOException {
        // agentId and then operationType fill the path, with no body.
        return post("inscriptionPaymentPaypal/{agentId}/{operationType}", null, UserResponse.class, agentId, operationType);
    }

    public CommunicationchannelRequest<PayPalSignedResponse> inscriptionAgreementService(Long agentId, Payment content) throws IOException {
        // Combines a body, the Payment, with a single path value.
        return post("inscriptionAgreementService/{agentId}", content, PayPalSignedResponse.class, agentId);
    }

    public CommunicationchannelRequest<UserResponse> payService(Long agentId, Integer operationType) throws IOException {
        return post("payService/{agentId}/{operationType}", null, UserResponse.class, agentId, operationType);
    }

    // Properties

    public PropertiesWithFiltersPaged propertiesWithFiltersPaged(FiltersDTO content) throws IOException {
        return init(new PropertiesWithFiltersPaged(content));
    }

    /**
     * Sends a FiltersDTO body along with query values. Paging here uses limit and cursorString,
     * not Paged's cursor, so each list request must be given the cursor name its own endpoint
     * reads.
     */
    public class PropertiesWithFiltersPaged extends CommunicationchannelRequest<CollectionResponsePropertyLite> {
        @Key private Integer limit;
        @Key private String cursorString;
        @Key private Long adminId;

        PropertiesWithFiltersPaged(FiltersDTO content) {
            super(Communicationchannel.this, "POST", "propertiesWithFiltersPaged", content, CollectionResponsePropertyLite.class);
        }

        public PropertiesWithFiltersPaged setLimit(Integer limit) { this.limit = limit; return this; }

        public PropertiesWithFiltersPaged setCursorString(String cursorString) { this.cursorString = cursorString; return this; }

        public PropertiesWithFiltersPaged setAdminId(Long adminId) { this.adminId = adminId; return this; }
    }

    public PropertiesToListPaged propertiesToListPaged(Long id) throws IOException {
        return init(new PropertiesToListPaged(id));
    }

    public class PropertiesToListPaged extends CommunicationchannelRequest<CollectionResponsePropertyLite> {
        /**
         * Has no limit field, so this request cannot set a page size from the client.
         */
        @Key private String cursorString;
        @Key private Integer propertyType;
        @Key private Integer operationType;
        @Key private Integer listType;

        PropertiesToListPaged(Long id) {
            super(Communicationchannel.this, "GET", "propertiesToListPaged/{id}", null, CollectionResponsePropertyLite.class, id);
        }

        public PropertiesToListPaged setCursorString(String cursorString) { this.cursorString = cursorString; return this; }

        public PropertiesToListPaged setPropertyType(Integer propertyType) { this.propertyType = propertyType; return this; }

        public PropertiesToListPaged setOperationType(Integer operationType) { this.operationType = operationType; return this; }

        public PropertiesToListPaged setListType(Integer listType) { this.listType = listType; return this; }
    }

    public CommunicationchannelRequest<CompleteProperty> getCompleteProperties(Long propertyId, Long userId) throws IOException {
        // Values in order: propertyId, then userId.
        return get("getCompleteProperties/{propertyId}/{userId}", CompleteProperty.class, propertyId, userId);
    }

    public CommunicationchannelRequest<Property> agentCreateProperty(CompleteProperty content) throws IOException {
        // The response is parsed as a Property, while the update below returns a DefaultResponse.
        return post("agentCreateProperty", content, Property.class);
    }

    public CommunicationchannelRequest<DefaultResponse> agentUpdateProperty(CompleteProperty content) throws IOException {
        return post("agentUpdateProperty", content, DefaultResponse.class);
    }

    public CommunicationchannelRequest<DefaultResponse> removeProperty(Long id) throws IOException {
        return delete("removeProperty/{id}", DefaultResponse.class, id);
    }

    public CommunicationchannelRequest<PropertyResponse> archiveProperty(Long id) throws IOException {
        // A body-less POST whose only input is the id. unArchiveProperty below has the same shape.
        return post("archiveProperty/{id}", null, PropertyResponse.class, id);
    }

    public CommunicationchannelRequest<PropertyResponse> unArchiveProperty(Long id) throws IOException {
        return post("unArchiveProperty/{id}", null, PropertyResponse.class, id);
    }

    public Paged<CollectionResponseArchivePropertyLite> getArchivePropertyListbyAdmin(Long adminId) throws IOException {
        // Reuses Paged: adminId fills the single placeholder, and limit and cursor come from
        // Paged's setters.
        return init(new Paged<>("getArchivePropertyListbyAdmin/{adminId}", CollectionResponseArchivePropertyLite.class, adminId));
    }

    public CommunicationchannelRequest<NotificationsPResponse> sendUnarchivePropertyReq(Long adminId, String senderName, Long propertyId, String image, Long senderId) throws IOException {
        // image is not in the template, so it is added after construction with set and goes in the
        // query. The four remaining values match the four placeholders in order: adminId,
        // senderName, propertyId, senderId.
        return post("sendUnarchivePropertyReq/{adminId}/{senderName}/{propertyId}/{senderId}", null, NotificationsPResponse.class, adminId, senderName, propertyId, senderId).set("image", image);
    }

    public CommunicationchannelRequest<DefaultResponse> requestInformation(Long adminId, Long propertyId, String clientName, String clientEmail, String phoneNumber, String emailBody) throws IOException {
        // Five values fill the path in the order given, and emailBody is sent as a query
        // parameter.
        return post("requestInformation/{adminId}/{propertyId}/{clientName}/{clientEmail}/{phoneNumber}", null, DefaultResponse.class, adminId, propertyId, clientName, clientEmail, phoneNumber).set("emailBody", emailBody);
    }

    public CommunicationchannelRequest<OwnerResponse> insertOwner(Owner content) throws IOException {
        return post("insertOwner", content, OwnerResponse.class);
    }

    // Multimedia

    public CommunicationchannelRequest<MultimediaResponse> insertMultimedia(Multimedia content) throws IOException {
        return post("insertMultimedia", content, MultimediaResponse.class);
    }

    public CommunicationchannelRequest<DefaultResponse> updateListMultimedia(CollectionMultimedia content) throws IOException {
        return post("updateListMultimedia", content, DefaultResponse.class);
    }

    public CommunicationchannelRequest<MultimediaResponse> updatePropertyFrontImage(Long propertyId, String url) throws IOException {
        // url is not a placeholder, so set sends it as a query parameter.
        return post("updatePropertyFrontImage/{propertyId}", null, MultimediaResponse.class, propertyId).set("url", url);
    }

    public CommunicationchannelRequest<DefaultResponse> removeMultimedia(Long id) throws IOException {
        return delete("removeMultimedia/{id}", DefaultResponse.class, id);
    }

    // Export links (XML for property portals)

    public CommunicationchannelRequest<LinkPropertiesPortalResponse> generateXMLbyList(Long adminId, String name, PropertyPortalListId content) throws IOException {
        // The list of ids goes in the body, while adminId and name fill the path.
        return post("generateXMLbyList/{adminId}/{name}", content, LinkPropertiesPortalResponse.class, adminId, name);
    }

    public CommunicationchannelRequest<LinkPropertiesPortalResponse> generateXMLComplete(Long adminId, String name) throws IOException {
        return post("generateXMLComplete/{adminId}/{name}", null, LinkPropertiesPortalResponse.class, adminId, name);
    }

    public CommunicationchannelRequest<LinkPropertiesPortalResponse> removeXMLbyId(Long id) throws IOException {
        // DELETE with the id as its only path value.
        return delete("removeXMLbyId/{id}", LinkPropertiesPortalResponse.class, id);
    }

    public Paged<CollectionResponseLinkPropertiesPortal> linkPropertiesPortalByAdminPaged(Long adminId) throws IOException {
        return init(new Paged<>("linkPropertiesPortalByAdminPaged/{adminId}", CollectionResponseLinkPropertiesPortal.class, adminId));
    }

    // Notifications and start-up data

    public Paged<CollectionResponseNotificationsP> notificationsPByUserPaged(Long userId) throws IOException {
        // A Paged list keyed by a user id, where the other Paged calls use an admin id.
        return init(new Paged<>("notificationsPByUserPaged/{userId}", CollectionResponseNotificationsP.class, userId));
    }

    public CommunicationchannelRequest<DefaultResponse> removeNotificationsP(Long id) throws IOException {
        return delete("removeNotificationsP/{id}", DefaultResponse.class, id);
    }

    public CommunicationchannelRequest<UtilitiesResponse> getUtilities() throws IOException {
        // No path values and no body, so the helper is called with an empty varargs array.
        return get("getUtilities", UtilitiesResponse.class);
    }
}
