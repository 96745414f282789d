/*
 * Mirrors one geocoder result, with field names matching its JSON members, and exposes address
 * parts through named getters. Each of those getters calls component with one type string.
 * component walks the component list in order and returns the long name of the first match, or
 * null when nothing matches.
 */
package com.cyteza.globalmls.data.db.model.google;

import java.util.List;

/**
 * One result of Google's geocoder: the address components, each with its types, and the geometry.
 */
public class Result {

    /**
     * Named exactly like the JSON members, in snake case.
     */
    private List<AddressComponent> address_components;
    private String formatted_address;
    private Geometry geometry;
    private List<String> types;

    public static class AddressComponent {
        private String long_name;
        private String short_name;
        private List<String> types;

        public String getLong_name() {
            return long_name;
        }

        public List<String> getTypes() {
            return types;
        }
    }

    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * Primitive doubles, so a missing coordinate reads as 0.0.
         */
        private double lat;
        private double lng;

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }
    }

    /**
     * The long name of the first component of the given type, or null.
     */
    private String component(String type) {
        // A null component list, or a component with no types, yields no match rather than an
        // exception.
        if (address_components != null) {
            for (AddressComponent component : address_components) {
                // An exact match against one entry of the list. A component typed ["sublocality",
                // "political"] matches "sublocality", while one typed only ["sublocality_level_1"]
                // does not.
                if (component.getTypes() != null && component.getTypes().contains(type)) {
                    // When several components share a type, the first one in the list wins.
                    return component.getLong_name();
                }
            }
        }
        return null;
    }

    public String getCountry() {
        return component("country");
    }

    public String getZipCode() {
        return component("postal_code");
    }

    public String getAdministrativeAreaLevel1() {
        return component("administrative_area_level_1");
    }

    public String getAdministrativeAreaLevel2() {
        return component("administrative_area_level_2");
    }

    public String getAdministrativeAreaLevel3() {
        return component("administrative_area_level_3");
    }

    public String getSubLocality() {
        return component("sublocality");
    }

    public String getRoute() {
        return component("route");
    }

    public String getStreetNumber() {
        return component("street_number");
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<String> getTypes() {
        return types;
    }
}
