/*
 * Bundles one listing: the core Property record, its office, its LeadInfo and separate lists of
 * files, images, spherics and videos, plus the users authorized on it. The constructor reads the
 * clock once and gives that value both to idOffline and, through the Property constructor, to the
 * property's id, so the two ids start identical. clone deep-copies the office and property and
 * copies the four file lists into new lists. equals compares those same six parts and ignores the
 * auth users, lead info, offline id and new flag.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.request.AuthUser;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompleteProperty implements Cloneable {
    /**
     * Milliseconds since the epoch at construction unless setIdOffline replaces it; setIdOffline
     * does not change the property's id, so the two can drift apart.
     */
    private long idOffline;
    private boolean isNew;
    private List<AuthUser> authUsers;
    private List<PFile> files;
    private List<PFile> images;
    private Office office;
    private Property property;
    private List<PFile> spherics;
    private List<PFile> videos;
    private LeadInfo leadInfo;

    public CompleteProperty(){
        // The clock is read only here and the same value is passed to Property below, which keeps
        // the two ids equal at creation.
        idOffline = new Date().getTime();
        authUsers = new ArrayList<>();
        files = new ArrayList<>();
        images = new ArrayList<>();
        office = new Office();
        property = new Property(idOffline);
        spherics = new ArrayList<>();
        videos = new ArrayList<>();
        leadInfo = new LeadInfo();
    }

    public List<AuthUser> getAuthUsers() {
        return authUsers;
    }

    public void setAuthUsers(List<AuthUser> authUsers) {
        this.authUsers = authUsers;
    }

    public List<PFile> getFiles() {
        return files;
    }

    public void setFiles(List<PFile> files) {
        this.files = files;
    }

    public long getIdOffline() {
        return idOffline;
    }

    public void setIdOffline(long idOffline) {
        this.idOffline = idOffline;
    }

    public List<PFile> getImages() {
        return images;
    }

    public void setImages(List<PFile> images) {
        this.images = images;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public LeadInfo getLeadInfo() {
        return leadInfo;
    }

    public void setLeadInfo(LeadInfo leadInfo) {
        this.leadInfo = leadInfo;
    }

    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public List<PFile> getSpherics() {
        return spherics;
    }

    public void setSpherics(List<PFile> spherics) {
        this.spherics = spherics;
    }

    public List<PFile> getVideos() {
        return videos;
    }

    public void setVideos(List<PFile> videos) {
        this.videos = videos;
    }

    @Override
    public CompleteProperty clone() {
        CompleteProperty object = null;
        try {
            // super.clone copies every field by reference, so authUsers and leadInfo stay shared
            // with the original; only the office, the property and the four file lists are
            // replaced on the copy below.
            object = (CompleteProperty) super.clone();
            if(office != null) object.setOffice(office.clone());
            if(property != null) object.setProperty(property.clone());
            // The new list holds the same PFile objects, so adding or removing entries on the copy
            // leaves the original's list alone, but changing a PFile itself shows in both.
            if(files != null) object.setFiles(new ArrayList<>(files));
            if(images != null) object.setImages(new ArrayList<>(images));
            if(spherics != null) object.setSpherics(new ArrayList<>(spherics));
            if(videos != null) object.setVideos(new ArrayList<>(videos));
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return object;
    }

    @Override
    public boolean equals(Object obj){
        // Any CompleteProperty instance passes the type check; the six parts are then compared
        // through CommonUtils.equals and all of them must match.
        if(obj == null) return false;
        else if(!(obj instanceof CompleteProperty)) return false;

        CompleteProperty compareProperty = (CompleteProperty) obj;
        return CommonUtils.equals(files, compareProperty.getFiles()) &&
                CommonUtils.equals(images, compareProperty.getImages()) &&
                CommonUtils.equals(office, compareProperty.getOffice()) &&
                CommonUtils.equals(property, compareProperty.getProperty()) &&
                CommonUtils.equals(spherics, compareProperty.getSpherics()) &&
                CommonUtils.equals(videos, compareProperty.getVideos());
    }

    /**
     * Walks authUsers and stops at the first entry whose office id equals officeId; a null or
     * empty list gives false. Example: users with office ids 3 and 7 and officeId 7 return true on
     * the second entry.
     */
    public boolean isAuthorized(Long officeId){
        boolean result = false;
        if(authUsers != null && authUsers.size() != 0) {
            for(AuthUser user : authUsers) {
                if(user.getOfficeId().equals(officeId)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Looks only at the first image: a null or empty list, or a first entry without fileCS, gives
     * null even if later images have a thumbnail.
     */
    public String getFrontImage(){
        return (getImages() != null && getImages().size() > 0 && getImages().get(0).getFileCS() != null) ? getImages().get(0).getFileCS().getThumbnail() : null;
    }

    /**
     * Same mapping as Property.getStockImage, applied to the held property's type; HOUSE and ROOM
     * share the house picture, and any unlisted type such as NONE falls through to no_image_found.
     */
    public int getStockImage(){
        switch (property.getType()) {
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
}
