/*
 * Part of the backend stand-in (see BackendServer): Google's Geocoding API as old/network's
 * GeocodingAPIHandler calls it (GET maps/api/geocode/json with "latlng=lat,lng" or "address=...").
 * Answers come from the seed's "geocoderPlaces" (old.json) in Google's JSON form: reverse geocoding gives the
 * nearest place within 5 km, forward geocoding the place whose address holds every word asked for;
 * otherwise ZERO_RESULTS.
 */
package com.cyteza.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class OldRoutes {
    private static final String[] PARTS = {"street_number", "route", "sublocality_level_1", "locality",
            "administrative_area_level_2", "administrative_area_level_1", "country", "postal_code"};

    private OldRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        // Any key, language or region parameter is ignored here, whereas Google's Geocoding API
        // refuses a request that has no valid key.
        s.route("GET", "/maps/api/geocode/json", req -> {
            List<JsonObject> places = store.find("geocoderPlaces", p -> true);
            JsonObject found = null;
            if (req.param("latlng") != null) {
                String[] ll = req.param("latlng").split(",");
                double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
                found = places.stream().min(Comparator.comparingDouble(p -> km(p, lat, lng)))
                        .filter(p -> km(p, lat, lng) <= 5).orElse(null);
            } else if (req.param("address") != null) {
                String asked = plain(req.param("address")).replace('+', ' ').trim();
                String[] words = asked.split("[\\s,]+");
                found = asked.isEmpty() ? null : places.stream().filter(p -> {
                    String text = plain(formatted(p));
                    for (String w : words) if (!w.isEmpty() && !text.contains(w)) return false;
                    return true;
                }).findFirst().orElse(null);
            }
            JsonObject answer = new JsonObject();
            JsonArray results = new JsonArray();
            // At most one result is given, unlike Google, which can answer several candidates for
            // one query.
            if (found != null) results.add(result(found));
            answer.add("results", results);
            answer.addProperty("status", found != null ? "OK" : "ZERO_RESULTS");
            return BackendServer.Response.json(200, answer);
        });
    }

    private static JsonObject result(JsonObject place) {
        JsonObject result = new JsonObject();
        JsonArray components = new JsonArray();
        for (String part : PARTS) {
            if (!place.has(part)) continue;
            JsonObject component = new JsonObject();
            component.addProperty("long_name", place.get(part).getAsString());
            // short_name repeats long_name and each component carries a single type, whereas
            // Google often abbreviates short_name and adds types such as political.
            component.addProperty("short_name", place.get(part).getAsString());
            JsonArray types = new JsonArray();
            types.add(part);
            component.add("types", types);
            components.add(component);
        }
        result.add("address_components", components);
        result.addProperty("formatted_address", formatted(place));
        JsonObject location = new JsonObject();
        location.addProperty("lat", place.get("lat").getAsDouble());
        location.addProperty("lng", place.get("lng").getAsDouble());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        return result;
    }

    private static String formatted(JsonObject p) {
        return p.get("route").getAsString() + " " + p.get("street_number").getAsString() + ", " + p.get("sublocality_level_1").getAsString()
                + ", " + p.get("postal_code").getAsString() + " " + p.get("locality").getAsString() + ", " + p.get("administrative_area_level_1").getAsString()
                + ", " + p.get("country").getAsString();
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static double km(JsonObject p, double lat, double lng) {
        double dLat = Math.toRadians(p.get("lat").getAsDouble() - lat), dLng = Math.toRadians(p.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
