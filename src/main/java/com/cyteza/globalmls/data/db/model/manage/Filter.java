/*
 * Holds the criteria of a property search as a mutable bean: office and user ids, enum choices,
 * price and area bounds, room counts, a location with distance and zoom, and a list of extra
 * strings. getGeoLocation and setGeoLocation convert the stored GeoPt to and from the Maps LatLng
 * type, so map code can read and move the location. clone() gives a copy with a separate location
 * and extras list, so the copy can be edited without changing the source filter.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Filter implements Cloneable {

    private Long officeId;
    private Long userId;
    private boolean mls;
    private BrandTypeEnum brand;
    private OfferingTypeEnum offering;
    private PropertyTypeEnum type;
    /**
     * Null until set directly or through setGeoLocation; the LatLng accessors read and write this
     * same object.
     */
    private GeoPt location;
    private int distance;
    boolean exclusivity;
    private double downLimitPrice;
    private double upLimitPrice;
    private AreaUnitEnum areaUnit;
    private float mainArea;
    private float zoom;
    private int bedrooms;
    private float bathrooms;
    private int parkingPlaces;
    private float roi;
    private String currency;
    private StatusTypeEnum status;
    /**
     * Starts empty, so addExtra and removeExtra work on a new filter. setExtras swaps in the
     * caller's list reference, after which both sides see the same edits.
     */
    private ArrayList<String> extras = new ArrayList<>();

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isMls() {
        return mls;
    }

    public void setMls(boolean mls) {
        this.mls = mls;
    }

    public BrandTypeEnum getBrand() {
        return brand;
    }

    public void setBrand(BrandTypeEnum brand) {
        this.brand = brand;
    }

    public PropertyTypeEnum getType() {
        return type;
    }

    public void setType(PropertyTypeEnum type) {
        this.type = type;
    }

    public OfferingTypeEnum getOffering() {
        return offering;
    }

    public void setOffering(OfferingTypeEnum offering) {
        this.offering = offering;
    }

    public boolean isExclusivity() {
        return exclusivity;
    }

    public void setExclusivity(boolean exclusivity) {
        this.exclusivity = exclusivity;
    }

    public double getDownLimitPrice() {
        return downLimitPrice;
    }

    public void setDownLimitPrice(double downLimitPrice) {
        this.downLimitPrice = downLimitPrice;
    }

    public double getUpLimitPrice() {
        return upLimitPrice;
    }

    public void setUpLimitPrice(double upLimitPrice) {
        this.upLimitPrice = upLimitPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public AreaUnitEnum getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(AreaUnitEnum areaUnit) {
        this.areaUnit = areaUnit;
    }

    public float getMainArea() {
        return mainArea;
    }

    public void setMainArea(float mainArea) {
        this.mainArea = mainArea;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(int bedrooms) {
        this.bedrooms = bedrooms;
    }

    public float getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(float bathrooms) {
        this.bathrooms = bathrooms;
    }

    public int getParkingPlaces() {
        return parkingPlaces;
    }

    public void setParkingPlaces(int parkingPlaces) {
        this.parkingPlaces = parkingPlaces;
    }

    public float getRoi() {
        return roi;
    }

    public void setRoi(float roi) {
        this.roi = roi;
    }

    public GeoPt getLocation() {
        return location;
    }

    public void setLocation(GeoPt location) {
        this.location = location;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public StatusTypeEnum getStatus() {
        return status;
    }

    public void setStatus(StatusTypeEnum status) {
        this.status = status;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    /**
     * Duplicates are kept: adding the same string twice stores it twice.
     */
    public void addExtra(String extra) {
        this.extras.add(extra);
    }

    /**
     * Removes only the first entry equal to the argument; a value not in the list leaves it
     * unchanged.
     */
    public void removeExtra(String extra) {
        this.extras.remove(extra);
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Builds a new LatLng on each call, so changing the returned object does not change the
     * filter; returns null when no location is set.
     */
    public LatLng getGeoLocation(){
        if(location == null){
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * A null argument is ignored and leaves any existing location in place. Otherwise the current
     * GeoPt is updated in place, created first if absent, so anything holding it from getLocation
     * sees the new coordinates.
     */
    public void setGeoLocation(LatLng geoLocation){
        if(geoLocation == null){
            return;
        }
        if(location == null){
            location = new GeoPt();
        }
        // Coordinates are narrowed from double to float, so a later getGeoLocation returns them
        // rounded to float precision, about seven significant digits.
        location.setLatitude((float) geoLocation.latitude);
        location.setLongitude((float) geoLocation.longitude);
    }

    @Override
    public Filter clone() {
        try{
            // super.clone() copies every field shallowly; the steps below replace the shared
            // mutable parts.
            Filter filt = (Filter)super.clone();
            if(officeId != null){
                filt.setOfficeId(officeId);
            }
            if(location != null){
                // The copy gets the GeoPt returned by location.clone() instead of the source's
                // reference.
                filt.setLocation(location.clone());
            }
            if(extras != null){
                // A new ArrayList of the same strings, so adding or removing extras on the copy
                // leaves the source list unchanged.
                filt.setExtras(new ArrayList<>(extras));
            }
            return filt;
        }catch (Exception e){
            // Any exception yields a blank Filter with default values rather than a copy, so
            // callers never receive null.
            return new Filter();
        }
    }
}
