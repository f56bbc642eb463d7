package ek;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for CompositeDisposable under the second shipped Rx naming set (ek, where add is {@code a});
 * hands on to RxJava 2's io.reactivex.disposables.CompositeDisposable.
 */
public final class b_2 implements mk.c_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean a(Disposable disposable) {
        return disposables.add(disposable);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
