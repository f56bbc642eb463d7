package hk;

import dagger.internal.Preconditions;

/** Stand-in for Dagger's dagger.internal.Preconditions under its shipped obfuscated name; hands on to it. */
public final class g_2 {

    private g_2() {
    }

    /** checkNotNullFromProvides */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
