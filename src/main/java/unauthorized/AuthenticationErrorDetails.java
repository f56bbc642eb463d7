package unauthorized;

import com.google.gson.annotations.SerializedName;

/**
 * The {@code error} object of a rejected login; {@code message} is {@code invalid_credentials},
 * {@code user_is_blocked} or {@code number_of_attempts_exceeded}.
 */
public class AuthenticationErrorDetails {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
