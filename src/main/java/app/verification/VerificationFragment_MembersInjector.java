/*
 * Static setters that the injection code uses to assign the fragment's navigator and
 * viewModelFactory directly, so those fields cannot be private.
 */
package app.verification;

import androidx.lifecycle.ViewModelProvider;

import navigation.Navigator;

public final class VerificationFragment_MembersInjector {
  public static void setNavigator(VerificationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModelFactory(VerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
