package lk;

import ik.s_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its shipped obfuscated name; hands on to it. */
public final class a_2 {

    private a_2() {
    }

    /** mainThread */
    public static s_2 a() {
        return s_2.of(AndroidSchedulers.mainThread());
    }
}
