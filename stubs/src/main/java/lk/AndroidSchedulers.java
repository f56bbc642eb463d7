package lk;

import ik.s_2;

/**
 * Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under the shipped package lk, with
 * the obfuscated member names of {@link a_2} (callers use the real class name, with the obfuscated members and
 * with the real ones); hands on to a_2.
 */
public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    /** mainThread */
    public static s_2 a() {
        return a_2.a();
    }

    /** mainThread, under its real name */
    public static s_2 mainThread() {
        return a_2.a();
    }
}
