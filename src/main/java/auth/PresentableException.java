package auth;

/** A failure whose message is written for the user and is shown as it is. */
public class PresentableException extends Exception {

    public PresentableException(String message) {
        super(message);
    }

    public PresentableException(String message, Throwable cause) {
        super(message, cause);
    }
}
