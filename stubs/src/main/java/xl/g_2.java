package xl;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under its shipped obfuscated name:
 * the marker type of synthetic default-argument constructors, never instantiated (callers pass null).
 */
public final class g_2 {

    private g_2() {
    }
}
