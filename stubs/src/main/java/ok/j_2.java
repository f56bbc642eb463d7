package ok;

import io.reactivex.functions.Function;

/** Stand-in for RxJava 2's io.reactivex.functions.Function under its shipped obfuscated name. */
public interface j_2<T, R> extends Function<T, R> {
}
