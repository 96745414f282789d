/*
 * Carries the summary of one property for lists and the map: the type, offering and status enums,
 * price and currency, an Address, Features and an image string. The two-argument constructor
 * builds one from a full Property and marks it offline. getImage(int) turns the image string into
 * a sized thumbnail through FileCS, getStockImage picks a fallback drawable from the type, and
 * isValid tells whether an exact location exists.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.FileCS;

/**
 * A property as lists and the map show it; offline marks one kept on the device.
 */
public class PropertyLite {

    private long id;
    private PropertyTypeEnum type;
    private OfferingTypeEnum offering;
    private StatusTypeEnum status;
    private double price;
    private String currency;
    private Address address;
    private Features features;
    private String image;
    /**
     * Stays false for objects made by the empty constructor; only the Property constructor sets it
     * to true, unless setOffline changes it.
     */
    private boolean offline;

    public PropertyLite() {
    }

    /**
     * A property kept on the device, shown with its front image.
     */
    public PropertyLite(Property property, String image) {
        this.id = property.getId();
        this.type = property.getType();
        this.offering = property.getOffering();
        this.status = property.getStatus();
        this.price = property.getPrice();
        this.currency = property.getCurrency();
        // address and features are stored as the getters return them, without clone(), so this
        // object and the Property may share those objects.
        this.address = property.getAddress();
        this.features = property.getFeatures();
        this.image = image;
        this.offline = true;
    }

    /**
     * The image at the given size (see FileCS.getThumbnail(int)).
     */
    public String getImage(int size) {
        // A null image gives null without creating a FileCS. Otherwise a FileCS is built with only
        // its second argument set, only to compute this image's thumbnail at the given size.
        return image == null ? null : new FileCS(null, image, null).getThumbnail(size);
    }

    /**
     * The stock picture of the property's type, shown when it has no image.
     */
    public int getStockImage() {
        // The null check must come first, because a switch on a null enum throws
        // NullPointerException.
        if (type == null) return R.drawable.no_image_found;
        switch (type) {
            // Example: HOUSE and RESIDENTIAL share stock_house, and APARTMENT and ROOM share
            // stock_apartment. Any type not listed falls to default and gets no_image_found.
            case HOUSE:
            case RESIDENTIAL:
                return R.drawable.stock_house;
            case APARTMENT:
            case ROOM:
                return R.drawable.stock_apartment;
            case OFFICE:
                return R.drawable.stock_office;
            case RETAIL:
                return R.drawable.stock_retail;
            case WAREHOUSE:
                return R.drawable.stock_warehouse;
            case LAND:
                return R.drawable.stock_land;
            case INVESTMENT:
                return R.drawable.stock_investment;
            default:
                return R.drawable.no_image_found;
        }
    }

    /**
     * True when the property can be placed on the map.
     */
    public boolean isValid() {
        // Only the exact location is checked, so publicLocation may still be null when this
        // returns true.
        return address != null && address.getLocation() != null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public StatusTypeEnum getStatus() {
        return status;
    }

    public void setStatus(StatusTypeEnum status) {
        this.status = status;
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

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
