/*
 * Wraps a single CompleteRealStateInfo as a Realm object type of its own, so a separate second
 * link to one listing can be stored; the constructors and accessors only set or return that link.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;

public class CompleteRealStateInfoLastVersionOnEdit extends RealmObject {

    /**
     * Package-private, so code in this package can also read it without the getter.
     */
    CompleteRealStateInfo completeRealStateInfo;

    public CompleteRealStateInfoLastVersionOnEdit() {
    }

    public CompleteRealStateInfoLastVersionOnEdit(CompleteRealStateInfo completeRealStateInfo) {
        this.completeRealStateInfo = completeRealStateInfo;
    }

    public CompleteRealStateInfo getCompleteRealStateInfo() {
        return completeRealStateInfo;
    }

    public void setCompleteRealStateInfo(CompleteRealStateInfo completeRealStateInfo) {
        this.completeRealStateInfo = completeRealStateInfo;
    }
}
