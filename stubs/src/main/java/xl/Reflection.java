package xl;

import kotlin.jvm.internal.MutablePropertyReference1;

/**
 * Kotlin's kotlin.jvm.internal.Reflection as the shipped code names it (real name, obfuscated
 * package and members); hands on to it (see {@link u_2}).
 */
public final class Reflection {

    private Reflection() {
    }

    /** mutableProperty1 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <V> em.KProperty<V> d(MutablePropertyReference1 reference) {
        return em.KProperty.of((kotlin.reflect.KProperty<V>) kotlin.jvm.internal.Reflection.mutableProperty1(reference));
    }
}
