package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for DeviceInfoNotifications.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the communicationchannelApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DeviceInfoNotifications extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String deviceRegistrationID;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer deviceType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Key id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long userId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long userType;

  /**
   * @return value or {@code null} for none
   */
  public String getDeviceRegistrationID() {
    return deviceRegistrationID;
  }

  /**
   * @param deviceRegistrationID deviceRegistrationID or {@code null} for none
   */
  public DeviceInfoNotifications setDeviceRegistrationID(String deviceRegistrationID) {
    this.deviceRegistrationID = deviceRegistrationID;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDeviceType() {
    // deviceType is an Integer sent as a bare number, while userType is a Long sent as a quoted
    // string. The two must not be assumed to share a format.
    return deviceType;
  }

  /**
   * @param deviceType deviceType or {@code null} for none
   */
  public DeviceInfoNotifications setDeviceType(Integer deviceType) {
    this.deviceType = deviceType;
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
  public DeviceInfoNotifications setId(Key id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    // Sent as a quoted string because of @JsonString. Null means the key was absent or was
    // cleared.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public DeviceInfoNotifications setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserType() {
    // Although this looks like a small code, it is a Long with @JsonString, so it is written as
    // "1" and not 1.
    return userType;
  }

  /**
   * @param userType userType or {@code null} for none
   */
  public DeviceInfoNotifications setUserType(Long userType) {
    this.userType = userType;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining. It also accepts keys not declared as
   * fields.
   */
  @Override
  public DeviceInfoNotifications set(String fieldName, Object value) {
    return (DeviceInfoNotifications) super.set(fieldName, value);
  }

  /**
   * The cast is always valid because the class is final and super.clone() keeps the runtime class.
   */
  @Override
  public DeviceInfoNotifications clone() {
    return (DeviceInfoNotifications) super.clone();
  }

}
