package ik;

import io.reactivex.CompletableSource;

/** Stand-in for RxJava 2's CompletableSource under its shipped obfuscated name. */
public interface d_2 extends CompletableSource {

    /** subscribe; the observer is the {@link c_2} stand-in (so {@code c_2::a} is a source that completes at once) */
    void a(c_2 observer);

    @Override
    default void subscribe(io.reactivex.CompletableObserver observer) {
        a(c_2.of(observer));
    }
}
