/*
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (see io.realm.Realm): the type of the
 * generated managed proxies. The stand-in makes no proxies, so no model instance is one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
