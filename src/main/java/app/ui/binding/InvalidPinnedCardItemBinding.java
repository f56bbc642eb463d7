/*
 * Binds the invalid variant of a pinned feed card. inflate builds the card from its layout and
 * passes it to bind, which requires a guideline, an image, the lock shadow view and a title, in
 * that order. The lock shadow is wrapped in its own binding. The object exposes that binding and
 * the title, and getRoot returns the card view.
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

public final class InvalidPinnedCardItemBinding {
    private final CardView root;
    public final LockShadowBinding lockShadow;
    public final AppCompatTextView title;

    /**
     * The guideline and image are required by bind but not kept, so this variant exposes no image
     * to callers.
     */
    private InvalidPinnedCardItemBinding(CardView root, Guideline guideline, SimpleDraweeView ignoredImage,
                                         LockShadowBinding lockShadow, AppCompatTextView title) {
        this.root = root;
        this.lockShadow = lockShadow;
        this.title = title;
    }

    public static InvalidPinnedCardItemBinding bind(View rootView) {
        // id is assigned only in the branch where a lookup fails, then control drops to the throw
        // below with that id.
        int id;
        Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline == null) {
            id = R.id.guideline;
        } else {
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.image);
            if (image == null) {
                id = com.facebook.stetho.R.id.image;
            } else {
                View lockShadowFound = ViewBindings.findChildViewById(rootView, R.id.lock_shadow);
                if (lockShadowFound == null) {
                    id = R.id.lock_shadow;
                } else {
                    // LockShadowBinding.bind runs before the title lookup, so a missing child
                    // inside the lock shadow is reported before a missing title.
                    LockShadowBinding lockShadow = LockShadowBinding.bind(lockShadowFound);
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, com.facebook.stetho.R.id.title);
                    if (title == null) {
                        id = com.facebook.stetho.R.id.title;
                    } else {
                        // The root is cast to CardView only after all four lookups succeed.
                        return new InvalidPinnedCardItemBinding((CardView) rootView, guideline, image, lockShadow, title);
                    }

                }
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static InvalidPinnedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.al_item_feed_pinned_card_invalid, parent, false);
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
