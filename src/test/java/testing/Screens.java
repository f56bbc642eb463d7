package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper for the card screens: finds what a user reads on a screen. */
public final class Screens {

    private Screens() {
    }

    /** The first view in the tree under {@code view} whose text is {@code text}, or null. */
    public static View viewWithText(View view, String text) {
        // contentEquals also matches styled CharSequence text. text must not be null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // The search goes depth-first in child order, so the first match in that order is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
