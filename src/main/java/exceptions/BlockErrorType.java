package exceptions;

/** Why the backend refuses to open shared content. */
public enum BlockErrorType {
    ALREADY_BLOCKED,
    BLOCKED,
    NOT_PUBLISHED,
    UNAVAILABLE
}
