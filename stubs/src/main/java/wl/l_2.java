package wl;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its shipped obfuscated name; a real Function1. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
