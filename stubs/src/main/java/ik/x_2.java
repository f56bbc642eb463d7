package ik;

import io.reactivex.SingleSource;

/** Stand-in for RxJava 2's SingleSource under its shipped obfuscated name. */
public interface x_2<T> extends SingleSource<T> {
}
