/*
 * Static setters that fill SplashActivity's package-private router and view model factory fields
 * from outside the class.
 */
package com.oblezo.delivery.screens.splash;

import androidx.lifecycle.ViewModelProvider;

import navigation.Router;

public final class SplashActivityInjector {
  public static void setRouter(SplashActivity activity, Router router) {
    activity.router = router;
  }

  public static void setViewModelFactory(SplashActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
