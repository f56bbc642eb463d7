/*
 * Sets a DuelsStatFragment's analytics, statsRepository and viewModelFactory fields by direct
 * assignment, with one static method per field. injectSession is the method that fills analytics.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;

public final class DuelsStatFragmentMembersInjector {
  public static void injectSession(DuelsStatFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectRepository(DuelsStatFragment instance, DuelGameRepository statsRepository) {
    instance.statsRepository = statsRepository;
  }

  public static void injectViewModelFactory(DuelsStatFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
