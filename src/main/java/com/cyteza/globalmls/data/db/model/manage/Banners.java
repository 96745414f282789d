/*
 * Carries one banner line with its size, image, price, linked property id, quantity and printed
 * count. It can start zeroed, take every value directly, or be built from a Banner with the
 * quantity and price given by the caller.
 */
package com.cyteza.globalmls.data.db.model.manage;

public class Banners {
    private Long bannerId;
    /**
     * Holds the banner height; the Banner-based constructor fills it from getHeight().
     */
    private double high;
    private FileCS image;
    private double price;
    private Long propertyId;
    private int total;
    private double width;
    private int printed;

    /**
     * Uses zero and empty defaults, with a new FileCS so getImage() does not start out null.
     */
    public Banners() {
        this.bannerId = 0L;
        this.high = 0d;
        this.image = new FileCS();
        this.price = 0d;
        this.propertyId = 0L;
        this.total = 0;
        this.width = 0;
        this.printed = 0;
    }

    public Banners(Long bannerId, double high, FileCS image, double price, Long propertyId, int total, double width, int printed) {
        this.bannerId = bannerId;
        this.high = high;
        this.image = image;
        this.price = price;
        this.propertyId = propertyId;
        this.total = total;
        this.width = width;
        this.printed = printed;
    }

    /**
     * Price comes from the argument, not from the Banner, and printed always starts at 0. A Banner
     * with id 5, height 2.0 and width 1.0, given total 3 and price 10.0, yields bannerId 5, high
     * 2.0, width 1.0, total 3, price 10.0 and printed 0.
     */
    public Banners(Banner banner, int total, double price) {
        this.bannerId = banner.getId();
        this.high = banner.getHeight();
        this.image = banner.getImage();
        this.propertyId = banner.getPropertyId();
        this.total = total;
        this.width = banner.getWidth();
        this.price = price;
        this.printed = 0;
    }

    public Long getBannerId() {
        return bannerId;
    }

    public void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public FileCS getImage() {
        return image;
    }

    public void setImage(FileCS image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
