/*
 * Observable holder for the playback speed that, after every assignment, passes new
 * PlaybackParameters built from the speed to the player's c when a player exists, then reports a
 * PlayerSpeed to the listener. That PlayerSpeed carries the new speed together with the fixed
 * option list, and the listener is notified even when there is no player.
 */
package app.video;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import app.video2.VideoSpeed;

import player.PlayerSpeed;

import xl.Intrinsics;

import com.google.android.exoplayer2.PlaybackParameters;
import zb.Player;

public final class SpeedObserver extends ObservableProperty<VideoSpeed> {
    final VideoPlayer videoPlayer;

    public SpeedObserver(VideoSpeed initialValue, VideoPlayer receiver) {
        super(initialValue);
        this.videoPlayer = receiver;
    }

    @Override
    protected void afterChange(KProperty property, VideoSpeed oldValue, VideoSpeed newValue) {
        Intrinsics.g(property, "property");
        VideoSpeed newSpeed = newValue;
        VideoSpeed oldSpeed = oldValue;
        Player player = VideoPlayer.accessPlayer(videoPlayer);
        if (player != null) {
            player.c(new PlaybackParameters(newSpeed.getSpeed()));
        }
        VideoPlayer.accessListener(videoPlayer).onSpeedChanged(new PlayerSpeed(VideoPlayer.accessSpeedOptions(videoPlayer), newSpeed));
    }
}
