/*
 * Assigns analytics directly; the field is package-private, so this class must share its package.
 */
package com.oblezo.delivery.screens.tutorial;

import app.engagement.AnalyticsTracker;

public final class TutorialFragmentPagesInjector {

  public static void injectAnalytics(TutorialFragmentPages instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
