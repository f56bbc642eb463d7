package errors;

/** The login is empty. */
public class LoginRequiredError extends ValidationError {

    public LoginRequiredError(String message) {
        super(message);
    }
}
