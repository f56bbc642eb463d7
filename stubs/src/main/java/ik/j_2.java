package ik;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** Stand-in for RxJava 2's Maybe under its shipped obfuscated name; hands on to io.reactivex.Maybe. */
public class j_2<T> extends Maybe<T> implements l_2<T> {

    private final MaybeSource<T> source;

    public j_2(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
