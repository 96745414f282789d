/*
 * Pairs an integer feature reference with a string value in a mutable holder; the only constructor
 * requires both and checks neither, so a null value is stored as given.
 */
package com.cyteza.globalmls.data.db.model.manage.amenities;

public class FeatureItem {
    private int resFeature;
    private String value;

    public FeatureItem(int resFeature, String value) {
        this.resFeature = resFeature;
        this.value = value;
    }

    public int getResFeature() {
        return resFeature;
    }

    public void setResFeature(int resFeature) {
        this.resFeature = resFeature;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
