package io.realm;

/**
 * Accessor contract through which the SignInForValidate proxy reads and writes flag.
 */
public interface com_cyteza_globalmls_old_db_model_SignInForValidateRealmProxyInterface {
    public boolean realmGet$flag();
    public void realmSet$flag(boolean value);
}
