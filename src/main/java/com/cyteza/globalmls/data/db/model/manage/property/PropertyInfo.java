/*
 * Holds commission figures, publish and listing-agreement values kept as ints, lowest and
 * lease-transfer prices, exclusivity and MLS flags, an Owner and free-text notes. With no explicit
 * constructor, numbers start at zero, flags at false, and notes and owner at null. Property
 * creates one, copies it through clone and compares it through equals.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.utils.CommonUtils;

public class PropertyInfo implements Cloneable {
    private float commission;
    private int consumerReporting;
    /**
     * Dates here are plain ints, as are changeDate and creationDate on Property; no conversion
     * happens in this class.
     */
    private int endPublishDate;
    private boolean exclusivity;
    private float leaseTransferPrice;
    private int listingAgreementStartDate;
    private int listingAgreementTime;
    /**
     * A double, while the other money fields in this class are floats.
     */
    private double lowestPrice;
    private boolean mls;
    private String notes;
    /**
     * The only nested object in this class; clone copies the reference, not the Owner.
     */
    private Owner owner;
    private float sharedCommission;
    private int startPublishDate;

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public int getConsumerReporting() {
        return consumerReporting;
    }

    public void setConsumerReporting(int consumerReporting) {
        this.consumerReporting = consumerReporting;
    }

    public int getEndPublishDate() {
        return endPublishDate;
    }

    public void setEndPublishDate(int endPublishDate) {
        this.endPublishDate = endPublishDate;
    }

    public boolean isExclusivity() {
        return exclusivity;
    }

    public void setExclusivity(boolean exclusivity) {
        this.exclusivity = exclusivity;
    }

    public float getLeaseTransferPrice() {
        return leaseTransferPrice;
    }

    public void setLeaseTransferPrice(float leaseTransferPrice) {
        this.leaseTransferPrice = leaseTransferPrice;
    }

    public int getListingAgreementStartDate() {
        return listingAgreementStartDate;
    }

    public void setListingAgreementStartDate(int listingAgreementStartDate) {
        this.listingAgreementStartDate = listingAgreementStartDate;
    }

    public int getListingAgreementTime() {
        return listingAgreementTime;
    }

    public void setListingAgreementTime(int listingAgreementTime) {
        this.listingAgreementTime = listingAgreementTime;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public boolean isMls() {
        return mls;
    }

    public void setMls(boolean mls) {
        this.mls = mls;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public float getSharedCommission() {
        return sharedCommission;
    }

    public void setSharedCommission(float sharedCommission) {
        this.sharedCommission = sharedCommission;
    }

    public int getStartPublishDate() {
        return startPublishDate;
    }

    public void setStartPublishDate(int startPublishDate) {
        this.startPublishDate = startPublishDate;
    }

    @Override
    public PropertyInfo clone() {
        PropertyInfo object = null;
        try {
            // super.clone copies every primitive plus the notes and owner references, so copy and
            // original share one Owner; changing that Owner's contents shows in both, while
            // calling setOwner on the copy does not affect the original.
            object = (PropertyInfo) super.clone();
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
        else if(!(obj instanceof PropertyInfo)) return false;

        PropertyInfo compareInfo = (PropertyInfo) obj;
        // All thirteen fields, owner included, are compared through CommonUtils.equals, so unlike
        // Property.equals no field is left out; any PropertyInfo instance passes the type check
        // above.
        return CommonUtils.equals(commission, compareInfo.getCommission()) &&
                CommonUtils.equals(consumerReporting, compareInfo.getConsumerReporting()) &&
                CommonUtils.equals(endPublishDate, compareInfo.getEndPublishDate()) &&
                CommonUtils.equals(exclusivity, compareInfo.isExclusivity()) &&
                CommonUtils.equals(leaseTransferPrice, compareInfo.getLeaseTransferPrice()) &&
                CommonUtils.equals(listingAgreementStartDate, compareInfo.getListingAgreementStartDate()) &&
                CommonUtils.equals(listingAgreementTime, compareInfo.getListingAgreementTime()) &&
                CommonUtils.equals(lowestPrice, compareInfo.getLowestPrice()) &&
                CommonUtils.equals(mls, compareInfo.isMls()) &&
                CommonUtils.equals(notes, compareInfo.getNotes()) &&
                CommonUtils.equals(owner, compareInfo.getOwner()) &&
                CommonUtils.equals(sharedCommission, compareInfo.getSharedCommission()) &&
                CommonUtils.equals(startPublishDate, compareInfo.getStartPublishDate());
    }
}
