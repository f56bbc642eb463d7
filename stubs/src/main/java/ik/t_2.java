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

    /** map */
    public final <R> t_2<R> u(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** onErrorReturn */
    public final t_2<T> A(Function<Throwable, ? extends T> valueSupplier) {
        return of(onErrorReturn(valueSupplier));
    }

    /** subscribeOn */
    public final t_2<T> G(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
