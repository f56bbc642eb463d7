/*
 * Places a vector drawable, loaded with the context's resources and theme, on the end side of an
 * EditText, clearing the start, top and bottom compound drawables.
 */
package app.ui;

import android.content.Context;
import android.widget.EditText;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class EditTextDrawableHelper {
    public EditTextDrawableHelper() {
    }

    public static void setEndDrawable(Context ctx, EditText view, Integer drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                VectorDrawableCompat.create(ctx.getResources(), drawable, ctx.getTheme()), null);
    }
}
