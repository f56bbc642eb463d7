package errors;

/** Both the login and the password failed their checks. */
public class CombinedValidationError extends ValidationError {

    public CombinedValidationError() {
        super();
    }
}
