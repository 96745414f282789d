/*
 * Keeps one boolean per amenity of a property, and every flag is false until set. Flags are set
 * one by one through the setters, or for a search by the list constructor, which looks up each
 * string as a field name through reflection. clone makes an independent copy, which a shallow copy
 * already is because every field is a primitive boolean. equals compares every flag, so two
 * instances are equal only when all 53 match.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import java.util.List;

/**
 * What a property has or is near to, one flag each.
 */
public class Amenities implements Cloneable {

    /**
     * Each flag is independent; nothing here makes pairs such as onBusyRoad and onQuietRoad, or
     * downtown and countrySide, exclusive, so both flags of a pair may be true. The field names
     * are also the strings the list constructor accepts, so renaming a field changes which extra
     * turns it on.
     */
    private boolean adjacentCommerce;
    private boolean adjacentGym;
    private boolean adjacentPicnic;
    private boolean balcony;
    private boolean countrySide;
    private boolean customerParking;
    private boolean differentAbilities;
    private boolean diningRoom;
    private boolean doubleHeight;
    private boolean downtown;
    private boolean dressingRooms;
    private boolean facingStreet;
    private boolean finishings;
    private boolean furnished;
    private boolean garden;
    private boolean goodReachableTraffic;
    private boolean gym;
    private boolean highResistanceFloors;
    private boolean highSpeedInternet;
    private boolean inCommercialArea;
    private boolean inIndustrialPark;
    private boolean inShoppingCenter;
    private boolean jacuzzi;
    private boolean kitchenServices;
    private boolean maidsBathroom;
    private boolean maneuverArea;
    private boolean meetingRoom;
    private boolean mezzanine;
    private boolean mixedBuilding;
    private boolean naturalLighting;
    private boolean nearFitnessCentre;
    private boolean nearHighway;
    private boolean nearHospital;
    private boolean nearPark;
    private boolean nearPublicTransportation;
    private boolean nearSchools;
    private boolean nearShops;
    private boolean offices;
    private boolean onBusyRoad;
    private boolean onQuietRoad;
    private boolean openSpace;
    private boolean petFriendly;
    private boolean platforms;
    private boolean playground;
    private boolean playroom;
    private boolean pool;
    private boolean railSpur;
    private boolean railyard;
    private boolean reception;
    private boolean roofGarden;
    private boolean securityGuard;
    private boolean storage;
    private boolean visitorParking;

    /**
     * Every flag starts false, the Java default for boolean fields.
     */
    public Amenities() {
    }

