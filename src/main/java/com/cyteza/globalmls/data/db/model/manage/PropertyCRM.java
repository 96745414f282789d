/*
 * Bundles what the client list needs about one property: its id, the type and offering enums, a
 * price with its currency, an Address and an image string, all through plain accessors.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;

/**
 * A property as the client list shows it.
 */
public class PropertyCRM {

    private Long propertyId;
    private PropertyTypeEnum type;
    private OfferingTypeEnum offering;
    /**
     * A bare number; the separate currency string tells what it is in.
     */
    private double price;
    private String currency;
    /**
     * The Address is held as given, not copied, so changes made to that object elsewhere show here
     * too.
     */
    private Address address;
    /**
     * A plain string here, unlike the FileCS images that Banner and Lead keep.
     */
    private String image;

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
