package auth.result;

import xl.g_2;
import xl.k_2;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed auth request, read by Gson through the SerializedName keys. toReason
 * reduces it to a single Reason.
 */
public class ValidationError {

    public enum Reason {
        INVALID_EMAIL,
        INVALID_PHONE,
        TOO_MANY_ATTEMPTS,
        USER_IS_BLOCKED,
        INVALID_CODE,
        EXPIRED_CODE,
        INVALID_PASSWORD,
        SHORT_PASSWORD_USER,
        SHORT_PASSWORD_ADMIN,
        INVALID_DATA,
        UNKNOWN
    }

    private static final String INVALID_EMAIL = "email";
    private static final String INVALID_PHONE = "phone";
    private static final String INVALID_CODE = "invalid_code";
    private static final String EXPIRED_CODE = "expired_code";
    private static final String INVALID_PASSWORD = "password";
    private static final String AUTHENTICATION = "authentication";
    private static final String RECOVERY_ATTEMPTS = "recovery_attempts";
    private static final String SHORT_PASSWORD = "password_short";
    private static final String INVALID_DATA = "invalid_data";

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    @SerializedName(INVALID_EMAIL)
    private final String email;
    @SerializedName(INVALID_PHONE)
    private final String phone;
    @SerializedName(INVALID_PASSWORD)
    private final String password;
    @SerializedName(AUTHENTICATION)
    private final String authentication;
    @SerializedName(RECOVERY_ATTEMPTS)
    private final String recoveryAttempts;
    @SerializedName("code")
    private final String code;
    @SerializedName("error")
    private final String error;
    @SerializedName("required_length")
    private final int requiredLength;

    public ValidationError() {
        // Mask 255 sets all eight low bits, so every argument takes its default: null strings and
        // a requiredLength of 0. Gson can build the object this way and then fill in the fields.
        this(null, null, null, null, null, null, null, 0, 255, null);
    }

    public ValidationError(String code, String email, String password, String phone, String recoveryAttempts, String authentication, String error, int requiredLength) {
        this.code = code;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.recoveryAttempts = recoveryAttempts;
        this.authentication = authentication;
        this.error = error;
        this.requiredLength = requiredLength;
    }

    public /* synthetic */ ValidationError(String code, String email, String password, String phone, String recoveryAttempts, String authentication, String error, int requiredLength, int mask, g_2 marker) {
        // Mask bits: 1 code, 2 email, 4 password, 8 phone, 16 recoveryAttempts, 32 authentication,
        // 64 error, 128 requiredLength. A set bit replaces the argument with its default; for
        // example, mask 6 clears email and password.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : password, (mask & 8) != 0 ? null : phone, (mask & 16) != 0 ? null : recoveryAttempts, (mask & 32) != 0 ? null : authentication, (mask & 64) != 0 ? null : error, (mask & 128) != 0 ? 0 : requiredLength);
    }

    public Reason toReason() {
        String invalidCode;
        Reason reason = Reason.UNKNOWN;
        // The first non-null field wins, in this order: recoveryAttempts, authentication, email,
        // phone, password, code, error. A body with both email and password therefore gives
        // INVALID_EMAIL.
        if (this.recoveryAttempts != null) {
            return Reason.TOO_MANY_ATTEMPTS;
        }
        if (this.authentication != null) {
            return Reason.USER_IS_BLOCKED;
        }
        if (this.email != null) {
            return Reason.INVALID_EMAIL;
        }
        if (this.phone != null) {
            return Reason.INVALID_PHONE;
        }
        if (this.password != null) {
            return Reason.INVALID_PASSWORD;
        }
        String errorCode = this.code;
        if (errorCode != null) {
            // Each hash is tested together with equals on the string next to it. Any code other
            // than expired_code and password_short ends up as INVALID_CODE.
            int hashCode = errorCode.hashCode();
            if (hashCode != -186777128) {
                invalidCode = INVALID_CODE;
                if (hashCode == 526718773) {
                    errorCode.equals(invalidCode);
                } else if (hashCode == 1436970695 && errorCode.equals(EXPIRED_CODE)) {
                    return Reason.EXPIRED_CODE;
                }
            } else if (errorCode.equals(SHORT_PASSWORD)) {
                // requiredLength 8 gives ADMIN. Both 6 and a missing length of 0 give USER.
                return this.requiredLength > 6 ? Reason.SHORT_PASSWORD_ADMIN : Reason.SHORT_PASSWORD_USER;
            }
            reason = Reason.INVALID_CODE;
        } else {
            // Without a code, only the error field decides between INVALID_DATA and UNKNOWN.
            reason = k_2.b(INVALID_DATA, this.error) ? Reason.INVALID_DATA : Reason.UNKNOWN;
        }
        return reason;
    }
}
