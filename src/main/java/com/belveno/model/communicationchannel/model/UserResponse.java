/*
 * Wraps a reply as JSON with an Integer "code", a String "description" and one User under "user".
 * The nested user is bound as a User, including its Text, GeoPt and Key sub-objects.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class UserResponse extends GenericJson {

    @com.google.api.client.util.Key
    private Integer code;

    @com.google.api.client.util.Key
    private String description;

    /**
     * The getter returns this same reference, so changing the returned User changes this response.
     */
    @com.google.api.client.util.Key
    private User user;

    public Integer getCode() {
        return code;
    }

    public UserResponse setCode(Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public UserResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    public User getUser() {
        return user;
    }

    public UserResponse setUser(User user) {
        this.user = user;
        return this;
    }

    /**
     * A matching name assigns the field; any other name is kept as an extra key.
     */
    @Override
    public UserResponse set(String fieldName, Object value) {
        return (UserResponse) super.set(fieldName, value);
    }

    @Override
    public UserResponse clone() {
        return (UserResponse) super.clone();
    }

}
