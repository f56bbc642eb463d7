package ll;

import java.io.Serializable;

import kotlin.Triple;

/** Stand-in for Kotlin's kotlin.Triple (a final class) under its shipped obfuscated name; holds a real Triple and hands on to it. */
public final class o_2<A, B, C> implements Serializable {

    private final Triple<A, B, C> triple;

    public o_2(A first, B second, C third) {
        this.triple = new Triple<>(first, second, third);
    }

    public Triple<A, B, C> unwrap() {
        return triple;
    }

    /** getFirst */
    public A d() {
        return triple.getFirst();
    }

    /** getSecond */
    public B e() {
        return triple.getSecond();
    }

    /** getThird */
    public C f() {
        return triple.getThird();
    }

    @Override
    public boolean equals(Object other) {
        // A real kotlin.Triple never equals this, unlike Triple's content equality.
        return other instanceof o_2 && triple.equals(((o_2<?, ?, ?>) other).triple);
    }

    @Override
    public int hashCode() {
        return triple.hashCode();
    }

    @Override
    public String toString() {
        return triple.toString();
    }
}
