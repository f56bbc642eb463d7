package errors;

/** The confirmation differs from the password. */
public class ConfirmPasswordError extends ValidationError {

    public ConfirmPasswordError(String message) {
        super(message);
    }
}
