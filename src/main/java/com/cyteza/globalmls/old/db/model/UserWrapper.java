/*
 * Holds a user record that Realm persists, built by copying a communication-channel User into flat
 * fields, and derives three checks from that stored state. The copying constructor turns the
 * source's nullable boxed values into primitives, so an absent number stays 0 and an absent flag
 * stays false. The only exception is rol, which stays a nullable Integer. Plain accessors expose
 * every field afterwards. hasPermissionTo reads accountType and rol, hasAllInfoRequired reads
 * eight text fields, and isPremium reads inscription, subscription and credit, so changing those
 * fields changes what the three checks answer.
 */
package com.cyteza.globalmls.old.db.model;

import android.text.TextUtils;

import com.cyteza.globalmls.old.core.enums.UserPermission;
import com.belveno.model.communicationchannel.model.User;

import io.realm.RealmObject;

import javax.annotation.Nonnull;

/**
 * Because the class extends RealmObject, Realm stores its fields as columns, and each instance
 * returned by a query reflects the stored row.
 */
public class UserWrapper extends RealmObject {

    /**
     * Filled from the id object nested in User, not from a plain number, and left at 0 when that
     * object is absent.
     */
    private long id;
    private long idAMPI;
    private String address;
    private String birthDate;
    private int brand;

    public String getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    /**
     * Declared after its accessors; the position has no effect on storage or behaviour.
     */
    private String cellNumber;
    private String company;
    private String companyImage;
    /**
     * Any value above zero makes isPremium true for an inscribed user, even without a
     * subscription.
     */
    private double credit;
    private String email;
    private boolean freeAccount;
    private String lastName;
    private String name;
    private String password;
    private String phoneNumber;
    private String profileImage;
    private int rating;
    private String rfc;
    private boolean subscription;
    private String webSite;
    /**
     * The value 2 is the only account type that hasPermissionTo restricts by role.
     */
    private int accountType;
    private String ecBillingAgreementID;
    private String ecProfileAgreementID;
    private boolean inscription;
    /**
     * Stored as a primitive, so it is 0 rather than null when the source has no parent id.
     */
    private long parentId;
    /**
     * Boxed so it can stay null; the constructor leaves it null when the source has no role, and
     * hasPermissionTo treats null as no role.
     */
    private Integer rol;
    private boolean status;
    private String description;
    private long adminId;
    private int language;
    private String profileImageThumbnail;
    private String companyImageThumbnail;
    private float latitude;
    private float longitude;
    private int creationDate;
    private String dynamicLink;
    private String myAppLink;
    private int inscriptionStartDate;
    private int suscriptionEndDate;
    private boolean publish;

    /**
     * Leaves every String field null and every number at 0, so hasAllInfoRequired needs those text
     * fields set before it is called.
     */
    public UserWrapper(){
    }

