package gm;

/**
 * Stand-in for Kotlin's kotlin.text.StringsKt under the shipped package gm, with the obfuscated member names
 * of {@link e_2} (callers use the real class name with the obfuscated members); hands on to e_2.
 */
public final class StringsKt {

    private StringsKt() {
    }

    /** contains$default(CharSequence, other, ignoreCase, mask, marker) */
    public static boolean n(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return e_2.n(text, other, ignoreCase, mask, marker);
    }
}
