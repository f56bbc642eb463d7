package yf;

/**
 * Stand-in for Guava's com.google.common.base.Optional under its shipped obfuscated name; wraps a real
 * Optional (Guava's own can't be extended).
 */
public class k_2<T> {

    private final com.google.common.base.Optional<T> optional;

    protected k_2(com.google.common.base.Optional<T> optional) {
        this.optional = optional;
    }

    /** absent */
    public static <T> k_2<T> a() {
        return new k_2<>(com.google.common.base.Optional.<T>absent());
    }

    /** of */
    public static <T> k_2<T> d(T reference) {
        return new k_2<>(com.google.common.base.Optional.of(reference));
    }

    /** get */
    public T b() {
        return optional.get();
    }

    /** isPresent */
    public boolean c() {
        return optional.isPresent();
    }

    /** The real Optional. */
    public com.google.common.base.Optional<T> unwrap() {
        return optional;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && optional.equals(((k_2<?>) other).optional);
    }

    @Override
    public int hashCode() {
        return optional.hashCode();
    }

    @Override
    public String toString() {
        return optional.toString();
    }
}
