package ll;

import kotlin.TuplesKt;

/** Stand-in for Kotlin's kotlin.TuplesKt under its shipped obfuscated name; hands on to it. */
public final class p_2 {

    private p_2() {
    }

    /** to */
    public static <A, B> k_2<A, B> a(A first, B second) {
        return k_2.of(TuplesKt.to(first, second));
    }
}
