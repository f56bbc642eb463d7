/*
 * Fills eight view fields of a ProfileSettingsFragment from its root view in the constructor. Its
 * unbind clears nothing, so the fragment keeps these references after unbinding.
 */
package com.oblezo.delivery.screens.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import ru.oblezo.bmwstart.R;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The first five fields go through c, which takes no class argument; the last three go through d
   * with TextView, AppCompatTextView or AppCompatImageView as the expected class.
   */
  public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment profileSettingsFragment, View view) {
    profileSettingsFragment.textViewChangePassword = y1.a_2.c(view, R.id.change_password, "field 'textViewChangePassword'");
    profileSettingsFragment.deviceView = y1.a_2.c(view, R.id.devices, "field 'deviceView'");
    profileSettingsFragment.textViewPrivacyPolicy = y1.a_2.c(view, R.id.privacy, "field 'textViewPrivacyPolicy'");
    profileSettingsFragment.textViewTerms = y1.a_2.c(view, R.id.terms, "field 'textViewTerms'");
    profileSettingsFragment.logoutBtn = y1.a_2.c(view, R.id.logout, "field 'logoutBtn'");
    profileSettingsFragment.textViewBuildVersion = y1.a_2.d(view, R.id.txt_view_version, "field 'textViewBuildVersion'", TextView.class);
    profileSettingsFragment.loginInfo = y1.a_2.d(view, R.id.login_info, "field 'loginInfo'", AppCompatTextView.class);
    profileSettingsFragment.diagnosticButton = y1.a_2.d(view, R.id.diagnostic_button, "field 'diagnosticButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
