package app.util;

import java.util.NoSuchElementException;

/**
 * Container object which may or may not contain a non-null value.
 * <p>
 * If a value is present, isPresent() will return true and get() will return the value.
 */
public class Maybe<T> {

    private T value;

    protected Maybe(T ref) {
        value = ref;
    }

    /**
     * EMPTY holds a private marker object rather than null, so isPresent tells it apart by
     * identity.
     */
    private static final Maybe<?> EMPTY = new Maybe<>(Maybe.EmptyHolder.INSTANCE);
    /**
     * Returns an empty instance of this class.
     * <p>
     * No value is present for this instance.
     *
     * @param <T> Type of the non-existent value
     * @return an empty instance of this class.
     */
    @SuppressWarnings("unchecked")
    public static<T> Maybe<T> empty() {
        // The marker is never returned as T, because get() on EMPTY always throws.
        return (Maybe<T>) EMPTY;
    }

    /**
     * Returns an instance of this class with the value of type {@param value}
     * The instance returned by this method may not be equal to the empty instance.
     *
     * @param value Value that will be contained in given instance
     */
    public static<T> Maybe<T> of(T value) {
        // of(null) gives an instance that reports not present, and get() on it throws.
        return new Maybe<>(value);
    }

    /**
     * If a value is present in this instance, returns the value of type T.
     * If {@link #isPresent} is false - throws {@link NoSuchElementException}
     *
     * @return Contained value
     */
    public T get() {
        if (!isPresent()) {
            throw new NoSuchElementException();
        }

        return value;
    }

    /**
     * Returns {@code true} if instance contains a non-null value stored in {@link #value}
     */
    public boolean isPresent() {
        // Both checks are needed: EMPTY holds a non-null marker, while of(null) holds null.
        return this.value != null && this != EMPTY;
    }

    private static class EmptyHolder {
        private static final EmptyHolder INSTANCE = new EmptyHolder();
    }

}
