/*
 * Token payload typed as a BaseResponse with AuthError as its error type. The five fields map from
 * snake_case JSON keys through Gson's SerializedName and are read back unchanged; expiresIn and
 * expiresOn are stored side by side, and nothing here derives one from the other.
 */
package com.oblezo.data.api.responses;

import api.auth.error.AuthError;

import api.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ResponseAuthorization extends BaseResponse<AuthError> {
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("refresh_token")
    private final String refreshToken;
    /**
     * The Long values are boxed, so either one may be null; unboxing a null into long throws
     * NullPointerException.
     */
    @SerializedName("expires_in")
    private final Long expiresIn;
    @SerializedName("expires_on")
    private final Long expiresOn;
    @SerializedName("device_id")
    private final String deviceId;

    public ResponseAuthorization(String accessToken, String refreshToken, Long expiresIn, Long expiresOn, String deviceId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.expiresOn = expiresOn;
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Long getExpiresIn() {
        return this.expiresIn;
    }

    public Long getExpiresOn() {
        return this.expiresOn;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }
}
