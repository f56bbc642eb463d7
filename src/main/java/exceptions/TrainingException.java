package exceptions;

/** A shared training that can't be opened, and why. */
public class TrainingException extends RuntimeException {

    private final BlockErrorType code;

    public TrainingException(BlockErrorType code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public BlockErrorType getCode() {
        return code;
    }
}
