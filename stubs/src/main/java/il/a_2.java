package il;

import io.reactivex.subjects.BehaviorSubject;

/** Stand-in for RxJava 2's BehaviorSubject under its shipped obfuscated name; hands on to io.reactivex.subjects.BehaviorSubject. */
public final class a_2<T> extends c_2<T> {

    private a_2() {
        super(BehaviorSubject.<T>create());
    }

    /** create */
    public static <T> a_2<T> g1() {
        return new a_2<>();
    }
}
