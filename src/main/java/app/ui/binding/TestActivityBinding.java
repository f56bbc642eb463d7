/*
 * Binds the test screen layout, a ConstraintLayout with a back button, cover image, answer-state
 * list, label and next text, plus containers and decorative views. inflate loads the layout and
 * calls bind, which looks up eleven child ids in alphabetical order of their names. It throws a
 * NullPointerException naming the first one missing. Only five children are kept as public fields,
 * yet all eleven must exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

public final class TestActivityBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView answerStateView;

  public final SimpleDraweeView frescoCover;

  public final AppCompatImageView imgBackBtn;

  public final TextView txtLabel;

  public final TextView txtNext;

  private TestActivityBinding(ConstraintLayout rootView,
      RecyclerView answerStateView, FrameLayout feedbackContainer,
      FrameLayout frameResult, SimpleDraweeView frescoCover,
      AppCompatImageView imgBackBtn, FrameLayout layoutContainer,
      TextView textViewTag, TextView txtLabel, TextView txtNext,
      View viewTopGradient, CardView viewUnderline) {
    this.rootView = rootView;
    this.answerStateView = answerStateView;
    this.frescoCover = frescoCover;
    this.imgBackBtn = imgBackBtn;
    this.txtLabel = txtLabel;
    this.txtNext = txtNext;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TestActivityBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is created without container layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static TestActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ConstraintLayout root itself rather than parent;
    // attaching is done manually below so bind always receives the layout root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.al_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestActivityBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Order of checks decides which id is reported when several are missing: the earliest in this
    // sequence wins.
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
      // Looked up as a plain View, so any widget type carrying this id passes.
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      id = R.id.view_underline;
      CardView viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new TestActivityBinding((ConstraintLayout) rootView, answerStateView,
          feedbackContainer, frameResult, frescoCover, imgBackBtn, layoutContainer, textViewTag,
          txtLabel, txtNext, viewTopGradient, viewUnderline);
    }
    // Example: id equals R.id.txt_next here when every earlier view exists but txt_next does not,
    // and view_top_gradient is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
