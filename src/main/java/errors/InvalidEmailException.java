package errors;

/** The e-mail of a password recovery is empty or not an address. */
public class InvalidEmailException extends IllegalArgumentException {
    public InvalidEmailException() {
        super("Invalid e-mail");
    }
}
