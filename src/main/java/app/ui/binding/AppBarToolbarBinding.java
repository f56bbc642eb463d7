/*
 * Binds the toolbar inside an app bar layout: bind looks the toolbar up among the root's children,
 * then either wraps it or throws an exception naming the missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.oblezo.bmwstart.R;

public final class AppBarToolbarBinding {
    public final Toolbar toolbar;

    /**
     * The app bar layout argument is accepted but not stored, so callers get only the toolbar
     * back.
     */
    private AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static AppBarToolbarBinding bind(View rootView) {
        int id;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            id = R.id.toolbar;
        } else {
            // The root is cast to AppBarLayout only after the toolbar is found, so a root of
            // another type fails here with ClassCastException rather than with the missing-view
            // message.
            return new AppBarToolbarBinding((AppBarLayout) rootView, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
