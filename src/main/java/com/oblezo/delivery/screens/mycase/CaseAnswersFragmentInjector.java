/*
 * Assigns the analytics tracker and the view-model factory into CaseAnswersFragment's
 * package-private fields, so it has to stay in the same package.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;

public final class CaseAnswersFragmentInjector {
  public static void injectAnalytics(CaseAnswersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CaseAnswersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
