package am;

/** Stand-in for Kotlin's kotlin.properties.Delegates (a final object) under its shipped obfuscated name: {@link #a} stands for its INSTANCE. */
public final class a_2 {

    /** INSTANCE */
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public kotlin.properties.Delegates unwrap() {
        return kotlin.properties.Delegates.INSTANCE;
    }
}
