package il;

import ik.n_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

/** Stand-in for RxJava 2's Subject under its shipped obfuscated name; hands on to a real subject. */
public abstract class c_2<T> extends n_2<T> implements Observer<T> {

    private final Subject<T> subject;

    protected c_2(Subject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** onNext */
    public final void d(T value) {
        subject.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    /**
     * Unlike RxJava's Subject, toSerialized and hasThrowable live only on this.
     */
    public final Subject<T> unwrap() {
        return subject;
    }

    /** onComplete */
    public final void a() {
        subject.onComplete();
    }
}
