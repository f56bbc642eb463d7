package androidx.core.util;

/** Stand-in for androidx.core's androidx.core.util.Consumer under its shipped obfuscated name; a Consumer with the obfuscated name. */
public interface a_2<T> extends Consumer<T> {

    /** accept */
    default void d(T t) {
        accept(t);
    }
}
