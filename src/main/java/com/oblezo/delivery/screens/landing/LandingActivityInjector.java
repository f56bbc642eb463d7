/*
 * Static helpers that each assign one passed dependency to the matching field of the given
 * LandingActivity.
 */
package com.oblezo.delivery.screens.landing;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;
import app.engagement.NotificationInteractor;

import images.ImageManager;

/**
 * This works only because those fields are package-private and this class is in the activity's
 * package; making them private would break it.
 */
public final class LandingActivityInjector {
    public static void injectAnalytics(LandingActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analytics = (analyticsTracker);
    }

    public static void injectNotificationProcessor(LandingActivity instance, NotificationInteractor notificationInteractor) {
        instance.appNotificationProcessor = (notificationInteractor);
    }

    public static void injectImageManager(LandingActivity instance, ImageManager imageManager) {
        instance.imageManager = (imageManager);
    }

    public static void injectViewModelFactory(LandingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = (viewModelFactory);
    }
}
