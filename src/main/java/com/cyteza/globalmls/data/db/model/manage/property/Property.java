/*
 * Models a listing's core record: nested address, amenities, features and property info, plus
 * brand, offering, status and type enums, prices, dates, ids and text fields. The constructor sets
 * empty strings, zeros and NONE or SALE defaults, leaves externalLink null, and takes its id from
 * the offline id supplied by CompleteProperty. getImage(int) rewrites hosted image URLs to request
 * a given size, and getStockImage picks a placeholder drawable by type. clone and equals recurse
 * into the nested objects through their own clone and equals.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.utils.CommonUtils;

public class Property implements Cloneable {
    private Address address;
    private Amenities amenities;
    private BrandTypeEnum brand;
    private int changeDate;
    private String countryCode;
    private int creationDate;
    private String currency;
    private String description;
    private String externalId;
    private Features features;
    private long id;
    private String image;
    private OfferingTypeEnum offering;
    private long officeId;
    private double price;
    private PropertyInfo propertyInfo;
    private StatusTypeEnum status;
    private PropertyTypeEnum type;
    private String url;
    private double usdPrice;
    private long userId;
    /**
     * The only String field the constructor leaves null.
     */
    private String externalLink;
    private String sku;

    public Property(long idOffline) {
        address = new Address();
        amenities = new Amenities();
        // Brand is taken from CommonUtils.getBrandApp rather than passed in, so every new Property
        // gets the same brand value.
        brand = CommonUtils.getBrandApp();
        changeDate = 0;
        countryCode = "";
        creationDate = 0;
        // New listings default to the MXN currency code; usdPrice is not derived from price
        // anywhere here, and both start at zero.
        currency = "MXN";
        description = "";
        externalId = "";
        features = new Features();
        // The id equals the offline id passed in until setId stores another value.
        id = idOffline;
        image = "";
        offering = OfferingTypeEnum.SALE;
        officeId = 0;
        price = 0;
        propertyInfo = new PropertyInfo();
        status = StatusTypeEnum.NONE;
        type = PropertyTypeEnum.NONE;
        url = "";
        usdPrice = 0;
        userId = 0;
        sku = "";
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Amenities getAmenities() {
        return amenities;
    }

    public void setAmenities(Amenities amenities) {
        this.amenities = amenities;
    }

    public BrandTypeEnum getBrand() {
        return brand;
    }

    public void setBrand(BrandTypeEnum brand) {
        this.brand = brand;
    }

    public int getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(int changeDate) {
        this.changeDate = changeDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public OfferingTypeEnum getOffering() {
        return offering;
    }

    public void setOffering(OfferingTypeEnum offering) {
        this.offering = offering;
    }

    public long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(long officeId) {
        this.officeId = officeId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public StatusTypeEnum getStatus() {
        return status;
    }

    public void setStatus(StatusTypeEnum status) {
        this.status = status;
    }

    public PropertyTypeEnum getType() {
        return type;
    }

    public void setType(PropertyTypeEnum type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(double usdPrice) {
        this.usdPrice = usdPrice;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Returns image unchanged unless it contains the host tested below; otherwise it makes the URL
     * end in =s plus the size, with only the upper bound enforced, so a size of 0 or below passes
     * through as is. Example: size 2000 on a URL ending abc=s800 gives one ending abc=s1600.
     */
    public String getImage(final int size) {
        if (image.indexOf("lh3.googleusercontent.com") == -1)
            return image;
        // The param can not be larger than 1600
        String sizeString = String.valueOf(java.lang.Math.min(size, 1600));
        String newImageUrl = image;
        if (newImageUrl.contains("=s")) {
            // Everything after the last "=s" is treated as the old size, up to the end of the
            // string.
            int prevSizeIndex = newImageUrl.lastIndexOf("=s") + 2;
            String prevSizeString = newImageUrl.substring(prevSizeIndex);
            // Compared as strings, so an old suffix 0800 does not match 800 and is rewritten; a
            // URL already ending =s1600 with size 1600 comes back unchanged.
            if (prevSizeString.equals(sizeString))
                return newImageUrl;
            // Only the suffix at the end is swapped.
            return newImageUrl.substring(0, prevSizeIndex) + sizeString;
        }
        // With no =s anywhere the size is appended, so a URL ending abc with size 300 becomes one
        // ending abc=s300.
        return String.format("%s=s%s", newImageUrl, sizeString);
    }

    /**
     * HOUSE and ROOM share the house picture; any other type, including the NONE default, falls
     * through to no_image_found.
     */
    public int getStockImage(){
        switch (getType()) {
            case HOUSE:
            case ROOM:
                return R.drawable.stock_house;
            case OFFICE:
                return R.drawable.stock_office;
            case RETAIL:
                return R.drawable.stock_retail;
            case LAND:
                return R.drawable.stock_land;
            case WAREHOUSE:
                return R.drawable.stock_warehouse;
            case APARTMENT:
                return R.drawable.stock_apartment;
            case INVESTMENT:
                return R.drawable.stock_investment;
        }
        return R.drawable.no_image_found;
    }

    @Override
    public Property clone() {
        Property object = null;
        try {
            // super.clone copies primitives and shares the Strings, which are immutable; nested
            // objects and enums are then set on the copy one by one.
            object = (Property) super.clone();
            if(address != null) object.setAddress(address.clone());
            if(amenities != null) object.setAmenities(amenities.clone());
            // Brand is rebuilt through BrandTypeEnum.typeToEnum from its ordinal, unlike the other
            // enums here, which index values() directly.
            if(brand != null) object.setBrand(BrandTypeEnum.typeToEnum(brand.ordinal()));
            // Features.clone copies its primitives, so the copy's features can be edited without
            // touching the original's numbers.
            if(features != null) object.setFeatures(features.clone());
            if(offering != null) object.setOffering(OfferingTypeEnum.values()[offering.ordinal()]);
            if(propertyInfo != null) object.setPropertyInfo(propertyInfo.clone());
            if(status != null) object.setStatus(StatusTypeEnum.values()[status.ordinal()]);
            if(type != null) object.setType(PropertyTypeEnum.values()[type.ordinal()]);
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw and this branch is not
            // reached.
            return null;
        }
        return object;
    }

    @Override
    public boolean equals(Object obj){
        if(obj == null) return false;
        else if(!(obj instanceof Property)) return false;

        Property compareInfo = (Property) obj;
        // Eleven fields are compared; brand, both dates, externalId, id, officeId, type, url,
        // usdPrice, userId, externalLink and sku are left out, so listings differing only there
        // are equal. Price uses ==, so 0.0 and -0.0 match and NaN never matches itself.
        return CommonUtils.equals(address, compareInfo.getAddress()) &&
                CommonUtils.equals(amenities, compareInfo.getAmenities()) &&
                CommonUtils.equals(countryCode, compareInfo.getCountryCode()) &&
                CommonUtils.equals(currency, compareInfo.getCurrency()) &&
                CommonUtils.equals(description, compareInfo.getDescription()) &&
                CommonUtils.equals(features, compareInfo.getFeatures()) &&
                CommonUtils.equals(image, compareInfo.getImage()) &&
                CommonUtils.equals(offering, compareInfo.getOffering()) &&
                price == compareInfo.getPrice() &&
                CommonUtils.equals(propertyInfo, compareInfo.getPropertyInfo()) &&
                CommonUtils.equals(status, compareInfo.getStatus());
    }
}
