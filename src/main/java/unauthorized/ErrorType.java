package unauthorized;

/**
 * A sign-in failure of a known kind, raised by {@code api.factory.AuthRepositoryImpl} when the
 * oauth server rejects the login or the token request. The screens' error mapping
 * ({@code SkillcupViewModel.mapError}) reads it as the app's {@link errors.ErrorType}.
 */
public class ErrorType extends errors.ErrorType {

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
        super(type == Type.USER_BLOCKED ? ErrorCode.USER_BLOCKED
                : type == Type.ATTEMPTS_EXCEEDED ? ErrorCode.ATTEMPTS_EXCEEDED
                : type == Type.INVALID_CREDENTIALS ? ErrorCode.INVALID_CREDENTIALS : ErrorCode.UNKNOWN, type.name());
        this.type = type;
    }
}
