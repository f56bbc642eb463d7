/*
 * Holds an authentication error body as Gson fills it from the JSON keys authentication,
 * refresh_token, device_count and device, and reduces it to one ErrorType. getErrorType checks the
 * device field first, then refresh_token, then authentication, and the first non-null field alone
 * decides the result; messages are matched exactly, and anything unmatched gives UNKNOWN.
 */
package api.auth.error;

import com.google.gson.annotations.SerializedName;

public class AuthError {
    @SerializedName("authentication")
    private String authentication;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("device_count")
    private Integer deviceCount;
    @SerializedName("device")
    private String device;

    public Integer getDeviceCount() {
        // A missing device_count reads as 0 rather than null, so callers can unbox it directly.
        return deviceCount != null ? deviceCount : 0;
    }

    public ErrorType getErrorType() {
        // Example: device "Too many devices" with device_count 3 and authentication
        // "invalid_credentials" yields DEVICE_LIMIT, because the authentication field is never
        // looked at.
        ErrorType error = ErrorType.UNKNOWN;
        if (device != null) {
            error = fromDeviceLimit(device, deviceCount);
        } else if (refreshToken != null) {
            error = fromRefreshToken(refreshToken);
        } else if (authentication != null) {
            error = fromAuthentication(authentication);
        }
        return error;
    }

    private ErrorType fromAuthentication(String authentication) {
        switch (authentication) {
            case "user_is_blocked":
                return ErrorType.USER_IS_BLOCKED;
            case "invalid_credentials":
                return ErrorType.INVALID_CREDENTIALS;
            case "number_of_attempts_exceeded":
                return ErrorType.ATTEMPTS_EXCEEDED;
            case "The provided authorization code cannot be used":
                return ErrorType.INVALID_TOKEN;
            // The same already-used message is also matched under refresh_token, so either field
            // yields REFRESH_TOKEN_ALREADY_USED.
            case "The provided refresh token is already used":
                return ErrorType.REFRESH_TOKEN_ALREADY_USED;
            default:
                return ErrorType.UNKNOWN;
        }
    }

    private ErrorType fromDeviceLimit(String device, Integer deviceCount) {
        // Both the exact message and a present count are needed; "Too many devices" without
        // device_count gives UNKNOWN, not DEVICE_LIMIT.
        if (device.equals("Too many devices") && deviceCount != null) {
            return ErrorType.DEVICE_LIMIT;
        } else {
            return ErrorType.UNKNOWN;
        }
    }

    private ErrorType fromRefreshToken(String refreshToken) {
        switch (refreshToken) {
            case "The provided refresh token is expired":
                return ErrorType.TOKEN_EXPIRED;
            case "The provided refresh token is already used":
                return ErrorType.REFRESH_TOKEN_ALREADY_USED;
            default:
                return ErrorType.UNKNOWN;
        }
    }

    public enum ErrorType {
        INVALID_TOKEN,
        REFRESH_TOKEN_ALREADY_USED,
        TOKEN_EXPIRED,
        USER_IS_BLOCKED,
        DEVICE_LIMIT,
        INVALID_CREDENTIALS,
        ATTEMPTS_EXCEEDED,
        UNKNOWN
    }
}
