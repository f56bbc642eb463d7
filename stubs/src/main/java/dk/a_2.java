package dk;

import ik.s_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Stand-in for AndroidSchedulers under the second shipped Rx naming set (dk); hands on to RxAndroid 2's AndroidSchedulers. */
public final class a_2 {

    private a_2() {
    }

    /** mainThread */
    public static s_2 a() {
        return s_2.of(AndroidSchedulers.mainThread());
    }
}
