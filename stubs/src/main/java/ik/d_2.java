package ik;

import io.reactivex.CompletableSource;

/** Stand-in for RxJava 2's CompletableSource under its shipped obfuscated name. */
public interface d_2 extends CompletableSource {
}
