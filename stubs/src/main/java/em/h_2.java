package em;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import kotlin.reflect.KProperty;

/** Stand-in for Kotlin's kotlin.reflect.KProperty under its shipped obfuscated name; a real KProperty. */
public interface h_2<V> extends KProperty<V> {

    /** The property itself if it is already a stand-in, else a stand-in handing every call on to it. */
    @SuppressWarnings("unchecked")
    static <V> h_2<V> of(KProperty<V> property) {
        if (property == null || property instanceof h_2) {
            return (h_2<V>) property;
        }
        return (h_2<V>) Proxy.newProxyInstance(h_2.class.getClassLoader(), new Class<?>[] {h_2.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(property, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
