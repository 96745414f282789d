package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for KellerUser.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class KellerUser extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer accountType;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String address;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private java.lang.Long adminId;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String birthDate;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String cellNumber;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String company;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String companyImage;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String companyImageThumbnail;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer creationDate;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Double credit;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Text description;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String dynamicLink;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String ecBillingAgreementID;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String ecProfileAgreementID;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String email;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean freeAccount;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Key id;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private java.lang.Long idAMPI;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean inscription;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer inscriptionStartDate;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String lastName;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private GeoPt location;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String name;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @com.google.api.client.util.Key
    private Long parentId;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String password;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String phoneNumber;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String profileImage;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String profileImageThumbnail;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean publish;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer rating;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String rfc;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer rol;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean status;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean subscription;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer suscriptionEndDate;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String webSite;

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getAccountType() {
        return accountType;
    }

    /**
     * @param accountType accountType or {@code null} for none
     */
    public KellerUser setAccountType(java.lang.Integer accountType) {
        // accountType is a boxed Integer, so it may be null and needs a check before unboxing.
        this.accountType = accountType;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getAddress() {
        return address;
    }

    /**
     * @param address address or {@code null} for none
     */
    public KellerUser setAddress(java.lang.String address) {
        this.address = address;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getAdminId() {
        return adminId;
    }

    /**
     * @param adminId adminId or {@code null} for none
     */
    public KellerUser setAdminId(java.lang.Long adminId) {
        // adminId is a @JsonString Long, so it travels as a quoted string such as "42" and parsing
        // expects a string as well.
        this.adminId = adminId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getBirthDate() {
        return birthDate;
    }

    /**
     * @param birthDate birthDate or {@code null} for none
     */
    public KellerUser setBirthDate(java.lang.String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getCellNumber() {
        return cellNumber;
    }

    /**
     * @param cellNumber cellNumber or {@code null} for none
     */
    public KellerUser setCellNumber(java.lang.String cellNumber) {
        this.cellNumber = cellNumber;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getCompany() {
        return company;
    }

    /**
     * @param company company or {@code null} for none
     */
    public KellerUser setCompany(java.lang.String company) {
        this.company = company;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getCompanyImage() {
        return companyImage;
    }

    /**
     * @param companyImage companyImage or {@code null} for none
     */
    public KellerUser setCompanyImage(java.lang.String companyImage) {
        this.companyImage = companyImage;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getCompanyImageThumbnail() {
        return companyImageThumbnail;
    }

    /**
     * @param companyImageThumbnail companyImageThumbnail or {@code null} for none
     */
    public KellerUser setCompanyImageThumbnail(java.lang.String companyImageThumbnail) {
        this.companyImageThumbnail = companyImageThumbnail;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getCreationDate() {
        return creationDate;
    }

    /**
     * @param creationDate creationDate or {@code null} for none
     */
    public KellerUser setCreationDate(java.lang.Integer creationDate) {
        // creationDate is an Integer, and it overflows past 2147483647 if it holds epoch seconds.
        this.creationDate = creationDate;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Double getCredit() {
        return credit;
    }

    /**
     * @param credit credit or {@code null} for none
     */
    public KellerUser setCredit(java.lang.Double credit) {
        // credit is a Double, so decimal amounts are binary approximations; 0.1 + 0.2 gives
        // 0.30000000000000004.
        this.credit = credit;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Text getDescription() {
        return description;
    }

    /**
     * @param description description or {@code null} for none
     */
    public KellerUser setDescription(Text description) {
        // description uses the Text model type instead of String.
        this.description = description;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getDynamicLink() {
        return dynamicLink;
    }

    /**
     * @param dynamicLink dynamicLink or {@code null} for none
     */
    public KellerUser setDynamicLink(java.lang.String dynamicLink) {
        this.dynamicLink = dynamicLink;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getEcBillingAgreementID() {
        return ecBillingAgreementID;
    }

    /**
     * @param ecBillingAgreementID ecBillingAgreementID or {@code null} for none
     */
    public KellerUser setEcBillingAgreementID(java.lang.String ecBillingAgreementID) {
        this.ecBillingAgreementID = ecBillingAgreementID;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getEcProfileAgreementID() {
        return ecProfileAgreementID;
    }

    /**
     * @param ecProfileAgreementID ecProfileAgreementID or {@code null} for none
     */
    public KellerUser setEcProfileAgreementID(java.lang.String ecProfileAgreementID) {
        this.ecProfileAgreementID = ecProfileAgreementID;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getEmail() {
        return email;
    }

    /**
     * @param email email or {@code null} for none
     */
    public KellerUser setEmail(java.lang.String email) {
        this.email = email;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getFreeAccount() {
        return freeAccount;
    }

    /**
     * @param freeAccount freeAccount or {@code null} for none
     */
    public KellerUser setFreeAccount(java.lang.Boolean freeAccount) {
        this.freeAccount = freeAccount;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Key getId() {
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public KellerUser setId(Key id) {
        // id is a structured Key, not a string.
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getIdAMPI() {
        return idAMPI;
    }

    /**
     * @param idAMPI idAMPI or {@code null} for none
     */
    public KellerUser setIdAMPI(java.lang.Long idAMPI) {
        // idAMPI uses the same quoted-string encoding as adminId.
        this.idAMPI = idAMPI;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getInscription() {
        return inscription;
    }

    /**
     * @param inscription inscription or {@code null} for none
     */
    public KellerUser setInscription(java.lang.Boolean inscription) {
        this.inscription = inscription;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getInscriptionStartDate() {
        return inscriptionStartDate;
    }

    /**
     * @param inscriptionStartDate inscriptionStartDate or {@code null} for none
     */
    public KellerUser setInscriptionStartDate(java.lang.Integer inscriptionStartDate) {
        // inscriptionStartDate is an Integer, with the same range limit as the other date fields.
        this.inscriptionStartDate = inscriptionStartDate;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getLastName() {
        return lastName;
    }

    /**
     * @param lastName lastName or {@code null} for none
     */
    public KellerUser setLastName(java.lang.String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public GeoPt getLocation() {
        return location;
    }

    /**
     * @param location location or {@code null} for none
     */
    public KellerUser setLocation(GeoPt location) {
        // Keeps a reference to the given GeoPt, so changes made to it later are visible here.
        this.location = location;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * @param name name or {@code null} for none
     */
    public KellerUser setName(java.lang.String name) {
        this.name = name;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * @param parentId parentId or {@code null} for none
     */
    public KellerUser setParentId(Long parentId) {
        // parentId also goes over the wire as a quoted decimal string.
        this.parentId = parentId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password password or {@code null} for none
     */
    public KellerUser setPassword(String password) {
        // The password is stored as plain text in this object, and it is written out whenever the
        // object is serialised.
        this.password = password;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber phoneNumber or {@code null} for none
     */
    public KellerUser setPhoneNumber(java.lang.String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getProfileImage() {
        return profileImage;
    }

    /**
     * @param profileImage profileImage or {@code null} for none
     */
    public KellerUser setProfileImage(java.lang.String profileImage) {
        this.profileImage = profileImage;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getProfileImageThumbnail() {
        return profileImageThumbnail;
    }

    /**
     * @param profileImageThumbnail profileImageThumbnail or {@code null} for none
     */
    public KellerUser setProfileImageThumbnail(java.lang.String profileImageThumbnail) {
        this.profileImageThumbnail = profileImageThumbnail;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getPublish() {
        return publish;
    }

    /**
     * @param publish publish or {@code null} for none
     */
    public KellerUser setPublish(java.lang.Boolean publish) {
        this.publish = publish;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getRating() {
        return rating;
    }

    /**
     * @param rating rating or {@code null} for none
     */
    public KellerUser setRating(java.lang.Integer rating) {
        // rating is stored as given, with no range check.
        this.rating = rating;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getRfc() {
        return rfc;
    }

    /**
     * @param rfc rfc or {@code null} for none
     */
    public KellerUser setRfc(java.lang.String rfc) {
        this.rfc = rfc;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getRol() {
        return rol;
    }

    /**
     * @param rol rol or {@code null} for none
     */
    public KellerUser setRol(java.lang.Integer rol) {
        // rol is a boxed Integer code that may be null.
        this.rol = rol;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getStatus() {
        return status;
    }

    /**
     * @param status status or {@code null} for none
     */
    public KellerUser setStatus(java.lang.Boolean status) {
        // status is a Boolean here, unlike the Integer status in InscriptionGift.
        this.status = status;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getSubscription() {
        return subscription;
    }

    /**
     * @param subscription subscription or {@code null} for none
     */
    public KellerUser setSubscription(java.lang.Boolean subscription) {
        this.subscription = subscription;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getSuscriptionEndDate() {
        return suscriptionEndDate;
    }

    /**
     * @param suscriptionEndDate suscriptionEndDate or {@code null} for none
     */
    public KellerUser setSuscriptionEndDate(java.lang.Integer suscriptionEndDate) {
        // The field name suscriptionEndDate is the JSON key. Renaming it would change the wire
        // name unless @Key is given an explicit value.
        this.suscriptionEndDate = suscriptionEndDate;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getWebSite() {
        return webSite;
    }

    /**
     * @param webSite webSite or {@code null} for none
     */
    public KellerUser setWebSite(java.lang.String webSite) {
        this.webSite = webSite;
        return this;
    }

    @Override
    public KellerUser set(String fieldName, Object value) {
        // Narrows the return type. Names other than the declared fields are kept as unknown keys.
        return (KellerUser) super.set(fieldName, value);
    }

    @Override
    public KellerUser clone() {
        // Deep copy of all fields, including location, description, id and any unknown keys.
        return (KellerUser) super.clone();
    }

}
