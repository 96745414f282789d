package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for GroupResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP. </p>
 *
 */
public final class GroupResponse extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Integer code;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private String description;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private Group group;

    /**
     * @return value or {@code null} for none
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param code code or {@code null} for none
     */
    public GroupResponse setCode(Integer code) {
        // code is boxed, so a missing field stays null instead of defaulting to 0. Check for null
        // before unboxing.
        this.code = code;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description description or {@code null} for none
     */
    public GroupResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Group getGroup() {
        return group;
    }

    /**
     * @param group group or {@code null} for none
     */
    public GroupResponse setGroup(Group group) {
        // Holds a reference to the given Group, so later changes to that Group are visible here.
        this.group = group;
        return this;
    }

    @Override
    public GroupResponse set(String fieldName, Object value) {
        // Narrows the return type. Fields outside code, description and group are kept as unknown
        // keys.
        return (GroupResponse) super.set(fieldName, value);
    }

    @Override
    public GroupResponse clone() {
        // Deep copy, including the nested Group.
        return (GroupResponse) super.clone();
    }

}
