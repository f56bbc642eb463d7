/*
 * Writes the analytics tracker and the view-model factory straight into a CaseCardActivity's
 * fields, with one static setter per field and no checks.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;

public final class CaseCardActivityInjector {
  public static void injectAnalytics(CaseCardActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CaseCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
