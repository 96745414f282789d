/*
 * Holds a flattened, serializable copy of a PropertyLite listing summary as a plain Java object
 * that Realm does not store. The converting constructor accepts null and then leaves every field
 * at its default. Otherwise it copies each value only when present: most come through typed
 * getters, and three (CreateDate, pending, viewed) come through keyed lookups with casts. The
 * location is split into separate latitude and longitude fields and rebuilt as a new GeoPt on
 * request. outNumber, complete and cursor are never filled from the source and change only through
 * their setters.
 */
package com.cyteza.globalmls.old.db.model;

import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.Serializable;

/**
 * Serializable covers the whole object, since every field is a primitive or a String.
 */
public class PropertyLiteWrapper implements Serializable
{
    private long id;
    private int propertyType;
    private int operationType;
    private String url;
    private String street;
    private String outNumber;
    private String frontImage;
    /**
     * Copied from the source price when present, otherwise 0.
     */
    private double price;
    private int brand;
    private int currency;
    private int availability;
    private float latitude;
    private float longitude;
    private boolean ampiproperty;
    private boolean addresVisibility;
    private boolean estatus;
    private boolean complete;
    private boolean pending;
    private boolean viewed;
    /**
     * Value stored under the "CreateDate" key, kept as an int.
     */
    private int createDate;
    /**
     * The constructor does not set this; only setCursor assigns it.
     */
    private String cursor;

    public PropertyLiteWrapper(){

    }

    /**
     * A null argument yields the same all-default object as the no-argument constructor.
     */
    public PropertyLiteWrapper(PropertyLite propertyLite){
        if (propertyLite != null){

            if (propertyLite.getAddresVisibility() != null){
                setAddresVisibility(propertyLite.getAddresVisibility());
            }

            if (propertyLite.getAmpiproperty() != null){
                setAmpiproperty(propertyLite.getAmpiproperty());
            }

            if (propertyLite.getAvailability() != null){
                setAvailability(propertyLite.getAvailability());
            }

            if (propertyLite.getBrand() != null){
                setBrand(propertyLite.getBrand());
            }

            if (propertyLite.getCurrency() != null){
                setCurrency(propertyLite.getCurrency());
            }

            // The key is looked up twice, once for the null test and once for the value. The
            // stored object must be an Integer, because the cast to int unboxes it and any other
            // type throws ClassCastException.
            if (propertyLite.get("CreateDate") != null){
                int value = (int)propertyLite.get("CreateDate");
                setCreateDate(value);
            }

            if (propertyLite.getEstatus() != null){
                setEstatus(propertyLite.getEstatus());
            }

            if (propertyLite.getFrontImage() != null){
                setFrontImage(propertyLite.getFrontImage());
            }

            if (propertyLite.getId() != null){
                setId(propertyLite.getId());
            }

            // Both coordinates come from the same location object, so either both are copied or
            // neither is.
            if (propertyLite.getLocation() != null){
                setLatitude(propertyLite.getLocation().getLatitude());
                setLongitude(propertyLite.getLocation().getLongitude());
            }

            if (propertyLite.getOperationType() != null){
                setOperationType(propertyLite.getOperationType());
            }

            // The boolean keys "pending" and "viewed" follow the same pattern. The stored object
            // must be a Boolean, and an absent entry leaves the field false.
            if (propertyLite.get("pending") != null){
                boolean pending = (boolean)propertyLite.get("pending");
                setPending(pending);
            }

            if (propertyLite.getPrice() != null){
                setPrice(propertyLite.getPrice());
            }

            if (propertyLite.getPropertyType() != null){
                setPropertyType(propertyLite.getPropertyType());
            }

            if (propertyLite.getStreet() != null){
                setStreet(propertyLite.getStreet());
            }

            if (propertyLite.get("viewed") != null){
                boolean viewed = (boolean)propertyLite.get("viewed");
                setViewed(viewed);
            }

            if (propertyLite.getUrl() != null){
                setUrl(propertyLite.getUrl());
            }
        }
    }

    /**
     * Export is allowed exactly when estatus is true; no other field is consulted.
     */
    public boolean canExport(){
        return this.estatus;
    }

    public boolean isAddresVisibility() {
        return addresVisibility;
    }

    public void setAddresVisibility(boolean addresVisibility) {
        this.addresVisibility = addresVisibility;
    }

    public boolean isAmpiproperty() {
        return ampiproperty;
    }

    public void setAmpiproperty(boolean ampiproperty) {
        this.ampiproperty = ampiproperty;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public boolean isEstatus() {
        return estatus;
    }

    public void setEstatus(boolean estatus) {
        this.estatus = estatus;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns a new GeoPt on each call, so changes to it do not reach this wrapper; use
     * setLocation to change the coordinates.
     */
    public GeoPt getLocation() {
        GeoPt geoPt = new GeoPt();
        geoPt.setLatitude(latitude);
        geoPt.setLongitude(longitude);
        return geoPt;
    }

    /**
     * The argument must be non-null, since both of its getters are called. This method and the
     * constructor are the only ways to change the coordinates from outside, because the
     * single-value setters are private.
     */
    public void setLocation(GeoPt location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only the converting constructor calls this.
     */
    private void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    private void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
