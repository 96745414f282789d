/*
 * Holds one shared commission record as a mutable bean: nullable Long ids for the record, office,
 * property and aspirant user, the related AuthUser and PropertyLite objects, a status, an int
 * creation date and three flags. The class declares no constructor, so every field starts at its
 * Java default and is filled only through setters. The nested comparator orders records by the
 * declaration order of their status enum.
 */
package com.cyteza.globalmls.data.db.model.manage.commission;

import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.manage.request.AuthUser;

import java.util.Comparator;

public class SharedCommission {
    /**
     * Boxed Long, so unlike the int creation date these ids can stay null until set.
     */
    private Long aspirantUserId;
    private AuthUser authUser;
    private int creationDate;
    /**
     * A flag carried with the record; nothing in this class reads it, it is only stored and
     * returned.
     */
    private boolean expanded;
    private Long id;
    private Long officeId;
    private Long propertyId;
    private PropertyLite propertyLite;
    private boolean realLocation;
    private StatusSharedCommissionEnum status;
    private boolean visibleOwner;

    public Long getAspirantUserId() {
        return aspirantUserId;
    }

    public void setAspirantUserId(Long aspirantUserId) {
        this.aspirantUserId = aspirantUserId;
    }

    public AuthUser getAuthUser() {
        return authUser;
    }

    public void setAuthUser(AuthUser authUser) {
        this.authUser = authUser;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public PropertyLite getPropertyLite() {
        return propertyLite;
    }

    public void setPropertyLite(PropertyLite propertyLite) {
        this.propertyLite = propertyLite;
    }

    public boolean isRealLocation() {
        return realLocation;
    }

    public void setRealLocation(boolean realLocation) {
        this.realLocation = realLocation;
    }

    public StatusSharedCommissionEnum getStatus() {
        return status;
    }

    public void setStatus(StatusSharedCommissionEnum status) {
        this.status = status;
    }

    public boolean isVisibleOwner() {
        return visibleOwner;
    }

    public void setVisibleOwner(boolean visibleOwner) {
        this.visibleOwner = visibleOwner;
    }

    /**
     * Compares by enum ordinal: statuses at ordinals 0 and 2 give 0 - 2 = -2, so the first sorts
     * before the second, and equal statuses give 0. Ordinals are small non-negative ints, so the
     * subtraction cannot overflow. A null status on either side throws NullPointerException.
     */
    public static class SharedCommissionComparator implements Comparator<SharedCommission> {
        @Override
        public int compare(SharedCommission o1, SharedCommission o2) {
            return o1.getStatus().ordinal() - o2.getStatus().ordinal();
        }
    }
}
