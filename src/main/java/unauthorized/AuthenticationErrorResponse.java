package unauthorized;

import com.google.gson.annotations.SerializedName;

/** Error body of a rejected {@code POST /login}: {@code {"error": {"message": "invalid_credentials"}}}. */
public class AuthenticationErrorResponse {

    @SerializedName("error")
    private AuthenticationErrorDetails error;

    public AuthenticationErrorDetails getError() {
        return error;
    }
}
