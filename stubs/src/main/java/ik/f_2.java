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
}
