package ik;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** Stand-in for RxJava 2's ObservableEmitter under its shipped obfuscated name; hands on to a real emitter. */
public interface o_2<T> extends ObservableEmitter<T> {

    static <T> o_2<T> of(ObservableEmitter<T> emitter) {
        if (emitter instanceof o_2) {
            return (o_2<T>) emitter;
        }
        return new o_2<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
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
            public ObservableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable error) {
                return emitter.tryOnError(error);
            }
        };
    }

    /** onNext */
    default void d(T value) {
        onNext(value);
    }
}
