/*
 * Singleton that maps each media type to the source of its progress status keys.
 */
package app.progress;

import kotlin.NoWhenBranchMatchedException;

import xl.Intrinsics;

public final class StatusKeysFactory {
    public static final StatusKeysFactory INSTANCE;

    static {
        StatusKeysFactory instance = new StatusKeysFactory();
        INSTANCE = instance;
    }

    private StatusKeysFactory() {
    }

    /**
     * Returns a new key source on every call; audio and video get their own key pairs, and any
     * other value throws NoWhenBranchMatchedException.
     */
    public final StatusKeysSource keysFor(MediaType type) {
        Intrinsics.g(type, "type");
        StatusKeysSource keys;
        switch (type) {
            case Audio:
                keys = new AudioStatusKeys();
                break;
            case Video:
                keys = new VideoStatusKeys();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return keys;
    }
}
