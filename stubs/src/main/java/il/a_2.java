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

    private a_2(BehaviorSubject<T> subject) {
        super(subject);
    }

    /** createDefault */
    public static <T> a_2<T> h1(T defaultValue) {
        return new a_2<>(BehaviorSubject.createDefault(defaultValue));
    }

    /** getValue */
    public T i1() {
        return ((BehaviorSubject<T>) unwrap()).getValue();
    }

    /** hasValue */
    public boolean j1() {
        return ((BehaviorSubject<T>) unwrap()).hasValue();
    }
}
