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

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** collectionSizeOrDefault */
    public static <T> int l(Iterable<? extends T> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> List<T> M(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> T v(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** listOf(element) */
    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }

    /** shuffled(Iterable, java.util.Random) */
    public static <T> List<T> c(Iterable<? extends T> items, java.util.Random random) {
        return CollectionsKt.shuffled(items, random);
    }

    /** arrayListOf(vararg elements) */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> d(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** throwCountOverflow */
    public static void j() {
        CollectionsKt.throwCountOverflow();
    }

    /** throwIndexOverflow */
    public static void k() {
        CollectionsKt.throwIndexOverflow();
    }

    /** filterIsInstance(Iterable, Class) */
    public static <R> List<R> q(Iterable<?> items, Class<R> type) {
        return CollectionsKt.filterIsInstance(items, type);
    }

    /** firstOrNull(List) */
    public static <T> T x(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** joinToString(Iterable, separator, prefix, postfix, limit, truncated, transform) */
    public static <T> String C(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform) {
        return CollectionsKt.joinToString(items, separator, prefix, postfix, limit, truncated, transform);
    }

    /** toList(Iterable) */
    public static <T> List<T> K(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** toSet(Iterable) */
    public static <T> java.util.Set<T> O(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** flatten(Iterable of Iterables) */
    public static <T> List<T> m(Iterable<? extends Iterable<? extends T>> items) {
        return CollectionsKt.flatten(items);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> F(java.util.Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }
}
