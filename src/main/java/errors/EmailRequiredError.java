package errors;

/** The e-mail is empty. */
public class EmailRequiredError extends ValidationError {

    public EmailRequiredError() {
        super();
    }
}
