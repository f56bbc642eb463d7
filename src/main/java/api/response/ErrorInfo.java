/*
 * Gson model for an error body: an "errors" object whose detail carries authentication, user name
 * and url values, all read through getters.
 */
package api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorInfo implements Serializable {

    @Expose
    @SerializedName("errors")
    private ErrorDetail errors;

    public ErrorDetail getErrors() {
        return errors;
    }

    /**
     * Maps the JSON "errors" object, and any of its fields that the JSON lacks stays null.
     */
    public static class ErrorDetail implements Serializable {
        @Expose
        @SerializedName("authentication")
        private String authentication;
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        /** The message to show: the authentication error, else the user name error. */
        public String getMessage() {
            // The result is null when neither key was present.
            return authentication != null ? authentication : username;
        }
    }
}
