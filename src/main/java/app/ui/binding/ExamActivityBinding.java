/*
 * Holds typed references to the views of the al_activity_exam layout. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up fourteen descendants by id in a
 * fixed order and passes them, with the root, to the private constructor. Nine of those views
 * become public fields. The other five are still required, because any failed lookup ends binding
 * with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.oblezo.bmwstart.R;

public final class ExamActivityBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerStateView;

  @NonNull
  public final SimpleDraweeView frescoCover;

  @NonNull
  public final AppCompatImageView imgBackBtn;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearProgressIndicator timerBar;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtNext;

  /**
   * Takes all fourteen found views but stores only the nine that have fields, so
   * feedbackContainer, frameResult, textViewTag, viewTopGradient and viewUnderline can be reached
   * afterwards only by searching getRoot().
   */
  private ExamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerStateView, @NonNull FrameLayout feedbackContainer,
      @NonNull FrameLayout frameResult, @NonNull SimpleDraweeView frescoCover,
      @NonNull AppCompatImageView imgBackBtn, @NonNull FrameLayout layoutContainer,
      @NonNull TextView textViewTag, @NonNull LinearProgressIndicator timerBar,
      @NonNull ConstraintLayout timerLayout, @NonNull TextView timerText, @NonNull TextView txtLabel,
      @NonNull TextView txtNext, @NonNull View viewTopGradient, @NonNull CardView viewUnderline) {
    this.rootView = rootView;
    this.answerStateView = answerStateView;
    this.frescoCover = frescoCover;
    this.imgBackBtn = imgBackBtn;
    this.layoutContainer = layoutContainer;
    this.timerBar = timerBar;
    this.timerLayout = timerLayout;
    this.timerText = timerText;
    this.txtLabel = txtLabel;
    this.txtNext = txtNext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.al_activity_exam, parent, false);
    // Attaching happens by hand after inflation, so a true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast sits in the return, so a root of another type throws
   * ClassCastException only after all fourteen lookups have succeeded.
   */
  @NonNull
  public static ExamActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, with both timer_bar and txt_next absent, checking stops at timer_bar and only it is
    // named. findChildViewById searches below rootView, so a root that is not a ViewGroup fails
    // the first check.
    missingId: {
      id = R.id.answer_state_view;
      RecyclerView answerStateView = ViewBindings.findChildViewById(rootView, id);
      if (answerStateView == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      FrameLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.frame_result;
      FrameLayout frameResult = ViewBindings.findChildViewById(rootView, id);
      if (frameResult == null) {
        break missingId;
      }

      id = R.id.fresco_cover;
      SimpleDraweeView frescoCover = ViewBindings.findChildViewById(rootView, id);
      if (frescoCover == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      AppCompatImageView imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_view_tag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.timer_bar;
      LinearProgressIndicator timerBar = ViewBindings.findChildViewById(rootView, id);
      if (timerBar == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      id = R.id.view_underline;
      CardView viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new ExamActivityBinding((ConstraintLayout) rootView, answerStateView, feedbackContainer,
          frameResult, frescoCover, imgBackBtn, layoutContainer, textViewTag, timerBar, timerLayout,
          timerText, txtLabel, txtNext, viewTopGradient, viewUnderline);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
