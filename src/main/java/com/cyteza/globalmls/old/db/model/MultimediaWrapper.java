/*
 * Stores one media item of a listing as a Realm object, built from a Multimedia model and sortable
 * by position. Every public getter and setter goes through the matching realmGet$/realmSet$
 * method. An unmanaged instance therefore reads and writes its own fields, while a managed Realm
 * proxy, which overrides those methods, works against the database instead. Both constructors bind
 * the Realm context first when the instance is such a proxy, before any setter runs.
 * MultimediaWrapperSerializer turns these objects into JSON.
 */
package com.cyteza.globalmls.old.db.model;

import com.cyteza.globalmls.old.core.Constants;
import com.belveno.model.communicationchannel.model.Multimedia;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;

import javax.annotation.Nonnull;

public class MultimediaWrapper extends RealmObject
        implements com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxyInterface {

    /**
     * Orders wrappers by ascending position. For positions 2 and 5 it returns -1, so position 2
     * sorts first; equal positions return 0, which leaves their relative order to the sort.
     * Comparing with < rather than subtracting keeps extreme values such as Integer.MIN_VALUE from
     * overflowing into a wrong sign.
     */
    public static Comparator<MultimediaWrapper> MultimediaComparatorPosition
            = new Comparator<MultimediaWrapper>() {
        @Override
        public int compare(MultimediaWrapper multimedia, MultimediaWrapper mult2) {

            int position1 = multimedia.getPosition();
            int position2 = mult2.getPosition();

            if (position1 == position2) {
                return 0;
            }
            else if (position1 < position2){
                return -1; //ascending order
            }
            else {
                return 1;
            }
        }
    };

    /**
     * Numeric key taken from the source item's id object; it stays 0 when the source has no id.
     */
    private long id;
    private long idProperty;
    private int fileType;
    private String url;
    private String thumbnail;
    private int position;
    /**
     * True when the source item carried an entry under Constants.MultimediaHasChange.
     */
    private boolean changePosition;
    /**
     * Neither constructor sets this, so it starts false until setUploaded is called.
     */
    private boolean uploaded;

    /**
     * Realm needs this no-argument form to create instances.
     */
    public MultimediaWrapper(){
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the source item field by field; uploaded is not copied and keeps its default.
     */
    public MultimediaWrapper(@Nonnull Multimedia multimedia){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFileType(multimedia.getFileType());

        // id and idProperty are written only when the source has them, so a missing value leaves 0
        // instead of failing on a null.
        if (multimedia.getId() != null){
            setId(multimedia.getId().getId());
        }

        if (multimedia.getIdProperty() != null){
            setIdProperty(multimedia.getIdProperty());
        }

        setUrl(multimedia.getUrl());
        setThumbnail(multimedia.getThumbnail());
        setPosition(multimedia.getPosition());
        // Only presence is tested, not the stored value. An entry that holds false still makes
        // changePosition true, and only an absent or null entry makes it false.
        boolean changePosition = multimedia.get(Constants.MultimediaHasChange) != null;
        setChangePosition(changePosition);
    }

    //region Getters and Setters
    public int getFileType() {
        // Reads through realmGet$ rather than the field, so a managed proxy's override supplies
        // the stored value; the other accessors follow the same pattern.
        return realmGet$fileType();
    }

    public void setFileType(int fileType) {
        realmSet$fileType(fileType);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getIdProperty() {
        return realmGet$idProperty();
    }

    public void setIdProperty(long idProperty) {
        realmSet$idProperty(idProperty);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public boolean isUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(boolean uploaded) {
        realmSet$uploaded(uploaded);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public boolean isChangePosition() {
        return realmGet$changePosition();
    }

    public void setChangePosition(boolean changePosition) {
        realmSet$changePosition(changePosition);
    }
    //endregion

    @Override
    public boolean realmGet$changePosition() {
        // From here on, the realmGet$/realmSet$ methods touch only the Java fields, which are the
        // storage used while the object is not managed by Realm.
        return changePosition;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$idProperty() {
        return idProperty;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public boolean realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$changePosition(boolean changePosition) {
        this.changePosition = changePosition;
    }

    @Override
    public void realmSet$fileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$idProperty(long idProperty) {
        this.idProperty = idProperty;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$uploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
