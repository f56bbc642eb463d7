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
public class n_2<T> extends Observable<T> {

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
    public final Disposable I0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribeOn */
    public final n_2<T> M0(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** takeUntil */
    public final <U> n_2<T> S0(ObservableSource<U> other) {
        return of(takeUntil(other));
    }
}
