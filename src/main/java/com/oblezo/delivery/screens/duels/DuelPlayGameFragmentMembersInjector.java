/*
 * Sets a DuelPlayGameFragment's analytics and viewModelFactory fields by direct assignment.
 * injectSession is the method that fills analytics.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

import app.engagement.AnalyticsTracker;

public final class DuelPlayGameFragmentMembersInjector {
  public static void injectSession(DuelPlayGameFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(DuelPlayGameFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
