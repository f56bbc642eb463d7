package am;

import em.h_2;
import kotlin.properties.ReadWriteProperty;

/** Stand-in for Kotlin's kotlin.properties.ReadWriteProperty under its shipped obfuscated name; a real ReadWriteProperty. */
public interface c_2<T, V> extends ReadWriteProperty<T, V> {

    /** setValue */
    default void a(T thisRef, h_2<?> property, V value) {
        setValue(thisRef, property, value);
    }

    /** getValue */
    default V b(T thisRef, h_2<?> property) {
        return getValue(thisRef, property);
    }
}
