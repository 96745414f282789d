/*
 * Declares the nullable Long id getter and setter that RealmLong code reads and writes through.
 */
package io.realm;

public interface com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface {
    public Long realmGet$id();

    public void realmSet$id(Long value);
}
