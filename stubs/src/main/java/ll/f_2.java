package ll;

/** Stand-in for Kotlin's kotlin.Lazy under its shipped obfuscated name; a real Lazy. */
public interface f_2<T> extends kotlin.Lazy<T> {
}
