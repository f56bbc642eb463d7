package yf;

import com.google.common.base.Preconditions;

/** Stand-in for Guava's com.google.common.base.Preconditions under its shipped obfuscated name; hands on to it. */
public final class l_2 {

    private l_2() {
    }

    /** checkNotNull */
    public static <T> T k(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkElementIndex */
    public static int i(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    /** checkState */
    public static void p(boolean expression) {
        Preconditions.checkState(expression);
    }
}
