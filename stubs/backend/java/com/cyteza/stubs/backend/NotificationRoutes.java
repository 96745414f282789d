/*
 * Part of the backend stand-in (see BackendServer): a user's notifications and an office's activity
 * log as AppApiHelper names them (listNotifications, deleteNotification, listLogs; paged, newest
 * first), and the shared-commission request, which notifies the property's office. Other routes
 * record what they do with notifyOffice and log.
 */
package com.cyteza.stubs.backend;

import static com.cyteza.stubs.backend.CoreRoutes.APP;
import static com.cyteza.stubs.backend.CoreRoutes.envelope;

import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

final class NotificationRoutes {
    static final String NOTIFICATIONS = "userNotifications";
    static final int PAGE_SIZE = 10;

    private NotificationRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("GET", APP + "users/{userId}/notifications", req -> page(req.param("cursor"),
                store.find(NOTIFICATIONS, n -> n.get("userId").getAsLong() == Long.parseLong(req.param("userId")))));
        s.route("DELETE", APP + "notifications/{id}", req -> {
            int code = store.remove(NOTIFICATIONS, Long.parseLong(req.param("id"))) ? 200 : 404;
            JsonObject done = new JsonObject();
            done.addProperty("code", code);
            return envelope(code, done);
        });
        // "page" counts the entries the app holds: the offset when no cursor is given.
        s.route("GET", APP + "offices/{officeId}/logs", req -> page(req.param("cursor") == null ? req.param("page") : req.param("cursor"),
                store.find("logs", l -> l.get("officeId").getAsLong() == Long.parseLong(req.param("officeId")))));
        s.route("POST", APP + "properties/{id}/commissions", req -> {
            JsonObject property = store.byId("properties", Long.parseLong(req.param("id")));
            JsonObject user = store.byId("users", Long.parseLong(req.param("userId")));
            if (property == null || !property.has("officeId") || user == null) return envelope(404, null);
            long propertyId = property.get("id").getAsLong(), userId = user.get("id").getAsLong();
            if (store.first("sharedCommissions", c -> c.get("propertyId").getAsLong() == propertyId
                    && c.get("aspirantUserId").getAsLong() == userId && "PENDING".equals(c.get("status").getAsString())) != null) {
                return envelope(470, null);
            }
            // As CompanyRoutes keeps them: the office of the property, the aspirant, epoch seconds.
            JsonObject commission = new JsonObject();
            commission.addProperty("officeId", property.get("officeId").getAsLong());
            commission.addProperty("propertyId", propertyId);
            commission.addProperty("aspirantUserId", userId);
            commission.addProperty("status", "PENDING");
            commission.addProperty("creationDate", System.currentTimeMillis() / 1000);
            store.insert("sharedCommissions", commission);
            JsonObject office = store.byId("offices", user.get("officeId").getAsLong());
            notifyOffice(store, property.get("officeId").getAsLong(), "SHARE_COMMISSION",
                    office == null ? user.get("name").getAsString() : office.get("name").getAsString(), propertyId);
            return envelope(200, commission);
        });
    }

    /**
     * Gives each user of the office the notification of a push message of this type
     * (SHARE_COMMISSION, AUTHORIZE_COMMISSION): its title/body keys, the body's argument, the property
     * it is about and its image, dated now.
     */
    static void notifyOffice(Store store, long officeId, String type, String bodyArg, long propertyId) {
        JsonObject property = store.byId("properties", propertyId);
        String imageUrl = property != null && property.has("image") ? property.get("image").getAsString() : null;
        for (JsonObject user : store.find("users", u -> u.has("officeId") && u.get("officeId").getAsLong() == officeId)) {
            JsonObject data = new JsonObject();
            data.addProperty("title_loc_key", type + "_TITLE");
            data.addProperty("body_loc_key", type + "_BODY");
            JsonArray args = new JsonArray();
            args.add(bodyArg);
            data.add("body_loc_args", args);
            JsonObject ids = new JsonObject();
            ids.addProperty("propertyId", String.valueOf(propertyId));
            data.add("ids", ids);
            data.addProperty("image_url", imageUrl);
            JsonObject message = new JsonObject();
            message.add("data", data);
            JsonObject notification = new JsonObject();
            notification.addProperty("userId", user.get("id").getAsLong());
            notification.addProperty("date", Integer.parseInt(now("yyyyMMdd")));
            notification.addProperty("time", Integer.parseInt(now("HHmmss")));
            notification.add("message", message);
            store.insert(NOTIFICATIONS, notification);
        }
    }

    /** Adds to the office's activity log that the user did this (a LogTypeEnum name) to the property. */
    static void log(Store store, long userId, String type, JsonObject property) {
        JsonObject user = store.byId("users", userId);
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        JsonObject args = new JsonObject();
        args.addProperty("user", user.get("name").getAsString() + " " + user.get("lastName").getAsString());
        args.addProperty("property", property.has("sku") ? property.get("sku").getAsString() : "#" + property.get("id").getAsLong());
        data.add("body_loc_args", args);
        JsonObject ids = new JsonObject();
        ids.addProperty("propertyId", property.get("id").getAsLong());
        data.add("ids", ids);
        JsonObject log = new JsonObject();
        log.addProperty("officeId", user.get("officeId").getAsLong());
        log.addProperty("userId", userId);
        log.addProperty("type", type);
        log.addProperty("date", Integer.parseInt(now("yyyyMMdd")));
        log.add("data", data);
        store.insert("logs", log);
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A page of the items, newest first (date, then time, then id), from the offset in cursor. */
    private static Response page(String cursor, List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("date").getAsLong() * 1000000
                + (o.has("time") ? o.get("time").getAsLong() : 0)).thenComparingLong(o -> o.get("id").getAsLong()).reversed());
        int from = Math.min(items.size(), cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor));
        int to = Math.min(items.size(), from + PAGE_SIZE);
        JsonArray page = new JsonArray();
        items.subList(from, to).forEach(page::add);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("items", page);
        if (to < items.size()) body.addProperty("nextPageToken", String.valueOf(to));
        return Response.json(200, body);
    }
}
