/*
 * Static setters that hand dependencies to a LongreadCardActivity by writing its package-visible
 * fields directly: the LikesFavoritesBinder goes into likeFavoriteController and the factory into
 * viewModelFactory.
 */
package com.oblezo.delivery.screens.longread;

import androidx.lifecycle.ViewModelProvider;

import app.ui.LikesFavoritesBinder;

public final class LongreadCardActivityInjector {

    public static void injectTracker(LongreadCardActivity target, LikesFavoritesBinder likeFavoriteController) {
        target.likeFavoriteController = likeFavoriteController;
    }

    public static void injectViewModelFactory(LongreadCardActivity target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
