package am;

/**
 * Kotlin's kotlin.properties.ReadWriteProperty as the shipped code names it (real name, obfuscated
 * package and members): the same as {@link c_2}, a real ReadWriteProperty.
 */
public interface ReadWriteProperty<T, V> extends c_2<T, V> {
}
