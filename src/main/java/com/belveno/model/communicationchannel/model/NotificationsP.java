/*
 * Models one notification as a JSON object for the Google HTTP client. Each @Key field maps to the
 * JSON member of the same name, and each setter stores its value unchanged and returns this so
 * calls can be chained. Fields left null are omitted when the object is written, and JSON members
 * with no matching field are kept in the key map that GenericJson inherits.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class NotificationsP extends GenericJson  {


    @com.google.api.client.util.Key
    private String body;

    @com.google.api.client.util.Key
    private Integer date;

    @com.google.api.client.util.Key
    @JsonString
    private Long fromUser;

    @com.google.api.client.util.Key
    private Key id;

    @com.google.api.client.util.Key
    @JsonString
    private Long referenceId;

    @com.google.api.client.util.Key
    private Integer time;

    @com.google.api.client.util.Key
    private String title;

    @com.google.api.client.util.Key
    private Integer type;

    @com.google.api.client.util.Key
    private String url;

    /**
     * Uses the same quoted-string encoding as fromUser and referenceId, while date, time and type
     * are plain JSON numbers read into Integer.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long userId;

    public String getBody() {
        return body;
    }

    public NotificationsP setBody(final String body) {
        this.body = body;
        return this;
    }

    public Integer getDate() {
        return date;
    }

    public NotificationsP setDate(final Integer date) {
        this.date = date;
        return this;
    }

    public Long getFromUser() {
        return fromUser;
    }

    public NotificationsP setFromUser(final Long fromUser) {
        this.fromUser = fromUser;
        return this;
    }

    public Key getId() {
        return id;
    }

    public NotificationsP setId(final Key id) {
        this.id = id;
        return this;
    }

    public Long getReferenceId() {
        return referenceId;
    }

    public NotificationsP setReferenceId(final Long referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public Integer getTime() {
        return time;
    }

    public NotificationsP setTime(final Integer time) {
        this.time = time;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotificationsP setTitle(final String title) {
        this.title = title;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public NotificationsP setType(final Integer type) {
        this.type = type;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NotificationsP setUrl(final String url) {
        this.url = url;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public NotificationsP setUserId(final Long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public NotificationsP set(final String fieldName, final Object value) {
        return (NotificationsP) super.set(fieldName, value);
    }

    /**
     * The cast holds because the inherited clone starts from Object.clone, which keeps the runtime
     * class.
     */
    @Override
    public NotificationsP clone() {
        return (NotificationsP) super.clone();
    }
}
