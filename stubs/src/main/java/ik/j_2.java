package ik;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** Stand-in for RxJava 2's Maybe under its shipped obfuscated name; hands on to io.reactivex.Maybe. */
public class j_2<T> extends Maybe<T> implements l_2<T> {

    private final MaybeSource<T> source;

    public j_2(MaybeSource<T> source) {
        this.source = source;
    }

    /** fromCallable */
    public static <T> j_2<T> o(Callable<? extends T> callable) {
        return new j_2<>(Maybe.<T>fromCallable(callable));
    }

    /** map */
    public final <R> j_2<R> s(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return new j_2<>(map(mapper));
    }

    /** ofType */
    public final <U> j_2<U> w(Class<U> clazz) {
        return new j_2<>(ofType(clazz));
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** doOnSubscribe; the callback sees the disposable as the mk.c_2 stand-in */
    public final j_2<T> g(io.reactivex.functions.Consumer<? super mk.c_2> onSubscribe) {
        return new j_2<>(doOnSubscribe(disposable -> onSubscribe.accept(mk.c_2.of(disposable))));
    }

    /** flatMapObservable */
    public final <R> n_2<R> m(io.reactivex.functions.Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) {
        return n_2.of(this.<R>flatMapObservable(mapper));
    }

    /** defaultIfEmpty */
    public final j_2<T> d(T defaultItem) {
        return new j_2<>(defaultIfEmpty(defaultItem));
    }

    /** cast */
    public final <U> j_2<U> c(Class<? extends U> clazz) {
        return new j_2<>(cast(clazz));
    }

    /** doOnError */
    public final j_2<T> f(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return new j_2<>(doOnError(onError));
    }

    /** doOnSuccess */
    public final j_2<T> h(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return new j_2<>(doOnSuccess(onSuccess));
    }

    /** empty */
    public static <T> j_2<T> i() {
        return new j_2<>(Maybe.<T>empty());
    }

    /** filter */
    public final j_2<T> j(io.reactivex.functions.Predicate<? super T> predicate) {
        return new j_2<>(filter(predicate));
    }

    /** flatMap */
    public final <R> j_2<R> k(io.reactivex.functions.Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return new j_2<>(this.<R>flatMap(mapper));
    }

    /** flatMapCompletable */
    public final b_2 l(io.reactivex.functions.Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return b_2.of(flatMapCompletable(mapper));
    }

    /** fromSingle */
    public static <T> j_2<T> p(io.reactivex.SingleSource<T> single) {
        return new j_2<>(Maybe.fromSingle(single));
    }

    /** ignoreElement */
    public final b_2 q() {
        return b_2.of(ignoreElement());
    }

    /** just */
    public static <T> j_2<T> r(T item) {
        return new j_2<>(Maybe.just(item));
    }

    /** switchIfEmpty(MaybeSource) */
    public final j_2<T> F(MaybeSource<? extends T> other) {
        return new j_2<>(switchIfEmpty(other));
    }

    /** switchIfEmpty(SingleSource) */
    public final t_2<T> G(io.reactivex.SingleSource<? extends T> other) {
        return t_2.of(switchIfEmpty(other));
    }

    /** subscribe(onSuccess, onError, onComplete) */
    public final mk.c_2 B(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError,
            io.reactivex.functions.Action onComplete) {
        return mk.c_2.of(subscribe(onSuccess, onError, onComplete));
    }

    /** blockingGet */
    public final T b() {
        return blockingGet();
    }

    /** observeOn */
    public final j_2<T> v(io.reactivex.Scheduler scheduler) {
        return new j_2<>(observeOn(scheduler));
    }

    /** subscribeOn */
    public final j_2<T> D(io.reactivex.Scheduler scheduler) {
        return new j_2<>(subscribeOn(scheduler));
    }

    /** flatMapSingle */
    public final <R> t_2<R> n(io.reactivex.functions.Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) {
        return t_2.of(this.<R>flatMapSingle(mapper));
    }

    /** onErrorComplete */
    public final j_2<T> x() {
        return new j_2<>(onErrorComplete());
    }

    /** subscribe(onSuccess, onError) */
    public final mk.c_2 A(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onSuccess, onError));
    }

    /** subscribe(onSuccess) */
    public final mk.c_2 z(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return mk.c_2.of(subscribe(onSuccess));
    }
}
