package io.realm;

/**
 * Accessors through which the SignInRecord proxy reads and writes email and pay.
 */
public interface com_cyteza_globalmls_old_db_model_SignInRecordRealmProxyInterface {
    public String realmGet$email();
    public void realmSet$email(String value);
    public boolean realmGet$pay();
    public void realmSet$pay(boolean value);
}
