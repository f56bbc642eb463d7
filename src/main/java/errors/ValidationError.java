package errors;

/**
 * A failed input check: what a {@code validation.ValidationRule} returns, and the error its
 * Completable fails with. The message, when there is one, is the text to show the user.
 */
public class ValidationError extends RuntimeException {

    public ValidationError() {
        super();
    }

    public ValidationError(String message) {
        super(message);
    }
}
