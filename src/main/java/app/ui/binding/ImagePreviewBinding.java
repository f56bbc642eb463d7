/*
 * Gives typed access to an image preview layout's back button and zoomable image view. inflate
 * creates the layout without letting the inflater attach it, optionally adds it to parent, then
 * delegates to bind. bind checks the two children in order and throws, naming the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.screens.preview.zoomable.ZoomableDraweeView;

import ru.oblezo.bmwstart.R;

public final class ImagePreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ZoomableDraweeView zoomableImage;

  private ImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ZoomableDraweeView zoomableImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.zoomableImage = zoomableImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, so a null parent works when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.al_fragment_image_preview, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here; callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_back_btn;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // If the back button was found but this view is missing, id stays R.id.zoomableView and the
      // exception names that entry.
      id = R.id.zoomableView;
      ZoomableDraweeView zoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root passes both lookups and then fails
      // this cast with ClassCastException.
      return new ImagePreviewBinding((ConstraintLayout) rootView, backButton, zoomableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
