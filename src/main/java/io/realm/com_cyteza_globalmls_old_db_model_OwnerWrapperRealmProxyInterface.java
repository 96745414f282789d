package io.realm;

/**
 * Accessors through which the OwnerWrapper proxy reads and writes the owner's persisted fields.
 */
public interface com_cyteza_globalmls_old_db_model_OwnerWrapperRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$birthDay();
    public void realmSet$birthDay(String value);
    public String realmGet$cellNumber();
    public void realmSet$cellNumber(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public float realmGet$latitude();
    public void realmSet$latitude(float value);
    public float realmGet$longitude();
    public void realmSet$longitude(float value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
}
