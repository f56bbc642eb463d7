package gm;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's kotlin.text.StringsKt under its shipped obfuscated name; hands on to it. */
public final class e_2 {

    private e_2() {
    }

    /** startsWith$default(String, prefix, ignoreCase, mask, marker): ignoreCase defaults to false when bit 2 of the mask is set */
    public static boolean l(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** startsWith(String, prefix, ignoreCase) */
    public static boolean k(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** contains$default(CharSequence, other, ignoreCase, mask, marker): ignoreCase defaults to false when bit 2 of the mask is set */
    public static boolean n(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** removeSurrounding(String, prefix, suffix) */
    public static String E(String text, CharSequence prefix, CharSequence suffix) {
        return StringsKt.removeSurrounding(text, prefix, suffix);
    }
}
