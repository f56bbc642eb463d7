package xl;

/** Stand-in for Kotlin's Intrinsics under the shipped package xl, with the obfuscated member names of {@link k_2}. */
public final class Intrinsics extends k_2 {

    private Intrinsics() {
    }

    /** areEqual, under its real name (callers mix it with the obfuscated ones) */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
