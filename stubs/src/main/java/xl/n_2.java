package xl;

import em.h_2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Stand-in for Kotlin's kotlin.jvm.internal.MutablePropertyReference1Impl under its shipped obfuscated name; a real one, and a {@link h_2} (KProperty). */
public class n_2 extends MutablePropertyReference1Impl implements h_2 {

    public n_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
