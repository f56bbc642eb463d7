package hl;

import ik.s_2;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its shipped obfuscated name; hands on to it. */
public final class a_2 {

    private a_2() {
    }

    /** computation */
    public static s_2 a() {
        return s_2.of(Schedulers.computation());
    }

    /** io */
    public static s_2 c() {
        return s_2.of(Schedulers.io());
    }
}
