/*
 * Holds an owner's contact details and location as a Realm object, filled from an Owner model. The
 * converting constructor copies each source field only when it is non-null. Anything the source
 * lacks keeps the Java default: null for text, and 0 for the id and coordinates. All public
 * getters and setters pass through realmGet$/realmSet$, letting a managed proxy read and write the
 * database while an unmanaged instance uses its own fields. The uploaded flag is never taken from
 * the source.
 */
package com.cyteza.globalmls.old.db.model;

import com.belveno.model.communicationchannel.model.Owner;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_OwnerWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import javax.annotation.Nonnull;

public class OwnerWrapper extends RealmObject
        implements com_cyteza_globalmls_old_db_model_OwnerWrapperRealmProxyInterface {
    /**
     * Numeric key from the owner's id object; it is 0 when the owner has none.
     */
    private long id;
    private String address;
    private String birthDay;
    private String cellNumber;
    private String email;
    /**
     * Coordinates are floats. A missing latitude or longitude stays 0, which cannot be told apart
     * from a real value of 0.
     */
    private float latitude;
    private float longitude;
    private String lastName;
    private String phoneNumber;
    private String name;
    /**
     * Starts false in both constructors; only setUploaded changes it.
     */
    private boolean uploaded;

    /**
     * Realm needs this no-argument form to instantiate the class.
     */
    public OwnerWrapper(){
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Binds the proxy context before any setter runs, so writes on a managed instance go through a
     * ready proxy.
     */
    public OwnerWrapper(@Nonnull Owner owner){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each guard skips the setter on null. A missing text field therefore stays null without
        // being written, and absent boxed values are never unboxed.
        if (owner.getAddress() != null){
            setAddress(owner.getAddress());
        }

        if (owner.getBirthDay() != null){
            setBirthDay(owner.getBirthDay());
        }

        if (owner.getCellNumber() != null){
            setCellNumber(owner.getCellNumber());
        }

        if (owner.getEmail() != null){
            setEmail(owner.getEmail());
        }

        // The id is nested: only the inner getId() value is stored, and only when the outer object
        // exists.
        if (owner.getId() != null){
            setId(owner.getId().getId());
        }

        if (owner.getLastName() != null){
            setLastName(owner.getLastName());
        }

        // Latitude and longitude are checked separately, so an owner with only one of them gets
        // that one and 0 for the other.
        if (owner.getLatitude() != null){
            setLatitude(owner.getLatitude());
        }

        if (owner.getLongitude() != null){
            setLongitude(owner.getLongitude());
        }

        if (owner.getName() != null){
            setName(owner.getName());
        }

        if (owner.getPhoneNumber() != null){
            setPhoneNumber(owner.getPhoneNumber());
        }
    }

    //region Getters and Setters
    public String getAddress() {
        // Reads through realmGet$, so a managed proxy's override supplies the stored value; the
        // other accessors follow the same pattern.
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getBirthDay() {
        return realmGet$birthDay();
    }

    public void setBirthDay(String birthDay) {
        realmSet$birthDay(birthDay);
    }

    public String getCellNumber() {
        return realmGet$cellNumber();
    }

    public void setCellNumber(String cellNumber) {
        realmSet$cellNumber(cellNumber);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public boolean isUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(boolean uploaded) {
        realmSet$uploaded(uploaded);
    }
    //endregion

    @Override
    public String realmGet$address() {
        // From here on, the realmGet$/realmSet$ methods touch only the Java fields, which are the
        // storage used while the object is not managed by Realm.
        return address;
    }

    @Override
    public String realmGet$birthDay() {
        return birthDay;
    }

    @Override
    public String realmGet$cellNumber() {
        return cellNumber;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public float realmGet$latitude() {
        return latitude;
    }

    @Override
    public float realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$birthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    @Override
    public void realmSet$cellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$uploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
