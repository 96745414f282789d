/*
 * Stand-in for Realm Java's io.realm.RealmModel (see Realm): the type every stored class has.
 */
package io.realm;

public interface RealmModel {
}
