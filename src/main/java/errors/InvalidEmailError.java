package errors;

/** The e-mail is not an address. */
public class InvalidEmailError extends ValidationError {

    public InvalidEmailError() {
        super();
    }
}
