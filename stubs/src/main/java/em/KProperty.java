package em;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Kotlin's kotlin.reflect.KProperty as the shipped code names it (real name, obfuscated package):
 * the same as {@link h_2}, a real KProperty.
 */
public interface KProperty<V> extends h_2<V> {

    /** The property itself if it is already one, else one handing every call on to it. */
    @SuppressWarnings("unchecked")
    static <V> KProperty<V> of(kotlin.reflect.KProperty<V> property) {
        if (property == null || property instanceof KProperty) {
            return (KProperty<V>) property;
        }
        return (KProperty<V>) Proxy.newProxyInstance(KProperty.class.getClassLoader(), new Class<?>[] {KProperty.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(property, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
