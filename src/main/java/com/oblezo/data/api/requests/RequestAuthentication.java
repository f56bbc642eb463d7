/*
 * Request body for a username and password sign-in, in which Gson writes each annotated field
 * under its snake_case key and the device details are nested under device_info.
 */
package com.oblezo.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAuthentication {

  @SerializedName("username")
  private final String userName;

  /**
   * It has no setter and starts as true, so every instance sends is_crypted as true.
   */
  @SerializedName("is_crypted")
  private final Boolean isCrypted = true;

  @SerializedName("password")
  private final String password;

  @SerializedName("device_info")
  private final RequestDeviceInfo deviceInfo;

  private String namespace = null;

  public RequestAuthentication(String userName, String encodedPassword, String namespace,
                               String deviceVersion, String appVersion, String serialNumber) {
    this.userName = userName;
    this.password = encodedPassword;
    this.namespace = namespace;
    this.deviceInfo = new RequestDeviceInfo(deviceVersion, appVersion, serialNumber);
  }
}
