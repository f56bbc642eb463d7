package app.events;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that delivers each value set on it only once; when several observers are
 * registered, only one of them is notified.
 */
public class SingleLiveEvent<T> extends v_2<T> {

    /**
     * Raised for each new value and cleared by the first wrapped observer that delivers it, which
     * is why other observers see nothing.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void h(LifecycleOwner owner, final Observer<? super T> observer) {
        if (g()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.h(owner, new Observer<T>() {
            @Override
            public void onChanged(T data) {
                // compareAndSet lets exactly one wrapped observer take the pending value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(data);
                }
            }
        });
    }

    @Override
    public void n(T data) {
        // The flag is raised before the value is passed on, so a wrapper run from within that call
        // finds it pending.
        pending.set(true);
        super.n(data);
    }
}
