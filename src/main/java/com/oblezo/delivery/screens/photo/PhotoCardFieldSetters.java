/*
 * Static setters that write each injected dependency straight into a package-private field of
 * PhotoCardActivity, one setter per field. Because they live in the same package, they can assign
 * those fields without the activity exposing public setters.
 */
package com.oblezo.delivery.screens.photo;

import androidx.lifecycle.ViewModelProvider;

import app.content.TextFormatter;
import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.ui.LikesFavoritesBinder;

public final class PhotoCardFieldSetters {

    public static void setAnalytics(PhotoCardActivity target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    public static void setStudyStore(PhotoCardActivity target, ForwardingStudyStore studyStore) {
        target.studyStore = studyStore;
    }

    public static void setLikesFavoritesBinder(PhotoCardActivity target, LikesFavoritesBinder likesFavoritesBinder) {
        target.likesFavoritesBinder = likesFavoritesBinder;
    }

    public static void setTextFormatter(PhotoCardActivity target, TextFormatter textFormatter) {
        target.textFormatter = textFormatter;
    }

    public static void setViewModelFactory(PhotoCardActivity target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
