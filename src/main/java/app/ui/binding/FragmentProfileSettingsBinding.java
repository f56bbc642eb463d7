/*
 * Wraps the profile settings layout: four setting rows, a diagnostic image, login info, a logout
 * container and a version label under a ConstraintLayout root. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up ten required children in order and throws a
 * NullPointerException naming the first one missing. Eight of them become public fields;
 * startImage and text must be present for bind to succeed but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.oblezo.delivery.common.widgets.SettingCompoundView;

import ru.oblezo.bmwstart.R;

public final class FragmentProfileSettingsBinding {
  /**
   * The view bind received, cast to ConstraintLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingCompoundView changePassword;

  @NonNull
  public final SettingCompoundView devices;

  @NonNull
  public final AppCompatImageView diagnosticButton;

  @NonNull
  public final AppCompatTextView loginInfo;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final SettingCompoundView privacy;

  @NonNull
  public final SettingCompoundView terms;

  @NonNull
  public final TextView txtViewVersion;

  /**
   * Receives all ten found children plus the root; startImage and text are accepted here but not
   * assigned to any field.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingCompoundView changePassword, @NonNull SettingCompoundView devices,
      @NonNull AppCompatImageView diagnosticButton, @NonNull AppCompatTextView loginInfo,
      @NonNull LinearLayout logout, @NonNull SettingCompoundView privacy,
      @NonNull AppCompatImageView startImage, @NonNull SettingCompoundView terms,
      @NonNull AppCompatTextView text, @NonNull TextView txtViewVersion) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.devices = devices;
    this.diagnosticButton = diagnosticButton;
    this.loginInfo = loginInfo;
    this.logout = logout;
    this.privacy = privacy;
    this.terms = terms;
    this.txtViewVersion = txtViewVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached so bind always works on it; parent only contributes
    // layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.al_fragment_profile_settings, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // child with the right ID but another class throws ClassCastException rather than the
      // missing-view error.
      id = R.id.change_password;
      SettingCompoundView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.devices;
      SettingCompoundView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.diagnostic_button;
      AppCompatImageView diagnosticButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticButton == null) {
        break missingId;
      }

      id = R.id.login_info;
      AppCompatTextView loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy;
      SettingCompoundView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.start_image;
      AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.terms;
      SettingCompoundView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // This ID comes from a library's R class rather than the app's own, so the child must carry
      // that library-defined ID, and a failure message names it under that library's package.
      id = com.facebook.stetho.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_view_version;
      TextView txtViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtViewVersion == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, changePassword,
          devices, diagnosticButton, loginInfo, logout, privacy, startImage, terms, text,
          txtViewVersion);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.terms when every child before it was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
