package com.facebook.drawee.generic;

import android.widget.ImageView;

/**
 * Stand-in for Fresco's GenericDraweeHierarchy (Fresco's image pipeline needs SoLoader, which isn't served): the placeholder of a drawee
 * view, shown while the view has no image.
 */
public class GenericDraweeHierarchy {

    private final ImageView view;
    private int placeholderResId;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    public void setPlaceholderImage(int resourceId) {
        placeholderResId = resourceId;
        if (view.getDrawable() == null && resourceId != 0) {
            view.setImageResource(resourceId);
        }
    }

    /** The placeholder set (not a Fresco member; for the stand-in view and tests). */
    public int getPlaceholderImage() {
        return placeholderResId;
    }
}
