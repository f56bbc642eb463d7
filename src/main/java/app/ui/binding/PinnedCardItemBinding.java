/*
 * Binds the regular pinned feed card. inflate builds the card from its layout, and bind requires a
 * guideline, an image and a title, keeping the image and title. getRoot returns the card view.
 * Unlike the invalid variant, there is no lock shadow and the image is exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class PinnedCardItemBinding {
    private final CardView root;
    public final SimpleDraweeView image;
    public final AppCompatTextView title;

    /**
     * The guideline is accepted but not stored; bind still requires it.
     */
    private PinnedCardItemBinding(CardView root, Guideline guideline, SimpleDraweeView image, AppCompatTextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    public static PinnedCardItemBinding bind(View rootView) {
        // id holds the id currently looked up; if only the title is absent, the guideline and
        // image pass and the message names the title resource.
        int id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = com.facebook.stetho.R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.image);
            if (image != null) {
                id = com.facebook.stetho.R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.title);
                if (title != null) {
                    // The cast runs only after all three lookups succeed; a root that is not a
                    // CardView throws ClassCastException here.
                    return new PinnedCardItemBinding((CardView) rootView, guideline, image, title);
                }

            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PinnedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.al_item_feed_pinned_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Fetches the root view
     *
     * @return the root view.
     **/
    public CardView getRoot() {
        return root;
    }
}
