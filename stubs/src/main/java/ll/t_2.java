package ll;

/**
 * Stand-in for Kotlin's kotlin.Unit under its shipped obfuscated name. Unit is a final object, so this is
 * its own single value ({@link #a} stands for Unit.INSTANCE); {@link #unwrap()} gives the real one.
 */
public final class t_2 {

    /** INSTANCE */
    public static final t_2 a = new t_2();

    private t_2() {
    }

    /**
     * This object never equals kotlin.Unit.INSTANCE.
     */
    public kotlin.Unit unwrap() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
