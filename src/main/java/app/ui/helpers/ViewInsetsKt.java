/*
 * Helpers for view visibility and for padding from window insets. The insets helper records the
 * view's padding once. On each insets pass it calls the caller's block with the view, the insets
 * and a copy of that first padding, and it returns the block's insets. It then asks for an insets
 * pass at once if the view is attached, or on its first attach.
 */
package app.ui.helpers;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

public final class ViewInsetsKt {
    public static final void applyPaddingInsets(final View view, final Function3<? super View, ? super WindowInsetsCompat, ? super ViewPadding, ? extends WindowInsetsCompat> block) {
          // The padding is captured once so each insets pass starts from the original values
          final ViewPadding initialPadding = new ViewPadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
          ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> applyPaddingWithCallback(block, initialPadding, v, insets));
          applyInsetsWhenAttached(view);
    }

    public static final void setVisibleOrGone(View view, boolean isVisible) {
          view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static final void setVisibleOrInvisible(View view, boolean isVisible) {
          // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden view keeps its layout space.
          view.setVisibility(isVisible ? 0 : 4);
    }

    private static final WindowInsetsCompat applyPaddingWithCallback(Function3 block, ViewPadding initialPadding, View v, WindowInsetsCompat insets) {
          // Mask 15 sets all four bits, so the copy takes every side from the initial padding and
          // the zero arguments are ignored.
          return (WindowInsetsCompat) block.invoke(v, insets, ViewPadding.copyWithDefaults(initialPadding, 0, 0, 0, 0, 15, null));
    }

    private static final void applyInsetsWhenAttached(final View view) {
          if (ViewCompat.isAttachedToWindow(view)) {
              ViewCompat.requestApplyInsets(view);
          } else {
              view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                  // The listener removes itself, so insets are requested only on the first attach
                  // and not on later reattaches.
                  v.removeOnAttachStateChangeListener(this);
                  ViewCompat.requestApplyInsets(view);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
          }
    }
}
