/*
 * Holds numeric traits of a listing, such as room, bathroom and parking counts and main and
 * secondary areas, together with an area unit and a land-use enum. Property creates one in its
 * constructor, copies it through clone and compares it field by field through equals.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.LandUseEnum;
import com.cyteza.globalmls.utils.CommonUtils;

public class Features implements Cloneable {
    private AreaUnitEnum areaUnit;
    /**
     * Stored as a float, so fractional values such as 1.5 can be held, unlike the long bedroom and
     * parking counts.
     */
    private float bathrooms;
    private long bedrooms;
    private int builtIn;
    private float condominiumFeePrice;
    private LandUseEnum landUse;
    private float mainArea;
    private long parkingSpaces;
    private float roi;
    private float secondaryArea;

    /**
     * Only the two enums get defaults here; every numeric field starts at zero.
     */
    public Features() {
        areaUnit = AreaUnitEnum.M2;
        landUse = LandUseEnum.NONE;
    }

    public AreaUnitEnum getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(AreaUnitEnum areaUnit) {
        this.areaUnit = areaUnit;
    }

    public float getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(float bathrooms) {
        this.bathrooms = bathrooms;
    }

    public long getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(long bedrooms) {
        this.bedrooms = bedrooms;
    }

    public int getBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(int builtIn) {
        this.builtIn = builtIn;
    }

    public float getCondominiumFeePrice() {
        return condominiumFeePrice;
    }

    public void setCondominiumFeePrice(float condominiumFeePrice) {
        this.condominiumFeePrice = condominiumFeePrice;
    }

    public LandUseEnum getLandUse() {
        return landUse;
    }

    public void setLandUse(LandUseEnum landUse) {
        this.landUse = landUse;
    }

    public float getMainArea() {
        return mainArea;
    }

    public void setMainArea(float mainArea) {
        this.mainArea = mainArea;
    }

    public long getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(long parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public float getRoi() {
        return roi;
    }

    public void setRoi(float roi) {
        this.roi = roi;
    }

    public float getSecondaryArea() {
        return secondaryArea;
    }

    public void setSecondaryArea(float secondaryArea) {
        this.secondaryArea = secondaryArea;
    }

    @Override
    public Features clone() {
        Features object = null;
        try {
            // super.clone copies all primitives by value, so nothing numeric needs handling below.
            object = (Features) super.clone();
            // Looking up values()[ordinal()] returns the very constant already held, so the copy
            // and the original refer to the same enum constants.
            if(areaUnit != null) object.setAreaUnit(AreaUnitEnum.values()[areaUnit.ordinal()]);
            if(landUse != null) object.setLandUse(LandUseEnum.values()[landUse.ordinal()]);
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw and this null return
            // is not reached.
            return null;
        }
        return object;
    }

    @Override
    public boolean equals(Object obj){
        if(obj == null) return false;
        else if(!(obj instanceof Features)) return false;

        Features compareInfo = (Features) obj;
        // Any Features instance passes the type check, and every one of the ten fields must then
        // match through CommonUtils.equals for the result to be true.
        return CommonUtils.equals(areaUnit, compareInfo.getAreaUnit()) &&
                CommonUtils.equals(bathrooms, compareInfo.getBathrooms()) &&
                CommonUtils.equals(bedrooms, compareInfo.getBedrooms()) &&
                CommonUtils.equals(builtIn, compareInfo.getBuiltIn()) &&
                CommonUtils.equals(condominiumFeePrice, compareInfo.getCondominiumFeePrice()) &&
                CommonUtils.equals(landUse, compareInfo.getLandUse()) &&
                CommonUtils.equals(mainArea, compareInfo.getMainArea()) &&
                CommonUtils.equals(parkingSpaces, compareInfo.getParkingSpaces()) &&
                CommonUtils.equals(roi, compareInfo.getRoi()) &&
                CommonUtils.equals(secondaryArea, compareInfo.getSecondaryArea());
    }
}
