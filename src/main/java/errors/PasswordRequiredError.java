package errors;

/** The password is empty. */
public class PasswordRequiredError extends ValidationError {

    public PasswordRequiredError(String message) {
        super(message);
    }
}
