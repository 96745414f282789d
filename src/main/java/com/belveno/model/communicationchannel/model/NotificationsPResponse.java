/*
 * Wraps an integer code and a text description around one nested NotificationsP. When this object
 * is parsed, the notificationsP member is built as a NotificationsP with its own key mapping, and
 * the setters return this for chaining.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class NotificationsPResponse extends GenericJson  {

    @com.google.api.client.util.Key
    private Integer code;

    @com.google.api.client.util.Key
    private String description;

    /**
     * Stays null when the parsed JSON has no notificationsP member, so callers need a null check
     * before they read the notification's fields.
     */
    @com.google.api.client.util.Key
    private NotificationsP notificationsP;

    public Integer getCode() {
        return code;
    }

    public NotificationsPResponse setCode(final Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public NotificationsPResponse setDescription(final String description) {
        this.description = description;
        return this;
    }

    public NotificationsP getNotificationsP() {
        return notificationsP;
    }

    public NotificationsPResponse setNotificationsP(final NotificationsP notificationsP) {
        this.notificationsP = notificationsP;
        return this;
    }

    @Override
    public NotificationsPResponse set(final String fieldName, final Object value) {
        return (NotificationsPResponse) super.set(fieldName, value);
    }

    @Override
    public NotificationsPResponse clone() {
        return (NotificationsPResponse) super.clone();
    }
}
