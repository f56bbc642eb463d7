package app.session;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.screens.sessionprofile.SessionActivity;

/**
 * Assigns a ViewModelProvider.Factory straight to a SessionActivity's viewModelFactory field,
 * overwriting any earlier value.
 */
public final class SessionActivityBinder {
  public static void injectViewModelFactory(SessionActivity activity, ViewModelProvider.Factory factory) {
    activity.viewModelFactory = factory;
  }
}
