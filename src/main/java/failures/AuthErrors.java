package failures;

/** Failures of the session start (AuthorizationActivity) that get their own dialog. */
public final class AuthErrors {

    private AuthErrors() {
    }

    /** Registering the device for push notifications failed; the message, if any, is shown in the dialog. */
    public static final class FirebaseFailure extends RuntimeException {

        public FirebaseFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
