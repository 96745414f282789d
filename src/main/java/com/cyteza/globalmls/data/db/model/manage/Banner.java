/*
 * Holds one banner record: the office and property it belongs to, a FileCS image, width, height
 * and unit price as doubles, and integer status and date values. Everything is read and written
 * through plain getters and setters that do no checks.
 */
package com.cyteza.globalmls.data.db.model.manage;

/**
 * A printed canvas (banner) of a property: its image, size and price, and its status.
 */
public class Banner {

    /**
     * A boxed Long, so it can be null. officeId and propertyId are primitives and read 0 until
     * set.
     */
    private Long id;
    private long officeId;
    private long propertyId;
    private FileCS image;
    private double width;
    private double height;
    private double unitPrice;
    /**
     * status and date are plain ints; the setters accept any value without checking a range.
     */
    private int status;
    private int date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(long officeId) {
        this.officeId = officeId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public FileCS getImage() {
        return image;
    }

    public void setImage(FileCS image) {
        this.image = image;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
