/*
 * Holds a postal address as separate string parts, plus two GeoPt points (an exact location and a
 * public one) and a visible flag. createFromJson maps the components of a geocoder Result into
 * those parts and sets both points when the result carries a geometry location. getShortAddress
 * and toString build display text through the private join helper, which drops empty parts. clone
 * gives the copy its own GeoPt objects, and equals compares every field.
 */
package com.cyteza.globalmls.data.db.model.manage;

import android.text.TextUtils;
import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.data.db.model.google.Result;
import com.cyteza.globalmls.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * A postal address with its exact location and the location shown to the public.
 */
public class Address implements Cloneable {

    private String country;
    private String postalCode;
    private String state;
    private String city;
    private String township;
    private String colony;
    private String street;
    private String outdoorNumber;
    private String interiorNumber;
    /**
     * Null when the geocoder result had no geometry location; PropertyLite.isValid checks this
     * field to decide whether a property can go on the map.
     */
    private GeoPt location;
    /**
     * createFromJson starts this equal to location, and nothing in this class keeps the two points
     * in step after that.
     */
    private GeoPt publicLocation;
    /**
     * Defaults to false, is not set by createFromJson, is copied by value in clone and is compared
     * in equals.
     */
    private boolean visible;

    /**
     * Fills an address from a geocoder result; the public location starts as a copy of the exact one.
     */
    public static Address createFromJson(Result result) {
        // interiorNumber and visible are not set here, so a new address has null and false for
        // them.
        Address address = new Address();
        address.setCountry(result.getCountry());
        address.setPostalCode(result.getZipCode());
        // State, city, township and colony come from administrative levels 1, 2 and 3 and then the
        // sub-locality, in that order.
        address.setState(result.getAdministrativeAreaLevel1());
        address.setCity(result.getAdministrativeAreaLevel2());
        address.setTownship(result.getAdministrativeAreaLevel3());
        address.setColony(result.getSubLocality());
        address.setStreet(result.getRoute());
        address.setOutdoorNumber(result.getStreetNumber());
        // Both the geometry and its location are checked, so a result that lacks either leaves
        // location and publicLocation null instead of failing.
        if (result.getGeometry() != null && result.getGeometry().getLocation() != null) {
            // Latitude and longitude are narrowed from their getters to float for GeoPt, which
            // keeps about seven significant digits.
            address.setLocation(new GeoPt((float) result.getGeometry().getLocation().getLatitude(),
                    (float) result.getGeometry().getLocation().getLongitude()));
            // A clone is stored instead of the same reference, so the two fields do not point at
            // one GeoPt object.
            address.setPublicLocation(address.getLocation().clone());
        }
        return address;
    }

    /**
     * Street and number, colony and city: the parts that are set, joined by commas.
     */
    public String getShortAddress() {
        // Example: street "Reforma" and outdoorNumber "222" give "Reforma 222". With no street it
        // is just "222", and with neither it is empty, so the next join skips it.
        String streetNumber = join(" ", street, outdoorNumber);
        // With colony null and city "Toluca" this gives "Reforma 222, Toluca"; township and
        // interiorNumber never appear in the text.
        return join(", ", streetNumber, colony, city);
    }

    @Override
    public String toString() {
        // An empty short address is dropped like any other empty part, so the text never starts
        // with a comma.
        return join(", ", getShortAddress(), state, postalCode, country);
    }

    /**
     * Keeps, in argument order, each part that is neither null nor zero-length (TextUtils.isEmpty)
     * and joins them with separator. A part made only of spaces is kept, and when no part is left
     * the result is an empty string.
     */
    private static String join(String separator, String... parts) {
        List<String> set = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) set.add(part);
        }
        return TextUtils.join(separator, set);
    }

    @Override
    public Address clone() {
        try {
            // super.clone copies every field as is. Strings and the boolean can be shared, so only
            // the two GeoPt fields get their own clones below.
            Address copy = (Address) super.clone();
            if (location != null) copy.location = location.clone();
            if (publicLocation != null) copy.publicLocation = publicLocation.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen because Address implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or one of another type gives false.
        if (!(obj instanceof Address)) return false;
        Address o = (Address) obj;
        // All twelve fields take part, visible included, so two addresses with the same text but
        // different public points are not equal.
        return CommonUtils.equals(country, o.country) &&
                CommonUtils.equals(postalCode, o.postalCode) &&
                CommonUtils.equals(state, o.state) &&
                CommonUtils.equals(city, o.city) &&
                CommonUtils.equals(township, o.township) &&
                CommonUtils.equals(colony, o.colony) &&
                CommonUtils.equals(street, o.street) &&
                CommonUtils.equals(outdoorNumber, o.outdoorNumber) &&
                CommonUtils.equals(interiorNumber, o.interiorNumber) &&
                CommonUtils.equals(location, o.location) &&
                CommonUtils.equals(publicLocation, o.publicLocation) &&
                visible == o.visible;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getColony() {
        return colony;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setOutdoorNumber(String outdoorNumber) {
        this.outdoorNumber = outdoorNumber;
    }

    public void setInteriorNumber(String interiorNumber) {
        this.interiorNumber = interiorNumber;
    }

    public GeoPt getLocation() {
        return location;
    }

    public void setLocation(GeoPt location) {
        this.location = location;
    }

    public GeoPt getPublicLocation() {
        return publicLocation;
    }

    public void setPublicLocation(GeoPt publicLocation) {
        this.publicLocation = publicLocation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
