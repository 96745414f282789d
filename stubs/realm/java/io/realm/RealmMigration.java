/*
 * Stand-in for Realm Java's io.realm.RealmMigration (see Realm): run by Realm.getInstance when a
 * configuration opens a store kept at an older schema version.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
