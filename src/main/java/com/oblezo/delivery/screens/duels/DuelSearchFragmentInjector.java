/*
 * Writes dependencies straight into an already created DuelSearchFragment. The AnalyticsTracker,
 * passed as repository, goes to its analytics field, and the factory goes to viewModelFactory.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;

public final class DuelSearchFragmentInjector {
  public static void injectRepository(DuelSearchFragment instance,
      AnalyticsTracker repository) {
    instance.analytics = repository;
  }

  public static void injectViewModelFactory(DuelSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
