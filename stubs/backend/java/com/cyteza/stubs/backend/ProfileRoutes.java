/*
 * Part of the backend stand-in (see BackendServer): Google's reverse geocoder, answered from the
 * addresses the store knows (offices and the seed's "addresses") near the asked point, nearest first; where
 * none is, or a place of the seed is nearer, the nearest place (PropertyRoutes.geocode).
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ProfileRoutes {
    /** Google's component types of the Address fields. */
    private static final String[][] COMPONENTS = {{"country", "country"}, {"postalCode", "postal_code"},
            {"state", "administrative_area_level_1"}, {"city", "administrative_area_level_2"}, {"township", "administrative_area_level_3"},
            {"colony", "sublocality"}, {"street", "route"}, {"outdoorNumber", "street_number"}};
    /** How far (metres) a known address may lie from the asked point. */
    private static final double NEAR = 300;

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("GET", CoreRoutes.APP + "geocode", req -> {
            // A missing or malformed latlng throws here, where Google answers INVALID_REQUEST.
            String[] latLng = req.param("latlng").split(",");
            double lat = Double.parseDouble(latLng[0]), lng = Double.parseDouble(latLng[1]);
            List<JsonObject> addresses = new ArrayList<>();
            for (String collection : new String[]{"offices", "addresses"}) {
                for (JsonObject o : store.find(collection, o -> o.has("address") && o.get("address").isJsonObject()
                        && o.getAsJsonObject("address").has("location"))) {
                    if (metres(lat, lng, o.getAsJsonObject("address").getAsJsonObject("location")) <= NEAR) addresses.add(o.getAsJsonObject("address"));
                }
            }
            addresses.sort(Comparator.comparingDouble(a -> metres(lat, lng, a.getAsJsonObject("location"))));
            if (addresses.isEmpty() || PropertyRoutes.nearestPlaceKm(store, lat, lng) * 1000 < metres(lat, lng, addresses.get(0).getAsJsonObject("location"))) {
                return PropertyRoutes.geocode(store, req.param("latlng"));
            }
            JsonArray results = new JsonArray();
            for (JsonObject address : addresses) results.add(result(address));
            JsonObject body = new JsonObject();
            body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            body.add("results", results);
            return Response.json(200, body);
        });
    }

    /** A geocoder result of a stored address: its components by type and its point. */
    private static JsonObject result(JsonObject address) {
        JsonArray components = new JsonArray();
        List<String> parts = new ArrayList<>();
        for (String[] c : COMPONENTS) {
            if (!address.has(c[0]) || address.get(c[0]).isJsonNull()) continue;
            JsonObject component = new JsonObject();
            // short_name repeats long_name. Google often gives an abbreviated form here, such as a
            // state or country code.
            component.addProperty("long_name", address.get(c[0]).getAsString());
            component.addProperty("short_name", address.get(c[0]).getAsString());
            JsonArray types = new JsonArray();
            types.add(c[1]);
            component.add("types", types);
            components.add(component);
            parts.add(0, address.get(c[0]).getAsString());
        }
        JsonObject location = new JsonObject();
        location.add("lat", address.getAsJsonObject("location").get("latitude"));
        location.add("lng", address.getAsJsonObject("location").get("longitude"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.addProperty("formatted_address", String.join(", ", parts));
        result.add("geometry", geometry);
        JsonArray types = new JsonArray();
        types.add(address.has("outdoorNumber") ? "street_address" : "administrative_area_level_1");
        result.add("types", types);
        return result;
    }

    /** Distance in metres (equirectangular, fine at these distances). */
    private static double metres(double lat, double lng, JsonObject to) {
        double dLat = Math.toRadians(to.get("latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(to.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return 6371000 * Math.hypot(dLat, dLng);
    }
}
