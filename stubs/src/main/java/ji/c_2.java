package ji;

import android.text.Editable;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

/**
 * Stand-in for RxBinding 2's com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent under its shipped
 * obfuscated name; wraps the real event.
 */
public final class c_2 {

    /**
     * Compares by identity, unlike RxBinding's event.
     */
    private final TextViewAfterTextChangeEvent event;

    c_2(TextViewAfterTextChangeEvent event) {
        this.event = event;
    }

    /** view */
    public TextView a() {
        return event.view();
    }

    /** editable */
    public Editable b() {
        return event.editable();
    }
}
