package io.realm;

/**
 * Accessor contract through which the NotificationCounter proxy reads and writes count.
 */
public interface com_cyteza_globalmls_old_db_model_NotificationCounterRealmProxyInterface {
    public int realmGet$count();
    public void realmSet$count(int value);
}
