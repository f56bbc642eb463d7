package xl;

import em.h_2;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;

/** Stand-in for Kotlin's kotlin.jvm.internal.Reflection under its shipped obfuscated name; hands on to it. */
public final class u_2 {

    private u_2() {
    }

    /** mutableProperty1 */
    @SuppressWarnings("unchecked")
    public static <V> h_2<V> d(MutablePropertyReference1 reference) {
        return h_2.of((kotlin.reflect.KProperty<V>) Reflection.mutableProperty1(reference));
    }
}
