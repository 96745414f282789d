package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for DeviceInfoNotificationsCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DeviceInfoNotificationsCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<DeviceInfoNotifications> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<DeviceInfoNotifications> getItems() {
    // Returns the stored list itself, so changes made through it affect this object. A null list
    // and an empty list are distinct values.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public DeviceInfoNotificationsCollection setItems(java.util.List<DeviceInfoNotifications> items) {
    // The list is stored as given and is not copied here.
    this.items = items;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DeviceInfoNotificationsCollection set(String fieldName, Object value) {
    return (DeviceInfoNotificationsCollection) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DeviceInfoNotificationsCollection clone() {
    return (DeviceInfoNotificationsCollection) super.clone();
  }

}
