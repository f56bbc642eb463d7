package am;

import em.KProperty;
import em.h_2;

/**
 * Kotlin's kotlin.properties.ObservableProperty as the shipped code names it (real name,
 * obfuscated package and members): a real ObservableProperty (see {@link b_2}) whose afterChange
 * callback {@link #c(KProperty, Object, Object)} takes the property as {@link KProperty}.
 */
public abstract class ObservableProperty<V> extends b_2<V> implements ReadWriteProperty<Object, V> {

    public ObservableProperty(V initialValue) {
        super(initialValue);
    }

    /** afterChange */
    protected void c(KProperty<?> property, V oldValue, V newValue) {
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void c(h_2<?> property, V oldValue, V newValue) {
        KProperty<?> wrapped = KProperty.of((kotlin.reflect.KProperty) property);
        c(wrapped, oldValue, newValue);
    }
}
