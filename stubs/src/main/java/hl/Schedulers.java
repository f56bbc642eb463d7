package hl;

import ik.s_2;

/**
 * Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under the shipped package hl, with the obfuscated
 * member names of {@link a_2} (callers use the real class name with the obfuscated members); hands on to a_2.
 */
public final class Schedulers {

    private Schedulers() {
    }

    /** io */
    public static s_2 c() {
        return a_2.c();
    }
}
