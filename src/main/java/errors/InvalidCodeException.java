package errors;

/** The password-recovery code is empty or has a wrong format. */
public class InvalidCodeException extends IllegalArgumentException {
    public InvalidCodeException() {
        super("Invalid recovery code");
    }
}
