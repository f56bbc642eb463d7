package exceptions;

/** A shared card that can't be opened. */
public class CardException extends BlockedContentException {

    public CardException(BlockErrorType code) {
        super(code);
    }
}
