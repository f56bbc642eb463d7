package ii;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import ik.n_2;

/** Stand-in for RxBinding 2's com.jakewharton.rxbinding2.view.RxView under its shipped obfuscated name; hands on to it. */
public final class a_2 {

    private a_2() {
    }

    /** clicks */
    public static n_2<Object> a(View view) {
        return n_2.of(RxView.clicks(view));
    }
}
