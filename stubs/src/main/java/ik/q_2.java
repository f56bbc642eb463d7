package ik;

import io.reactivex.ObservableSource;

/** Stand-in for RxJava 2's ObservableSource under its shipped obfuscated name. */
public interface q_2<T> extends ObservableSource<T> {
}
