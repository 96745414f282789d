/*
 * Part of the backend stand-in (see BackendServer): the ad editor's property routes as AppApiHelper
 * names them (load by id or by SKU, save, publish, hide, archive, unarchive, delete, delete files),
 * Google's reverse geocoder, answered from the seed's "places", and Google's static map (a plain image
 * of the asked size, for the brochure). A property is one object of
 * "properties": the Property's fields plus its "images", "spherics", "videos" and "files"; an archived
 * one carries "archived": true. A property that isn't there answers 471.
 */
package com.cyteza.stubs.backend;

import static com.cyteza.stubs.backend.CoreRoutes.APP;
import static com.cyteza.stubs.backend.CoreRoutes.envelope;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

final class PropertyRoutes {
    private static final String[] PARTS = {"images", "spherics", "videos", "files"};
    /** Days an announcement lasts. */
    private static final int PUBLISH_DAYS = 90;
    /** Farther than this from every place, the geocoder finds nothing. */
    private static final double GEOCODE_RADIUS_KM = 100;

    private PropertyRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("GET", APP + "properties/{id}", req -> complete(store, property(store, req)));
        s.route("GET", APP + "offices/{officeId}/properties/sku/{sku}", req -> complete(store, store.first("properties",
                p -> p.has("officeId") && p.get("officeId").getAsLong() == Long.parseLong(req.param("officeId"))
                        && p.has("sku") && req.param("sku").equals(p.get("sku").getAsString()))));
        s.route("POST", APP + "properties", req -> save(store, req.json().getAsJsonObject()));
        s.route("POST", APP + "properties/{id}/publish", req -> {
            JsonObject p = property(store, req);
            if (p == null) return envelope(471, null);
            LocalDate today = LocalDate.now();
            p.addProperty("status", "ANNOUNCED");
            p.getAsJsonObject("propertyInfo").addProperty("startPublishDate", date(today));
            p.getAsJsonObject("propertyInfo").addProperty("endPublishDate", date(today.plusDays(PUBLISH_DAYS)));
            p.addProperty("changeDate", date(today));
            return envelope(200, withoutParts(p));
        });
        // Only size is read: center, zoom, markers, key and scale are ignored, whereas Google's
        // Static Maps API draws the map those parameters describe and caps the size it will
        // render.
        s.route("GET", "/maps/api/staticmap", req -> {
            String[] size = req.param("size").split("x");
            BufferedImage map = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < map.getWidth(); x++) {
                for (int y = 0; y < map.getHeight(); y++) map.setRGB(x, y, 0xCFE3C8);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(map, "png", png);
            return new Response(200, "image/png", png.toByteArray());
        });
        s.route("POST", APP + "properties/{id}/hide", req -> status(store, req, "status", "HIDDEN"));
        s.route("POST", APP + "properties/{id}/archive", req -> status(store, req, "archived", true));
        s.route("POST", APP + "properties/{id}/unarchive", req -> status(store, req, "archived", false));
        s.route("DELETE", APP + "properties/{id}", req -> envelope(store.remove("properties", Long.parseLong(req.param("id"))) ? 200 : 471, null));
        s.route("POST", APP + "properties/files/delete", req -> {
            Set<Long> ids = new HashSet<>();
            for (JsonElement f : req.json().getAsJsonObject().getAsJsonArray("pFiles")) {
                ids.add(f.getAsJsonObject().get("id").getAsLong());
            }
            for (JsonObject p : store.find("properties", p -> true)) {
                for (String part : PARTS) {
                    JsonArray files = p.has(part) ? p.getAsJsonArray(part) : new JsonArray();
                    for (int i = files.size() - 1; i >= 0; i--) {
                        JsonElement id = files.get(i).getAsJsonObject().get("id");
                        if (id != null && !id.isJsonNull() && ids.contains(id.getAsLong())) files.remove(i);
                    }
                }
            }
            return envelope(200, null);
        });
    }

    /** The property the path's {id} names, unless archived or missing. */
    private static JsonObject property(Store store, Request req) {
        JsonObject p = store.byId("properties", Long.parseLong(req.param("id")));
        return p == null || (p.has("archived") && p.get("archived").getAsBoolean()) ? null : p;
    }

    private static Response status(Store store, Request req, String field, Object value) {
        JsonObject p = store.byId("properties", Long.parseLong(req.param("id")));
        if (p == null) return envelope(471, null);
        if (value instanceof Boolean) p.addProperty(field, (Boolean) value);
        else p.addProperty(field, (String) value);
        p.addProperty("changeDate", date(LocalDate.now()));
        return envelope(200, null);
    }

    /** The CompleteProperty of a stored property: its Property, files, office, the office's users and its leads. */
    private static Response complete(Store store, JsonObject p) {
        if (p == null) return envelope(471, null);
        JsonObject complete = new JsonObject();
        complete.add("property", withoutParts(p));
        for (String part : PARTS) {
            complete.add(part, p.has(part) ? p.get(part).deepCopy() : new JsonArray());
        }
        long officeId = p.get("officeId").getAsLong();
        JsonObject office = store.byId("offices", officeId);
        if (office != null) complete.add("office", office.deepCopy());
        JsonArray authUsers = new JsonArray();
        for (JsonObject user : store.find("users", u -> u.has("officeId") && u.get("officeId").getAsLong() == officeId)) {
            JsonObject copy = user.deepCopy();
            copy.remove("password");
            copy.remove("active");
            authUsers.add(copy);
        }
        complete.add("authUsers", authUsers);
        complete.add("leadInfo", CrmRoutes.leadInfo(store, p));
        return envelope(200, complete);
    }

    /** Stores the sent CompleteProperty (a property id of 0 creates one) and answers it as stored. */
    private static Response save(Store store, JsonObject sent) {
        JsonObject p = sent.getAsJsonObject("property").deepCopy();
        long id = p.has("id") && !p.get("id").isJsonNull() ? p.get("id").getAsLong() : 0;
        JsonObject old = id == 0 ? null : store.byId("properties", id);
        if (id != 0 && old == null) return envelope(471, null);
        long nextFileId = maxFileId(store) + 1;
        String today = date(LocalDate.now());
        p.addProperty("changeDate", Integer.parseInt(today));
        p.addProperty("creationDate", old == null ? Integer.parseInt(today) : old.get("creationDate").getAsInt());
        if (old == null) {
            p.addProperty("id", 0);
            store.insert("properties", p);
        } else {
            if (old.has("authorizedOffices")) p.add("authorizedOffices", old.get("authorizedOffices"));
            store.save("properties", p);
        }
        for (String part : PARTS) {
            JsonArray files = sent.has(part) && sent.get(part).isJsonArray() ? sent.getAsJsonArray(part).deepCopy() : new JsonArray();
            for (JsonElement f : files) {
                JsonObject file = f.getAsJsonObject();
                if (!file.has("id") || file.get("id").isJsonNull() || file.get("id").getAsLong() == 0) {
                    file.addProperty("id", nextFileId++);
                }
                file.addProperty("propertyId", p.get("id").getAsLong());
            }
            p.add(part, files);
        }
        return complete(store, p);
    }

    /** The highest file id of all stored properties. */
    private static long maxFileId(Store store) {
        long max = 0;
        for (JsonObject p : store.find("properties", p -> true)) {
            for (String part : PARTS) {
                for (JsonElement f : p.has(part) ? p.getAsJsonArray(part) : new JsonArray()) {
                    JsonElement id = f.getAsJsonObject().get("id");
                    if (id != null && !id.isJsonNull()) max = Math.max(max, id.getAsLong());
                }
            }
        }
        return max;
    }

    private static JsonObject withoutParts(JsonObject p) {
        JsonObject copy = p.deepCopy();
        for (String part : PARTS) {
            copy.remove(part);
        }
        copy.remove("archived");
        return copy;
    }

    private static String date(LocalDate day) {
        return day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The nearest place of the seed, or null when the seed has none. */
    private static JsonObject nearestPlace(Store store, double lat, double lng) {
        JsonObject nearest = null;
        for (JsonObject place : store.find("places", p -> true)) {
            if (nearest == null || placeKm(lat, lng, place) <= placeKm(lat, lng, nearest)) {
                nearest = place;
            }
        }
        return nearest;
    }

    private static double placeKm(double lat, double lng, JsonObject place) {
        return distanceKm(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
    }

    /** Kilometres to the nearest place of the seed. */
    static double nearestPlaceKm(Store store, double lat, double lng) {
        JsonObject nearest = nearestPlace(store, lat, lng);
        return nearest == null ? Double.MAX_VALUE : placeKm(lat, lng, nearest);
    }

    /** Google's reverse-geocoding answer for the nearest place of the seed within the radius. */
    static Response geocode(Store store, String latLng) {
        // Only latlng is read here, whereas Google also takes key, language and result_type and
        // refuses a request that has no valid key.
        String[] parts = latLng.split(",");
        double lat = Double.parseDouble(parts[0]);
        double lng = Double.parseDouble(parts[1]);
        JsonObject nearest = nearestPlace(store, lat, lng);
        // At most one result comes back, built from a single seed place, while Google usually
        // answers several results, from the exact address out to the country, each with a
        // place_id.
        if (nearest != null && placeKm(lat, lng, nearest) > GEOCODE_RADIUS_KM) {
            nearest = null;
        }
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (nearest != null) {
            JsonArray components = new JsonArray();
            String[][] types = {{"number", "street_number"}, {"street", "route"}, {"colony", "sublocality"},
                    {"township", "administrative_area_level_3"}, {"city", "administrative_area_level_2"},
                    {"state", "administrative_area_level_1"}, {"country", "country"}, {"postalCode", "postal_code"}};
            StringBuilder formatted = new StringBuilder();
            for (String[] t : types) {
                String name = nearest.get(t[0]).getAsString();
                JsonObject component = new JsonObject();
                component.addProperty("long_name", name);
                // short_name copies long_name, whereas Google often gives an abbreviation here,
                // such as a state or country code.
                component.addProperty("short_name", name);
                JsonArray componentTypes = new JsonArray();
                componentTypes.add(t[1]);
                if (t[1].equals("sublocality")) componentTypes.add("political");
                component.add("types", componentTypes);
                components.add(component);
                formatted.append(formatted.length() == 0 ? "" : ", ").append(name);
            }
            JsonObject location = new JsonObject();
            location.addProperty("lat", nearest.get("lat").getAsDouble());
            location.addProperty("lng", nearest.get("lng").getAsDouble());
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.add("address_components", components);
            result.addProperty("formatted_address", formatted.toString());
            result.add("geometry", geometry);
            JsonArray resultTypes = new JsonArray();
            // Every result is typed street_address whatever the place, while Google types each
            // result by what it matched.
            resultTypes.add("street_address");
            result.add("types", resultTypes);
            results.add(result);
        }
        answer.addProperty("status", nearest != null ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        return Response.json(200, answer);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
