package ml;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's kotlin.collections.CollectionsKt under its shipped obfuscated name; hands on to it. */
public final class l_2 {

    private l_2() {
    }

    public static <T> List<T> f() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> M(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> T v(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
