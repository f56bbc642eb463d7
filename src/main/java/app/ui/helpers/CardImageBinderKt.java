/*
 * Loads a card image whose URI is picked from the content holder by the view's width in pixels,
 * and hides the optional disclaimer. When the width is already known it binds at once. When the
 * width is zero, it binds right away if layout has finished with nothing pending. Otherwise it
 * waits for the next layout change with a listener that runs once. A null view or null content
 * leaves the view untouched.
 */
package app.ui.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import content.ImageContentHolder;

public final class CardImageBinderKt {
    public static final void bindImageWhenLaidOut(final SimpleDraweeView imageView, final ImageContentHolder content, final TextView disclaimer) {
          if (imageView != null) {
              if (content != null) {
                  if (imageView.getWidth() != 0) {
                      applyImageForWidth(imageView, content, disclaimer);
                  } else if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested()) {
                      // Layout is finished and nothing is pending, so the image is chosen now from
                      // the current width rather than from a later layout pass.
                      bindImage(imageView, content, disclaimer);
                  } else {
                      // The width is not known yet, so the image is picked after the next layout pass
                      imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                          @Override
                          public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                              // The listener removes itself first, so only the first layout change
                              // binds and later resizes do not pick a new image.
                              view.removeOnLayoutChangeListener(this);
                              CardImageBinderKt.bindImage(imageView, content, disclaimer);
                          }
                      });
                  }
              }
        }
    }

    /**
     * Public entry used by the layout listener, which forwards straight to the width-based lookup.
     */
    public static final void bindImage(SimpleDraweeView imageView, ImageContentHolder content, TextView disclaimer) {
          applyImageForWidth(imageView, content, disclaimer);
    }

    private static final void applyImageForWidth(SimpleDraweeView imageView, ImageContentHolder content, TextView disclaimer) {
          // The lookup width is read at call time, so it is zero if the view has not been measured
          // yet.
          imageView.setImageURI(content.getImageByWidth(imageView.getWidth()));
          if (disclaimer != null) {
              ViewInsetsKt.setVisibleOrGone(disclaimer, false);
        }
          if (disclaimer != null) {
              ViewInsetsKt.setVisibleOrGone(disclaimer, false);
        }
    }
}
