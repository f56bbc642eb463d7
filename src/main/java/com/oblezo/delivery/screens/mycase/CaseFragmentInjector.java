/*
 * Sets three package-private fields of a CaseSlideFragment: analytics, the view-model factory, and
 * urlRouter. injectEventLogger fills urlRouter with the ForwardingStudyStore it receives.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

public final class CaseFragmentInjector {
  public static void injectAnalytics(CaseSlideFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventLogger(CaseSlideFragment instance, ForwardingStudyStore eventLogger) {
    instance.urlRouter = eventLogger;
  }

  public static void injectViewModelFactory(CaseSlideFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
