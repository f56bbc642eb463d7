package wl;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its shipped obfuscated name; a real Function0. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
