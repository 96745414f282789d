/*
 * Holds one property owner's data in a GenericJson, where each @Key field maps to the JSON member
 * of the same name. Every setter returns this so calls can be chained. A member missing from the
 * JSON leaves its field null, and a member with no matching field is kept by GenericJson as an
 * unknown key. An Owner is sent as the body of insertOwner.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * A property's owner as the Endpoints API sends it; every field stays null unless the payload sets it.
 */
public final class Owner extends GenericJson {

    @com.google.api.client.util.Key
    private String address;

    /**
     * Kept as text, with no date parsing here.
     */
    @com.google.api.client.util.Key
    private String birthDay;

    @com.google.api.client.util.Key
    private String cellNumber;

    @com.google.api.client.util.Key
    private String email;

    @com.google.api.client.util.Key
    private Key id;

    @com.google.api.client.util.Key
    private String lastName;

    /**
     * A boxed Float, so an absent coordinate stays null rather than reading 0.0; longitude below
     * works the same way.
     */
    @com.google.api.client.util.Key
    private Float latitude;

    @com.google.api.client.util.Key
    private Float longitude;

    @com.google.api.client.util.Key
    private String name;

    @com.google.api.client.util.Key
    private String phoneNumber;

    public String getAddress() {
        return address;
    }

    public Owner setAddress(final String address) {
        this.address = address;
        return this;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public Owner setBirthDay(final String birthDay) {
        this.birthDay = birthDay;
        return this;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public Owner setCellNumber(final String cellNumber) {
        this.cellNumber = cellNumber;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public Owner setEmail(final String email) {
        this.email = email;
        return this;
    }

    public Key getId() {
        return id;
    }

    public Owner setId(final Key id) {
        this.id = id;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public Owner setLastName(final String lastName) {
        this.lastName = lastName;
        return this;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Owner setLatitude(final Float latitude) {
        this.latitude = latitude;
        return this;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Owner setLongitude(final Float longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getName() {
        return name;
    }

    public Owner setName(final String name) {
        this.name = name;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Owner setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @Override
    public Owner set(String fieldName, Object value) {
        return (Owner) super.set(fieldName, value);
    }

    /**
     * Only narrows the return type of GenericJson's clone.
     */
    @Override
    public Owner clone() {
        return (Owner) super.clone();
    }
}
