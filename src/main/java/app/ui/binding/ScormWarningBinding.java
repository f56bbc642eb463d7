/*
 * Binds the warning layout with a ConstraintLayout root and close and continue buttons. bind
 * checks six children in order: two buttons, a Guideline, an image and two text views. It throws
 * at the first id it cannot find, so even the views not kept as fields must exist in the layout.
 * inflate always routes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class ScormWarningBinding {
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind; its lookup runs first, so a missing close button is the one reported even
   * if later views are also absent.
   */
  public final Button btnClose;

  public final Button btnContinue;

  private ScormWarningBinding(ConstraintLayout rootView, Button btnClose,
      Button btnContinue, Guideline guideline,
      AppCompatImageView imgWarning, TextView txtWarningDescription,
      TextView txtWarningTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScormWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; when attachToParent is true the
    // root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.al_fragment_scorm_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScormWarningBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_warning;
      AppCompatImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.txt_warning_description;
      TextView txtWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningDescription == null) {
        break missingId;
      }

      id = R.id.txt_warning_title;
      TextView txtWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningTitle == null) {
        break missingId;
      }

      return new ScormWarningBinding((ConstraintLayout) rootView, btnClose, btnContinue, guideline,
          imgWarning, txtWarningDescription, txtWarningTitle);
    }
    // Example: if btn_close is found but btn_continue is not, id equals R.id.btn_continue here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
