/*
 * Turns audio player callbacks into start-service commands for AudioPlayerService. attach must run
 * before any other call, because every intent is built and started with the stored context. Every
 * command uses the same intent action, and the actual player command travels in the PLAYER_ACTION
 * extra. buildIntent fills in the card, the post, training and task ids, and a position for each
 * callback. pause sends only the command.
 */
package com.oblezo.delivery.audioservice;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.m_2;
import androidx.lifecycle.LifecycleOwner;

import app.audio.AudioEventCallback;

import com.oblezo.domain.entity.cards.AudioCard;

public class AudioServiceDelegate implements m_2, AudioEventCallback {

    /**
     * Null until attach sets it, so any callback or pause before attach has no context to start
     * the service with.
     */
    private Context context;

    @Override
    public void onAudioStarted(AudioCard source, String postId, String trainingId,
                               String taskId) {
        // Sends the play command with position -1, because a start does not carry a seek target.
        final Intent audioIntent = buildIntent(source, postId, trainingId, taskId,
                "ru.skillcup.audioplayer.ACTION_PLAY", -1L);
        context.startService(audioIntent);
    }


    @Override
    public void onAudioFinished(AudioCard source, String postId, String trainingId,
                                String taskId) {
        // Builds a command with the ACTION_SPEED action and position -1, reusing the same card and
        // id extras as the other callbacks.
        final Intent audioIntent = buildIntent(source, postId, trainingId,
                taskId, "ru.skillcup.audioplayer.ACTION_SPEED", -1L);
        context.startService(audioIntent);
    }


    @Override
    public void onAudioSeeked(AudioCard source, String postId, String trainingId,
                              String taskId, long ms) {
        // Only this callback passes a real position: the seek target in milliseconds goes into the
        // POSITION extra.
        final Intent audioIntent = buildIntent(source, postId, trainingId, taskId,
                "ru.skillcup.audioplayer.ACTION_SEEK", ms);
        context.startService(audioIntent);
    }


    public void attach(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        // Registers this delegate as an observer of the owner's lifecycle, so it gets the owner's
        // lifecycle events for as long as it stays registered.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void pause() {
        // Sends only the command extra, with no card or ids, so the service must act on whatever
        // it is already playing.
        final Intent audioIntent = new Intent(context, AudioPlayerService.class);
        audioIntent.setAction("ru.skillcup.audioplayer.BROADCAST_ACTION");
        audioIntent.putExtra("PLAYER_ACTION",
                "ru.skillcup.audioplayer.ACTION_PAUSE");

        context.startService(audioIntent);
    }

    private Intent buildIntent(AudioCard cardSource, String postId, String trainingId, String taskId, String action, long pos) {
        final Intent audioIntent = new Intent(context, AudioPlayerService.class);
        audioIntent.setAction("ru.skillcup.audioplayer.BROADCAST_ACTION");
        audioIntent.putExtra("PLAYER_ACTION", action);
        audioIntent.putExtra("AUDIO_CARD", cardSource);
        audioIntent.putExtra("POST_ID", postId);
        audioIntent.putExtra("TRAINING_ID", trainingId);
        audioIntent.putExtra("TASK_ID", taskId);
        audioIntent.putExtra("POSITION", pos);

        return audioIntent;
    }
}
