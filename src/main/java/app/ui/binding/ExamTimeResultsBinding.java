/*
 * Binds the al_fragment_exam_time_results layout, whose root must be a ConstraintLayout. inflate
 * inflates it and calls bind. bind checks eight descendants in a fixed order: three buttons, two
 * guidelines, an image and two texts. The object keeps the three buttons and txtAttemptsCount as
 * public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ExamTimeResultsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final TextView txtAttemptsCount;

  /**
   * endGuideline, imgTimeWatch, startGuideline and txtTitle are received but not stored, so after
   * binding they can be reached only by searching getRoot().
   */
  private ExamTimeResultsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNotNow, @NonNull Button btnRetake, @NonNull Guideline endGuideline,
      @NonNull AppCompatImageView imgTimeWatch, @NonNull Guideline startGuideline,
      @NonNull TextView txtAttemptsCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNotNow = btnNotNow;
    this.btnRetake = btnRetake;
    this.txtAttemptsCount = txtAttemptsCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches and a non-null parent only supplies layout params. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ExamTimeResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_exam_time_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast happens in the return, so it can fail only after all eight lookups
   * succeed.
   */
  @NonNull
  public static ExamTimeResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id. For example, a
    // layout without btn_not_now exits right after btn_close is found, and the message names
    // btn_not_now.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.img_time_watch;
      AppCompatImageView imgTimeWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeWatch == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.txt_attempts_count;
      TextView txtAttemptsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAttemptsCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExamTimeResultsBinding((ConstraintLayout) rootView, btnClose, btnNotNow,
          btnRetake, endGuideline, imgTimeWatch, startGuideline, txtAttemptsCount, txtTitle);
    }
    // Converts the int id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
