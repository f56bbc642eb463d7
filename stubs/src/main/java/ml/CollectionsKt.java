package ml;

import java.util.List;

/**
 * Stand-in for Kotlin's kotlin.collections.CollectionsKt under the shipped package ml, with the obfuscated
 * member names of {@link l_2} (callers use the real class name with the obfuscated members); hands on to l_2.
 */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    /** emptyList */
    public static <T> List<T> f() {
        return l_2.f();
    }

    /** throwIndexOverflow */
    public static void k() {
        l_2.k();
    }

    /** collectionSizeOrDefault */
    public static <T> int l(Iterable<? extends T> items, int defaultSize) {
        return l_2.l(items, defaultSize);
    }

    /** listOf(element) */
    public static <T> List<T> b(T element) {
        return l_2.b(element);
    }

    /** arrayListOf(vararg elements) */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> d(T... elements) {
        return l_2.d(elements);
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return l_2.h(elements);
    }

    /** firstOrNull(List) */
    public static <T> T x(List<? extends T> items) {
        return l_2.x(items);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> F(java.util.Collection<? extends T> items, Iterable<? extends T> elements) {
        return l_2.F(items, elements);
    }
}
