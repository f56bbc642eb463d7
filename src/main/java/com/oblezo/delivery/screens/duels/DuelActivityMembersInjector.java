/*
 * Sets a DuelActivity's dependencies by assigning its fields directly, with one static method per
 * field. The method names don't match the fields they fill: injectSession sets analytics and
 * injectTracker sets studyStore.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

public final class DuelActivityMembersInjector {
  public static void injectSession(DuelActivity instance, AnalyticsTracker session) {
    instance.analytics = session;
  }

  public static void injectTracker(DuelActivity instance, ForwardingStudyStore tracker) {
    instance.studyStore = tracker;
  }

  public static void injectViewModelFactory(DuelActivity instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
