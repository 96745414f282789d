/*
 * Bundles one property listing for local Realm storage: the property details, its agent and owner,
 * a URL, and its media split into photos, videos, spherical media and documents. The constructor
 * from CompleteProperty converts each present part into a wrapper, splits the multimedia through
 * ModelUtils, and runs the photo, video and spherical lists through validateList so their
 * positions run 0, 1, 2 in sort order. The photo, video and spherical getters re-sort their lists
 * on each call, while documents are sorted only once, at construction. multimediaToDelete is
 * filled only through its setter, and newFrontImage starts as the source property's front image.
 */
package com.cyteza.globalmls.old.db.model;

import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.belveno.model.communicationchannel.model.CompleteProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class CompleteRealStateInfo extends RealmObject {
    private UserWrapper agentWrapper;
    private OwnerWrapper ownerWrapper;
    private PropertyInfoWrapper propertyInfoWrapper;
    private String url;
    private RealmList<MultimediaWrapper> photos;
    private RealmList<MultimediaWrapper> videos;
    private RealmList<MultimediaWrapper> spherics;
    private RealmList<MultimediaWrapper> documents;

    /**
     * setMultimediaToDelete refills this list in place, so the field keeps the same list instance
     * it was created with.
     */
    private RealmList<MultimediaWrapper> multimediaToDelete;
    /**
     * Set from the source property's getFrontImage() in the CompleteProperty constructor, and
     * otherwise only through the setter.
     */
    private String newFrontImage;

    /**
     * Every constructor creates all five lists before doing anything else, so addAll and the
     * getters work on a non-null list until a setter replaces one.
     */
    public CompleteRealStateInfo() {
        this.photos = new RealmList<>();
        this.videos = new RealmList<>();
        this.spherics = new RealmList<>();
        this.documents = new RealmList<>();
        this.multimediaToDelete = new RealmList<>();
    }

    public CompleteRealStateInfo(PropertyInfoWrapper propertyInfoWrapper) {
        this.photos = new RealmList<>();
        this.videos = new RealmList<>();
        this.spherics = new RealmList<>();
        this.documents = new RealmList<>();
        this.multimediaToDelete = new RealmList<>();
        this.propertyInfoWrapper = propertyInfoWrapper;
    }

    public CompleteRealStateInfo(CompleteProperty completeProperty) {
        this.photos = new RealmList<>();
        this.videos = new RealmList<>();
        this.spherics = new RealmList<>();
        this.documents = new RealmList<>();
        this.multimediaToDelete = new RealmList<>();
        // A null source yields an object with five empty lists and every other field null.
        if (completeProperty == null) return;

        if (completeProperty.getProperty() != null) {
            propertyInfoWrapper = new PropertyInfoWrapper(completeProperty.getProperty());
            newFrontImage = completeProperty.getProperty().getFrontImage();
        }
        if (completeProperty.getAgent() != null)
            this.agentWrapper = new UserWrapper(completeProperty.getAgent());

        if (completeProperty.getOwner() != null)
            this.ownerWrapper = new OwnerWrapper(completeProperty.getOwner());

        // One wrapper list is built and then filtered by type. Photos, videos and spherics are
        // each renumbered by validateList right after being filled, while documents are only
        // sorted and keep their original positions.
        if (completeProperty.getMultimedia() != null) {
            final List<MultimediaWrapper> multimediaWrappers = ModelUtils.getMultimediaWrapperList(completeProperty.getMultimedia());
            this.photos.addAll(ModelUtils.getPhotosList(multimediaWrappers));
            validateList(photos);
            this.videos.addAll(ModelUtils.getVideosList(multimediaWrappers));
            validateList(videos);
            this.spherics.addAll(ModelUtils.getSphericalList(multimediaWrappers));
            validateList(spherics);
            this.documents.addAll(ModelUtils.getDocumentList(multimediaWrappers));
            Collections.sort(this.documents, MultimediaWrapper.MultimediaComparatorPosition);
        }
        this.url = completeProperty.getUrl();
    }

    // Sorts by position, renumbers positions consecutively and makes video thumbnails point to the video url
    private void validateList(List<MultimediaWrapper> multimediaWrapperList) {
        // Renumbering follows list order, so this sort must come first; without it, items would
        // get positions in the order ModelUtils returned them.
        Collections.sort(multimediaWrapperList, MultimediaWrapper.MultimediaComparatorPosition);
        final ListIterator<MultimediaWrapper> iterator = multimediaWrapperList.listIterator();
        int index = 0;

        while (iterator.hasNext()) {
            final MultimediaWrapper value = iterator.next();
            // File type is stored as the enum's ordinal, so this check depends on the declaration
            // order of the FileTypeEnum constants.
            if(value.getFileType() == FileTypeEnum.VIDEO.ordinal()){
                if(!value.getThumbnail().equals(value.getUrl())){
                    value.setThumbnail(value.getUrl());
                    iterator.set(value);
                }
            }
            // For sorted positions 0, 3, 7, the first item is left alone and the others become 1
            // and 2 with changePosition set to true, which flags exactly the items whose stored
            // position moved.
            if (value.getPosition() != index) {
                value.setPosition(index);
                value.setChangePosition(true);
                iterator.set(value);
            }
            index++;
        }
    }

    public List<MultimediaWrapper> getMultimediaToDelete() {
        return multimediaToDelete;
    }

    /**
     * Copies the given items into the existing list instead of swapping the reference, unlike the
     * other list setters.
     */
    public void setMultimediaToDelete(List<MultimediaWrapper> multimediaToDelete) {
        this.multimediaToDelete.clear();
        this.multimediaToDelete.addAll(multimediaToDelete);
    }

    public String getNewFrontImage() {
        return newFrontImage;
    }

    public void setNewFrontImage(String newFrontImage) {
        this.newFrontImage = newFrontImage;
    }

    public UserWrapper getAgentWrapper() {
        return agentWrapper;
    }

    public void setAgentWrapper(UserWrapper user) {
        this.agentWrapper = user;
    }

    public OwnerWrapper getOwnerWrapper() {
        return ownerWrapper;
    }

    public void setOwnerWrapper(OwnerWrapper owner) {
        this.ownerWrapper = owner;
    }

    public PropertyInfoWrapper getPropertyInfoWrapper() {
        return propertyInfoWrapper;
    }

    public void setPropertyInfoWrapper(PropertyInfoWrapper propertyInfoWrapper) {
        this.propertyInfoWrapper = propertyInfoWrapper;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RealmList<MultimediaWrapper> getPhotos() {
        // Sorts the stored list in place on every call, so the result follows the current position
        // values rather than insertion order.
        Collections.sort(this.photos, MultimediaWrapper.MultimediaComparatorPosition);
        return photos;
    }

    public void setPhotos(RealmList<MultimediaWrapper> photos) {
        this.photos = photos;
    }

    public List<MultimediaWrapper> getVideos() {
        Collections.sort(this.videos, MultimediaWrapper.MultimediaComparatorPosition);
        return videos;
    }

    public void setVideos(RealmList<MultimediaWrapper> videos) {
        this.videos = videos;
    }

    /**
     * Inserts at a list index without changing the item's position value; the next getVideos call
     * re-sorts by the comparator, which can move the item again.
     */
    public void addVideo(int index, MultimediaWrapper multimedia) {
        this.videos.add(index, multimedia);
    }

    public List<MultimediaWrapper> getSpherics() {
        Collections.sort(this.spherics, MultimediaWrapper.MultimediaComparatorPosition);
        return spherics;
    }

    public void setSpherics(RealmList<MultimediaWrapper> spherics) {
        this.spherics = spherics;
    }

    /**
     * No sort here: documents keep the order from the sort in the CompleteProperty constructor, or
     * whatever order was passed to setDocuments.
     */
    public List<MultimediaWrapper> getDocuments() {
        return documents;
    }

    public void setDocuments(RealmList<MultimediaWrapper> documents) {
        this.documents = documents;
    }
}
