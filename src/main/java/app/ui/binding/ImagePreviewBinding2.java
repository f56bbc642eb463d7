/*
 * Wraps the al_image_preview layout, a ConstraintLayout root with a toolbar and a zoomable drawee
 * view. Either inflate form reaches bind, which requires both children and throws naming the first
 * one absent. Only the toolbar becomes a field, so the zoomable view must exist but is reached
 * through getRoot if needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblezo.delivery.screens.preview.zoomable.ZoomableDraweeView;

import k1.a_2;
import ru.oblezo.bmwstart.R;

public final class ImagePreviewBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ImagePreviewBinding2(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ZoomableDraweeView zoomableDraweeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens via addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.al_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = a_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked second, so if the toolbar is also absent, the message names the toolbar instead.
      id = R.id.zoomableDraweeView;
      ZoomableDraweeView zoomableDraweeView = a_2.a(rootView, id);
      if (zoomableDraweeView == null) {
        break missingId;
      }

      return new ImagePreviewBinding2((ConstraintLayout) rootView, toolbar, zoomableDraweeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
