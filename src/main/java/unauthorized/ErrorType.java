package unauthorized;

/**
 * A sign-in failure of a known kind, raised by {@code api.factory.AuthRepositoryImpl} when the
 * oauth server rejects the login or the token request.
 */
public class ErrorType extends Exception {

    public enum Type {
        INVALID_CREDENTIALS,
        USER_BLOCKED,
        ATTEMPTS_EXCEEDED,
        DEVICE_LIMIT,
        INTERNAL_ERROR,
        UNKNOWN
    }

    private final Type type;

    public ErrorType(Type type) {
        super(type.name());
        this.type = type;
    }
}
