package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the app, handing on to Kotlin's collections. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A fixed list of the given elements (Kotlin's listOf). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements));
    }

    public static <T> List<T> asList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
