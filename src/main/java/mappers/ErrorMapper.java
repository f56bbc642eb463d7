/*
 * Maps a ValidationError to the AuthStatus the login screen shows by testing its type against a
 * fixed sequence of checks.
 */
package mappers;

import com.oblezo.delivery.screens.authentify.AuthStatus;

import errors.CombinedValidationError;
import errors.EmailFormatError;
import errors.EmailRequiredError;
import errors.InvalidEmailError;
import errors.LoginRequiredError;
import errors.PasswordRequiredError;
import errors.RequiredError;
import errors.ValidationError;

/** Turns a failed check of the sign-in form into the status the login screen shows. */
public class ErrorMapper {

    public ErrorMapper() {
    }

    public AuthStatus map(ValidationError error) {
        // Tested first, so a combined error gives INVALID_CREDENTIALS whatever errors it holds.
        if (error instanceof CombinedValidationError) {
            return AuthStatus.INVALID_CREDENTIALS;
        }
        if (error instanceof LoginRequiredError || error instanceof EmailRequiredError
                || error instanceof RequiredError) {
            return AuthStatus.INVALID_DATA;
        }
        if (error instanceof EmailFormatError || error instanceof InvalidEmailError) {
            return AuthStatus.INVALID_LOGIN;
        }
        if (error instanceof PasswordRequiredError) {
            return AuthStatus.INVALID_PSWD;
        }
        // Any other error type gives FAILED, and so does null, because instanceof is false for
        // null.
        return AuthStatus.FAILED;
    }
}
