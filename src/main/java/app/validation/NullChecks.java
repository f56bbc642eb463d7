package app.validation;

/**
 * Checks on fields the server must send: a missing one fails the conversion of its item with
 * the given message (the converters report the failure and skip the item).
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
