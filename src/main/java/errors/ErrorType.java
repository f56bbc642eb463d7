package errors;

/**
 * Why the session can't go on: raised when refreshing the access token fails (see
 * {@code auth.RefreshTokenAuthenticator}) and sent through the event hub to force a logout.
 */
public class ErrorType extends java.io.IOException {

    public enum ErrorCode {
        TOKEN_EXPIRED,
        TOKEN_ALREADY_USED,
        USER_BLOCKED,
        ATTEMPTS_EXCEEDED,
        INVALID_CREDENTIALS,
        UNKNOWN
    }

    /** The same codes under the name some callers use. */
    public interface Kind {
        ErrorCode TOKEN_EXPIRED = ErrorCode.TOKEN_EXPIRED;
        ErrorCode TOKEN_ALREADY_USED = ErrorCode.TOKEN_ALREADY_USED;
        ErrorCode USER_BLOCKED = ErrorCode.USER_BLOCKED;
        ErrorCode ATTEMPTS_EXCEEDED = ErrorCode.ATTEMPTS_EXCEEDED;
        ErrorCode UNKNOWN = ErrorCode.UNKNOWN;
    }

    private final ErrorCode reason;

    public ErrorType(ErrorCode reason) {
        this(reason, String.valueOf(reason));
    }

    protected ErrorType(ErrorCode reason, String message) {
        super(message);
        this.reason = reason != null ? reason : ErrorCode.UNKNOWN;
    }

    public ErrorCode getReason() {
        return reason;
    }

    public ErrorCode getKind() {
        return reason;
    }
}
