/*
 * Tracks a video card's lifetime for reporting. open binds the card, stamps the open time, sends a
 * video-opened report, and logs Loaded Screen and Open Card events. onCleared logs a Close Card
 * event with the seconds elapsed since open. setSource must be called before open and before
 * clearing, because both events call source.name().
 */
package com.oblezo.delivery.screens.video;

import android.util.Pair;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.VideoCard;

import java.util.concurrent.TimeUnit;

import mk.b_2;

import xl.Intrinsics;

public final class VideoCardViewModel extends SkillCupCardViewModel<VideoCard> {
    private ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
    private long openedAtMillis;
    private BaseNavigationActivity.NavigationSection source;
    private int initialResult;
    private int result;

    public enum ScreenOrientation {
        PORTRAIT,
        PORTRAIT_FULL,
        PORTRAIT_REQUESTED,
        LANDSCAPE
    }

    public VideoCardViewModel() {
        il.a_2 screenState = il.a_2.h1(this.orientation);
        Intrinsics.f(screenState, "createDefault(currentVideoScreenState)");
    }

    /**
     * Converts the elapsed milliseconds to whole seconds, truncating. Example: a card opened 2,700
     * ms ago gives "2".
     */
    private final String elapsedSeconds(long startMillis) {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMillis));
    }

    public void open(VideoCard videoCard, b_2 compositeDisposable) {
        Intrinsics.g(videoCard, "card");
        Intrinsics.g(compositeDisposable, "compositeDisposable");
        super.bind(videoCard, compositeDisposable);
        // The stamp is taken after bind and reused both in this report and later in onCleared. If
        // open never ran, it stays 0 and the close time would count from the epoch.
        this.openedAtMillis = System.currentTimeMillis();
        sendReport(reportFactory.createVideoOpened(null, videoCard.getGuid(), videoCard.getTrainingId(), videoCard.getTaskId(), videoCard.getPostId(), this.openedAtMillis, false));
        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Video Card " + videoCard.getLabel()));
        String typeKey = "Open Card - Type";
        String cardIdKey = "Open Card - Card Id";
        String sourceKey = "Open Card - Source";
        String initialResultKey = "Open Card - Initial Result";
        trackEvent("Open Card", Pair.create(typeKey, "Video"), Pair.create(cardIdKey, videoCard.getGuid()), Pair.create(sourceKey, source.name()), Pair.create(initialResultKey, String.valueOf(this.initialResult)));
    }

    public final void setSource(BaseNavigationActivity.NavigationSection navigationSection) {
        this.source = navigationSection;
    }

    @Override
    protected void onCleared() {
        String typeKey = "Close Card - Type";
        String cardIdKey = "Close Card - Card Id";
        String sourceKey = "Close Card - Source";
        String initialResultKey = "Close Card - Initial Result";
        String resultKey = "Close Card - Result";
        String timeKey = "Close Card - Time";
        Pair[] pairArr = new Pair[6];
        pairArr[0] = Pair.create(typeKey, "Video");
        pairArr[1] = Pair.create(cardIdKey, card.getGuid());
        pairArr[2] = Pair.create(sourceKey, source.name());
        pairArr[3] = Pair.create(initialResultKey, String.valueOf(this.initialResult));
        pairArr[4] = Pair.create(resultKey, String.valueOf(this.result));
        // Time is measured at clearing, so it covers the whole span from open to onCleared.
        pairArr[5] = Pair.create(timeKey, elapsedSeconds(this.openedAtMillis));
        trackEvent("Close Card", pairArr);
        super.onCleared();
    }
}
