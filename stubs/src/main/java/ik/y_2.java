package ik;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/** Stand-in for RxJava 2's SingleTransformer under its shipped obfuscated name; the upstream it is given is the {@link t_2} stand-in. */
public interface y_2<Upstream, Downstream> extends SingleTransformer<Upstream, Downstream> {

    /** apply */
    SingleSource<Downstream> a(t_2<Upstream> upstream);

    @Override
    default SingleSource<Downstream> apply(Single<Upstream> upstream) {
        return a(t_2.of(upstream));
    }
}
