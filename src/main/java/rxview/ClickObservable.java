package rxview;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** Clicks on a view as an Observable (RxBinding's RxView.clicks): one item a click, the listener removed on dispose. */
public final class ClickObservable {

    private ClickObservable() {
    }

    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}
