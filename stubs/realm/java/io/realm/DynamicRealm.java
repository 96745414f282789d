/*
 * Stand-in for Realm Java's io.realm.DynamicRealm (see Realm): the store as a migration sees it.
 */
package io.realm;

public class DynamicRealm {
    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
