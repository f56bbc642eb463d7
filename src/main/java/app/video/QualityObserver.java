/*
 * Observable holder for the player's current quality that, after every assignment, sends a
 * PlayerQuality to the VideoPlayer listener built from the new quality and the current card's
 * video content list. The card is read at change time through the static accessor. With no card,
 * or a card whose list is null, the list from CollectionsKt.f is sent instead.
 */
package app.video;

import kotlin.properties.ObservableProperty;

import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import kotlin.reflect.KProperty;

import java.util.List;

import ml.CollectionsKt;

import player.PlayerQuality;

import xl.Intrinsics;

public final class QualityObserver extends ObservableProperty<MediaQuality> {
    final VideoPlayer videoPlayer;

    public QualityObserver(MediaQuality initialValue, VideoPlayer receiver) {
        super(initialValue);
        this.videoPlayer = receiver;
    }

    @Override
    protected void afterChange(KProperty property, MediaQuality oldValue, MediaQuality newValue) {
        Intrinsics.g(property, "property");
        MediaQuality newQuality = newValue;
        MediaQuality oldQuality = oldValue;
        VideoCard currentCard = VideoPlayer.accessCurrentCard(videoPlayer);
        List<MediaQuality> videoContent;
        if (currentCard == null || (videoContent = currentCard.getVideoContent()) == null) {
            videoContent = CollectionsKt.f();
        }
        VideoPlayer.accessListener(videoPlayer).onQualityChanged(new PlayerQuality(videoContent, newQuality));
    }
}
