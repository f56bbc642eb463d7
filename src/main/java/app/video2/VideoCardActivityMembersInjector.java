package app.video2;

import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.screens.video.VideoCardActivity;

import app.ui.LikesFavoritesBinder;

import app.content.TextFormatter;

import app.engagement.AnalyticsTracker;

/**
 * Method names do not match the fields they set: injectTracker assigns activeLinks and
 * injectConfig assigns trackingHelper. Go by parameter type, not name.
 */
public final class VideoCardActivityMembersInjector {

    public static void injectTracker(VideoCardActivity instance, TextFormatter activeLinks) {
        instance.activeLinks = activeLinks;
    }

    public static void injectConfig(VideoCardActivity instance, AnalyticsTracker tracker) {
        instance.trackingHelper = tracker;
    }

    public static void injectRepository(VideoCardActivity instance, LikesFavoritesBinder likeFavoritesStateHelper) {
        instance.likeFavoriteStateHelper = likeFavoritesStateHelper;
    }

    public static void injectViewModelFactory(VideoCardActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
