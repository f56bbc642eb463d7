package ik;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava 2's CompletableObserver under its shipped obfuscated name; a real CompletableObserver. */
public interface c_2 extends CompletableObserver {

    static c_2 of(CompletableObserver observer) {
        if (observer instanceof c_2) {
            return (c_2) observer;
        }
        return new c_2() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        };
    }

    /** onComplete */
    default void a() {
        onComplete();
    }
}
