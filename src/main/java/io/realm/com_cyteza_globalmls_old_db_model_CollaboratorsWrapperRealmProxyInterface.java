/*
 * Declares paired realmGet$/realmSet$ accessors for eight fields. These are a long id, an int
 * role, and strings for name, lastName, email, profileImage, profileImageThumbnail and
 * phoneNumber. Each getter's type matches its setter's parameter.
 */
package io.realm;

public interface com_cyteza_globalmls_old_db_model_CollaboratorsWrapperRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$profileImage();
    public void realmSet$profileImage(String value);
    public String realmGet$profileImageThumbnail();
    public void realmSet$profileImageThumbnail(String value);
    public int realmGet$role();
    public void realmSet$role(int value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
}
