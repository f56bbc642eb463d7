package util;

import java.util.Collections;
import java.util.List;

/** Small helpers for the id lists that query filters take. */
public final class StringLists {

    private StringLists() {
    }

    /** A one-element list of the id, or null when there is no id (the filter then leaves that key out). */
    public static List<String> toList(String value) {
        return value == null ? null : Collections.singletonList(value);
    }
}
