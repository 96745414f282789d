/*
 * Keeps an ordered collection of MultimediaWrapper entries in a single RealmList field. Every
 * public method first calls checkList, which creates an empty list when the field is null. As a
 * result the getter never returns null, and adds always have a list to go into.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Class MultimediaList is a list of the multimediaWrapper class, to save them in the DB.
 */
public class MultimediaList extends RealmObject
        implements com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface {

    private RealmList<MultimediaWrapper> multimediaWrapperRealmList;

    public MultimediaList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Creates the list, then copies the given entries in their order; duplicates are kept.
     */
    public MultimediaList(List<MultimediaWrapper> multimediaWrapperRealmList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        checkList();
        realmGet$multimediaWrapperRealmList().addAll(multimediaWrapperRealmList);
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<MultimediaWrapper> getMultimediaWrapperRealmList() {
        checkList();

        return realmGet$multimediaWrapperRealmList();
    }

    public void setMultimediaWrapperRealmList(List<MultimediaWrapper> multimediaWrapperRealmList) {
        checkList();

        // The copy is taken before clear because the argument may be the very list returned by
        // getMultimediaWrapperRealmList. Clearing first would then empty the argument too and
        // leave nothing to add; with the snapshot, its entries are added back.
        List<MultimediaWrapper> entries = new ArrayList<>(multimediaWrapperRealmList);
        realmGet$multimediaWrapperRealmList().clear();
        realmGet$multimediaWrapperRealmList().addAll(entries);
    }

    public void addMultimediaWrapper(MultimediaWrapper multimediaWrapper) {
        checkList();
        // Appends at the end without looking for an equal entry already in the list.
        realmGet$multimediaWrapperRealmList().add(multimediaWrapper);
    }

    /**
     * Creates the list only when the field is null; an existing list, even an empty one, is kept.
     */
    private void checkList() {
        if (realmGet$multimediaWrapperRealmList() == null) {
            realmSet$multimediaWrapperRealmList(new RealmList<>());
        }
    }



    @Override
    public RealmList realmGet$multimediaWrapperRealmList() {
        return multimediaWrapperRealmList;
    }

    @Override
    public void realmSet$multimediaWrapperRealmList(RealmList multimediaWrapperRealmList) {
        this.multimediaWrapperRealmList = multimediaWrapperRealmList;
    }
}
