package validation;

/** The confirmation of a new password differs from the new password. */
public class PasswordMismatchException extends IllegalArgumentException {
    public PasswordMismatchException() {
        super("The new password and its confirmation differ");
    }
}
