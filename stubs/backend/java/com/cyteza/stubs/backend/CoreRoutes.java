/*
 * Part of the backend stand-in (see BackendServer): the app's sign-in and account routes and the
 * common channel's utilities, as AppApiHelper and CommonChannelService name them. Users are stored
 * with their MD5 password (the app checks the current one against it) and an "active" flag that the
 * answers leave out.
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class CoreRoutes {
    static final String APP = "/_ah/api/cyteza/v1/";
    static final String COMMON = "/_ah/api/common/v1/";

    private CoreRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("POST", APP + "users/signIn", req -> {
            Map<String, String> form = form(req);
            JsonObject user = userByEmail(store, form.get("email"));
            if (user == null) return envelope(471, null);
            if (!user.get("password").getAsString().equals(form.get("password"))) return envelope(472, null);
            if (user.has("active") && !user.get("active").getAsBoolean()) return envelope(403, null);
            if (form.get("fcmToken") != null) user.addProperty("fcmToken", form.get("fcmToken"));
            return envelope(200, account(store, user));
        });
        s.route("POST", APP + "users/recoverPassword", req ->
                envelope(userByEmail(store, form(req).get("email")) == null ? 471 : 200, null));
        s.route("POST", APP + "users/resendValidationEmail", req ->
                envelope(userByEmail(store, form(req).get("email")) == null ? 471 : 200, null));
        s.route("GET", APP + "users/{userId}/account", req -> {
            JsonObject user = store.byId("users", Long.parseLong(req.param("userId")));
            return user == null ? envelope(404, null) : envelope(200, account(store, user));
        });
        s.route("PUT", APP + "accounts", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject sent = body.getAsJsonObject("user");
            JsonObject user = sent == null || !sent.has("id") ? null : store.byId("users", sent.get("id").getAsLong());
            if (user == null) return envelope(404, null);
            for (String key : sent.keySet()) {
                if (!key.equals("active") && !(key.equals("password") && sent.get(key).isJsonNull())) user.add(key, sent.get(key));
            }
            if (body.has("office") && body.get("office").isJsonObject()) store.save("offices", body.getAsJsonObject("office"));
            if (body.has("bCard") && body.get("bCard").isJsonObject()) {
                JsonObject card = body.getAsJsonObject("bCard");
                card.addProperty("userId", user.get("id").getAsLong());
                store.save("bcards", card);
            }
            return envelope(200, account(store, user));
        });
        s.route("POST", APP + "users/signOut", req -> {
            String token = form(req).get("fcmToken");
            for (JsonObject user : store.find("users", u -> u.has("fcmToken") && u.get("fcmToken").getAsString().equals(token))) {
                user.remove("fcmToken");
            }
            JsonObject done = new JsonObject();
            done.addProperty("code", 200);
            return envelope(200, done);
        });
        s.route("GET", COMMON + "utils", req -> {
            JsonObject limitPrice = new JsonObject();
            limitPrice.add("propertyRanges", store.collection("propertyRanges"));
            limitPrice.add("bannerPrice", store.value("bannerPrice"));
            JsonObject utils = new JsonObject();
            utils.add("cers", store.collection("currencies"));
            utils.add("limitPrice", limitPrice);
            utils.add("bCard", store.collection("cardTemplates"));
            return envelope(200, utils);
        });
    }

    /** The REST envelope of one record: {code, item}. */
    static Response envelope(int code, JsonElement item) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        if (item != null) body.add("item", item);
        return Response.json(200, body);
    }

    /** The fields of a form-encoded body. */
    static Map<String, String> form(Request req) {
        Map<String, String> form = new HashMap<>();
        for (String pair : req.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static JsonObject userByEmail(Store store, String email) {
        return email == null ? null : store.first("users", u -> u.get("email").getAsString().equalsIgnoreCase(email.trim()));
    }

    /** The signed account of a user: the user (with its MD5 password, without flags), the office and the card. */
    static JsonObject account(Store store, JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("active");
        shown.remove("fcmToken");
        JsonObject account = new JsonObject();
        account.add("user", shown);
        if (user.has("officeId") && !user.get("officeId").isJsonNull()) {
            account.add("office", store.byId("offices", user.get("officeId").getAsLong()));
        }
        long id = user.get("id").getAsLong();
        account.add("bCard", store.first("bcards", c -> c.has("userId") && c.get("userId").getAsLong() == id));
        return account;
    }
}
