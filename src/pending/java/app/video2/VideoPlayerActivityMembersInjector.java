package app.video2;

import com.oblezo.delivery.screens.video.VideoPlayerActivity;

import app.viewmodel.MultiViewModelFactory;

public final class VideoPlayerActivityMembersInjector {

    public static void injectTracker(VideoPlayerActivity instance, MultiViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
