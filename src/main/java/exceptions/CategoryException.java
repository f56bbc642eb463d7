package exceptions;

/** A shared category that can't be opened. */
public class CategoryException extends BlockedContentException {

    public CategoryException(BlockErrorType code) {
        super(code);
    }
}
