package exceptions;

/** A shared category that can't be opened, and why. */
public class CategoryException extends RuntimeException {

    private final BlockErrorType code;

    public CategoryException(BlockErrorType code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public BlockErrorType getCode() {
        return code;
    }
}
