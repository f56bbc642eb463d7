package ll;

import java.io.Serializable;

import kotlin.Pair;

/** Stand-in for Kotlin's kotlin.Pair (a final class) under its shipped obfuscated name; holds a real Pair and hands on to it. */
public final class k_2<A, B> implements Serializable {

    private final Pair<A, B> pair;

    public k_2(A first, B second) {
        this.pair = new Pair<>(first, second);
    }

    public static <A, B> k_2<A, B> of(Pair<A, B> pair) {
        return new k_2<>(pair.getFirst(), pair.getSecond());
    }

    public Pair<A, B> unwrap() {
        return pair;
    }

    /** getFirst */
    public A c() {
        return pair.getFirst();
    }

    /** getSecond */
    public B d() {
        return pair.getSecond();
    }

    @Override
    public boolean equals(Object other) {
        // A real kotlin.Pair never equals this, unlike Pair's content equality.
        return other instanceof k_2 && pair.equals(((k_2<?, ?>) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
