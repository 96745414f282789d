package com.cyteza.globalmls.data.db.model.complex;

import java.util.List;

/**
 * The price ranges of every property and offering type, and the price of a printed banner.
 */
public class LimitPrice {

    /**
     * Stays null until it is set. Nothing here checks that each type and offering pair appears
     * once.
     */
    private List<PropertyRange> propertyRanges;
    /**
     * Defaults to 0.0 when it is never set.
     */
    private double bannerPrice;

    public List<PropertyRange> getPropertyRanges() {
        return propertyRanges;
    }

    public void setPropertyRanges(List<PropertyRange> propertyRanges) {
        this.propertyRanges = propertyRanges;
    }

    public double getBannerPrice() {
        return bannerPrice;
    }

    public void setBannerPrice(double bannerPrice) {
        this.bannerPrice = bannerPrice;
    }
}
