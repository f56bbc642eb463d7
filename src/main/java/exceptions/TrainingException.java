package exceptions;

/** A shared training that can't be opened. */
public class TrainingException extends BlockedContentException {

    public TrainingException(BlockErrorType code) {
        super(code);
    }
}
