package exceptions;

/** A shared card that can't be opened, and why. */
public class CardException extends RuntimeException {

    private final BlockErrorType code;

    public CardException(BlockErrorType code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public BlockErrorType getCode() {
        return code;
    }
}
