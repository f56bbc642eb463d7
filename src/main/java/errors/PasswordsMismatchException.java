package errors;

/** The repeated password of a password recovery differs from the new one. */
public class PasswordsMismatchException extends IllegalArgumentException {
    public PasswordsMismatchException() {
        super("Passwords do not match");
    }
}
