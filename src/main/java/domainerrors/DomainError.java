package domainerrors;

/** A failure of the app's own rules (as opposed to a network or server failure). */
public abstract class DomainError extends Exception {

    protected DomainError(String message) {
        super(message);
    }

    /** A domain failure the screens know how to present. */
    public static class KnownError extends DomainError {

        public KnownError(String message) {
            super(message);
        }
    }
}
