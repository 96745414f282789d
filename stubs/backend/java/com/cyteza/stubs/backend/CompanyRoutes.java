/*
 * Part of the backend stand-in (see BackendServer): an office's workers, the shared-commission
 * requests on its properties and its archived properties, as AppApiHelper names the routes.
 * Shared commissions are stored with the ids of their property and aspirant user; the answers
 * join the property (propertyLite) and the aspirant (authUser) from the store.
 */
package com.cyteza.stubs.backend;

import static com.cyteza.stubs.backend.CoreRoutes.APP;
import static com.cyteza.stubs.backend.CoreRoutes.account;
import static com.cyteza.stubs.backend.CoreRoutes.envelope;
import static com.cyteza.stubs.backend.CoreRoutes.userByEmail;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CompanyRoutes {
    /** Archived properties per page. */
    static final int PAGE_SIZE = 10;
    /** StatusSharedCommissionEnum's order, by which the requests are grouped. */
    private static final List<String> STATUS = List.of("NONE", "PENDING", "AUTHORIZED", "IGNORED");

    private CompanyRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("GET", APP + "offices/{officeId}/users", req -> {
            JsonArray items = new JsonArray();
            for (JsonObject user : store.find("users", inOffice(id(req, "officeId")))) items.add(account(store, user).get("user"));
            return items(items, null);
        });
        s.route("POST", APP + "offices/{officeId}/users", req -> {
            JsonObject user = req.json().getAsJsonObject();
            if (store.byId("offices", id(req, "officeId")) == null) return envelope(404, null);
            if (!user.has("email") || userByEmail(store, user.get("email").getAsString()) != null) return envelope(470, null);
            user.remove("id");
            user.remove("password");
            user.addProperty("officeId", id(req, "officeId"));
            user.addProperty("verified", false);
            user.addProperty("active", true);
            return envelope(200, account(store, store.insert("users", user)).get("user"));
        });
        s.route("DELETE", APP + "users/{id}", req -> envelope(store.remove("users", id(req, "id")) ? 200 : 404, null));
        s.route("POST", APP + "users/{id}/validate", req -> {
            JsonObject user = store.byId("users", id(req, "id"));
            if (user == null) return envelope(404, null);
            user.addProperty("invitationsSent", user.has("invitationsSent") ? user.get("invitationsSent").getAsInt() + 1 : 1);
            return envelope(200, null);
        });

        s.route("GET", APP + "offices/{officeId}/commissions", req ->
                commissions(store, inOffice(id(req, "officeId"))));
        s.route("GET", APP + "properties/{id}/commissions", req -> {
            long propertyId = id(req, "id");
            String status = req.param("status");
            return commissions(store, c -> c.get("propertyId").getAsLong() == propertyId
                    && (status == null || status.isEmpty() || c.get("status").getAsString().equals(status)));
        });
        s.route("POST", APP + "commissions/{id}/accept", req -> {
            JsonObject commission = store.byId("sharedCommissions", id(req, "id"));
            if (commission == null) return envelope(404, null);
            commission.addProperty("status", "AUTHORIZED");
            commission.addProperty("realLocation", Boolean.parseBoolean(req.param("request")));
            commission.addProperty("visibleOwner", Boolean.parseBoolean(req.param("block")));
            JsonObject aspirant = store.byId("users", commission.get("aspirantUserId").getAsLong());
            JsonObject owner = store.byId("offices", commission.get("officeId").getAsLong());
            if (aspirant != null && owner != null) NotificationRoutes.notifyOffice(store, aspirant.get("officeId").getAsLong(),
                    "AUTHORIZE_COMMISSION", owner.get("name").getAsString(), commission.get("propertyId").getAsLong());
            return envelope(200, null);
        });
        s.route("POST", APP + "commissions/{id}/ignore", req -> {
            JsonObject commission = store.byId("sharedCommissions", id(req, "id"));
            if (commission == null) return envelope(404, null);
            if (!commission.get("status").getAsString().equals("PENDING")) return envelope(409, null);
            commission.addProperty("status", "IGNORED");
            return envelope(200, null);
        });

        s.route("GET", APP + "offices/{officeId}/properties/archived", req -> {
            List<JsonObject> archived = store.find("properties", inOffice(id(req, "officeId"))
                    .and(p -> p.has("archived") && p.get("archived").getAsBoolean()));
            archived.sort(Comparator.comparingLong(p -> p.get("id").getAsLong()));
            int from = req.param("cursor") == null || req.param("cursor").isEmpty() ? 0 : Integer.parseInt(req.param("cursor"));
            int to = Math.min(archived.size(), from + PAGE_SIZE);
            JsonArray items = new JsonArray();
            for (JsonObject property : archived.subList(Math.min(from, to), to)) items.add(property);
            return items(items, to < archived.size() ? String.valueOf(to) : null);
        });
        s.route("POST", APP + "properties/{id}/unarchive", req -> {
            JsonObject property = officeProperty(store, req);
            if (property == null) return envelope(404, null);
            property.addProperty("archived", false);
            return envelope(200, null);
        });
        s.route("DELETE", APP + "properties/{id}", req -> {
            JsonObject property = officeProperty(store, req);
            if (property == null) return envelope(404, null);
            store.remove("properties", property.get("id").getAsLong());
            return envelope(200, null);
        });
    }

    private static long id(Request req, String name) {
        return Long.parseLong(req.param(name));
    }

    private static Predicate<JsonObject> inOffice(long officeId) {
        return o -> o.has("officeId") && !o.get("officeId").isJsonNull() && o.get("officeId").getAsLong() == officeId;
    }

    /** The property of the path when the user of ?userId works in its office, else null. */
    private static JsonObject officeProperty(Store store, Request req) {
        JsonObject property = store.byId("properties", id(req, "id"));
        JsonObject user = req.param("userId") == null ? null : store.byId("users", id(req, "userId"));
        return property == null || user == null || !inOffice(property.get("officeId").getAsLong()).test(user) ? null : property;
    }

    /** The REST envelope of a list: {code, items, nextPageToken}. */
    private static Response items(JsonArray items, String nextPageToken) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("items", items);
        if (nextPageToken != null) body.addProperty("nextPageToken", nextPageToken);
        return Response.json(200, body);
    }

    /** The matching requests, grouped by status (newest first within one), with their property and aspirant. */
    private static Response commissions(Store store, Predicate<JsonObject> test) {
        List<JsonObject> found = store.find("sharedCommissions", test);
        found.sort(Comparator.<JsonObject>comparingInt(c -> STATUS.indexOf(c.get("status").getAsString()))
                .thenComparing(c -> -c.get("creationDate").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject stored : found) {
            JsonObject commission = stored.deepCopy();
            JsonObject property = store.byId("properties", stored.get("propertyId").getAsLong());
            if (property != null) {
                JsonObject lite = new JsonObject();
                for (String key : new String[]{"id", "type", "offering", "status", "price", "currency", "address", "features", "image"}) {
                    if (property.has(key)) lite.add(key, property.get(key));
                }
                commission.add("propertyLite", lite);
            }
            JsonObject aspirant = store.byId("users", stored.get("aspirantUserId").getAsLong());
            if (aspirant != null) {
                JsonObject auth = new JsonObject();
                auth.addProperty("userId", aspirant.get("id").getAsLong());
                auth.addProperty("name", (aspirant.get("name").getAsString() + " " + aspirant.get("lastName").getAsString()).trim());
                for (String key : new String[]{"email", "officeId", "whatsCode", "whatsApp"}) {
                    if (aspirant.has(key)) auth.add(key, aspirant.get(key));
                }
                if (aspirant.has("whatsApp")) auth.add("phone", aspirant.get("whatsApp"));
                if (aspirant.has("profileImage")) auth.add("image", aspirant.getAsJsonObject("profileImage").get("thumbnail"));
                JsonObject office = aspirant.has("officeId") ? store.byId("offices", aspirant.get("officeId").getAsLong()) : null;
                if (office != null) auth.add("companyName", office.get("name"));
                commission.add("authUser", auth);
            }
            list.add(commission);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("item", list);
        return Response.json(200, body);
    }
}
