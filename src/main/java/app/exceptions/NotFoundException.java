package app.exceptions;

/** The backend answered 404: the requested content does not exist (any more). */
public class NotFoundException extends RuntimeException {

    public NotFoundException() {
        super("Not found");
    }
}
