package com.cyteza.globalmls.data.db.model.manage.property;

import java.util.List;

/**
 * What a property has or is near to, one flag each.
 */
public class Amenities implements Cloneable {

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

    public Amenities() {
    }

    /**
     * The amenities a search asks for: each extra names one flag (its field name) that is set.
     */
    public Amenities(List<String> extras) {
        for (String extra : extras) {
            try {
                Amenities.class.getDeclaredField(extra).setBoolean(this, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Not an amenity: other extras of the filter are ignored here.
            }
        }
    }

    @Override
    public Amenities clone() {
        try {
            return (Amenities) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Amenities)) return false;
        Amenities o = (Amenities) obj;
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

    public boolean isAdjacentCommerce() {
        return adjacentCommerce;
    }

    public void setAdjacentCommerce(boolean adjacentCommerce) {
        this.adjacentCommerce = adjacentCommerce;
    }

    public boolean isAdjacentGym() {
        return adjacentGym;
    }

    public void setAdjacentGym(boolean adjacentGym) {
        this.adjacentGym = adjacentGym;
    }

    public boolean isAdjacentPicnic() {
        return adjacentPicnic;
    }

    public void setAdjacentPicnic(boolean adjacentPicnic) {
        this.adjacentPicnic = adjacentPicnic;
    }

    public boolean isBalcony() {
        return balcony;
    }

    public void setBalcony(boolean balcony) {
        this.balcony = balcony;
    }

    public boolean isCountrySide() {
        return countrySide;
    }

    public void setCountrySide(boolean countrySide) {
        this.countrySide = countrySide;
    }

    public boolean isCustomerParking() {
        return customerParking;
    }

    public void setCustomerParking(boolean customerParking) {
        this.customerParking = customerParking;
    }

    public boolean isDifferentAbilities() {
        return differentAbilities;
    }

    public void setDifferentAbilities(boolean differentAbilities) {
        this.differentAbilities = differentAbilities;
    }

    public boolean isDiningRoom() {
        return diningRoom;
    }

    public void setDiningRoom(boolean diningRoom) {
        this.diningRoom = diningRoom;
    }

    public boolean isDoubleHeight() {
        return doubleHeight;
    }

    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public boolean isDowntown() {
        return downtown;
    }

    public void setDowntown(boolean downtown) {
        this.downtown = downtown;
    }

    public boolean isDressingRooms() {
        return dressingRooms;
    }

    public void setDressingRooms(boolean dressingRooms) {
        this.dressingRooms = dressingRooms;
    }

    public boolean isFacingStreet() {
        return facingStreet;
    }

    public void setFacingStreet(boolean facingStreet) {
        this.facingStreet = facingStreet;
    }

    public boolean isFinishings() {
        return finishings;
    }

    public void setFinishings(boolean finishings) {
        this.finishings = finishings;
    }

    public boolean isFurnished() {
        return furnished;
    }

    public void setFurnished(boolean furnished) {
        this.furnished = furnished;
    }

    public boolean isGarden() {
        return garden;
    }

    public void setGarden(boolean garden) {
        this.garden = garden;
    }

    public boolean isGoodReachableTraffic() {
        return goodReachableTraffic;
    }

    public void setGoodReachableTraffic(boolean goodReachableTraffic) {
        this.goodReachableTraffic = goodReachableTraffic;
    }

    public boolean isGym() {
        return gym;
    }

    public void setGym(boolean gym) {
        this.gym = gym;
    }

    public boolean isHighResistanceFloors() {
        return highResistanceFloors;
    }

    public void setHighResistanceFloors(boolean highResistanceFloors) {
        this.highResistanceFloors = highResistanceFloors;
    }

    public boolean isHighSpeedInternet() {
        return highSpeedInternet;
    }

    public void setHighSpeedInternet(boolean highSpeedInternet) {
        this.highSpeedInternet = highSpeedInternet;
    }

    public boolean isInCommercialArea() {
        return inCommercialArea;
    }

    public void setInCommercialArea(boolean inCommercialArea) {
        this.inCommercialArea = inCommercialArea;
    }

    public boolean isInIndustrialPark() {
        return inIndustrialPark;
    }

    public void setInIndustrialPark(boolean inIndustrialPark) {
        this.inIndustrialPark = inIndustrialPark;
    }

    public boolean isInShoppingCenter() {
        return inShoppingCenter;
    }

    public void setInShoppingCenter(boolean inShoppingCenter) {
        this.inShoppingCenter = inShoppingCenter;
    }

    public boolean isJacuzzi() {
        return jacuzzi;
    }

    public void setJacuzzi(boolean jacuzzi) {
        this.jacuzzi = jacuzzi;
    }

    public boolean isKitchenServices() {
        return kitchenServices;
    }

    public void setKitchenServices(boolean kitchenServices) {
        this.kitchenServices = kitchenServices;
    }

    public boolean isMaidsBathroom() {
        return maidsBathroom;
    }

    public void setMaidsBathroom(boolean maidsBathroom) {
        this.maidsBathroom = maidsBathroom;
    }

    public boolean isManeuverArea() {
        return maneuverArea;
    }

    public void setManeuverArea(boolean maneuverArea) {
        this.maneuverArea = maneuverArea;
    }

    public boolean isMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(boolean meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public boolean isMezzanine() {
        return mezzanine;
    }

    public void setMezzanine(boolean mezzanine) {
        this.mezzanine = mezzanine;
    }

    public boolean isMixedBuilding() {
        return mixedBuilding;
    }

    public void setMixedBuilding(boolean mixedBuilding) {
        this.mixedBuilding = mixedBuilding;
    }

    public boolean isNaturalLighting() {
        return naturalLighting;
    }

    public void setNaturalLighting(boolean naturalLighting) {
        this.naturalLighting = naturalLighting;
    }

    public boolean isNearFitnessCentre() {
        return nearFitnessCentre;
    }

    public void setNearFitnessCentre(boolean nearFitnessCentre) {
        this.nearFitnessCentre = nearFitnessCentre;
    }

    public boolean isNearHighway() {
        return nearHighway;
    }

    public void setNearHighway(boolean nearHighway) {
        this.nearHighway = nearHighway;
    }

    public boolean isNearHospital() {
        return nearHospital;
    }

    public void setNearHospital(boolean nearHospital) {
        this.nearHospital = nearHospital;
    }

    public boolean isNearPark() {
        return nearPark;
    }

    public void setNearPark(boolean nearPark) {
        this.nearPark = nearPark;
    }

    public boolean isNearPublicTransportation() {
        return nearPublicTransportation;
    }

    public void setNearPublicTransportation(boolean nearPublicTransportation) {
        this.nearPublicTransportation = nearPublicTransportation;
    }

    public boolean isNearSchools() {
        return nearSchools;
    }

    public void setNearSchools(boolean nearSchools) {
        this.nearSchools = nearSchools;
    }

    public boolean isNearShops() {
        return nearShops;
    }

    public void setNearShops(boolean nearShops) {
        this.nearShops = nearShops;
    }

    public boolean isOffices() {
        return offices;
    }

    public void setOffices(boolean offices) {
        this.offices = offices;
    }

    public boolean isOnBusyRoad() {
        return onBusyRoad;
    }

    public void setOnBusyRoad(boolean onBusyRoad) {
        this.onBusyRoad = onBusyRoad;
    }

    public boolean isOnQuietRoad() {
        return onQuietRoad;
    }

    public void setOnQuietRoad(boolean onQuietRoad) {
        this.onQuietRoad = onQuietRoad;
    }

    public boolean isOpenSpace() {
        return openSpace;
    }

    public void setOpenSpace(boolean openSpace) {
        this.openSpace = openSpace;
    }

    public boolean isPetFriendly() {
        return petFriendly;
    }

    public void setPetFriendly(boolean petFriendly) {
        this.petFriendly = petFriendly;
    }

    public boolean isPlatforms() {
        return platforms;
    }

    public void setPlatforms(boolean platforms) {
        this.platforms = platforms;
    }

    public boolean isPlayground() {
        return playground;
    }

    public void setPlayground(boolean playground) {
        this.playground = playground;
    }

    public boolean isPlayroom() {
        return playroom;
    }

    public void setPlayroom(boolean playroom) {
        this.playroom = playroom;
    }

    public boolean isPool() {
        return pool;
    }

    public void setPool(boolean pool) {
        this.pool = pool;
    }

    public boolean isRailSpur() {
        return railSpur;
    }

    public void setRailSpur(boolean railSpur) {
        this.railSpur = railSpur;
    }

    public boolean isRailyard() {
        return railyard;
    }

    public void setRailyard(boolean railyard) {
        this.railyard = railyard;
    }

    public boolean isReception() {
        return reception;
    }

    public void setReception(boolean reception) {
        this.reception = reception;
    }

    public boolean isRoofGarden() {
        return roofGarden;
    }

    public void setRoofGarden(boolean roofGarden) {
        this.roofGarden = roofGarden;
    }

    public boolean isSecurityGuard() {
        return securityGuard;
    }

    public void setSecurityGuard(boolean securityGuard) {
        this.securityGuard = securityGuard;
    }

    public boolean isStorage() {
        return storage;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public boolean isVisitorParking() {
        return visitorParking;
    }

    public void setVisitorParking(boolean visitorParking) {
        this.visitorParking = visitorParking;
    }
}
