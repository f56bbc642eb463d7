package errors;

/** The e-mail is empty or not an address. */
public class EmailFormatError extends ValidationError {

    public EmailFormatError(String message) {
        super(message);
    }
}
