/*
 * Sets CaseCommentFragment's two injected fields from outside the fragment, which works because
 * those fields are package-visible and this class shares their package.
 */
package com.oblezo.delivery.screens.mycase;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.AnalyticsTracker;

public final class CaseCommentFragmentInjector {

    public static void setAnalytics(CaseCommentFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModelFactory(CaseCommentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
