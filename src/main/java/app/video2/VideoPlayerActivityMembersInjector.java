package app.video2;

import com.oblezo.delivery.screens.video.VideoPlayerActivity;

import app.viewmodel.ViewModelFactory;

public final class VideoPlayerActivityMembersInjector {

    /**
     * Despite its name, this assigns the view-model factory field.
     */
    public static void injectTracker(VideoPlayerActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
