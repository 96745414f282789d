/*
 * Stores a collaborator's contact and profile details as a Realm object, filled either from a User
 * model or from explicit values, with a getter and setter for each field.
 */
package com.cyteza.globalmls.old.db.model;

import com.belveno.model.communicationchannel.model.User;

import io.realm.RealmObject;

import javax.annotation.Nonnull;

public class CollaboratorsWrapper extends RealmObject {

    private String name;
    private String lastName;
    private String email;
    private String profileImage;
    private String phoneNumber;
    private long id;
    /**
     * Numeric role code; of the two filling constructors, only the User one sets it, copying it
     * from getRol().
     */
    private int role;
    private String profileImageThumbnail;

    /**
     * Realm needs a public no-argument constructor to create the instances it reads back.
     */
    public CollaboratorsWrapper() {
    }

    /**
     * Copies each field through the setters. The id stays 0 when the user has no id object, so a 0
     * id cannot be told apart from a missing one.
     */
    public CollaboratorsWrapper(@Nonnull User user) {
        setName(user.getName());
        setLastName(user.getLastName());
        setEmail(user.getEmail());
        setProfileImage(user.getProfileImage());
        setPhoneNumber(user.getPhoneNumber());
        setProfileImageThumbnail(user.getProfileImageThumbnail());
        setRole(user.getRol());
        if (user.getId() != null)
            setId(user.getId().getId());
    }

    /**
     * Sets six fields directly; role stays 0 and profileImageThumbnail stays null.
     */
    public CollaboratorsWrapper(String name, String lastName, String email, String profileImage, String phoneNumber, long id) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.profileImage = profileImage;
        this.phoneNumber = phoneNumber;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProfileImageThumbnail() {
        return profileImageThumbnail;
    }

    public void setProfileImageThumbnail(String profileImageThumbnail) {
        this.profileImageThumbnail = profileImageThumbnail;
    }
}
