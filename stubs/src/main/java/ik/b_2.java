package ik;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/** Stand-in for RxJava 2's Completable under its shipped obfuscated name; each member hands on to io.reactivex.Completable. */
public class b_2 extends Completable implements d_2 {

    private final CompletableSource source;

    protected b_2(CompletableSource source) {
        this.source = source;
    }

    public static b_2 of(CompletableSource source) {
        return source instanceof b_2 ? (b_2) source : new b_2(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    /** error */
    public static b_2 r(Throwable error) {
        return of(error(error));
    }

    /** onErrorResumeNext */
    public final b_2 y(io.reactivex.functions.Function<? super Throwable, ? extends CompletableSource> errorMapper) {
        return of(onErrorResumeNext(errorMapper));
    }

    /** fromCallable */
    public static b_2 t(Callable<?> callable) {
        return of(fromCallable(callable));
    }

    /** complete */
    public static b_2 g() {
        return of(complete());
    }

    /** defer */
    public static b_2 h(Callable<? extends CompletableSource> completableSupplier) {
        return of(defer(completableSupplier));
    }

    /** andThen(CompletableSource) */
    public final b_2 c(CompletableSource next) {
        return of(andThen(next));
    }

    /** andThen(SingleSource) */
    public final <T> t_2<T> f(io.reactivex.SingleSource<T> next) {
        return t_2.of(andThen(next));
    }

    /** doOnComplete */
    public final b_2 m(io.reactivex.functions.Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    /** doOnError */
    public final b_2 n(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doFinally */
    public final b_2 l(io.reactivex.functions.Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** andThen(MaybeSource) */
    public final <T> j_2<T> e(io.reactivex.MaybeSource<T> next) {
        return new j_2<>(andThen(next));
    }

    /** doOnSubscribe; the callback sees the disposable as the mk.c_2 stand-in */
    public final b_2 p(io.reactivex.functions.Consumer<? super mk.c_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(mk.c_2.of(disposable))));
    }

    /** fromAction */
    public static b_2 s(io.reactivex.functions.Action action) {
        return of(fromAction(action));
    }

    /** fromRunnable */
    public static b_2 u(Runnable run) {
        return of(fromRunnable(run));
    }

    /** observeOn */
    public final b_2 v(io.reactivex.Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe() */
    public final mk.c_2 z() {
        return mk.c_2.of(subscribe());
    }

    /** subscribe(onComplete) */
    public final mk.c_2 A(io.reactivex.functions.Action onComplete) {
        return mk.c_2.of(subscribe(onComplete));
    }

    /** subscribe(onComplete, onError) */
    public final mk.c_2 B(io.reactivex.functions.Action onComplete, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onComplete, onError));
    }

    /** subscribeOn */
    public final b_2 D(io.reactivex.Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** timer(delay, unit) */
    public static b_2 E(long delay, java.util.concurrent.TimeUnit unit) {
        return of(timer(delay, unit));
    }

    /** subscribe(CompletableObserver), under the name {@link d_2} gives it */
    @Override
    public final void a(c_2 observer) {
        subscribe(observer);
    }

    /** doAfterTerminate */
    public final b_2 k(io.reactivex.functions.Action onAfterTerminate) {
        return of(doAfterTerminate(onAfterTerminate));
    }

    /** andThen(Publisher) */
    public final <T> f_2<T> d(org.reactivestreams.Publisher<T> next) {
        return f_2.of(andThen(next));
    }

    /** doOnTerminate */
    public final b_2 q(io.reactivex.functions.Action onTerminate) {
        return of(doOnTerminate(onTerminate));
    }
}
