package androidx.core.util;

/** Stand-in for androidx.core's androidx.core.util.Preconditions under its shipped obfuscated name; hands on to it. */
public final class h_2 {

    private h_2() {
    }

    /** checkNotNull(T, Object) */
    public static <T> T h(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
