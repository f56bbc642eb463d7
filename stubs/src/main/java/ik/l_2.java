package ik;

import io.reactivex.MaybeSource;

/** Stand-in for RxJava 2's MaybeSource under its shipped obfuscated name. */
public interface l_2<T> extends MaybeSource<T> {
}
