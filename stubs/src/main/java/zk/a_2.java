package zk;

import ik.s_2;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for Schedulers under the second shipped Rx naming set (zk); hands on to RxJava 2's Schedulers. */
public final class a_2 {

    private a_2() {
    }

    /** io */
    public static s_2 c() {
        return s_2.of(Schedulers.io());
    }
}
