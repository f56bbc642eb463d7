package ik;

import java.util.concurrent.TimeUnit;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/** Stand-in for RxJava 2's Observable under its shipped obfuscated name; each member hands on to io.reactivex.Observable. */
public class n_2<T> extends Observable<T> implements q_2<T> {

    private final ObservableSource<T> source;

    protected n_2(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> n_2<T> of(ObservableSource<T> source) {
        return source instanceof n_2 ? (n_2<T>) source : new n_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** doOnDispose */
    public final n_2<T> C(io.reactivex.functions.Action onDispose) {
        return of(doOnDispose(onDispose));
    }

    /** debounce */
    public final n_2<T> t(long timeout, TimeUnit unit) {
        return of(debounce(timeout, unit));
    }

    /** filter */
    public final n_2<T> O(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** firstElement */
    public final j_2<T> P() {
        return new j_2<>(firstElement());
    }

    /** flatMapMaybe */
    public final <R> n_2<R> Y(Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return of(flatMapMaybe(mapper));
    }

    /** flatMapSingle */
    public final <R> n_2<R> a0(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(flatMapSingle(mapper));
    }

    /** groupBy */
    public final <K> n_2<el.b_2<K, T>> f0(Function<? super T, ? extends K> keySelector) {
        return of(this.<K>groupBy(keySelector).map(el.b_2::new));
    }

    /** hide */
    public final n_2<T> h0() {
        return of(hide());
    }

    /** subscribe(onNext, onError) */
    public final mk.c_2 I0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onNext, onError));
    }

