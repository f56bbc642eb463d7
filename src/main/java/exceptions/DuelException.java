package exceptions;

/** A shared duel that can't be opened. */
public class DuelException extends BlockedContentException {

    public DuelException(BlockErrorType code) {
        super(code);
    }
}
