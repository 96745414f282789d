/*
 * Part of the backend stand-in (see BackendServer): the property search of the map and list screens
 * (properties/query, properties/shared/query), as AppApiHelper names them, over the "properties" that
 * PropertyRoutes loads and saves, archived ones left out. They have the app's Property shape, plus
 * "authorizedOffices" (the offices a shared commission authorizes to list them). A page holds PAGE items;
 * nextPageToken is the next offset.
 */
package com.cyteza.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchRoutes {
    static final int PAGE = 6;
    private static final double FT2_PER_M2 = 10.764;

    private SearchRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("POST", CoreRoutes.APP + "properties/query", req -> {
            JsonObject f = req.json().getAsJsonObject();
            return page(req.param("cursor"), f, store.find("properties", p -> (isNull(f, "officeId") || num(p, "officeId") == num(f, "officeId"))
                    && (!bool(f, "mls") || bool(p.getAsJsonObject("propertyInfo"), "mls")) && matches(store, p, f)));
        });
        s.route("POST", CoreRoutes.APP + "properties/shared/query", req -> {
            JsonObject f = req.json().getAsJsonObject();
            return page(req.param("cursor"), f, store.find("properties", p -> p.has("authorizedOffices") && !isNull(f, "officeId")
                    && p.getAsJsonArray("authorizedOffices").contains(f.get("officeId")) && matches(store, p, f)));
        });
    }

    /** Unarchived and meeting the Filter's criteria; a missing, zero or NONE criterion doesn't filter. */
    static boolean matches(Store store, JsonObject p, JsonObject f) {
        JsonObject features = p.getAsJsonObject("features");
        String type = str(f, "type");
        double price = convert(store, p.get("price").getAsDouble(), str(p, "currency"), str(f, "currency"));
        double area = dbl(features, "mainArea") * ("FT2".equals(str(f, "areaUnit")) ? FT2_PER_M2 : 1);
        return !bool(p, "archived") && (isAny(str(f, "status")) || str(f, "status").equals(str(p, "status")))
                && (!bool(f, "exclusivity") || bool(p.getAsJsonObject("propertyInfo"), "exclusivity"))
                && (isAny(type) || type.equals(str(p, "type"))
                        || type.equals("RESIDENTIAL") && (str(p, "type").equals("HOUSE") || str(p, "type").equals("APARTMENT")))
                && (isAny(str(f, "offering")) || str(f, "offering").equals(str(p, "offering")))
                && (dbl(f, "downLimitPrice") <= 0 || price >= dbl(f, "downLimitPrice"))
                && (dbl(f, "upLimitPrice") <= 0 || price <= dbl(f, "upLimitPrice"))
                && dbl(features, "bedrooms") >= dbl(f, "bedrooms") && dbl(features, "bathrooms") >= dbl(f, "bathrooms")
                && dbl(features, "parkingSpaces") >= dbl(f, "parkingPlaces")
                && area >= dbl(f, "mainArea") && dbl(features, "roi") >= dbl(f, "roi")
                && hasExtras(p, f) && (dbl(f, "distance") <= 0 || distance(p, f) <= dbl(f, "distance"));
    }

    private static boolean hasExtras(JsonObject p, JsonObject f) {
        for (JsonElement extra : f.has("extras") && f.get("extras").isJsonArray() ? f.getAsJsonArray("extras") : new JsonArray()) {
            if (!bool(p.getAsJsonObject("amenities"), extra.getAsString())) return false;
        }
        return true;
    }

    /** Meters from the filter's location (0 without one). */
    private static double distance(JsonObject p, JsonObject f) {
        if (isNull(f, "location")) return 0;
        JsonObject from = f.getAsJsonObject("location"), at = p.getAsJsonObject("address").getAsJsonObject("location");
        return EndpointsRoutes.meters(dbl(from, "latitude"), dbl(from, "longitude"), dbl(at, "latitude"), dbl(at, "longitude"));
    }

    /** As the app's CurrencyUtils: the currencies' values are units per USD. */
    private static double convert(Store store, double price, String from, String to) {
        if (to.isEmpty() || from.equals(to)) return price;
        return price / rate(store, from) * rate(store, to);
    }

    private static double rate(Store store, String type) {
        JsonObject cer = store.first("currencies", c -> type.equals(str(c, "type")));
        return cer == null ? 1 : cer.get("value").getAsDouble();
    }

    /** The nearest first, PAGE of them from the offset in the cursor, as PropertyLite. */
    private static BackendServer.Response page(String cursor, JsonObject f, List<JsonObject> found) {
        found.sort(Comparator.comparingDouble((JsonObject p) -> distance(p, f)).thenComparingLong(p -> num(p, "id")));
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor), to = Math.min(found.size(), from + PAGE);
        JsonArray items = new JsonArray();
        for (JsonObject p : found.subList(Math.min(from, to), to)) {
            JsonObject lite = new JsonObject();
            for (String key : new String[]{"id", "type", "offering", "status", "price", "currency", "address", "features", "image"}) {
                lite.add(key, p.get(key));
            }
            items.add(lite);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("items", items);
        if (to < found.size()) body.addProperty("nextPageToken", String.valueOf(to));
        return BackendServer.Response.json(200, body);
    }

    private static boolean isAny(String value) {
        return value.isEmpty() || value.equals("NONE");
    }

    private static boolean isNull(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull();
    }

    private static String str(JsonObject o, String field) {
        return isNull(o, field) ? "" : o.get(field).getAsString();
    }

    private static double dbl(JsonObject o, String field) {
        return isNull(o, field) ? 0 : o.get(field).getAsDouble();
    }

    private static long num(JsonObject o, String field) {
        return isNull(o, field) ? 0 : o.get(field).getAsLong();
    }

    private static boolean bool(JsonObject o, String field) {
        return !isNull(o, field) && o.get(field).getAsBoolean();
    }
}
