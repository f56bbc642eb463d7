package util;

import java.util.Collections;
import java.util.List;

/** List helpers for the id filters of the attempt queries. */
public final class ListUtils {

    private ListUtils() {
    }

    /** A one-element list of the value, or null when there is no value (the filter then leaves that key out). */
    public static <T> List<T> wrap(T value) {
        return value == null ? null : Collections.singletonList(value);
    }
}
