/*
 * Part of the backend stand-in (see BackendServer): the Cloud Endpoints API "communicationchannel" v1
 * that the app's Communicationchannel client calls (old/network, old/async_task, service/). Answers are
 * computed from the Store; the app reads code 1 as success and -1 as failure. Stored objects keep a
 * numeric "id" and are sent in the Endpoints shape: the id as a datastore key {"id": "<id>"}, 64-bit
 * numbers as JSON strings (the seed writes them so). Lists are paged: "cursor"/"cursorString" is the
 * offset the page starts at, nextPageToken the next one (absent on the last page).
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

final class EndpointsRoutes {
    static final String BASE = "/_ah/api/communicationchannel/v1/";
    /** PropertyTypeEnum.ALL of the app: any type. */
    private static final int ALL_TYPES = 8;
    private static final int DEFAULT_LIMIT = 25;

    private EndpointsRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store();

        // Users and sessions
        server.route("POST", BASE + "signInUser/{email}/{appId}/{type}/{brand}", r -> {
            JsonObject user = userByEmail(store, r.param("email"));
            if (user == null || !str(user, "password").equalsIgnoreCase(String.valueOf(r.param("password")))) {
                return fail("Usuario o contraseña incorrectos");
            }
            JsonObject device = new JsonObject();
            device.addProperty("appId", r.param("appId"));
            device.addProperty("userId", String.valueOf(id(user)));
            if (store.first("devices", d -> str(d, "appId").equals(r.param("appId")) && str(d, "userId").equals(String.valueOf(id(user)))) == null) {
                store.insert("devices", device);
            }
            return ok("user", user);
        });
        server.route("DELETE", BASE + "removeDevice/{appId}/{userId}/{type}", r -> {
            JsonObject device = store.first("devices", d -> str(d, "appId").equals(r.param("appId")) && str(d, "userId").equals(r.param("userId")));
            return device != null && store.remove("devices", id(device)) ? ok("deviceInfoNotifications", device) : fail("Dispositivo no registrado");
        });
        server.route("GET", BASE + "userExists/{email}", r ->
                userByEmail(store, r.param("email")) == null ? ok(null, null) : fail("El correo ya está registrado"));
        server.route("GET", BASE + "getUser/{id}", r -> found(store, "users", r.param("id"), "user"));
        server.route("POST", BASE + "createUser", r -> createUser(store, body(r), null));
        server.route("POST", BASE + "createUserByUserId/{adminId}", r -> createUser(store, body(r), r.param("adminId")));
        server.route("POST", BASE + "updateUser", r -> {
            JsonObject user = body(r);
            JsonObject stored = store.byId("users", id(user));
            if (stored == null) {
                return fail("Usuario no encontrado");
            }
            user.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
            return ok("user", stored);
        });
        server.route("POST", BASE + "validateLink/{userId}", r -> {
            JsonObject user = store.byId("users", Long.parseLong(r.param("userId")));
            return user == null ? fail("Usuario no encontrado") : ok("dynamicLinks", dynamicLink(server, "validateuser", user));
        });
        server.route("POST", BASE + "getDynamiLinkAndValidateUser/{id}", r -> {
            JsonObject user = store.byId("users", Long.parseLong(r.param("id")));
            if (user != null) {
                user.addProperty("status", true);
            }
            return user == null ? fail("Usuario no encontrado") : ok("user", user);
        });
        server.route("POST", BASE + "loginUserWithDynamicLinks/{id}", r -> found(store, "users", r.param("id"), "user"));
        server.route("POST", BASE + "resetPassbyUserEmail/{email}", r -> {
            JsonObject user = userByEmail(store, r.param("email"));
            return user == null ? fail("Correo no registrado") : ok("dynamicLinks", dynamicLink(server, "resetpass", user));
        });
        server.route("GET", BASE + "verifyAMPIUser/{email}/{ampiId}", r -> {
            JsonObject user = userByEmail(store, r.param("email"));
            return user != null && str(user, "idAMPI").equals(r.param("ampiId")) ? ok("user", user) : fail("Socio AMPI no encontrado");
        });
        server.route("GET", BASE + "listUserbyAdminId/{adminId}", r -> page(r, "cursor", store.find("users", u ->
                str(u, "adminId").equals(r.param("adminId")) && (r.param("rol") == null || str(u, "rol").equals(r.param("rol"))))));
        server.route("DELETE", BASE + "removeUserByAdminId/{adminId}/{userId}", r -> {
            JsonObject user = store.byId("users", Long.parseLong(r.param("userId")));
            return user != null && str(user, "adminId").equals(r.param("adminId")) && store.remove("users", id(user)) ? ok(null, null) : fail("Colaborador no encontrado");
        });

        // Payments: nothing is ever paid here
        server.route("POST", BASE + "cancelSuscription", r -> {
            JsonObject user = store.first("users", u -> str(u, "ecProfileAgreementID").equals(r.param("ecProfileAgreementID")));
            if (user == null) {
                return fail("Suscripción no encontrada");
            }
            user.addProperty("subscription", false);
            return ok(null, null);
        });
        // A user's pending OXXO payment (amount in cents and the store reference): an unpaid ticket
        server.route("GET", BASE + "getConektaPaymentByUser/{userId}", r -> {
            JsonObject pending = store.first("conektaPayments", p -> str(p, "idUser").equals(r.param("userId")));
            return pending == null ? fail("Sin pago pendiente") : ok("conektaPayment", pending);
        });
        for (String unpaid : new String[]{"agreementServicePaypal", "inscriptionPaymentPaypal/{agentId}/{operationType}",
                "inscriptionAgreementService/{agentId}", "payService/{agentId}/{operationType}"}) {
            server.route("*", BASE + unpaid, r -> fail("Pago no realizado"));
        }

        // Properties
        server.route("POST", BASE + "propertiesWithFiltersPaged", r -> {
            JsonObject filters = body(r);
            return page(r, "cursorString", lites(store.find("properties", p -> listed(p)
                    && (r.param("adminId") == null || str(p, "adminId").equals(r.param("adminId")))
                    && matches(p, filters))));
        });
        server.route("GET", BASE + "propertiesToListPaged/{id}", r -> {
            String listType = String.valueOf(r.param("listType"));
            return page(r, "cursorString", lites(store.find("properties", p -> !bool(p, "archived")
                    && str(p, "adminId").equals(r.param("id"))
                    && (r.param("propertyType") == null || str(p, "propertyType").equals(r.param("propertyType")))
                    && (r.param("operationType") == null || str(p, "operationType").equals(r.param("operationType")))
                    && (listType.equals("2") ? bool(p, "estatus") : !listType.equals("1") || !bool(p, "estatus")))));
        });
        server.route("GET", BASE + "getCompleteProperties/{propertyId}/{userId}", r -> {
            JsonObject property = store.byId("properties", Long.parseLong(r.param("propertyId")));
            if (property == null) {
                return Response.json(404, BackendServer.error(404, "Propiedad no encontrada"));
            }
            JsonObject complete = new JsonObject();
            complete.add("property", out(property));
            JsonObject agent = store.byId("users", num(property, "agentId").longValue());
            complete.add("agent", agent == null ? null : out(agent));
            JsonObject owner = store.byId("owners", num(property, "ownerId").longValue());
            complete.add("owner", owner == null ? null : out(owner));
            complete.add("multimedia", outAll(store.find("multimedia", m -> str(m, "idProperty").equals(String.valueOf(id(property))))));
            // the property's public link, the deep link SplashScreenPresenter opens ("xv/{id}")
            complete.addProperty("url", server.url() + "xv/" + id(property));
            return Response.json(200, complete);
        });
        server.route("POST", BASE + "agentCreateProperty", r -> {
            JsonObject complete = body(r);
            JsonObject property = in(complete.getAsJsonObject("property"));
            property.remove("id");
            if (complete.has("owner") && complete.get("owner").isJsonObject()) {
                property.addProperty("ownerId", String.valueOf(id(store.save("owners", in(complete.getAsJsonObject("owner"))))));
            }
            return Response.json(200, out(store.insert("properties", property)));
        });
        server.route("POST", BASE + "agentUpdateProperty", r -> {
            JsonObject property = in(body(r).getAsJsonObject("property"));
            JsonObject stored = store.byId("properties", id(property));
            if (stored == null) {
                return fail("Propiedad no encontrada");
            }
            property.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
            return ok(null, null);
        });
        server.route("DELETE", BASE + "removeProperty/{id}", r ->
                store.remove("properties", Long.parseLong(r.param("id"))) ? ok(null, null) : fail("Propiedad no encontrada"));
        server.route("POST", BASE + "archiveProperty/{id}", r -> archive(store, r.param("id"), true));
        server.route("POST", BASE + "unArchiveProperty/{id}", r -> archive(store, r.param("id"), false));
        server.route("GET", BASE + "getArchivePropertyListbyAdmin/{adminId}", r -> {
            List<JsonObject> archived = new ArrayList<>();
            for (JsonObject p : store.find("properties", p -> bool(p, "archived") && str(p, "adminId").equals(r.param("adminId")))) {
                JsonObject lite = copy(p, "askingPrice", "changeDate", "city", "colony", "country", "cp", "currency", "frontImage",
                        "inNumber", "operationType", "outNumber", "propertyType", "state", "street");
                lite.addProperty("id", String.valueOf(id(p)));
                archived.add(lite);
            }
            return page(r, "cursor", archived);
        });
        server.route("POST", BASE + "sendUnarchivePropertyReq/{adminId}/{senderName}/{propertyId}/{senderId}", r -> {
            JsonObject notification = new JsonObject();
            notification.addProperty("userId", r.param("adminId"));
            notification.addProperty("fromUser", r.param("senderId"));
            notification.addProperty("referenceId", r.param("propertyId"));
            notification.addProperty("title", r.param("senderName"));
            notification.addProperty("body", "Solicita desarchivar la propiedad " + r.param("propertyId"));
            notification.addProperty("url", r.param("image"));
            return ok("notificationsP", store.insert("notifications", notification));
        });
        server.route("POST", BASE + "requestInformation/{adminId}/{propertyId}/{clientName}/{clientEmail}/{phoneNumber}", r -> {
            if (store.byId("properties", Long.parseLong(r.param("propertyId"))) == null) {
                return fail("Propiedad no encontrada");
            }
            JsonObject notification = new JsonObject();
            notification.addProperty("userId", r.param("adminId"));
            notification.addProperty("referenceId", r.param("propertyId"));
            notification.addProperty("title", r.param("clientName") + " <" + r.param("clientEmail") + "> " + r.param("phoneNumber"));
            notification.addProperty("body", r.param("emailBody"));
            store.insert("notifications", notification);
            return ok(null, null);
        });
        server.route("POST", BASE + "insertOwner", r -> ok("owner", store.save("owners", in(body(r)))));

        // Multimedia
        server.route("POST", BASE + "insertMultimedia", r -> ok("multimedia", store.save("multimedia", in(body(r)))));
        server.route("POST", BASE + "updateListMultimedia", r -> {
            JsonArray list = body(r).getAsJsonArray("multimedias");
            for (JsonElement m : list == null ? new JsonArray() : list) {
                store.save("multimedia", in(m.getAsJsonObject()));
            }
            return ok(null, null);
        });
        server.route("POST", BASE + "updatePropertyFrontImage/{propertyId}", r -> {
            JsonObject property = store.byId("properties", Long.parseLong(r.param("propertyId")));
            if (property == null) {
                return fail("Propiedad no encontrada");
            }
            property.addProperty("frontImage", r.param("url"));
            JsonObject multimedia = store.first("multimedia", m -> str(m, "url").equals(r.param("url")));
            return ok("multimedia", multimedia);
        });
        server.route("DELETE", BASE + "removeMultimedia/{id}", r ->
                store.remove("multimedia", Long.parseLong(r.param("id"))) ? ok(null, null) : fail("Archivo no encontrado"));

        // Export links: each link lists the admin's properties (all, or the ones named)
        server.route("POST", BASE + "generateXMLbyList/{adminId}/{name}", r -> link(server, store, r, body(r).getAsJsonArray("propertyIds")));
        server.route("POST", BASE + "generateXMLComplete/{adminId}/{name}", r -> link(server, store, r, null));
        server.route("DELETE", BASE + "removeXMLbyId/{id}", r -> {
            JsonObject link = store.byId("links", Long.parseLong(r.param("id")));
            return link != null && store.remove("links", id(link)) ? ok("linkPropertiesPortal", link) : fail("Liga no encontrada");
        });
        server.route("GET", BASE + "linkPropertiesPortalByAdminPaged/{adminId}", r ->
                page(r, "cursor", store.find("links", l -> str(l, "adminId").equals(r.param("adminId")))));

        // Notifications and start-up data
        server.route("GET", BASE + "notificationsPByUserPaged/{userId}", r ->
                page(r, "cursor", store.find("notifications", n -> str(n, "userId").equals(r.param("userId")))));
        server.route("DELETE", BASE + "removeNotificationsP/{id}", r ->
                store.remove("notifications", Long.parseLong(r.param("id"))) ? ok(null, null) : fail("Notificación no encontrada"));
        server.route("GET", BASE + "getUtilities", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            // one set of rates per USD for both APIs (endpoints.json's and core.json's); the old API's carry their code
            answer.add("currencyList", outAll(store.find("currencies", c -> c.has("code"))));
            answer.add("maxPrices", store.value("maxPrices"));
            return Response.json(200, answer);
        });
    }

    // Filters of a search (FiltersDTO): a zero, empty or missing criterion doesn't filter

    private static boolean listed(JsonObject property) {
        return bool(property, "estatus") && !bool(property, "archived");
    }

    static boolean matches(JsonObject p, JsonObject f) {
        int type = num(f, "propertyType").intValue();
        int offering = num(f, "offeringType").intValue();
        return (f.get("propertyType") == null || f.get("propertyType").isJsonNull() || type == ALL_TYPES || type == num(p, "propertyType").intValue())
                // SALE (0) and RENT (1) ask for that offer; the other values (the default search's SELL) for any
                && (offering > 1 || f.get("offeringType") == null || offering == num(p, "operationType").intValue())
                && atLeast(p, "bedrooms", f, "bedrooms") && atLeast(p, "bathrooms", f, "bathrooms")
                && atLeast(p, "parkingSpaces", f, "parkingPlaces") && atLeast(p, "floorArea", f, "floorArea")
                && atLeast(p, "landArea", f, "landArea") && atLeast(p, "officeArea", f, "officeArea")
                && atLeast(p, "storageArea", f, "wareHouseArea")
                && atLeast(p, "investmentPropertyReturnValue", f, "roi")
                && (num(f, "brand").intValue() == 0 || num(f, "brand").intValue() == num(p, "propertyBrand").intValue())
                && priceWithin(p, f.getAsJsonArray("downLimitPrice"), true) && priceWithin(p, f.getAsJsonArray("upLimitPrice"), false)
                && near(p, f);
    }

    private static boolean atLeast(JsonObject p, String field, JsonObject f, String filter) {
        double wanted = num(f, filter).doubleValue();
        return wanted <= 0 || num(p, field).doubleValue() >= wanted;
    }

    /** The limit given in the property's currency (one entry per currency code). */
    private static boolean priceWithin(JsonObject p, JsonArray limits, boolean lower) {
        for (JsonElement limit : limits == null ? new JsonArray() : limits) {
            if (num(limit.getAsJsonObject(), "code").intValue() == num(p, "currency").intValue()) {
                double price = num(p, "askingPrice").doubleValue(), value = num(limit.getAsJsonObject(), "value").doubleValue();
                return lower ? price >= value : price <= value;
            }
        }
        return true;
    }

    /** Within "distance" meters of latitude/longitude. */
    private static boolean near(JsonObject p, JsonObject f) {
        double distance = num(f, "distance").doubleValue();
        if (distance <= 0 || str(f, "latitude").isEmpty() || str(f, "longitude").isEmpty() || !p.has("location")) {
            return true;
        }
        JsonObject location = p.getAsJsonObject("location");
        return meters(Double.parseDouble(str(f, "latitude")), Double.parseDouble(str(f, "longitude")),
                num(location, "latitude").doubleValue(), num(location, "longitude").doubleValue()) <= distance;
    }

    /** Great-circle distance in meters. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The PropertyLite of each property (the fields a list shows). */
    private static List<JsonObject> lites(List<JsonObject> properties) {
        List<JsonObject> lites = new ArrayList<>();
        for (JsonObject p : properties) {
            JsonObject lite = copy(p, "availability", "currency", "estatus", "frontImage", "location", "operationType", "outNumber", "propertyType", "street");
            lite.addProperty("id", String.valueOf(id(p)));
            lite.add("price", p.get("askingPrice"));
            lite.add("brand", p.get("propertyBrand"));
            lite.add("addresVisibility", p.get("addressVisibility"));
            lite.add("ampiproperty", p.get("ampiProperty"));
            lites.add(lite);
        }
        return lites;
    }

    // Answers

    /** A page of items: "limit" (default 25) from the offset in the cursor parameter. */
    static Response page(Request r, String cursorName, List<JsonObject> items) {
        String cursor = r.param(cursorName);
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int limit = r.param("limit") == null ? DEFAULT_LIMIT : Integer.parseInt(r.param("limit"));
        int to = Math.min(items.size(), from + limit);
        JsonObject answer = new JsonObject();
        answer.add("items", outAll(items.subList(Math.min(from, to), to)));
        if (to < items.size()) {
            answer.addProperty("nextPageToken", String.valueOf(to));
        }
        return Response.json(200, answer);
    }

    private static Response ok(String name, JsonObject value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        if (name != null) {
            answer.add(name, value == null ? null : out(value));
        }
        return Response.json(200, answer);
    }

    private static Response fail(String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", -1);
        answer.addProperty("description", description);
        return Response.json(200, answer);
    }

    private static Response found(Store store, String collection, String id, String name) {
        JsonObject object = store.byId(collection, Long.parseLong(id));
        return object == null ? fail("No encontrado") : ok(name, object);
    }

    private static Response archive(Store store, String id, boolean archived) {
        JsonObject property = store.byId("properties", Long.parseLong(id));
        if (property == null || bool(property, "archived") == archived) {
            return fail(property == null ? "Propiedad no encontrada" : "La propiedad ya está en ese estado");
        }
        property.addProperty("archived", archived);
        return ok("property", property);
    }

    private static Response createUser(Store store, JsonObject user, String adminId) {
        user.remove("id");
        if (userByEmail(store, str(user, "email")) != null) {
            return fail("El correo ya está registrado");
        }
        JsonObject stored = store.insert("users", user);
        stored.addProperty("adminId", adminId != null ? adminId : String.valueOf(id(stored)));
        return ok("user", stored);
    }

    private static JsonObject dynamicLink(BackendServer server, String operation, JsonObject user) {
        JsonObject link = new JsonObject();
        link.addProperty("shortLink", server.url() + "link/" + operation + "/" + id(user));
        return link;
    }

    private static Response link(BackendServer server, Store store, Request r, JsonArray propertyIds) {
        JsonObject link = new JsonObject();
        link.addProperty("adminId", r.param("adminId"));
        link.addProperty("name", r.param("name"));
        link.addProperty("type", propertyIds == null ? 0 : 1);
        link.add("propertyIds", propertyIds);
        store.insert("links", link);
        link.addProperty("url", server.url() + "xml/" + id(link) + ".xml");
        return ok("linkPropertiesPortal", link);
    }

    // JSON helpers

    private static JsonObject userByEmail(Store store, String email) {
        return store.first("users", u -> str(u, "email").equalsIgnoreCase(String.valueOf(email)));
    }

    /** The JSON body (the client gzips what it sends). */
    private static JsonObject body(Request r) throws IOException {
        List<String> encoding = r.headers.get("Content-Encoding");
        String text = encoding != null && encoding.contains("gzip")
                ? new String(new GZIPInputStream(new ByteArrayInputStream(r.body)).readAllBytes(), StandardCharsets.UTF_8) : r.bodyText();
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        return json == null || !json.isJsonObject() ? new JsonObject() : json.getAsJsonObject();
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    /** A stored object from one the app sent: its key {"id": "5"} becomes the numeric id. */
    private static JsonObject in(JsonObject o) {
        JsonObject copy = o.deepCopy();
        if (o.has("id") && o.get("id").isJsonObject()) {
            copy.add("id", o.getAsJsonObject("id").get("id"));
        }
        if (copy.has("id") && copy.get("id").isJsonPrimitive()) {
            copy.addProperty("id", copy.get("id").getAsLong());
        }
        return copy;
    }

    /** A stored object as the app reads it: the id as a key, no password. */
    private static JsonObject out(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("password");
        if (o.has("id") && o.get("id").isJsonPrimitive()) {
            JsonObject key = new JsonObject();
            key.addProperty("id", o.get("id").getAsString());
            copy.add("id", key);
        }
        return copy;
    }

    private static JsonArray outAll(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(o -> array.add(o.has("id") && o.get("id").isJsonPrimitive() && !(o.get("id").getAsJsonPrimitive().isString()) ? out(o) : o));
        return array;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (from.has(field)) {
                copy.add(field, from.get(field));
            }
        }
        return copy;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Number num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || str(o, field).isEmpty() ? 0 : Double.parseDouble(e.getAsString());
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
