/*
 * Immutable request body carrying the grant type, code, client, redirect and identity values, each
 * written by Gson under its annotated key.
 */
package com.oblezo.data.api.requests;

import com.google.gson.annotations.SerializedName;

public final class RequestAuthorization {

  @SerializedName("grant_type")
  private final String grantType;

  @SerializedName("code")
  private final String code;

  @SerializedName("client_id")
  private final String clientId;

  @SerializedName("redirect_uri")
  private final String redirectUri;

  @SerializedName("identity_id")
  private final String identityId;

  @SerializedName("device_info")
  private final RequestDeviceInfo requestDeviceInfo;

  /**
   * The last three arguments are not stored as they are but packed, in the same order, into one
   * RequestDeviceInfo that Gson nests under device_info.
   */
  public RequestAuthorization(
          String grantType,
          String code,
          String clientId,
          String redirectUri,
          String identityId,
          String osVersion,
          String appVersion,
          String deviceId) {
    this.grantType = grantType;
    this.code = code;
    this.clientId = clientId;
    this.redirectUri = redirectUri;
    this.identityId = identityId;
    this.requestDeviceInfo = new RequestDeviceInfo(osVersion, appVersion, deviceId);
  }
}
