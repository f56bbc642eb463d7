package app.util;

import java.util.Collection;

public class ElementFinder {

    /**
     * Returns the index of the first element equal to {@code seeked}, in the collection's iteration order.
     *
     * @param seeked     element to look for
     * @param collection Collection that contains items
     * @param <T>        – Type of collection or generic type for collection elements
     * @throws RuntimeException if item not found
     */
    public static <T> int indexOf(T seeked, Collection<T> collection) {
        int index = 0;
        boolean found = false;
        for (T item : collection) {
            // seeked must not be null, since equals is called on it. An empty collection always
            // throws, and with duplicates the first index wins.
            if (seeked.equals(item)) {
                found = true;
                break;
            }

            index++;
        }

        if (!found)
            throw new RuntimeException("Not found!");

        return index;
    }

}
