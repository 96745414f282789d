/*
 * Represents an app user as a mutable bean: identity, names, email, role, language, profile image,
 * business-card settings, office link, dates and password. A user is built either empty or from a
 * Google sign-in account, which supplies the name parts, email and photo address. getFullName and
 * getFullWhatsApp join two optional parts with a space only when both are present, and
 * UserComparator sorts users by that full name. clone() gives a copy with its own cloned profile
 * image, and equals() compares every field, the password included.
 */
package com.cyteza.globalmls.data.db.model.manage;

import android.text.TextUtils;

import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LanguageTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Comparator;

public class User implements Cloneable {

    private Long id;
    private String name;
    private String lastName;
    private String email;
    private RoleTypeEnum role;
    private LanguageTypeEnum language;
    private FileCS profileImage;
    private boolean verified;
    private BrandTypeEnum brand;
    private String workPosition;
    private String whatsCode;
    private String whatsApp;
    private Long bcId;
    private String thumbnailBC;
    private boolean bcOfficeLogo;
    private int indexBCard;
    private boolean complete;
    private Long officeId;
    private int creationDate;
    private int lastSingIn;
    private String password;

    /**
     * Creates the profile image up front, so callers can set its fields without a null check.
     */
    public User() {
        this.profileImage = new FileCS();
    }


    /**
     * Takes email, given name and family name from the account. When the account has no photo URL,
     * both blob name and thumbnail are null; otherwise both hold the same URL string. Id, role and
     * the other fields stay at their defaults.
     */
    public User(GoogleSignInAccount loggedUserInfo) {
        this.email = loggedUserInfo.getEmail();
        this.name = loggedUserInfo.getGivenName();
        this.lastName = loggedUserInfo.getFamilyName();
        this.profileImage = new FileCS();
        profileImage.setBlobName(loggedUserInfo.getPhotoUrl() != null ? loggedUserInfo.getPhotoUrl().toString() : null);
        profileImage.setThumbnail(loggedUserInfo.getPhotoUrl() != null ?
                loggedUserInfo.getPhotoUrl().toString() : null);

    }

    public Long getBcId() {
        return bcId;
    }

    public void setBcId(Long bcId) {
        this.bcId = bcId;
    }

    public boolean isBcOfficeLogo() {
        return bcOfficeLogo;
    }

    public void setBcOfficeLogo(boolean bcOfficeLogo) {
        this.bcOfficeLogo = bcOfficeLogo;
    }

    public BrandTypeEnum getBrand() {
        return brand;
    }

    public void setBrand(BrandTypeEnum brand) {
        this.brand = brand;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the int field boxed as an Integer; equals unboxes it again to compare the values
     * numerically.
     */
    public Integer getIndexBCard() {
        return indexBCard;
    }

    /**
     * The argument is unboxed on assignment, so a null value throws NullPointerException.
     */
    public void setIndexBCard(Integer indexBCard) {
        this.indexBCard = indexBCard;
    }

    public LanguageTypeEnum getLanguage() {
        return language;
    }

    public void setLanguage(LanguageTypeEnum language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getLastSingIn() {
        return lastSingIn;
    }

    public void setLastSingIn(int lastSingIn) {
        this.lastSingIn = lastSingIn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public FileCS getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(FileCS profileImage) {
        this.profileImage = profileImage;
    }

    public RoleTypeEnum getRole() {
        return role;
    }

    public void setRole(RoleTypeEnum role) {
        this.role = role;
    }

    public String getThumbnailBC() {
        return thumbnailBC;
    }

    public void setThumbnailBC(String thumbnailBC) {
        this.thumbnailBC = thumbnailBC;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public String getWhatsCode() {
        return whatsCode;
    }

    public void setWhatsCode(String whatsCode) {
        this.whatsCode = whatsCode;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Name "First" and lastName null give "First";
     * "First" and "Last" give "First Last"; both empty give "", never null.
     */
    public String getFullName(){
        return String.format("%s%s%s", (!TextUtils.isEmpty(name)) ? name : "",
                (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(lastName)) ? " " : "",
                (!TextUtils.isEmpty(lastName)) ? lastName : "");
    }

    /**
     * Joins the code and number the same way getFullName joins the names: "+1" and "5550100" give
     * "+1 5550100". A missing code gives just the number, with no leading space.
     */
    public String getFullWhatsApp(){
        return String.format("%s%s%s", (!TextUtils.isEmpty(whatsCode)) ? whatsCode : "",
                (!TextUtils.isEmpty(whatsCode) && !TextUtils.isEmpty(whatsApp)) ? " " : "",
                (!TextUtils.isEmpty(whatsApp)) ? whatsApp : "");
    }

    @Override
    public User clone() {
        try {
            // super.clone() shares every reference; only the profile image is replaced below.
            User copy = (User) super.clone();
            // Right after super.clone() the copy's field is the source's reference, so this tests
            // the source's image, and a null image stays null in the copy.
            if(copy.getProfileImage() != null){
                copy.setProfileImage(profileImage.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or for any object that is not a User.
        if(obj == null){
            return false;
        }
        if(!(obj instanceof User)){
            return false;
        }

        User other = (User) obj;

        // Primitive fields are compared with ==, and object fields through CommonUtils.equals. All
        // 21 fields take part, so two users holding the same account data but different passwords
        // or profile images are not equal.
        return CommonUtils.equals(this.bcId, other.getBcId())
                && this.bcOfficeLogo == other.isBcOfficeLogo()
                && CommonUtils.equals(this.brand, other.getBrand())
                && this.complete == other.isComplete()
                && this.creationDate == other.getCreationDate()
                && CommonUtils.equals(this.email, other.getEmail())
                && CommonUtils.equals(this.id, other.getId())
                && this.indexBCard == other.getIndexBCard()
                && CommonUtils.equals(this.language, other.getLanguage())
                && CommonUtils.equals(this.lastName, other.getLastName())
                && this.lastSingIn == other.getLastSingIn()
                && CommonUtils.equals(this.name, other.getName())
                && CommonUtils.equals(this.officeId, other.getOfficeId())
                && CommonUtils.equals(this.password, other.getPassword())
                && CommonUtils.equals(this.profileImage, other.getProfileImage())
                && CommonUtils.equals(this.role, other.getRole())
                && CommonUtils.equals(this.thumbnailBC, other.getThumbnailBC())
                && this.verified == other.isVerified()
                && CommonUtils.equals(this.whatsApp, other.getWhatsApp())
                && CommonUtils.equals(this.whatsCode, other.getWhatsCode())
                && CommonUtils.equals(this.workPosition, other.getWorkPosition());
    }

    /**
     * Orders users by getFullName, ignoring case. getFullName never returns null, so a user with
     * no name parts compares as "" and sorts before named users, and "first last" compared with
     * "First Last" gives 0.
     */
    public static class UserComparator implements Comparator<User> {

        @Override
        public int compare(User u1, User u2) {
            String u1FullName = u1.getFullName();
            String u2FullName = u2.getFullName();
            return  u1FullName.compareToIgnoreCase(u2FullName);

        }
    }
}
