package ik;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

/** Stand-in for RxJava 2's Flowable under its shipped obfuscated name; each member hands on to io.reactivex.Flowable. */
public class f_2<T> extends Flowable<T> {

    private final Publisher<T> source;

    protected f_2(Publisher<T> source) {
        this.source = source;
    }

    public static <T> f_2<T> of(Publisher<T> source) {
        return source instanceof f_2 ? (f_2<T>) source : new f_2<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** empty */
    public static <T> f_2<T> o() {
        return of(Flowable.<T>empty());
    }

    /** map */
    public final <R> f_2<R> C(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** toObservable */
    public final n_2<T> W() {
        return n_2.of(toObservable());
    }

    /** error */
    public static <T> f_2<T> p(Throwable error) {
        return of(Flowable.<T>error(error));
    }

    /** combineLatest(source1, source2, combiner) */
    public static <T1, T2, R> f_2<R> c(Publisher<? extends T1> source1, Publisher<? extends T2> source2,
            io.reactivex.functions.BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Flowable.<T1, T2, R>combineLatest(source1, source2, combiner));
    }

    /** observeOn */
    public final f_2<T> D(io.reactivex.Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext) */
    public final mk.c_2 K(io.reactivex.functions.Consumer<? super T> onNext) {
        return mk.c_2.of(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final mk.c_2 L(io.reactivex.functions.Consumer<? super T> onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onNext, onError));
    }

    /** subscribeOn */
    public final f_2<T> P(io.reactivex.Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** debounce(timeout, unit) */
    public final f_2<T> i(long timeout, java.util.concurrent.TimeUnit unit) {
        return of(debounce(timeout, unit));
    }

    /** distinctUntilChanged() */
    public final f_2<T> k() {
        return of(distinctUntilChanged());
    }

    /** onBackpressureLatest */
    public final f_2<T> I() {
        return of(onBackpressureLatest());
    }

    /** throttleLast(intervalDuration, unit) */
    public final f_2<T> U(long intervalDuration, java.util.concurrent.TimeUnit unit) {
        return of(throttleLast(intervalDuration, unit));
    }
}
