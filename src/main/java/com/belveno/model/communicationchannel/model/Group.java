package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for Group.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class Group extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String email;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Key id;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String image;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String name;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String phone;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String website;

    /**
     * @return value or {@code null} for none
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email email or {@code null} for none
     */
    public Group setEmail(String email) {
        // email is stored as given, with no format check.
        this.email = email;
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
    public Group setId(Key id) {
        // id is a structured Key object, not a plain string or number. A null id leaves the key
        // out of the JSON.
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image image or {@code null} for none
     */
    public Group setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name or {@code null} for none
     */
    public Group setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone phone or {@code null} for none
     */
    public Group setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getWebsite() {
        return website;
    }

    /**
     * @param website website or {@code null} for none
     */
    public Group setWebsite(String website) {
        this.website = website;
        return this;
    }

    @Override
    public Group set(String fieldName, Object value) {
        // Narrows the return type for chaining. Names other than the six @Key fields are stored as
        // unknown keys.
        return (Group) super.set(fieldName, value);
    }

    @Override
    public Group clone() {
        // Deep copy through GenericJson. The id Key is copied as data, not shared with the
        // original.
        return (Group) super.clone();
    }

}
