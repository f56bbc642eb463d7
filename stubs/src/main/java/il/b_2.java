package il;

import io.reactivex.subjects.PublishSubject;

/** Stand-in for RxJava 2's PublishSubject under its shipped obfuscated name; hands on to io.reactivex.subjects.PublishSubject. */
public final class b_2<T> extends c_2<T> {

    private b_2() {
        super(PublishSubject.<T>create());
    }

    /** create */
    public static <T> b_2<T> g1() {
        return new b_2<>();
    }

    /** hasObservers */
    public boolean h1() {
        return unwrap().hasObservers();
    }
}
