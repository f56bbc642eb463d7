/*
 * Wraps the recover-password layout: email, code, new-password and repeat-password fields, each
 * with its own TextInputLayout, a save button, a title, a logo, guidelines and a loading view.
 * inflate builds it from its resource and passes the root to bind. bind looks up fifteen required
 * children in order and throws a NullPointerException naming the first absent one. One child,
 * recovery_loading, is wrapped in a nested LoadingViewBinding. The root and ten children are kept
 * as fields; the guidelines, logo, title and nested loading binding are required but not stored.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.oblezo.bmwstart.R;

public final class RecoverPasswordBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final AppCompatEditText editCode;

  /**
   * Each edit field and its TextInputLayout are looked up separately by their own IDs, so the
   * binding holds both without relating them.
   */
  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPasswordNew;

  @NonNull
  public final AppCompatEditText editPasswordRepeat;

  @NonNull
  public final TextInputLayout layoutCode;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPasswordNew;

  @NonNull
  public final TextInputLayout layoutPasswordRepeat;

  @NonNull
  public final TextView textViewAuthorization;

  /**
   * Receives the nested loading binding as recoveryLoading and the title, logo and guidelines, but
   * stores none of them, so callers cannot reach those views through this binding.
   */
  private RecoverPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull AppCompatEditText editCode, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPasswordNew, @NonNull AppCompatEditText editPasswordRepeat,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView imageViewLogo,
      @NonNull TextInputLayout layoutCode, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutPasswordNew, @NonNull TextInputLayout layoutPasswordRepeat,
      @NonNull LoadingViewBinding recoveryLoading, @NonNull AppCompatTextView recoveryTitle,
      @NonNull Guideline startGuideline, @NonNull TextView textViewAuthorization) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editPasswordNew = editPasswordNew;
    this.editPasswordRepeat = editPasswordRepeat;
    this.layoutCode = layoutCode;
    this.layoutEmail = layoutEmail;
    this.layoutPasswordNew = layoutPasswordNew;
    this.layoutPasswordRepeat = layoutPasswordRepeat;
    this.textViewAuthorization = textViewAuthorization;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with layout params from parent, so bind gets the layout
    // root itself; attaching follows only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.al_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup order below decides which ID is reported when several are missing: the earliest
      // one in this sequence.
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password_new;
      AppCompatEditText editPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNew == null) {
        break missingId;
      }

      id = R.id.edit_password_repeat;
      AppCompatEditText editPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_code;
      TextInputLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password_new;
      TextInputLayout layoutPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordNew == null) {
        break missingId;
      }

      id = R.id.layout_password_repeat;
      TextInputLayout layoutPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.recovery_loading;
      // Taken as a plain View because its type is checked later: LoadingViewBinding.bind casts it
      // to FrameLayout, so a child of another type throws ClassCastException instead of the
      // missing-view error.
      View recoveryLoading = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLoading == null) {
        break missingId;
      }
      // A failure inside this nested bind ends the method before recovery_title and the remaining
      // lookups run.
      LoadingViewBinding binding_recoveryLoading = LoadingViewBinding.bind(recoveryLoading);

      id = R.id.recovery_title;
      AppCompatTextView recoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTitle == null) {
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

      // The root cast happens only after all fifteen children are found; a root of another type
      // throws ClassCastException here.
      return new RecoverPasswordBinding((ConstraintLayout) rootView, buttonSave, editCode,
          editEmail, editPasswordNew, editPasswordRepeat, endGuideline, imageViewLogo, layoutCode,
          layoutEmail, layoutPasswordNew, layoutPasswordRepeat, binding_recoveryLoading,
          recoveryTitle, startGuideline, textViewAuthorization);
    }
    // E.g. with every child up to layout_password_repeat present but recovery_loading absent, id
    // still holds R.id.recovery_loading, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
