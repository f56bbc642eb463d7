package exceptions;

/** Shared content that can't be opened, and why. */
public abstract class BlockedContentException extends RuntimeException {

    private final BlockErrorType code;

    protected BlockedContentException(BlockErrorType code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public BlockErrorType getCode() {
        return code;
    }
}
