/*
 * Static setters that fill the audio screen's package-private injected fields; each one only
 * assigns its argument. setCardAnalytics writes textFormatter, which the activity's constructor
 * uses right after injection, so it must be set by then.
 */
package com.oblezo.delivery.screens.audio;

import androidx.lifecycle.ViewModelProvider;

import app.content.TextFormatter;
import navigation.Router;
import app.ui.LikesFavoritesBinder;

public final class AudioCardActivityInjector {

    public static void setCardAnalytics(
            AudioCardActivity audioCardActivity,
            TextFormatter textFormatter) {
        audioCardActivity.textFormatter = textFormatter;
    }

    public static void setScreenRouter(
            AudioCardActivity audioCardActivity,
            Router screenRouter) {
        audioCardActivity.screenRouter = screenRouter;
    }

    public static void setLikeFavoriteBinder(
            AudioCardActivity audioCardActivity,
            LikesFavoritesBinder likeFavoriteBinder) {
        audioCardActivity.likeFavoriteBinder = likeFavoriteBinder;
    }

    /**
     * The factory stored here is the one initScreen passes to ViewModelProvider to obtain
     * AudioViewModel.
     */
    public static void setViewModelFactory(
            AudioCardActivity audioCardActivity,
            ViewModelProvider.Factory viewModelFactory) {
        audioCardActivity.viewModelFactory = viewModelFactory;
    }

}
