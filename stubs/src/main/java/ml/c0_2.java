package ml;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stand-in for Kotlin's kotlin.collections.MapsKt under its shipped obfuscated name; hands on to it. */
public final class c0_2 {

    private c0_2() {
    }

    /** mapCapacity */
    public static int a(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> b(ll.k_2<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair.unwrap());
    }

    /** emptyMap */
    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }
}
