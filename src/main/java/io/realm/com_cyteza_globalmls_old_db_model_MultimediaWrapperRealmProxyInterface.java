package io.realm;

/**
 * Accessors through which the MultimediaWrapper proxy reads and writes its persisted fields.
 */
public interface com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxyInterface {
    public boolean realmGet$changePosition();
    public void realmSet$changePosition(boolean value);
    public int realmGet$fileType();
    public void realmSet$fileType(int value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$idProperty();
    public void realmSet$idProperty(long value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
