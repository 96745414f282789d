package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for FiltersDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class FiltersDTO extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private List<String> amenities;

    static {
        // Keeps a reference to the Currency model class used by the price lists
        Data.nullOf(Currency.class);
        // Registers a null placeholder for the Currency type, so that Data.isNull can recognise a
        // deliberately null Currency. Calling it a second time returns the same cached instance
        // and has no further effect.
        Data.nullOf(Currency.class);
    }

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Float bathrooms;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer bedrooms;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer brand;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer buildingYear;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean businessCenter;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer currency;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean diningRoom;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private Long distance;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private List<Currency> downLimitPrice;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer floorArea;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean garden;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean gym;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean kitchen;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer landArea;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String latitude;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean livingRoom;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String longitude;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private Long maxPrice;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean meetingRoom;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private Long minPrice;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean mls;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer offeringType;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer officeArea;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer parkingPlaces;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean partyRoom;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean pool;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer propertyType;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer roi;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean securityGuard;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private List<Currency> upLimitPrice;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean visitorParking;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer wareHouseArea;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Boolean warehouse;

    /**
     * @return value or {@code null} for none
     */
    public List<String> getAmenities() {
        return amenities;
    }

    /**
     * @param amenities amenities or {@code null} for none
     */
    public FiltersDTO setAmenities(java.util.List<String> amenities) {
        // A null list leaves the key out of the JSON, while an empty list is written as [].
        this.amenities = amenities;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Float getBathrooms() {
        return bathrooms;
    }

    /**
     * @param bathrooms bathrooms or {@code null} for none
     */
    public FiltersDTO setBathrooms(java.lang.Float bathrooms) {
        // bathrooms is a Float, so fractional counts such as 2.5 can be stored here.
        this.bathrooms = bathrooms;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getBedrooms() {
        return bedrooms;
    }

    /**
     * @param bedrooms bedrooms or {@code null} for none
     */
    public FiltersDTO setBedrooms(java.lang.Integer bedrooms) {
        this.bedrooms = bedrooms;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getBrand() {
        return brand;
    }

    /**
     * @param brand brand or {@code null} for none
     */
    public FiltersDTO setBrand(java.lang.Integer brand) {
        this.brand = brand;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getBuildingYear() {
        return buildingYear;
    }

    /**
     * @param buildingYear buildingYear or {@code null} for none
     */
    public FiltersDTO setBuildingYear(java.lang.Integer buildingYear) {
        this.buildingYear = buildingYear;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getBusinessCenter() {
        return businessCenter;
    }

    /**
     * @param businessCenter businessCenter or {@code null} for none
     */
    public FiltersDTO setBusinessCenter(java.lang.Boolean businessCenter) {
        this.businessCenter = businessCenter;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getCurrency() {
        return currency;
    }

    /**
     * @param currency currency or {@code null} for none
     */
    public FiltersDTO setCurrency(java.lang.Integer currency) {
        // currency is an Integer code here, not a Currency object. The price bound lists carry
        // their own Currency entries.
        this.currency = currency;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getDiningRoom() {
        return diningRoom;
    }

    /**
     * @param diningRoom diningRoom or {@code null} for none
     */
    public FiltersDTO setDiningRoom(java.lang.Boolean diningRoom) {
        this.diningRoom = diningRoom;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getDistance() {
        return distance;
    }

    /**
     * @param distance distance or {@code null} for none
     */
    public FiltersDTO setDistance(java.lang.Long distance) {
        // distance is marked @JsonString, so it goes over the wire as a quoted decimal string, for
        // example "1500", and not as a JSON number. This keeps the full 64-bit range exact for
        // clients that read numbers as doubles.
        this.distance = distance;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<Currency> getDownLimitPrice() {
        return downLimitPrice;
    }

    /**
     * @param downLimitPrice downLimitPrice or {@code null} for none
     */
    public FiltersDTO setDownLimitPrice(java.util.List<Currency> downLimitPrice) {
        // Stores the caller's list itself, not a copy, so later changes to that list also show up
        // in this object and in its serialised form.
        this.downLimitPrice = downLimitPrice;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getFloorArea() {
        return floorArea;
    }

    /**
     * @param floorArea floorArea or {@code null} for none
     */
    public FiltersDTO setFloorArea(java.lang.Integer floorArea) {
        this.floorArea = floorArea;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getGarden() {
        return garden;
    }

    /**
     * @param garden garden or {@code null} for none
     */
    public FiltersDTO setGarden(java.lang.Boolean garden) {
        this.garden = garden;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getGym() {
        return gym;
    }

    /**
     * @param gym gym or {@code null} for none
     */
    public FiltersDTO setGym(java.lang.Boolean gym) {
        this.gym = gym;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getKitchen() {
        return kitchen;
    }

    /**
     * @param kitchen kitchen or {@code null} for none
     */
    public FiltersDTO setKitchen(java.lang.Boolean kitchen) {
        this.kitchen = kitchen;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getLandArea() {
        return landArea;
    }

    /**
     * @param landArea landArea or {@code null} for none
     */
    public FiltersDTO setLandArea(java.lang.Integer landArea) {
        this.landArea = landArea;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getLatitude() {
        return latitude;
    }

    /**
     * @param latitude latitude or {@code null} for none
     */
    public FiltersDTO setLatitude(java.lang.String latitude) {
        // latitude is a String here, unlike the Float in GeoPt. No parsing or range checking is
        // done, and whatever text is passed in is sent as it is.
        this.latitude = latitude;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getLivingRoom() {
        return livingRoom;
    }

    /**
     * @param livingRoom livingRoom or {@code null} for none
     */
    public FiltersDTO setLivingRoom(java.lang.Boolean livingRoom) {
        this.livingRoom = livingRoom;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getLongitude() {
        return longitude;
    }

    /**
     * @param longitude longitude or {@code null} for none
     */
    public FiltersDTO setLongitude(java.lang.String longitude) {
        // longitude is also kept as unchecked text, just like latitude.
        this.longitude = longitude;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getMaxPrice() {
        return maxPrice;
    }

    /**
     * @param maxPrice maxPrice or {@code null} for none
     */
    public FiltersDTO setMaxPrice(java.lang.Long maxPrice) {
        // maxPrice is a @JsonString Long, so 2500000 is written as "2500000". Parsing expects a
        // string as well.
        this.maxPrice = maxPrice;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getMeetingRoom() {
        return meetingRoom;
    }

    /**
     * @param meetingRoom meetingRoom or {@code null} for none
     */
    public FiltersDTO setMeetingRoom(java.lang.Boolean meetingRoom) {
        this.meetingRoom = meetingRoom;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getMinPrice() {
        return minPrice;
    }

    /**
     * @param minPrice minPrice or {@code null} for none
     */
    public FiltersDTO setMinPrice(java.lang.Long minPrice) {
        // minPrice has the same string encoding as maxPrice. Nothing here checks that minPrice is
        // no greater than maxPrice.
        this.minPrice = minPrice;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getMls() {
        return mls;
    }

    /**
     * @param mls mls or {@code null} for none
     */
    public FiltersDTO setMls(java.lang.Boolean mls) {
        this.mls = mls;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getOfferingType() {
        return offeringType;
    }

    /**
     * @param offeringType offeringType or {@code null} for none
     */
    public FiltersDTO setOfferingType(java.lang.Integer offeringType) {
        this.offeringType = offeringType;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getOfficeArea() {
        return officeArea;
    }

    /**
     * @param officeArea officeArea or {@code null} for none
     */
    public FiltersDTO setOfficeArea(java.lang.Integer officeArea) {
        this.officeArea = officeArea;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getParkingPlaces() {
        return parkingPlaces;
    }

    /**
     * @param parkingPlaces parkingPlaces or {@code null} for none
     */
    public FiltersDTO setParkingPlaces(java.lang.Integer parkingPlaces) {
        this.parkingPlaces = parkingPlaces;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getPartyRoom() {
        return partyRoom;
    }

    /**
     * @param partyRoom partyRoom or {@code null} for none
     */
    public FiltersDTO setPartyRoom(java.lang.Boolean partyRoom) {
        this.partyRoom = partyRoom;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getPool() {
        return pool;
    }

    /**
     * @param pool pool or {@code null} for none
     */
    public FiltersDTO setPool(java.lang.Boolean pool) {
        this.pool = pool;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getPropertyType() {
        return propertyType;
    }

    /**
     * @param propertyType propertyType or {@code null} for none
     */
    public FiltersDTO setPropertyType(java.lang.Integer propertyType) {
        this.propertyType = propertyType;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getRoi() {
        return roi;
    }

    /**
     * @param roi roi or {@code null} for none
     */
    public FiltersDTO setRoi(java.lang.Integer roi) {
        this.roi = roi;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getSecurityGuard() {
        return securityGuard;
    }

    /**
     * @param securityGuard securityGuard or {@code null} for none
     */
    public FiltersDTO setSecurityGuard(java.lang.Boolean securityGuard) {
        this.securityGuard = securityGuard;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<Currency> getUpLimitPrice() {
        return upLimitPrice;
    }

    /**
     * @param upLimitPrice upLimitPrice or {@code null} for none
     */
    public FiltersDTO setUpLimitPrice(java.util.List<Currency> upLimitPrice) {
        // Like downLimitPrice, this keeps a reference to the caller's list of Currency entries.
        this.upLimitPrice = upLimitPrice;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getVisitorParking() {
        return visitorParking;
    }

    /**
     * @param visitorParking visitorParking or {@code null} for none
     */
    public FiltersDTO setVisitorParking(java.lang.Boolean visitorParking) {
        this.visitorParking = visitorParking;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getWareHouseArea() {
        return wareHouseArea;
    }

    /**
     * @param wareHouseArea wareHouseArea or {@code null} for none
     */
    public FiltersDTO setWareHouseArea(java.lang.Integer wareHouseArea) {
        this.wareHouseArea = wareHouseArea;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getWarehouse() {
        return warehouse;
    }

    /**
     * @param warehouse warehouse or {@code null} for none
     */
    public FiltersDTO setWarehouse(java.lang.Boolean warehouse) {
        this.warehouse = warehouse;
        return this;
    }

    @Override
    public FiltersDTO set(String fieldName, Object value) {
        return (FiltersDTO) super.set(fieldName, value);
    }

    @Override
    public FiltersDTO clone() {
        // GenericJson.clone makes a deep copy of the @Key fields and the unknown keys, so changing
        // a list in the clone leaves this filter's lists unchanged.
        return (FiltersDTO) super.clone();
    }

}
