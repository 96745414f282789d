/*
 * Represents a saved search belonging to one user. It is exchanged as GenericJson, with a nested
 * FiltersDTO holding the filter values. The id and userId are Longs carried as quoted strings, and
 * the dates and counts are plain Integers. Suggest refers back to a search through its
 * userSearchId.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class UserSearch extends GenericJson {
    @com.google.api.client.util.Key
    private Boolean active;

    @com.google.api.client.util.Key
    private Boolean activeEmail;

    @com.google.api.client.util.Key
    private Integer creationDate;

    /**
     * filtersDTO is bound as a nested FiltersDTO object through that type's own mapping; it is
     * null when the key is missing.
     */
    @com.google.api.client.util.Key
    private FiltersDTO filtersDTO;

    @com.google.api.client.util.Key
    @JsonString
    private Long id;

    /**
     * modifDate and creationDate are Integers, so each value must fit in 32 bits; nothing here
     * keeps modifDate at or after creationDate.
     */
    @com.google.api.client.util.Key
    private Integer modifDate;

    @com.google.api.client.util.Key
    private String name;

    /**
     * newSuggestions is a plain Integer that nothing in this class updates or bounds.
     */
    @com.google.api.client.util.Key
    private Integer newSuggestions;

    @com.google.api.client.util.Key
    private Boolean notification;

    /**
     * userId is a Long sent as a quoted string, like id.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long userId;

    public Boolean getActive() {
        return active;
    }

    public UserSearch setActive(Boolean active) {
        this.active = active;
        return this;
    }

    public Boolean getActiveEmail() {
        return activeEmail;
    }

    public UserSearch setActiveEmail(Boolean activeEmail) {
        this.activeEmail = activeEmail;
        return this;
    }

    public Integer getCreationDate() {
        return creationDate;
    }

    public UserSearch setCreationDate(Integer creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public FiltersDTO getFiltersDTO() {
        return filtersDTO;
    }

    /**
     * The FiltersDTO reference is stored as given, so later edits to that object show up in this
     * search's JSON.
     */
    public UserSearch setFiltersDTO(FiltersDTO filtersDTO) {
        this.filtersDTO = filtersDTO;
        return this;
    }

    public Long getId() {
        return id;
    }

    public UserSearch setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getModifDate() {
        return modifDate;
    }

    public UserSearch setModifDate(Integer modifDate) {
        this.modifDate = modifDate;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserSearch setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getNewSuggestions() {
        return newSuggestions;
    }

    public UserSearch setNewSuggestions(Integer newSuggestions) {
        this.newSuggestions = newSuggestions;
        return this;
    }

    public Boolean getNotification() {
        return notification;
    }

    public UserSearch setNotification(Boolean notification) {
        this.notification = notification;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public UserSearch setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * A matching field name assigns the field; any other name is stored as an extra key.
     */
    @Override
    public UserSearch set(String fieldName, Object value) {
        return (UserSearch) super.set(fieldName, value);
    }

    @Override
    public UserSearch clone() {
        return (UserSearch) super.clone();
    }
}
