package mk;

import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its shipped obfuscated name; a real Disposable. */
public interface c_2 extends Disposable {

    /** The disposable itself if it is already a stand-in, else a stand-in handing on to it. */
    static c_2 of(Disposable disposable) {
        if (disposable == null || disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    /** isDisposed */
    default boolean g() {
        return isDisposed();
    }
}
