/*
 * Static setters that fill TimelineCardActivity's two package-private dependencies, the view model
 * factory and the like/favorite binder; both must be set before onCreate uses them.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import androidx.lifecycle.ViewModelProvider;

import app.ui.LikesFavoritesBinder;

public final class TimelineCardActivityInjector {
    public static void injectLikeFavoriteHelper(TimelineCardActivity instance,
                                                LikesFavoritesBinder likeFavoriteHelper) {
        instance.likeFavoriteHelper = likeFavoriteHelper;
    }

    public static void injectViewModelFactory(TimelineCardActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
