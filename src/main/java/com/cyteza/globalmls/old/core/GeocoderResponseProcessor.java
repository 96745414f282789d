/*
 * Parses Geocoding JSON once in the constructor. Every type of every component of the first result
 * goes into a GeocoderAddressComponents, and the geometry location goes into latitude and
 * longitude. Text that isn't a JSON object makes the constructor throw.
 */
package com.cyteza.globalmls.old.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * Reads the first result of a Geocoding API answer (JSON text): its address components and the
 * location of its geometry. With no result there are neither (both null).
 */
public class GeocoderResponseProcessor implements Serializable {

    private GeocoderAddressComponents addressComponents;
    private Double latitude;
    private Double longitude;

    public GeocoderResponseProcessor(String json) {
        JsonArray results = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("results");
        if (results == null || results.size() == 0) {
            return;
        }
        // The components object exists as soon as there is a result, even one with no
        // address_components.
        addressComponents = new GeocoderAddressComponents();
        JsonObject result = results.get(0).getAsJsonObject();
        if (result.has("address_components")) {
            for (JsonElement element : result.getAsJsonArray("address_components")) {
                JsonObject component = element.getAsJsonObject();
                // Each component is stored under every type it lists. Types that put doesn't know,
                // such as "political", are ignored, and a later component with the same type
                // overwrites an earlier one.
                for (JsonElement type : component.getAsJsonArray("types")) {
                    addressComponents.put(type.getAsString(), component.get("long_name").getAsString());
                }
            }
        }
        if (result.has("geometry") && result.getAsJsonObject("geometry").has("location")) {
            JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
            latitude = location.get("lat").getAsDouble();
            longitude = location.get("lng").getAsDouble();
        }
    }

    public GeocoderAddressComponents getAddressComponents() {
        return addressComponents;
    }

    /**
     * Null when the result had no geometry location.
     */
    public LatLng getLocation() {
        return latitude == null ? null : new LatLng(latitude, longitude);
    }
}
