/*
 * Binds an item layout with one image and one text: bind requires both children, and the result
 * keeps only the constraint layout root. There is no inflate method, so callers bind a view they
 * inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ImageTextItemBinding {
    private final ConstraintLayout root;

    /**
     * Both child views are checked by bind and then dropped, so callers reach them only through
     * getRoot.
     */
    private ImageTextItemBinding(ConstraintLayout root, AppCompatImageView ignoredImageView, TextView textView) {
        this.root = root;
    }

    public static ImageTextItemBinding bind(View rootView) {
        // id is set only when a lookup fails; the image is checked first, so if both views are
        // absent the message names image_view.
        int id;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            id = R.id.image_view;
        } else {
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
            if (textView == null) {
                id = R.id.text_view;
            } else {
                // The cast runs only after both children are found; a root of another type fails
                // here with ClassCastException.
                return new ImageTextItemBinding((ConstraintLayout) rootView, imageView, textView);

            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }


    /**
     * Fetches the root view
     *
     * @return the root view.
     **/
    public ConstraintLayout getRoot() {
        return root;
    }
}
