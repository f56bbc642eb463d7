package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's ViewModelProvider under its shipped obfuscated name: holds its Factory
 * ({@link b_2}); a factory made for the shipped name is a real ViewModelProvider.Factory.
 */
public final class e0_2 {

    private e0_2() {
    }

    /** ViewModelProvider.Factory */
    public interface b_2 extends ViewModelProvider.Factory {
    }
}
