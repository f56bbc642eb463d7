package xl;

/** Stand-in for Kotlin's Intrinsics under the shipped package xl, with the obfuscated member names of {@link k_2}. */
public final class Intrinsics extends k_2 {

    private Intrinsics() {
    }
}
