/*
 * Stand-in for Realm Java's io.realm.RealmObject (see Realm). An object is managed once it is a row
 * of a Realm's store: then it knows that store, and deleteFromRealm removes it from there.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object as a row; null while unmanaged. Transient: not copied or serialized. */
    transient Realm.Store realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalStateException("Object malformed: missing object in Realm.");
        realmStore.checkWrite();
        realmStore.remove(this);
    }
}
