package app.events;

/**
 * Payload of session events. The private constructor keeps INSTANCE the only value.
 */
public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty(){

    }
}