    /**
     * The amenities a search asks for: each extra names one flag (its field name) that is set.
     */
    public Amenities(List<String> extras) {
        // Each extra is matched to a declared field by its exact, case-sensitive name. Example:
        // extras ["pool", "garden", "pool", "bedrooms"] set pool and garden to true, the second
        // "pool" sets it again with no effect, "bedrooms" matches no field and is skipped, and
        // every other flag stays false. An empty list leaves all flags false. The list must not be
        // null, and neither may any entry, because getDeclaredField throws NullPointerException
        // for a null name and that exception is not caught.
        for (String extra : extras) {
            try {
                // getDeclaredField finds only the fields declared in Amenities itself. setBoolean
                // on a private field succeeds because the call comes from inside the same class,
                // and every field is boolean, so setBoolean never meets another type.
                Amenities.class.getDeclaredField(extra).setBoolean(this, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Not an amenity: other extras of the filter are ignored here.
            }
        }
    }

    @Override
    public Amenities clone() {
        try {
            // The shallow copy from super.clone is complete while every field is a primitive
            // boolean. A field of a reference type added later would be shared between the copies.
            return (Amenities) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since Amenities implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or one of another type gives false.
        if (!(obj instanceof Amenities)) return false;
        Amenities o = (Amenities) obj;
        // Every one of the 53 flags is compared, in field order. A new flag must be added here
        // too, or two instances that differ only in it would count as equal.
        return adjacentCommerce == o.adjacentCommerce &&
                adjacentGym == o.adjacentGym &&
                adjacentPicnic == o.adjacentPicnic &&
                balcony == o.balcony &&
                countrySide == o.countrySide &&
                customerParking == o.customerParking &&
                differentAbilities == o.differentAbilities &&
                diningRoom == o.diningRoom &&
                doubleHeight == o.doubleHeight &&
                downtown == o.downtown &&
                dressingRooms == o.dressingRooms &&
                facingStreet == o.facingStreet &&
                finishings == o.finishings &&
                furnished == o.furnished &&
                garden == o.garden &&
                goodReachableTraffic == o.goodReachableTraffic &&
                gym == o.gym &&
                highResistanceFloors == o.highResistanceFloors &&
                highSpeedInternet == o.highSpeedInternet &&
                inCommercialArea == o.inCommercialArea &&
                inIndustrialPark == o.inIndustrialPark &&
                inShoppingCenter == o.inShoppingCenter &&
                jacuzzi == o.jacuzzi &&
                kitchenServices == o.kitchenServices &&
                maidsBathroom == o.maidsBathroom &&
                maneuverArea == o.maneuverArea &&
                meetingRoom == o.meetingRoom &&
                mezzanine == o.mezzanine &&
                mixedBuilding == o.mixedBuilding &&
                naturalLighting == o.naturalLighting &&
                nearFitnessCentre == o.nearFitnessCentre &&
                nearHighway == o.nearHighway &&
                nearHospital == o.nearHospital &&
                nearPark == o.nearPark &&
                nearPublicTransportation == o.nearPublicTransportation &&
                nearSchools == o.nearSchools &&
                nearShops == o.nearShops &&
                offices == o.offices &&
                onBusyRoad == o.onBusyRoad &&
                onQuietRoad == o.onQuietRoad &&
                openSpace == o.openSpace &&
                petFriendly == o.petFriendly &&
                platforms == o.platforms &&
                playground == o.playground &&
                playroom == o.playroom &&
                pool == o.pool &&
                railSpur == o.railSpur &&
                railyard == o.railyard &&
                reception == o.reception &&
                roofGarden == o.roofGarden &&
                securityGuard == o.securityGuard &&
                storage == o.storage &&
                visitorParking == o.visitorParking;
    }

    /**
     * The class declares setters but no getters, and each setter only writes its own flag.
     */
    public void setAdjacentCommerce(boolean adjacentCommerce) {
        this.adjacentCommerce = adjacentCommerce;
    }

    public void setAdjacentGym(boolean adjacentGym) {
        this.adjacentGym = adjacentGym;
    }

    public void setAdjacentPicnic(boolean adjacentPicnic) {
        this.adjacentPicnic = adjacentPicnic;
    }

    public void setBalcony(boolean balcony) {
        this.balcony = balcony;
    }

    public void setCountrySide(boolean countrySide) {
        this.countrySide = countrySide;
    }

    public void setCustomerParking(boolean customerParking) {
        this.customerParking = customerParking;
    }

    public void setDifferentAbilities(boolean differentAbilities) {
        this.differentAbilities = differentAbilities;
    }

    public void setDiningRoom(boolean diningRoom) {
        this.diningRoom = diningRoom;
    }

    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public void setDowntown(boolean downtown) {
        this.downtown = downtown;
    }

    public void setDressingRooms(boolean dressingRooms) {
        this.dressingRooms = dressingRooms;
    }

    public void setFacingStreet(boolean facingStreet) {
        this.facingStreet = facingStreet;
    }

    public void setFinishings(boolean finishings) {
        this.finishings = finishings;
    }

    public void setFurnished(boolean furnished) {
        this.furnished = furnished;
    }

    public void setGarden(boolean garden) {
        this.garden = garden;
    }

    public void setGoodReachableTraffic(boolean goodReachableTraffic) {
        this.goodReachableTraffic = goodReachableTraffic;
    }

    public void setGym(boolean gym) {
        this.gym = gym;
    }

    public void setHighResistanceFloors(boolean highResistanceFloors) {
        this.highResistanceFloors = highResistanceFloors;
    }

    public void setHighSpeedInternet(boolean highSpeedInternet) {
        this.highSpeedInternet = highSpeedInternet;
    }

    public void setInCommercialArea(boolean inCommercialArea) {
        this.inCommercialArea = inCommercialArea;
    }

    public void setInIndustrialPark(boolean inIndustrialPark) {
        this.inIndustrialPark = inIndustrialPark;
    }

    public void setInShoppingCenter(boolean inShoppingCenter) {
        this.inShoppingCenter = inShoppingCenter;
    }

    public void setJacuzzi(boolean jacuzzi) {
        this.jacuzzi = jacuzzi;
    }

    public void setKitchenServices(boolean kitchenServices) {
        this.kitchenServices = kitchenServices;
    }

    public void setMaidsBathroom(boolean maidsBathroom) {
        this.maidsBathroom = maidsBathroom;
    }

    public void setManeuverArea(boolean maneuverArea) {
        this.maneuverArea = maneuverArea;
    }

    public void setMeetingRoom(boolean meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public void setMezzanine(boolean mezzanine) {
        this.mezzanine = mezzanine;
    }

    public void setMixedBuilding(boolean mixedBuilding) {
        this.mixedBuilding = mixedBuilding;
    }

    public void setNaturalLighting(boolean naturalLighting) {
        this.naturalLighting = naturalLighting;
    }

    public void setNearFitnessCentre(boolean nearFitnessCentre) {
        this.nearFitnessCentre = nearFitnessCentre;
    }

    public void setNearHighway(boolean nearHighway) {
        this.nearHighway = nearHighway;
    }

    public void setNearHospital(boolean nearHospital) {
        this.nearHospital = nearHospital;
    }

    public void setNearPark(boolean nearPark) {
        this.nearPark = nearPark;
    }

    public void setNearPublicTransportation(boolean nearPublicTransportation) {
        this.nearPublicTransportation = nearPublicTransportation;
    }

    public void setNearSchools(boolean nearSchools) {
        this.nearSchools = nearSchools;
    }

    public void setNearShops(boolean nearShops) {
        this.nearShops = nearShops;
    }

    public void setOffices(boolean offices) {
        this.offices = offices;
    }

    public void setOnBusyRoad(boolean onBusyRoad) {
        this.onBusyRoad = onBusyRoad;
    }

    public void setOnQuietRoad(boolean onQuietRoad) {
        this.onQuietRoad = onQuietRoad;
    }

    public void setOpenSpace(boolean openSpace) {
        this.openSpace = openSpace;
    }

    public void setPetFriendly(boolean petFriendly) {
        this.petFriendly = petFriendly;
    }

    public void setPlatforms(boolean platforms) {
        this.platforms = platforms;
    }

    public void setPlayground(boolean playground) {
        this.playground = playground;
    }

    public void setPlayroom(boolean playroom) {
        this.playroom = playroom;
    }

    public void setPool(boolean pool) {
        this.pool = pool;
    }

    public void setRailSpur(boolean railSpur) {
        this.railSpur = railSpur;
    }

    public void setRailyard(boolean railyard) {
        this.railyard = railyard;
    }

    public void setReception(boolean reception) {
        this.reception = reception;
    }

    public void setRoofGarden(boolean roofGarden) {
        this.roofGarden = roofGarden;
    }

    public void setSecurityGuard(boolean securityGuard) {
        this.securityGuard = securityGuard;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public void setVisitorParking(boolean visitorParking) {
        this.visitorParking = visitorParking;
    }
}
