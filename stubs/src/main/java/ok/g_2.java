package ok;

import io.reactivex.functions.Consumer;

/** Stand-in for RxJava 2's io.reactivex.functions.Consumer under its shipped obfuscated name. */
public interface g_2<T> extends Consumer<T> {
}
