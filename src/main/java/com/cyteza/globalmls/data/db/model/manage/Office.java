/*
 * Describes a real-estate office as a mutable bean: identity, contact data, address, logo,
 * enrollment flags with int dates, brand and web site. clone() copies the object and gives the
 * copy the results of cloning its Address and FileCS instead of the shared references. equals()
 * compares every field, so an edited clone can be checked against its source field by field.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.utils.CommonUtils;

public class Office implements Cloneable {

    private Long id;
    private String name;
    private Address address;
    private String phone;
    private String codePhone;
    private String rfc;
    private String description;
    private FileCS logo;
    private boolean inscription;
    private int inscriptionStartDate;
    private boolean subscription;
    private int subscriptionEndDate;
    private BrandTypeEnum brand;
    private String webSite;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public BrandTypeEnum getBrand() {
        return brand;
    }

    public void setBrand(BrandTypeEnum brand) {
        this.brand = brand;
    }

    public String getCodePhone() {
        return codePhone;
    }

    public void setCodePhone(String codePhone) {
        this.codePhone = codePhone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isInscription() {
        return inscription;
    }

    public void setInscription(boolean inscription) {
        this.inscription = inscription;
    }

    public int getInscriptionStartDate() {
        return inscriptionStartDate;
    }

    public void setInscriptionStartDate(int inscriptionStartDate) {
        this.inscriptionStartDate = inscriptionStartDate;
    }

    public FileCS getLogo() {
        return logo;
    }

    public void setLogo(FileCS logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public int getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public void setSubscriptionEndDate(int subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    @Override
    public Office clone() {
        try {
            // super.clone() copies every field by reference. Address and logo are then replaced,
            // while strings, enums, the boxed id and the primitives stay as copied.
            Office copy = (Office) super.clone();
            // Tests the copy's field, which at this point is the same reference as the source's; a
            // null address or logo stays null in the copy.
            if(copy.getAddress() != null){
                copy.setAddress(copy.getAddress().clone());
            }
            if(copy.getLogo() != null){
                copy.setLogo(copy.getLogo().clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or for any object that is not an Office; subclasses pass the
        // instanceof test.
        if(obj == null){
            return false;
        }
        if(!(obj instanceof Office)){
            return false;
        }

        Office other = (Office) obj;

        // All fourteen fields are compared through CommonUtils.equals, the booleans and ints boxed
        // for the call, and the chain stops at the first field that differs.
        return CommonUtils.equals(this.address, other.getAddress())
                && CommonUtils.equals(this.brand, other.getBrand())
                && CommonUtils.equals(this.codePhone, other.getCodePhone())
                && CommonUtils.equals(this.description, other.getDescription())
                && CommonUtils.equals(this.id, other.getId())
                && CommonUtils.equals(this.inscription, other.isInscription())
                && CommonUtils.equals(this.inscriptionStartDate, other.getInscriptionStartDate())
                && CommonUtils.equals(this.logo, other.getLogo())
                && CommonUtils.equals(this.name, other.getName())
                && CommonUtils.equals(this.phone, other.getPhone())
                && CommonUtils.equals(this.rfc, other.getRfc())
                && CommonUtils.equals(this.subscription, other.isSubscription())
                && CommonUtils.equals(this.subscriptionEndDate, other.getSubscriptionEndDate())
                && CommonUtils.equals(this.webSite, other.getWebSite());
    }
}
