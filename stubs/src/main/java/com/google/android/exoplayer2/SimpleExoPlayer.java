package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's player implementation (ExoPlayer isn't served). It decodes and renders
 * nothing: it keeps the media source, the play/pause state, the position (advancing with the clock
 * at the playback speed while playing), the duration once known, speed and volume, and tells its
 * listeners of each change on the calling (application) thread, as ExoPlayer does. A prepared
 * source is ready at once; playback ends when the position reaches a known duration. No decoder
 * reports a duration here: {@link #setDuration(long)} stands in for it.
 */
public class SimpleExoPlayer implements zb.o_2 {

    /** C.TIME_UNSET */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final long seekBackIncrementMs;
    private final long seekForwardIncrementMs;
    private final Handler handler;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endOfMedia = this::onEndOfMedia;

    private bd.s_2 mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long positionRealtimeMs;
    private long durationMs = TIME_UNSET;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private boolean released;

    public SimpleExoPlayer(Context context, long seekBackIncrementMs, long seekForwardIncrementMs) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.seekBackIncrementMs = seekBackIncrementMs;
        this.seekForwardIncrementMs = seekForwardIncrementMs;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Player.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaSource(bd.s_2 source, boolean resetPosition) {
        boolean wasPlaying = isPlaying();
        syncPosition();
        mediaSource = source;
        durationMs = TIME_UNSET;
        if (resetPosition) {
            positionMs = 0L;
        }
        // A prepared player goes back to idle here and needs prepare() again, unlike ExoPlayer,
        // which keeps it prepared and moves to buffering on the new source.
        if (playbackState != STATE_IDLE) {
            playbackState = STATE_IDLE;
            notifyState(wasPlaying);
        }
        notifyTimeline(TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void prepare() {
        // With no source this stays idle, unlike ExoPlayer, which goes to STATE_ENDED when
        // prepared with an empty playlist.
        if (released || mediaSource == null || playbackState != STATE_IDLE) {
            return;
        }
        boolean wasPlaying = isPlaying();
        syncPosition();
        playbackState = STATE_READY;
        notifyState(wasPlaying);
        notifyTimeline(TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        scheduleEnd();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        if (released || playWhenReady == value) {
            return;
        }
        boolean wasPlaying = isPlaying();
        syncPosition();
        playWhenReady = value;
        for (Player.Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(value, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            listener.onPlayerStateChanged(value, playbackState);
        }
        notifyIsPlaying(wasPlaying);
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long target) {
        if (released) {
            return;
        }
        boolean wasPlaying = isPlaying();
        long position = Math.max(0L, target);
        if (durationMs != TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        positionMs = position;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        for (Player.Listener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_ENDED && (durationMs == TIME_UNSET || position < durationMs)) {
            playbackState = STATE_READY;
            notifyState(wasPlaying);
        }
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            long elapsed = SystemClock.elapsedRealtime() - positionRealtimeMs;
            position += (long) (elapsed * playbackParameters.speed);
        }
        if (durationMs != TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        return position;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /**
     * Sets the duration a decoder would have found (not an ExoPlayer member: the stand-in decodes
     * nothing). Listeners are told of the new timeline.
     */
    public void setDuration(long duration) {
        syncPosition();
        durationMs = duration;
        if (mediaSource != null && playbackState != STATE_IDLE) {
            notifyTimeline(TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        }
        scheduleEnd();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        PlaybackParameters value = parameters != null ? parameters : PlaybackParameters.DEFAULT;
        if (value.equals(playbackParameters)) {
            return;
        }
        syncPosition();
        playbackParameters = value;
        for (Player.Listener listener : listeners) {
            listener.onPlaybackParametersChanged(value);
        }
        scheduleEnd();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setVolume(float value) {
        volume = Math.max(0f, Math.min(1f, value));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void stop() {
        if (playbackState == STATE_IDLE) {
            return;
        }
        boolean wasPlaying = isPlaying();
        syncPosition();
        playbackState = STATE_IDLE;
        handler.removeCallbacks(endOfMedia);
        notifyState(wasPlaying);
    }

    @Override
    public void release() {
        handler.removeCallbacks(endOfMedia);
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
        playWhenReady = false;
        released = true;
    }

    @Override
    public void clearMediaItems() {
        boolean wasPlaying = isPlaying();
        mediaSource = null;
        positionMs = 0L;
        durationMs = TIME_UNSET;
        handler.removeCallbacks(endOfMedia);
        // A prepared player goes to idle here, unlike ExoPlayer, which reports STATE_ENDED once
        // its playlist is emptied.
        if (playbackState != STATE_IDLE) {
            playbackState = STATE_IDLE;
            notifyState(wasPlaying);
        }
        notifyTimeline(TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void clearVideoSurface() {
        // Nothing is rendered.
    }

    /** The media source set (not an ExoPlayer member; for the stand-in's callers and tests). */
    public bd.s_2 getMediaSource() {
        return mediaSource;
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (isPlaying() && durationMs != TIME_UNSET) {
            long remaining = Math.max(0L, durationMs - getCurrentPosition());
            handler.postDelayed(endOfMedia, (long) Math.ceil(remaining / playbackParameters.speed));
        }
    }

    private void onEndOfMedia() {
        if (!isPlaying() || durationMs == TIME_UNSET) {
            return;
        }
        if (getCurrentPosition() < durationMs) {
            scheduleEnd();
            return;
        }
        positionMs = durationMs;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        playbackState = STATE_ENDED;
        notifyState(true);
    }

    private void notifyState(boolean wasPlaying) {
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(playbackState);
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Player.Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private void notifyTimeline(int reason) {
        zb.Timeline timeline = mediaSource == null
                ? new zb.Timeline(0, TIME_UNSET)
                : new zb.Timeline(1, durationMs);
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onTimelineChanged(timeline, reason);
        }
    }
}
