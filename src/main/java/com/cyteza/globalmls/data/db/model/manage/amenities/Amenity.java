/*
 * Holds one amenity as a mutable bean: a description, an optional id, an active flag and up to
 * three integer drawable references, plus a comparator that orders amenities by description
 * without regard to case. Each constructor fills only the fields it takes, and the rest keep Java
 * defaults (false, 0, null) until a setter changes them.
 */
package com.cyteza.globalmls.data.db.model.manage.amenities;

import java.util.Comparator;

public class Amenity {
    /**
     * Public and also reachable through isActive and setActive, so a direct write and a setter
     * write change the same value.
     */
    public boolean active;
    private String description;
    private int drawableRes;
    private int drawableOffRes;
    private int drawableOnRes;
    private String id;

    public Amenity() {
    }

    public Amenity(boolean active, String description, int drawableRes) {
        this.active = active;
        this.description = description;
        this.drawableRes = drawableRes;
    }

    public Amenity(boolean active, String description, int drawableRes, int drawableOffRes, int drawableOnRes) {
        this.active = active;
        this.description = description;
        this.drawableRes = drawableRes;
        this.drawableOffRes = drawableOffRes;
        this.drawableOnRes = drawableOnRes;
    }

    /**
     * Leaves active false and both the off and on drawables at 0.
     */
    public Amenity(String description, int drawableRes, String id) {
        this.description = description;
        this.drawableRes = drawableRes;
        this.id = id;
    }

    public Amenity(boolean active, String description, int drawableRes, String id) {
        this.active = active;
        this.description = description;
        this.drawableRes = drawableRes;
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableOffRes() {
        return drawableOffRes;
    }

    public void setDrawableOffRes(int drawableOffRes) {
        this.drawableOffRes = drawableOffRes;
    }

    public int getDrawableOnRes() {
        return drawableOnRes;
    }

    public void setDrawableOnRes(int drawableOnRes) {
        this.drawableOnRes = drawableOnRes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sorts by description, ignoring case: comparing "Gym" with "pool" compares "gym" to "pool"
     * and gives a negative result, so Gym comes first. A null description on either side throws
     * NullPointerException, so every amenity being sorted needs one.
     */
    public static class AmenityComparator implements Comparator<Amenity> {
        @Override
        public int compare(Amenity o1, Amenity o2) {
            return o1.getDescription().compareToIgnoreCase(o2.getDescription());
        }
    }
}
