package exceptions;

/** A shared duel that can't be opened, and why. */
public class DuelException extends RuntimeException {

    private final BlockErrorType code;

    public DuelException(BlockErrorType code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public BlockErrorType getCode() {
        return code;
    }
}
