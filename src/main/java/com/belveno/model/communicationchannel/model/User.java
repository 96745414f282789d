/*
 * Models a user profile as GenericJson, with each @Key field mapped to a JSON key of the same
 * name. Nested Text, GeoPt and Key values are bound as objects of those types, and three Long
 * identifiers (adminId, idAMPI, parentId) travel as quoted strings. UserResponse carries one of
 * these under "user". Setters store references without checks and return this for chaining, while
 * set and clone are narrowed so that chaining and copying keep the User type.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class User extends GenericJson {

    /**
     * accountType, brand, gender, language, rating and rol are plain Integers; this class accepts
     * any Integer or null for them and attaches no meaning to the numbers.
     */
    @com.google.api.client.util.Key
    private Integer accountType;

    @com.google.api.client.util.Key
    private String address;

    @com.google.api.client.util.Key
    @JsonString
    private Long adminId;

    /**
     * birthDate is kept as the raw string received; no date parsing or format check happens here.
     */
    @com.google.api.client.util.Key
    private String birthDate;

    @com.google.api.client.util.Key
    private Integer brand;

    @com.google.api.client.util.Key
    private String cellNumber;

    @com.google.api.client.util.Key
    private String company;

    @com.google.api.client.util.Key
    private String companyImage;

    @com.google.api.client.util.Key
    private String companyImageThumbnail;

    /**
     * creationDate, inscriptionStartDate and suscriptionEndDate are Integers, so each must fit in
     * the 32-bit range.
     */
    @com.google.api.client.util.Key
    private Integer creationDate;

    /**
     * credit is a Double, so a value such as 0.1 is held as the nearest binary double.
     */
    @com.google.api.client.util.Key
    private Double credit;

    /**
     * description is a Text object, so on the wire it appears as a nested object {"value": "..."}
     * under "description".
     */
    @com.google.api.client.util.Key
    private Text description;

    @com.google.api.client.util.Key
    private String dynamicLink;

    @com.google.api.client.util.Key
    private String ecBillingAgreementID;

    @com.google.api.client.util.Key
    private String ecProfileAgreementID;

    @com.google.api.client.util.Key
    private String email;

    @com.google.api.client.util.Key
    private Boolean freeAccount;

    @com.google.api.client.util.Key
    private Integer gender;

    /**
     * The id is typed Key and is bound through that type's own mapping when parsing.
     */
    @com.google.api.client.util.Key
    private Key id;

    /**
     * idAMPI is a quoted Long like adminId and parentId: 15L is written as "15".
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long idAMPI;

    @com.google.api.client.util.Key
    private Boolean inscription;

    @com.google.api.client.util.Key
    private Integer inscriptionStartDate;

    @com.google.api.client.util.Key
    private Integer language;

    @com.google.api.client.util.Key
    private String lastName;

    /**
     * location is a nested GeoPt object bound through that type's own mapping.
     */
    @com.google.api.client.util.Key
    private GeoPt location;

    @com.google.api.client.util.Key
    private String myAppLink;

    @com.google.api.client.util.Key
    private String name;

    /**
     * parentId is a Long sent as a quoted string.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long parentId;

    @com.google.api.client.util.Key
    private String password;

    @com.google.api.client.util.Key
    private String phoneNumber;

    @com.google.api.client.util.Key
    private String profileImage;

    @com.google.api.client.util.Key
    private String profileImageThumbnail;

    @com.google.api.client.util.Key
    private Boolean publish;

    @com.google.api.client.util.Key
    private Integer rating;

    @com.google.api.client.util.Key
    private String rfc;

    @com.google.api.client.util.Key
    private Integer rol;

    @com.google.api.client.util.Key
    private Boolean status;

    @com.google.api.client.util.Key
    private Boolean subscription;

    /**
     * The JSON key is exactly "suscriptionEndDate", which is a different key from UserBilling's
     * "subscriptionEndDate"; renaming either field changes what is read and written.
     */
    @com.google.api.client.util.Key
    private Integer suscriptionEndDate;

    @com.google.api.client.util.Key
    private String webSite;

    public Integer getAccountType() {
        return accountType;
    }

    /**
     * Each setter assigns the reference it receives and returns this, so new
     * User().setName(n).setEmail(e) fills two keys in one expression.
     */
    public User setAccountType(Integer accountType) {
        this.accountType = accountType;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public User setAddress(String address) {
        this.address = address;
        return this;
    }

    public Long getAdminId() {
        return adminId;
    }

    public User setAdminId(Long adminId) {
        this.adminId = adminId;
        return this;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public User setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public Integer getBrand() {
        return brand;
    }

    public User setBrand(Integer brand) {
        this.brand = brand;
        return this;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public User setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
        return this;
    }

    public String getCompany() {
        return company;
    }

    public User setCompany(String company) {
        this.company = company;
        return this;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public User setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
        return this;
    }

    public String getCompanyImageThumbnail() {
        return companyImageThumbnail;
    }

    public User setCompanyImageThumbnail(String companyImageThumbnail) {
        this.companyImageThumbnail = companyImageThumbnail;
        return this;
    }

    public Integer getCreationDate() {
        return creationDate;
    }

    public User setCreationDate(Integer creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public Double getCredit() {
        return credit;
    }

    public User setCredit(Double credit) {
        this.credit = credit;
        return this;
    }

    public Text getDescription() {
        return description;
    }

    /**
     * The Text reference itself is stored, so later changes to that Text object show up in this
     * User's JSON.
     */
    public User setDescription(Text description) {
        this.description = description;
        return this;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public User setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
        return this;
    }

    public String getEcBillingAgreementID() {
        return ecBillingAgreementID;
    }

    public User setEcBillingAgreementID(String ecBillingAgreementID) {
        this.ecBillingAgreementID = ecBillingAgreementID;
        return this;
    }

    public String getEcProfileAgreementID() {
        return ecProfileAgreementID;
    }

    public User setEcProfileAgreementID(String ecProfileAgreementID) {
        this.ecProfileAgreementID = ecProfileAgreementID;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public User setEmail(String email) {
        this.email = email;
        return this;
    }

    public Boolean getFreeAccount() {
        return freeAccount;
    }

    public User setFreeAccount(Boolean freeAccount) {
        this.freeAccount = freeAccount;
        return this;
    }

    public Integer getGender() {
        return gender;
    }

    public User setGender(Integer gender) {
        this.gender = gender;
        return this;
    }

    public Key getId() {
        return id;
    }

    public User setId(Key id) {
        this.id = id;
        return this;
    }

    public Long getIdAMPI() {
        return idAMPI;
    }

    public User setIdAMPI(Long idAMPI) {
        this.idAMPI = idAMPI;
        return this;
    }

    public Boolean getInscription() {
        return inscription;
    }

    public User setInscription(Boolean inscription) {
        this.inscription = inscription;
        return this;
    }

    public Integer getInscriptionStartDate() {
        return inscriptionStartDate;
    }

    public User setInscriptionStartDate(Integer inscriptionStartDate) {
        this.inscriptionStartDate = inscriptionStartDate;
        return this;
    }

    public Integer getLanguage() {
        return language;
    }

    public User setLanguage(Integer language) {
        this.language = language;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public User setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public GeoPt getLocation() {
        return location;
    }

    /**
     * The GeoPt reference is stored as given, with the same sharing as setDescription.
     */
    public User setLocation(GeoPt location) {
        this.location = location;
        return this;
    }

    public String getMyAppLink() {
        return myAppLink;
    }

    public User setMyAppLink(String myAppLink) {
        this.myAppLink = myAppLink;
        return this;
    }

    public String getName() {
        return name;
    }

    public User setName(String name) {
        this.name = name;
        return this;
    }

    public Long getParentId() {
        return parentId;
    }

    public User setParentId(Long parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public User setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public User setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public User setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        return this;
    }

    public String getProfileImageThumbnail() {
        return profileImageThumbnail;
    }

    public User setProfileImageThumbnail(String profileImageThumbnail) {
        this.profileImageThumbnail = profileImageThumbnail;
        return this;
    }

    public Boolean getPublish() {
        return publish;
    }

    public User setPublish(Boolean publish) {
        this.publish = publish;
        return this;
    }

    public Integer getRating() {
        return rating;
    }

    public User setRating(Integer rating) {
        this.rating = rating;
        return this;
    }

    public String getRfc() {
        return rfc;
    }

    public User setRfc(String rfc) {
        this.rfc = rfc;
        return this;
    }

    public Integer getRol() {
        return rol;
    }

    public User setRol(Integer rol) {
        this.rol = rol;
        return this;
    }

    public Boolean getStatus() {
        return status;
    }

    public User setStatus(Boolean status) {
        this.status = status;
        return this;
    }

    public Boolean getSubscription() {
        return subscription;
    }

    public User setSubscription(Boolean subscription) {
        this.subscription = subscription;
        return this;
    }

    public Integer getSuscriptionEndDate() {
        return suscriptionEndDate;
    }

    public User setSuscriptionEndDate(Integer suscriptionEndDate) {
        this.suscriptionEndDate = suscriptionEndDate;
        return this;
    }

    public String getWebSite() {
        return webSite;
    }

    public User setWebSite(String webSite) {
        this.webSite = webSite;
        return this;
    }

    @Override
    public User set(String fieldName, Object value) {
        return (User) super.set(fieldName, value);
    }

    /**
     * Covariant override of GenericJson.clone, so callers get a User without casting.
     */
    @Override
    public User clone() {
        return (User) super.clone();
    }

}
