package am;

import em.h_2;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/** Stand-in for Kotlin's kotlin.properties.ObservableProperty under its shipped obfuscated name; a real ObservableProperty. */
public abstract class b_2<V> extends ObservableProperty<V> implements c_2<Object, V> {

    public b_2(V initialValue) {
        super(initialValue);
    }

    /** afterChange */
    protected void c(h_2<?> property, V oldValue, V newValue) {
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void afterChange(KProperty<?> property, V oldValue, V newValue) {
        c(h_2.of((KProperty) property), oldValue, newValue);
    }
}
