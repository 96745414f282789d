package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for DeviceInfoNotificationsResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DeviceInfoNotificationsResponse extends GenericJson {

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
  private DeviceInfoNotifications deviceInfoNotifications;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public DeviceInfoNotificationsResponse setCode(Integer code) {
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
  public DeviceInfoNotificationsResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DeviceInfoNotifications getDeviceInfoNotifications() {
    // The payload may be null even when code is present, so callers should check both.
    return deviceInfoNotifications;
  }

  /**
   * @param deviceInfoNotifications deviceInfoNotifications or {@code null} for none
   */
  public DeviceInfoNotificationsResponse setDeviceInfoNotifications(DeviceInfoNotifications deviceInfoNotifications) {
    this.deviceInfoNotifications = deviceInfoNotifications;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DeviceInfoNotificationsResponse set(String fieldName, Object value) {
    return (DeviceInfoNotificationsResponse) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DeviceInfoNotificationsResponse clone() {
    return (DeviceInfoNotificationsResponse) super.clone();
  }

}
