package errors;

/** The new password of a password recovery is empty. */
public class InvalidPasswordException extends IllegalArgumentException {
    public InvalidPasswordException() {
        super("Invalid password");
    }
}
