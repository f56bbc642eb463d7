/*
 * Assigns the analytics tracker and the view-model factory into CaseColleaguesAnswersFragment's
 * package-private fields, so it must stay in the same package to compile.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;

public final class CaseColleaguesFragmentInjector {
  public static void injectAnalytics(CaseColleaguesAnswersFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CaseColleaguesAnswersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
