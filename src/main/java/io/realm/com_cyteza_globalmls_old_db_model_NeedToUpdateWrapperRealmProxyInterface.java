package io.realm;

/**
 * Accessor contract through which the NeedToUpdateWrapper proxy reads and writes need.
 */
public interface com_cyteza_globalmls_old_db_model_NeedToUpdateWrapperRealmProxyInterface {
    public boolean realmGet$need();
    public void realmSet$need(boolean value);
}
