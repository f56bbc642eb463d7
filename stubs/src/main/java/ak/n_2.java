package ak;

import io.reactivex.ObservableSource;

/**
 * Stand-in for Observable under the second shipped Rx naming set (ak). The code calls that set's member names on
 * the ik stand-in as well (observeOn q0, map n0, subscribe D0/E0, subscribeOn I0), so they live on {@link ik.n_2}
 * and this type is that Observable under its second name.
 */
public class n_2<T> extends ik.n_2<T> {

    protected n_2(ObservableSource<T> source) {
        super(source);
    }

    public static <T> n_2<T> of(ObservableSource<T> source) {
        return source instanceof n_2 ? (n_2<T>) source : new n_2<>(source);
    }
}
