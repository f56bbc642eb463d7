package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (Fresco's image pipeline needs SoLoader, which isn't served): an
 * ImageView that keeps the URI it was given. Local images (file, content, android.resource) are
 * shown through ImageView; remote ones are not fetched or decoded, the view stays blank.
 */
public class SimpleDraweeView extends ImageView {

    private Uri imageUri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** setImageURI(Uri) */
    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    /** setImageURI(String) */
    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null, null);
    }

    /** setImageURI(String, Object callerContext) */
    public void setImageURI(String uriString, Object callerContext) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null, callerContext);
    }

    /** setImageURI(Uri, Object callerContext) */
    public void setImageURI(Uri uri, Object callerContext) {
        imageUri = uri;
        String scheme = uri != null ? uri.getScheme() : null;
        if (scheme != null && !"http".equals(scheme) && !"https".equals(scheme)) {
            super.setImageURI(uri);
        } else {
            setImageDrawable(null);
        }
    }

    private com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy;
    private com.facebook.drawee.interfaces.DraweeController controller;

    /** getController */
    public com.facebook.drawee.interfaces.DraweeController getController() {
        return controller;
    }

    /**
     * setController: shows the controller's image; when a local image is shown, its listener is told
     * the final image was set, with the image's size (remote images are not fetched, so never reported).
     */
    public void setController(com.facebook.drawee.interfaces.DraweeController draweeController) {
        controller = draweeController;
        if (draweeController == null) {
            return;
        }
        setImageURI(draweeController.getUri(), null);
        final android.graphics.drawable.Drawable drawable = getDrawable();
        com.facebook.drawee.controller.ControllerListener<Object> listener = draweeController.getControllerListener();
        if (drawable != null && listener != null) {
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            listener.onFinalImageSet(String.valueOf(draweeController.getUri()), new va.g_2() {
                @Override
                public int getWidth() {
                    return width;
                }

                @Override
                public int getHeight() {
                    return height;
                }
            }, null);
        }
    }

    /** getHierarchy */
    public com.facebook.drawee.generic.GenericDraweeHierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchy(this);
        }
        return hierarchy;
    }

    /** The URI last set (not a Fresco member; for the stand-in's callers and tests). */
    public Uri getImageUri() {
        return imageUri;
    }
}