    /**
     * Strings are copied as given and may be null. Each boxed value is copied only when present,
     * so a missing Boolean or number keeps the field default instead of failing on unboxing.
     */
    public UserWrapper(@Nonnull User user){
        this.accountType = user.getAccountType();
        this.address = user.getAddress();
        this.birthDate = user.getBirthDate();
        this.brand = user.getBrand();
        this.cellNumber = user.getCellNumber();
        this.company = user.getCompany();
        this.companyImage = user.getCompanyImage();
        this.companyImageThumbnail = user.getCompanyImageThumbnail();
        if (user.getCreationDate() != null) this.creationDate = user.getCreationDate();
        if (user.getCredit() != null) this.credit = user.getCredit();
        this.dynamicLink = user.getDynamicLink();
        this.ecBillingAgreementID = user.getEcBillingAgreementID();
        this.ecProfileAgreementID = user.getEcProfileAgreementID();
        this.email = user.getEmail();
        if (user.getFreeAccount() != null) this.freeAccount = user.getFreeAccount();
        // Unwraps the nested id object into the primitive id.
        if (user.getId() != null) this.id = user.getId().getId();
        if (user.getIdAMPI() != null) this.idAMPI = user.getIdAMPI();
        if (user.getInscription() != null) this.inscription = user.getInscription();
        if (user.getInscriptionStartDate() != null)
            this.inscriptionStartDate = user.getInscriptionStartDate();
        // Same effect as the null checks around it, written as a conditional: a missing language
        // becomes 0.
        this.language = user.getLanguage() == null ? 0 : user.getLanguage();
        this.lastName = user.getLastName();
        this.name = user.getName();
        this.myAppLink = user.getMyAppLink();
        if (user.getParentId() != null) this.parentId = user.getParentId();
        if (user.getAdminId() != null) this.adminId = user.getAdminId();
        this.password = user.getPassword();
        this.phoneNumber = user.getPhoneNumber();
        this.profileImage = user.getProfileImage();
        this.profileImageThumbnail = user.getProfileImageThumbnail();
        if (user.getPublish() != null) this.publish = user.getPublish();
        if (user.getRating() != null) this.rating = user.getRating();
        this.rfc = user.getRfc();
        // Skipping a null source keeps rol null, because this field is boxed.
        if (user.getRol() != null) this.rol = user.getRol();
        if (user.getSubscription() != null) this.subscription = user.getSubscription();
        if (user.getSuscriptionEndDate() != null) this.suscriptionEndDate = user.getSuscriptionEndDate();
        // Only the inner value is checked for null, so user.getDescription() itself must return an
        // object here.
        if (user.getDescription().getValue() != null) this.description = user.getDescription().getValue();
        // Both coordinates are set together or neither is; without a location both stay 0.
        if (user.getLocation() != null) {
            this.latitude = user.getLocation().getLatitude();
            this.longitude = user.getLocation().getLongitude();
        }
        this.webSite = user.getWebSite();
        if (user.getStatus() != null) this.status = user.getStatus();
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyImage() {
        return this.companyImage;
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
    }

    public double getCredit() {
        return this.credit;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isFreeAccount() {
        return this.freeAccount;
    }

    public void setFreeAccount(boolean freeAccount) {
        this.freeAccount = freeAccount;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdAMPI() {
        return this.idAMPI;
    }

    public void setIdAMPI(long idAMPI) {
        this.idAMPI = idAMPI;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMyAppLink() {
        return this.myAppLink;
    }

    public void setMyAppLink(String myAppLink) {
        this.myAppLink = myAppLink;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public int getRating() {
        return this.rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRfc() {
        return this.rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public boolean isSubscription() {
        return this.subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getWebSite() {
        return this.webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getEcBillingAgreementID() {
        return this.ecBillingAgreementID;
    }

    public void setEcBillingAgreementID(String ecBillingAgreementID) {
        this.ecBillingAgreementID = ecBillingAgreementID;
    }

    public String getEcProfileAgreementID() {
        return this.ecProfileAgreementID;
    }

    public void setEcProfileAgreementID(String ecProfileAgreementID) {
        this.ecProfileAgreementID = ecProfileAgreementID;
    }

    public boolean getInscription() {
        return this.inscription;
    }

    public void setInscription(boolean inscription) {
        this.inscription = inscription;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the primitive overload
     * below stores the same field.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public Integer getRol() {
        return this.rol;
    }

    public void setRol(Integer rol) {
        this.rol = rol;
    }

    /**
     * Returns the same field as isStatus.
     */
    public boolean getStatus() {
        return this.status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getAdminId() {
        return adminId;
    }

    public void setAdminId(long adminId) {
        this.adminId = adminId;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getCompanyImageThumbnail() {
        return companyImageThumbnail;
    }

    public void setCompanyImageThumbnail(String companyImageThumbnail) {
        this.companyImageThumbnail = companyImageThumbnail;
    }

    public String getProfileImageThumbnail() {
        return profileImageThumbnail;
    }

    public void setProfileImageThumbnail(String profileImageThumbnail) {
        this.profileImageThumbnail = profileImageThumbnail;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public int getInscriptionStartDate() {
        return inscriptionStartDate;
    }

    public void setInscriptionStartDate(int inscriptionStartDate) {
        this.inscriptionStartDate = inscriptionStartDate;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSuscriptionEndDate() {
        return suscriptionEndDate;
    }

    public void setSuscriptionEndDate(int suscriptionEndDate) {
        this.suscriptionEndDate = suscriptionEndDate;
    }

    /**
     * The six permissions listed in the switch share one rule in a fall-through. For example,
     * accountType 2 with rol 3 gives false, accountType 2 with rol 1 gives true, and accountType 1
     * gives true for any rol. A null permission makes the enum switch throw NullPointerException.
     */
    public boolean hasPermissionTo(UserPermission permission){
        switch (permission){
            case AnnounceProperty:
            case ArchiveProperty:
            case UnarchiveProperty:
            case HideProperty:
            case EditProperty:
            // When accountType is 2, a null rol counts as no role and the action is denied. For
            // any other accountType the check short-circuits and rol is never read.
            case DeleteExport:
                // Account type 2 only allows these actions for roles 1 and 2
                return accountType != 2 || (rol != null && (rol == 1 || rol == 2));
        }

        // Any permission not listed in the switch is granted to every user, whatever the account
        // type or role.
        return true;
    }

    /**
     * Each field is trimmed first, so a value of only spaces counts as missing. The && chain stops
     * at the first empty field, and trim is called directly on each field, so any null among them
     * throws NullPointerException before the result is reached.
     */
    public boolean hasAllInfoRequired(){
        return  !TextUtils.isEmpty(this.name.trim()) &&
                !TextUtils.isEmpty(this.lastName.trim()) &&
                !TextUtils.isEmpty(this.email.trim()) &&
                !TextUtils.isEmpty(this.phoneNumber.trim()) &&
                !TextUtils.isEmpty(this.description.trim()) &&
                !TextUtils.isEmpty(this.password.trim()) &&
                !TextUtils.isEmpty(this.company.trim()) &&
                !TextUtils.isEmpty(this.address.trim());
    }

    /**
     * Inscription is required. With it, either a subscription or positive credit is enough:
     * inscription true, subscription false, credit 0.5 gives true; the same with credit 0 gives
     * false.
     */
    public boolean isPremium() {
        return this.inscription && (this.subscription || this.credit > 0);
    }

}