    /** subscribeOn */
    public final n_2<T> M0(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** takeUntil */
    public final <U> n_2<T> S0(ObservableSource<U> other) {
        return of(takeUntil(other));
    }

    /** just */
    public static <T> n_2<T> o0(T item) {
        return of(Observable.just(item));
    }

    /** onErrorReturnItem */
    public final n_2<T> y0(T item) {
        return of(onErrorReturnItem(item));
    }

    /** fromIterable */
    public static <T> n_2<T> e0(Iterable<? extends T> source) {
        return of(Observable.<T>fromIterable(source));
    }

    /** toList */
    public final t_2<java.util.List<T>> a1() {
        return t_2.of(toList());
    }

    /** map */
    public final <R> n_2<R> p0(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** never */
    public static <T> n_2<T> t0() {
        return of(Observable.<T>never());
    }

    /** combineLatest(source1, source2, combiner) */
    public static <T1, T2, R> n_2<R> o(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            io.reactivex.functions.BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Observable.<T1, T2, R>combineLatest(source1, source2, combiner));
    }

    /** create; the callback sees the emitter as the {@link o_2} stand-in */
    public static <T> n_2<T> s(p_2<T> source) {
        return of(Observable.<T>create(emitter -> source.subscribe(o_2.of(emitter))));
    }

    /** debounce(debounceSelector) */
    public final <U> n_2<T> v(Function<? super T, ? extends ObservableSource<U>> debounceSelector) {
        return of(debounce(debounceSelector));
    }

    /** distinctUntilChanged() */
    public final n_2<T> y() {
        return of(distinctUntilChanged());
    }

    /** distinctUntilChanged(keySelector) */
    public final <K> n_2<T> z(Function<? super T, K> keySelector) {
        return of(distinctUntilChanged(keySelector));
    }

    /** doOnEach(Consumer of Notification); the callback sees the notification as the {@link m_2} stand-in */
    public final n_2<T> D(Consumer<? super m_2<T>> onNotification) {
        return of(doOnEach(notification -> onNotification.accept(m_2.of(notification))));
    }

    /** doOnSubscribe; the callback sees the disposable as the mk.c_2 stand-in */
    public final n_2<T> I(Consumer<? super mk.c_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(mk.c_2.of(disposable))));
    }

    /** empty */
    public static <T> n_2<T> L() {
        return of(Observable.<T>empty());
    }

    /** mergeWith(ObservableSource) */
    public final n_2<T> s0(ObservableSource<? extends T> other) {
        return of(mergeWith(other));
    }

    /** observeOn */
    public final n_2<T> u0(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** ofType */
    public final <U> n_2<U> w0(Class<U> clazz) {
        return of(ofType(clazz));
    }

    /**
     * subscribe(onNext), under the second shipped naming set (ak), which the code calls on this type. In this
     * set's own naming D0 is scan(accumulator) (YoutubeCardViewModel); the two can't both be overloads here.
     */
    public final mk.c_2 D0(Consumer<? super T> onNext) {
        return mk.c_2.of(subscribe(onNext));
    }

    /** subscribe(onNext) */
    public final mk.c_2 H0(Consumer<? super T> onNext) {
        return mk.c_2.of(subscribe(onNext));
    }

    /** switchMap */
    public final <R> n_2<R> N0(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(switchMap(mapper));
    }

    /** switchMapMaybe */
    public final <R> n_2<R> P0(Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return of(switchMapMaybe(mapper));
    }

    /** switchMapSingle */
    public final <R> n_2<R> Q0(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(switchMapSingle(mapper));
    }

    /** throttleLatest(timeout, unit): a throttled state still ends on its last value */
    public final n_2<T> T0(long timeout, TimeUnit unit) {
        return of(throttleLatest(timeout, unit));
    }

    /** throttleLast(intervalDuration, unit) */
    public final n_2<T> V0(long intervalDuration, TimeUnit unit) {
        return of(throttleLast(intervalDuration, unit));
    }

    /** throttleLast(intervalDuration, unit, scheduler) */
    public final n_2<T> W0(long intervalDuration, TimeUnit unit, Scheduler scheduler) {
        return of(throttleLast(intervalDuration, unit, scheduler));
    }

    /** timer(delay, unit) */
    public static n_2<Long> X0(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    /** toFlowable(strategy) */
    public final f_2<T> Z0(a_2 strategy) {
        return f_2.of(toFlowable(strategy.unwrap()));
    }

    /** withLatestFrom(other, combiner) */
    public final <U, R> n_2<R> d1(ObservableSource<? extends U> other,
            io.reactivex.functions.BiFunction<? super T, ? super U, ? extends R> combiner) {
        return of(withLatestFrom(other, combiner));
    }

    /** flatMap */
    public final <R> n_2<R> R(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(this.<R>flatMap(mapper));
    }

    /** buffer(count) */
    public final n_2<java.util.List<T>> f(int count) {
        return of(buffer(count));
    }

    /** doOnError */
    public final n_2<T> F(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** firstOrError */
    public final t_2<T> Q() {
        return t_2.of(firstOrError());
    }

    /** merge(source1, source2, source3) */
    public static <T> n_2<T> r0(ObservableSource<? extends T> source1, ObservableSource<? extends T> source2,
            ObservableSource<? extends T> source3) {
        return of(Observable.<T>merge(source1, source2, source3));
    }

    /** take(count) */
    public final n_2<T> R0(long count) {
        return of(take(count));
    }

    /** observeOn, under the second shipped naming set (ak), which the code also calls on this type */
    public final n_2<T> q0(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** doFinally */
    public final n_2<T> A(io.reactivex.functions.Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** doOnNext */
    public final n_2<T> H(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** buffer(timespan, unit, count) */
    public final n_2<java.util.List<T>> i(long timespan, TimeUnit unit, int count) {
        return of(buffer(timespan, unit, count));
    }

    /** combineLatest(source1, source2, source3, combiner) */
    public static <T1, T2, T3, R> n_2<R> n(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            ObservableSource<? extends T3> source3, io.reactivex.functions.Function3<? super T1, ? super T2, ? super T3, ? extends R> combiner) {
        return of(Observable.<T1, T2, T3, R>combineLatest(source1, source2, source3, combiner));
    }

    /** flatMapCompletable */
    public final b_2 V(Function<? super T, ? extends io.reactivex.CompletableSource> mapper) {
        return b_2.of(flatMapCompletable(mapper));
    }

    /** flatMapIterable */
    public final <U> n_2<U> X(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return of(flatMapIterable(mapper));
    }

    /** map, under the second shipped naming set (ak), which the code also calls on this type */
    public final <R> n_2<R> n0(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** subscribe(onNext, onError), under the second shipped naming set (ak), which the code also calls on this type */
    public final mk.c_2 E0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return mk.c_2.of(subscribe(onNext, onError));
    }

    /** subscribeOn, under the second shipped naming set (ak), which the code also calls on this type */
    public final n_2<T> I0(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** doOnComplete */
    public final n_2<T> B(io.reactivex.functions.Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    /** intervalRange(start, count, initialDelay, period, unit, scheduler) */
    public static n_2<Long> n0(long start, long count, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return of(Observable.intervalRange(start, count, initialDelay, period, unit, scheduler));
    }

    /** subscribe(onNext, onError, onComplete) */
    public final mk.c_2 J0(Consumer<? super T> onNext, Consumer<? super Throwable> onError, io.reactivex.functions.Action onComplete) {
        return mk.c_2.of(subscribe(onNext, onError, onComplete));
    }

    /** reduce(reducer) */
    public final j_2<T> z0(io.reactivex.functions.BiFunction<T, T, T> reducer) {
        return new j_2<>(reduce(reducer));
    }
}
