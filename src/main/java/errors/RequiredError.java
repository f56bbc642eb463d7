package errors;

/** A required value is empty. */
public class RequiredError extends ValidationError {

    public RequiredError() {
        super();
    }
}
