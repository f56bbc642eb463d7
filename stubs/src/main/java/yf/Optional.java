package yf;

/**
 * Stand-in for Guava's Optional under the shipped package yf, with the obfuscated member names of {@link k_2}
 * (callers use the real class name with the obfuscated members).
 */
public final class Optional<T> extends k_2<T> {

    private Optional(com.google.common.base.Optional<T> optional) {
        super(optional);
    }

    /** absent */
    public static <T> Optional<T> a() {
        return new Optional<>(com.google.common.base.Optional.<T>absent());
    }

    /** of */
    public static <T> Optional<T> d(T reference) {
        return new Optional<>(com.google.common.base.Optional.of(reference));
    }
}
