package ik;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/** Stand-in for RxJava 2's Completable under its shipped obfuscated name; each member hands on to io.reactivex.Completable. */
public class b_2 extends Completable {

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

    /** fromCallable */
    public static b_2 t(Callable<?> callable) {
        return of(fromCallable(callable));
    }
}
