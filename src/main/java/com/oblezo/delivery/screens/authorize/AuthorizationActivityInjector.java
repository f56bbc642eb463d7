/*
 * Static setters that assign each of the activity's four injected fields by direct field access.
 * This works because those fields are package-private and this class is in the same package, so it
 * can set them without reflection.
 */
package com.oblezo.delivery.screens.authorize;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.PushNotificationHandler;
import app.jobs.WorkScheduler;

import logout.LogoutHelper;

public final class AuthorizationActivityInjector {
  public static void injectLogoutHelper(AuthorizationActivity instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectNotificationParser(AuthorizationActivity instance,
      PushNotificationHandler notificationParser) {
    instance.notificationParser = notificationParser;
  }

  public static void injectViewModelFactory(AuthorizationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(AuthorizationActivity instance,
      WorkScheduler dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
