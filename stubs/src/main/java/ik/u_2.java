package ik;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** Stand-in for RxJava 2's SingleEmitter under its shipped obfuscated name; hands on to a real emitter. */
public interface u_2<T> extends SingleEmitter<T> {

    static <T> u_2<T> of(SingleEmitter<T> emitter) {
        if (emitter instanceof u_2) {
            return (u_2<T>) emitter;
        }
        return new u_2<T>() {
            @Override
            public void onSuccess(T value) {
                emitter.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void setDisposable(Disposable disposable) {
                emitter.setDisposable(disposable);
            }

            @Override
            public void setCancellable(Cancellable cancellable) {
                emitter.setCancellable(cancellable);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public boolean tryOnError(Throwable error) {
                return emitter.tryOnError(error);
            }
        };
    }

    /** onError */
    default void b(Throwable error) {
        onError(error);
    }
}
