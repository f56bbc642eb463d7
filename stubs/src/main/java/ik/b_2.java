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

    /** doOnError */
    public final b_2 n(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }
}
