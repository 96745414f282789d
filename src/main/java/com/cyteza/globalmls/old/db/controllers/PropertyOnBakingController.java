/*
 * Stores one property draft (a CompleteRealStateInfo) in its own Realm file and edits it piece by
 * piece. Every method runs inside a write transaction on the single Realm opened by the
 * constructor, and reads hand back detached copies. Most edits follow the same pattern: copy the
 * stored record out, change the copy, delete the stored record, then copy the changed object back
 * in. Each method works on the first record the query finds. Create the controller first and call
 * close() when finished, because the Realm instance stays tied to the thread that built the
 * controller.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.migrator.RealmMigrator;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ListIterator;

public class PropertyOnBakingController {


    /**
     * Static, so every controller instance opens the same named file with the same schema version
     * and migrator.
     */
    private  static RealmConfiguration config = new RealmConfiguration.Builder()
            .name("PropertyOnBaking.realm")
            .schemaVersion(10L)
            .migration(new RealmMigrator())
            .deleteRealmIfMigrationNeeded()
            .build();
    /**
     * Opened in the constructor, after Realm.init(context).
     */
    private Realm realm;

    public PropertyOnBakingController(Context context) {
        // Realm.init must run before getInstance, so the order of these two calls matters.
        Realm.init(context);
        realm = Realm.getInstance(config);

    }

    public synchronized void deletePropertyOnBaking() {
        // Removes only CompleteRealStateInfo records; deleteAll() below clears every class in the
        // file.
        realm.beginTransaction();
        realm.where(CompleteRealStateInfo.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public synchronized CompleteRealStateInfo getPropertyOnBaking() {
        // A transaction is opened even though this only reads. copyFromRealm gives a detached
        // object that stays usable after commit and after close(). Returns null when nothing is
        // stored.
        realm.beginTransaction();
        CompleteRealStateInfo propertyOnBaking = realm.where(CompleteRealStateInfo.class).findFirst();
        if (propertyOnBaking != null) propertyOnBaking = realm.copyFromRealm(propertyOnBaking);
        realm.commitTransaction();
        return propertyOnBaking;
    }

    public synchronized void setPropertyOnBaking(CompleteRealStateInfo propertyOnBaking) {
        // Deletes every stored record before inserting, so after this call the passed object is
        // the only draft. The caller's object itself stays unmanaged.
        realm.beginTransaction();
        realm.where(CompleteRealStateInfo.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(propertyOnBaking);
        realm.commitTransaction();
    }




    public synchronized void updatePropertyInfo(PropertyInfoWrapper propertyInfoWrapper) {
        // Replaces the property info by rewriting the whole record through a detached copy. When
        // no draft is stored, the transaction commits with no change and the argument is silently
        // dropped.
        realm.beginTransaction();
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo != null) {
            CompleteRealStateInfo completeRealStateInfoLocal = realm.copyFromRealm(completeRealStateInfo);
            completeRealStateInfoLocal.setPropertyInfoWrapper(propertyInfoWrapper);
            completeRealStateInfo.deleteFromRealm();
            realm.copyToRealm(completeRealStateInfoLocal);
        }
        realm.commitTransaction();
    }



    public synchronized void updateClientInfo(OwnerWrapper ownerWrapper) {
        // Same copy, delete and reinsert cycle as updatePropertyInfo, applied to the owner
        // wrapper; it also does nothing when no draft is stored.
        realm.beginTransaction();
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo != null) {
            CompleteRealStateInfo completeRealStateInfoLocal = realm.copyFromRealm(completeRealStateInfo);
            completeRealStateInfoLocal.setOwnerWrapper(ownerWrapper);
            completeRealStateInfo.deleteFromRealm();
            realm.copyToRealm(completeRealStateInfoLocal);
        }
        realm.commitTransaction();
    }


    public synchronized boolean hasImageMultimedia() {
        boolean bHas = false;
        realm.beginTransaction();
        // Each stored fileType int is used as an ordinal into FileTypeEnum.values(), so a value
        // outside the enum's range throws. The method returns true at the first photo entry whose
        // type is IMAGE.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        // Reports false when no record is stored, like the update methods.
        if (completeRealStateInfo != null && completeRealStateInfo.getPhotos().size() > 0) {

            for (MultimediaWrapper multimediaWrapper: completeRealStateInfo.getPhotos()) {
                if (FileTypeEnum.values()[multimediaWrapper.getFileType()].equals(FileTypeEnum.IMAGE)) {
                    bHas = true;
                    break;
                }
            }
        }
        realm.commitTransaction();

        return bHas;
    }

    public synchronized boolean  existVideoId(String id) {
        realm.beginTransaction();
        boolean exist = false;
        // Looks only in the videos list. An entry matches only when its type is VIDEO and its url
        // equals id. Returns false when no draft is stored.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo != null)
        for (MultimediaWrapper multimediaWrapper: completeRealStateInfo.getVideos()) {
            if (FileTypeEnum.values()[multimediaWrapper.getFileType()].equals(FileTypeEnum.VIDEO)
                    && multimediaWrapper.getUrl().equals(id)) {
                exist = true;
                break;
            }
        }
        realm.commitTransaction();
        return exist;
    }

    public synchronized boolean addMultimedia(MultimediaWrapper multimediaWrapper) {
        realm.beginTransaction();
        boolean isInserted = false;
        // The type ordinal decides the target list: IMAGE goes to photos, VIDEO to videos,
        // SPHERICALIMAGE to spherics, and all twelve document types share the documents list.
        // Returns true whenever a draft existed.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo !=null) {
            CompleteRealStateInfo completeRealStateInfoLocal = realm.copyFromRealm(completeRealStateInfo);
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {

                case IMAGE:
                    completeRealStateInfoLocal.getPhotos().add(multimediaWrapper);
                    break;
                case VIDEO:
                    completeRealStateInfoLocal.getVideos().add(multimediaWrapper);
                    break;
                case DEED:
                case ENCUMBRANCE:
                case WATERBILL:
                case PREDIALBILL:
                case PROOFOFPAYMENT:
                case BUILDINGPERMIT:
                case OWNERIDENTIFICATION:
                case ELECTRICITYBILL:
                case PROJECTCOMPLETION:
                case ALIGNMENTANDOFFICIALNUMBER:
                case MORTGAGE:
                case OTHERS:
                    completeRealStateInfoLocal.getDocuments().add(multimediaWrapper);
                    break;
                case SPHERICALIMAGE:
                    completeRealStateInfoLocal.getSpherics().add(multimediaWrapper);
                    break;
            }
            // realm.deleteAll() wipes every object in this Realm file, not just the draft, before
            // the updated copy is written back.
            realm.deleteAll();
            completeRealStateInfo = realm.copyToRealm(completeRealStateInfoLocal);
            isInserted = true;

        }
        realm.commitTransaction();
        return isInserted;
    }

    public synchronized boolean deleteMultimedia(MultimediaWrapper multimediaWrapper) {
        realm.beginTransaction();
        boolean isDeleted = false;
        // The list is chosen by type exactly as in addMultimedia. Entries match by url through
        // TextUtils.equals, so two null urls count as equal. Only the first match is removed, and
        // the record is rewritten only when a match is found; otherwise the method commits with no
        // change and returns false.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo != null) {
            CompleteRealStateInfo completeRealStateInfoLocal = realm.copyFromRealm(completeRealStateInfo);
            ListIterator<MultimediaWrapper> iterator = null;
            switch (FileTypeEnum.values()[multimediaWrapper.getFileType()]) {
                case IMAGE:
                    iterator = completeRealStateInfoLocal.getPhotos().listIterator();
                    break;
                case VIDEO:
                    iterator = completeRealStateInfoLocal.getVideos().listIterator();
                    break;
                case DEED:
                case ENCUMBRANCE:
                case WATERBILL:
                case PREDIALBILL:
                case PROOFOFPAYMENT:
                case BUILDINGPERMIT:
                case OWNERIDENTIFICATION:
                case ELECTRICITYBILL:
                case PROJECTCOMPLETION:
                case ALIGNMENTANDOFFICIALNUMBER:
                case MORTGAGE:
                case OTHERS:
                    iterator = completeRealStateInfoLocal.getDocuments().listIterator();
                    break;
                case SPHERICALIMAGE:
                    iterator = completeRealStateInfoLocal.getSpherics().listIterator();
                    break;
            }
            if (iterator != null) {
                while (iterator.hasNext()) {
                    MultimediaWrapper mediaWrapper = iterator.next();
                    if (TextUtils.equals(mediaWrapper.getUrl(), multimediaWrapper.getUrl())) {
                        // already stored items are remembered so they can be removed on the server
                        if (mediaWrapper.getId() != 0)
                            completeRealStateInfoLocal.getMultimediaToDelete().add(mediaWrapper);
                        iterator.remove();
                        completeRealStateInfo.deleteFromRealm();
                        realm.copyToRealm(completeRealStateInfoLocal);
                        isDeleted = true;
                        break;
                    }
                }
            }
        }
        realm.commitTransaction();
        return isDeleted;
    }

    public synchronized boolean setNewFrontImage(String path) {
        realm.beginTransaction();
        // Returns true exactly when a draft record was found and updated.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        // Edits the managed object directly inside the transaction and does nothing when no
        // record is stored.
        if (completeRealStateInfo != null) {
            completeRealStateInfo.setNewFrontImage(path);
            completeRealStateInfo = realm.copyToRealm(completeRealStateInfo);
        }
        realm.commitTransaction();
        return (completeRealStateInfo != null);
    }

    public synchronized void removeFrontImage() {
        realm.beginTransaction();
        // Clears both the pending new front image and the front image held in the property info
        // wrapper.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo != null) {
            completeRealStateInfo.setNewFrontImage(null);
            completeRealStateInfo.getPropertyInfoWrapper().setFrontImage(null);
            completeRealStateInfo = realm.copyToRealm(completeRealStateInfo);
        }
        realm.commitTransaction();
    }

    public synchronized void close() {
        // Returns at once when realm is null. Because the Realm is never reopened, the controller
        // cannot be used after this call.
        if (realm == null) return;
        // cancel any transaction left open on this thread
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.close();

    }

    public synchronized void deleteAll() {
        // Empties the whole file, including any class other than the draft.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }
    public void updateMultimediaPosition(String id, int fileType, int position) {
        realm.beginTransaction();
        // Edits the managed objects in place instead of going through a detached copy. When no
        // draft exists, the transaction is cancelled rather than committed.
        CompleteRealStateInfo completeRealStateInfo = realm.where(CompleteRealStateInfo.class).findFirst();
        if (completeRealStateInfo == null) {
            realm.cancelTransaction();
            return;
        }
        ListIterator<MultimediaWrapper> iterator = null;
        // Only IMAGE, VIDEO and SPHERICALIMAGE select a list here; documents cannot be reordered
        // through this method.
        switch (FileTypeEnum.values()[fileType]) {
            case IMAGE:
                iterator = completeRealStateInfo.getPhotos().listIterator();
                break;
            case VIDEO:
                iterator = completeRealStateInfo.getVideos().listIterator();
                break;
            case SPHERICALIMAGE:
                iterator = completeRealStateInfo.getSpherics().listIterator();
                break;
        }
        // Entries match by thumbnail, not by url. Only the first match gets the new position, and
        // changePosition is set to true to flag that it moved.
        while (iterator.hasNext()) {
            MultimediaWrapper mediaWrapper = iterator.next();
            if (mediaWrapper.getThumbnail().equals(id)) {
                mediaWrapper.setPosition(position);
                mediaWrapper.setChangePosition(true);
                iterator.set(mediaWrapper);
                break;
            }
        }
        realm.commitTransaction();
    }

}
