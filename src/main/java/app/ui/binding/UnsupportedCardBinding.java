/*
 * Binds al_item_feed_unsupported_card, whose root is a CardView. It exposes the update button, a
 * thumbnail, a label text and a nested DebugImageInfoBinding. bind checks eight child ids in order
 * and also treats the root itself as the container view. The debug_image_info_container view is
 * wrapped in its own binding as soon as it is found. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class UnsupportedCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final DebugImageInfoBinding debugImageInfo;

  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final TextView label;

  private UnsupportedCardBinding(@NonNull CardView rootView, @NonNull Button updateButton,
      @NonNull CardView clConstraintContainer,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull DebugImageInfoBinding debugImageInfo, @NonNull View divider2,
      @NonNull SimpleDraweeView imgThumbnail, @NonNull TextView label,
      @NonNull TextView updateDescriptionText, @NonNull TextView updateTitleText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.debugImageInfo = debugImageInfo;
    this.imgThumbnail = imgThumbnail;
    this.label = label;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to this method, which adds the root to the parent before bind when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.al_item_feed_unsupported_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportedCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id before searching, so breaking out leaves id naming the failed view. For
    // example, if txt_label is missing, the last two ids are never searched and the message names
    // txt_label.
    missingId: {
      id = R.id.btn_update;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for. Because this
      // cast comes after the btn_update check, a layout that also lacks btn_update reports the
      // missing view before any ClassCastException can occur.
      CardView clConstraintContainer = (CardView) rootView;

      id = R.id.constraint_layout_container;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.debug_image_info_container;
      // The container is taken as a plain View because it is passed to DebugImageInfoBinding.bind
      // on the next step.
      View debugImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugImageInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before divider2 and the
      // later ids are checked, so this call has already run even if a later lookup fails.
      DebugImageInfoBinding binding_debugImageInfo = DebugImageInfoBinding.bind(debugImageInfo);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      SimpleDraweeView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_update_description;
      TextView updateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (updateDescriptionText == null) {
        break missingId;
      }

      id = R.id.txt_update_title;
      TextView updateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleText == null) {
        break missingId;
      }

      // This cast reuses the same root object that was cast to clConstraintContainer, so both
      // constructor arguments are the same CardView.
      return new UnsupportedCardBinding((CardView) rootView, updateButton, clConstraintContainer,
          constraintLayoutContainer, binding_debugImageInfo, divider2, imgThumbnail, label,
          updateDescriptionText, updateTitleText);
    }
    // getResourceName turns the failed id into package:id/entry text, so the exception names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
