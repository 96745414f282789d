/*
 * Carries integer counters named favorites, offers, requests and shared, a map of view values, and
 * the listing's id, office, priority, offering, type and a PropertyLite. It is a plain holder with
 * no clone or equals, so CompleteProperty.clone leaves the copy sharing this object and
 * CompleteProperty.equals ignores it.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class LeadInfo {
    private int favorites;
    /**
     * Boxed, so id and officeId stay null until set, unlike the int counters, which start at zero.
     */
    private Long id;
    private int offers;
    private Long officeId;
    private OfferingTypeEnum pOffering;
    private int priority;
    private PropertyLite propertyLite;
    private PropertyTypeEnum pType;
    private int requests;
    private int shared;
    /**
     * String keys mapped to integers; the constructor supplies an empty HashMap, so the map is
     * non-null until setViews replaces it.
     */
    private Map<String, Integer> views;

    public LeadInfo() {
        views = new HashMap<>();
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOffers() {
        return offers;
    }

    public void setOffers(int offers) {
        this.offers = offers;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public OfferingTypeEnum getpOffering() {
        return pOffering;
    }

    public void setpOffering(OfferingTypeEnum pOffering) {
        this.pOffering = pOffering;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public PropertyLite getPropertyLite() {
        return propertyLite;
    }

    public void setPropertyLite(PropertyLite propertyLite) {
        this.propertyLite = propertyLite;
    }

    public PropertyTypeEnum getpType() {
        return pType;
    }

    public void setpType(PropertyTypeEnum pType) {
        this.pType = pType;
    }

    public int getRequests() {
        return requests;
    }

    public void setRequests(int requests) {
        this.requests = requests;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public Map<String, Integer> getViews() {
        return views;
    }

    public void setViews(Map<String, Integer> views) {
        this.views = views;
    }
}
