package ik;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Stand-in for RxJava 2's Single under its shipped obfuscated name; each member hands on to io.reactivex.Single. */
public class t_2<T> extends Single<T> implements x_2<T> {

    private final SingleSource<T> source;

    protected t_2(SingleSource<T> source) {
        this.source = source;
    }

    public static <T> t_2<T> of(SingleSource<T> source) {
        return source instanceof t_2 ? (t_2<T>) source : new t_2<>(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** create */
    public static <T> t_2<T> d(w_2<T> source) {
        return of(Single.<T>create(emitter -> source.subscribe(u_2.of(emitter))));
    }

    /** error */
    public static <T> t_2<T> l(Throwable error) {
        return of(Single.<T>error(error));
    }

    /** onErrorResumeNext */
    public final t_2<T> z(Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
        return of(onErrorResumeNext(resumeFunction));
    }

    /** map */
    public final <R> t_2<R> u(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** onErrorReturn */
    public final t_2<T> A(Function<Throwable, ? extends T> valueSupplier) {
        return of(onErrorReturn(valueSupplier));
    }

    /** onErrorReturnItem */
    public final t_2<T> B(T value) {
        return of(onErrorReturnItem(value));
    }

    /** just */
    public static <T> t_2<T> t(T item) {
        return of(Single.just(item));
    }

    /** subscribeOn */
    public final t_2<T> G(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
