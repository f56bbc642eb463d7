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

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
