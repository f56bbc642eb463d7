/*
 * Wraps any SingleSource as a Single that subscribes straight to it. Each operator runs the
 * matching io.reactivex.Single operator and wraps its result again, so a chain keeps this type. of
 * returns a t_2 as it is rather than wrapping it twice.
 */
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
        // The w_2 source is subscribed with the RxJava emitter wrapped by u_2.of, so it sees that
        // emitter type rather than RxJava's own.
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

    /** onErrorResumeNext(SingleSource) */
    public final t_2<T> y(SingleSource<? extends T> resumeSingleInCaseOfError) {
        return of(onErrorResumeNext((Function<Throwable, SingleSource<? extends T>>) e -> resumeSingleInCaseOfError));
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

    /** flatMapCompletable */
    public final b_2 o(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return b_2.of(flatMapCompletable(mapper));
    }

    /** doAfterSuccess */
    public final t_2<T> f(io.reactivex.functions.Consumer<? super T> onAfterSuccess) {
        return of(doAfterSuccess(onAfterSuccess));
    }

    /** doOnError */
    public final t_2<T> i(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** flatMapObservable */
    public final <R> n_2<R> q(Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) {
        return n_2.of(this.<R>flatMapObservable(mapper));
    }

    /** fromCallable */
    public static <T> t_2<T> r(java.util.concurrent.Callable<? extends T> callable) {
        return of(Single.<T>fromCallable(callable));
    }

    /** flatMap */
    public final <R> t_2<R> n(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(this.<R>flatMap(mapper));
    }

    /** flatMapMaybe */
    public final <R> j_2<R> p(Function<? super T, ? extends io.reactivex.MaybeSource<? extends R>> mapper) {
        return new j_2<>(this.<R>flatMapMaybe(mapper));
    }

    /** merge(source1, source2, source3) */
    public static <T> f_2<T> w(SingleSource<? extends T> source1, SingleSource<? extends T> source2, SingleSource<? extends T> source3) {
        return f_2.of(Single.<T>merge(source1, source2, source3));
    }

    /** observeOn */
    public final t_2<T> x(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** zip(source1, source2, source3, zipper) */
    public static <T1, T2, T3, R> t_2<R> K(SingleSource<? extends T1> source1, SingleSource<? extends T2> source2,
            SingleSource<? extends T3> source3, io.reactivex.functions.Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return of(Single.<T1, T2, T3, R>zip(source1, source2, source3, zipper));
    }

    /** zip(source1, source2, zipper) */
    public static <T1, T2, R> t_2<R> L(SingleSource<? extends T1> source1, SingleSource<? extends T2> source2,
            io.reactivex.functions.BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Single.<T1, T2, R>zip(source1, source2, zipper));
    }

    /** compose */
    public final <R> t_2<R> c(y_2<T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    /** blockingGet */
    public final T b() {
        return blockingGet();
    }

    /** subscribe(onSuccess) */
    public final mk.c_2 D(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return mk.c_2.of(subscribe(onSuccess));
    }

    /** subscribe(onSuccess, onError) */
    public final mk.c_2 E(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onSuccess, onError));
    }

    /** doFinally */
    public final t_2<T> h(io.reactivex.functions.Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** doOnSubscribe; the callback sees the disposable as the mk.c_2 stand-in */
    public final t_2<T> j(io.reactivex.functions.Consumer<? super mk.c_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(mk.c_2.of(disposable))));
    }

    /** doAfterTerminate */
    public final t_2<T> g(io.reactivex.functions.Action onAfterTerminate) {
        return of(doAfterTerminate(onAfterTerminate));
    }

    /** toMaybe */
    public final j_2<T> H() {
        return new j_2<>(toMaybe());
    }
}
