package ji;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import ik.n_2;

/** Stand-in for RxBinding 2's com.jakewharton.rxbinding2.widget.RxTextView under its shipped obfuscated name; hands on to it. */
public final class b_2 {

    private b_2() {
    }

    /** afterTextChangeEvents; each event seen as the {@link c_2} stand-in */
    public static n_2<c_2> a(TextView view) {
        return n_2.of(RxTextView.afterTextChangeEvents(view).map(c_2::new));
    }

    /** textChanges */
    public static n_2<CharSequence> b(TextView view) {
        return n_2.of(RxTextView.textChanges(view));
    }
}
