/*
 * Wraps the password-recovery layout, a ConstraintLayout with an email field, a restore button,
 * texts, a logo and guidelines. inflate creates the view tree from the layout resource and passes
 * its root to bind. bind requires ten named children in a fixed order, stops at the first absent
 * one and throws with its resource name. Only the root and four of the found children are kept as
 * fields, so the other six matter only because their absence makes bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.oblezo.bmwstart.R;

public final class FragmentPasswordRecoveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRestore;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextView textViewAuthorization;

  /**
   * Takes every child bind found but stores only the button, the email field, its input layout and
   * the authorization text; the guidelines, logo and both recovery texts are accepted and not
   * kept.
   */
  private FragmentPasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRestore, @NonNull AppCompatEditText editEmail,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView imageViewLogo,
      @NonNull TextInputLayout layoutEmail, @NonNull Guideline startGuideline,
      @NonNull TextView textViewAuthorization, @NonNull TextView textViewRecovery,
      @NonNull TextView textViewRecoverySub, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.buttonRestore = buttonRestore;
    this.editEmail = editEmail;
    this.layoutEmail = layoutEmail;
    this.textViewAuthorization = textViewAuthorization;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with layout params taken
    // from parent; attachment is done separately below so bind gets the root either way.
    View root = inflater.inflate(R.layout.al_fragment_password_recovery, parent, false);
    // When attachToParent is true, parent must be non-null, and the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order below, so when several children are missing only the first in
      // this order is named in the exception.
      id = R.id.button_restore;
      Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines are ConstraintLayout helpers with no exposed field, yet a layout without them
      // still fails at this step.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text_view_authorization;
      TextView textViewAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorization == null) {
        break missingId;
      }

      id = R.id.text_view_recovery;
      TextView textViewRecovery = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecovery == null) {
        break missingId;
      }

      id = R.id.text_view_recovery_sub;
      TextView textViewRecoverySub = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoverySub == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast comes only after all ten lookups succeed, so a wrong root type that still
      // holds every child fails with ClassCastException, not the missing-view error.
      return new FragmentPasswordRecoveryBinding((ConstraintLayout) rootView, buttonRestore,
          editEmail, endGuideline, imageViewLogo, layoutEmail, startGuideline,
          textViewAuthorization, textViewRecovery, textViewRecoverySub, topGuideline);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g. one ending in
    // id/edit_email, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
