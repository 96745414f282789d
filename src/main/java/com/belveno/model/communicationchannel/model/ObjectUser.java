/*
 * Groups a DeviceInfoNotifications and a User into one JSON object, each under a key named after
 * its field. Both are plain references set through chaining setters, and either stays null when
 * its member is absent from the input.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class ObjectUser extends GenericJson {


    @com.google.api.client.util.Key
    private DeviceInfoNotifications deviceInfoNotifications;

    @com.google.api.client.util.Key
    private User user;

    public DeviceInfoNotifications getDeviceInfoNotifications() {
        return deviceInfoNotifications;
    }

    public ObjectUser setDeviceInfoNotifications(final DeviceInfoNotifications deviceInfoNotifications) {
        this.deviceInfoNotifications = deviceInfoNotifications;
        return this;
    }

    public User getUser() {
        return user;
    }

    public ObjectUser setUser(final User user) {
        this.user = user;
        return this;
    }

    @Override
    public ObjectUser set(final String fieldName, final Object value) {
        return (ObjectUser) super.set(fieldName, value);
    }

    /**
     * Returns a copy made by GenericJson's clone, narrowed to ObjectUser so callers need no cast.
     */
    @Override
    public ObjectUser clone() {
        return (ObjectUser) super.clone();
    }
}
