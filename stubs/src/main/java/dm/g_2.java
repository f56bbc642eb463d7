package dm;

import kotlin.ranges.RangesKt;

/** Stand-in for Kotlin's kotlin.ranges.RangesKt under its shipped obfuscated name; hands on to it. */
public final class g_2 {

    private g_2() {
    }

    /** coerceAtLeast(int, int) */
    public static int a(int value, int minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }
}
