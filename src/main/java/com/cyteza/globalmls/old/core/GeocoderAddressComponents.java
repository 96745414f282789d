package com.cyteza.globalmls.old.core;

import java.io.Serializable;

/**
 * The parts of an address that a geocoder result names, by the component types of the Geocoding
 * API (street_number, subpremise, route, sublocality_level_1, locality, administrative_area_level_1..3,
 * country, postal_code); streetNumber2 is the subpremise.
 */
public class GeocoderAddressComponents implements Serializable {

    /**
     * Every field stays null until put gives it a value, so a result without that part leaves it
     * null.
     */
    private String streetNumber;
    private String streetNumber2;
    private String route;
    private String sublocalityLv1;
    private String locality;
    private String administrativeAreaLv1;
    private String administrativeAreaLv2;
    private String administrativeAreaLv3;
    private String country;
    private String postalCode;

    /** Keeps the value under the first of the component's types that is an address part. */
    public void put(String type, String longName) {
        // Types outside this list are ignored. A later call with the same type replaces the
        // earlier value, and a component listed under several types fills each of them.
        switch (type) {
            case "street_number": streetNumber = longName; break;
            case "subpremise": streetNumber2 = longName; break;
            case "route": route = longName; break;
            case "sublocality_level_1": sublocalityLv1 = longName; break;
            case "locality": locality = longName; break;
            case "administrative_area_level_1": administrativeAreaLv1 = longName; break;
            case "administrative_area_level_2": administrativeAreaLv2 = longName; break;
            case "administrative_area_level_3": administrativeAreaLv3 = longName; break;
            case "country": country = longName; break;
            case "postal_code": postalCode = longName; break;
        }
    }

    public String getStreetNumber() { return streetNumber; }
    public String getStreetNumber2() { return streetNumber2; }
    public String getRoute() { return route; }
    public String getSublocalityLv1() { return sublocalityLv1; }
    public String getLocality() { return locality; }
    public String getAdministrativeAreaLv1() { return administrativeAreaLv1; }
    public String getAdministrativeAreaLv2() { return administrativeAreaLv2; }
    public String getAdministrativeAreaLv3() { return administrativeAreaLv3; }
    public String getCountry() { return country; }
    public String getPostalCode() { return postalCode; }
}
