/*
 * Binds the photo marks card screen, whose root is a RelativeLayout holding a help button and
 * card, the photo, tap animation layers, a points overlay and a finish panel. inflate builds the
 * layout and attaches it only on request, then bind resolves sixteen children by id plus the root
 * itself. Lookups run in a fixed order, and the first absent child aborts with
 * NullPointerException naming its resource. Only after all have passed is the holder built. Of the
 * seventeen views handed to the constructor, nine are kept as fields alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.oblezo.bmwstart.R;

public final class PhotoMarksCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnHelp;

  @NonNull
  public final Button buttonFinish;

  @NonNull
  public final ConstraintLayout containerFinish;

  @NonNull
  public final SimpleDraweeView draweeImage;

  @NonNull
  public final FrameLayout imgAnimation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout layoutPoints;

  @NonNull
  public final TextView txtFound;

  @NonNull
  public final View viewClickAnimation;

  /**
   * Kept as fields: btnHelp, buttonFinish, containerFinish, draweeImage, imgAnimation, imgBack,
   * layoutPoints, txtFound and viewClickAnimation. The other eight parameters, including cardHelp,
   * the finish image and texts, txtHelp, txtTimeout, vTopGradient and rootLayout, are checked by
   * bind but not stored.
   */
  private PhotoMarksCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnHelp, @NonNull Button buttonFinish,
      @NonNull CardView cardHelp, @NonNull ConstraintLayout containerFinish,
      @NonNull SimpleDraweeView draweeImage, @NonNull AppCompatImageView imageViewFinish,
      @NonNull FrameLayout imgAnimation, @NonNull ImageView imgBack,
      @NonNull FrameLayout layoutPoints, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textViewFinishSub, @NonNull TextView textViewFinishTitle,
      @NonNull TextView txtFound, @NonNull TextView txtHelp, @NonNull TextView txtTimeout,
      @NonNull View vTopGradient, @NonNull View viewClickAnimation) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.buttonFinish = buttonFinish;
    this.containerFinish = containerFinish;
    this.draweeImage = draweeImage;
    this.imgAnimation = imgAnimation;
    this.imgBack = imgBack;
    this.layoutPoints = layoutPoints;
    this.txtFound = txtFound;
    this.viewClickAnimation = viewClickAnimation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMarksCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is created unattached and addView is never
    // called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMarksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, which lets the attach step below run
    // separately and on request.
    View root = inflater.inflate(R.layout.al_activity_photomarks_card, parent, false);
    if (attachToParent) {
      // NullPointerException results when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMarksCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_help;
      FloatingActionButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.button_finish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      // cardHelp is required by bind but not kept, so the layout can't drop it even though callers
      // never touch it through this binding.
      id = R.id.card_help;
      CardView cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.container_finish;
      ConstraintLayout containerFinish = ViewBindings.findChildViewById(rootView, id);
      if (containerFinish == null) {
        break missingId;
      }

      id = R.id.drawee_image;
      SimpleDraweeView draweeImage = ViewBindings.findChildViewById(rootView, id);
      if (draweeImage == null) {
        break missingId;
      }

      id = R.id.image_view_finish;
      AppCompatImageView imageViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinish == null) {
        break missingId;
      }

      id = R.id.img_animation;
      FrameLayout imgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_points;
      FrameLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }

      // This is not a lookup: rootLayout is the root itself, so id stays R.id.layout_points. A
      // non-RelativeLayout root fails this cast before the finish texts are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The finish title and subtitle checked here and next are required views the binding does
      // not store.
      id = R.id.text_view_finish_sub;
      TextView textViewFinishSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishSub == null) {
        break missingId;
      }

      id = R.id.text_view_finish_title;
      TextView textViewFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishTitle == null) {
        break missingId;
      }

      id = R.id.txt_found;
      TextView txtFound = ViewBindings.findChildViewById(rootView, id);
      if (txtFound == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_timeout;
      TextView txtTimeout = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeout == null) {
        break missingId;
      }

      // The id is camelCase, unlike its snake_case neighbours, so a failure here reports the name
      // vTopGradient exactly as written.
      id = R.id.vTopGradient;
      View vTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (vTopGradient == null) {
        break missingId;
      }

      id = R.id.view_click_animation;
      View viewClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewClickAnimation == null) {
        break missingId;
      }

      // The root is cast a second time and passed twice, as rootView and as rootLayout, so both
      // refer to the same object.
      return new PhotoMarksCardBinding((RelativeLayout) rootView, btnHelp, buttonFinish, cardHelp,
          containerFinish, draweeImage, imageViewFinish, imgAnimation, imgBack, layoutPoints,
          rootLayout, textViewFinishSub, textViewFinishTitle, txtFound, txtHelp, txtTimeout,
          vTopGradient, viewClickAnimation);
    }
    // id names the lookup that broke out. For example, if txt_help is missing, every view up to
    // txt_found was found, and the message names txt_help while txt_timeout and the later views
    // stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
