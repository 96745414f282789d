/*
 * Wraps a reply as JSON with an Integer "code", a String "description" and one UserBilling under
 * "userBilling". The nested object is parsed as a UserBilling, so its quoted-string ids are
 * handled by that class's own annotations.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class UserBillingResponse extends GenericJson {

    @com.google.api.client.util.Key
    private Integer code;

    @com.google.api.client.util.Key
    private String description;

    /**
     * The payload key is "userBilling", taken from the field name; it is null when the reply
     * carries no such key.
     */
    @com.google.api.client.util.Key
    private UserBilling userBilling;

    public Integer getCode() {
        return code;
    }

    public UserBillingResponse setCode(Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public UserBillingResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    public UserBilling getUserBilling() {
        return userBilling;
    }

    public UserBillingResponse setUserBilling(UserBilling userBilling) {
        this.userBilling = userBilling;
        return this;
    }

    /**
     * Narrowed so set calls chain on the response type; unknown names become extra keys.
     */
    @Override
    public UserBillingResponse set(String fieldName, Object value) {
        return (UserBillingResponse) super.set(fieldName, value);
    }

    @Override
    public UserBillingResponse clone() {
        return (UserBillingResponse) super.clone();
    }

}
