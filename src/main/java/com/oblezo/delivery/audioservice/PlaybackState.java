/*
 * Lists the two playback states, playing or paused.
 */
package com.oblezo.delivery.audioservice;

public enum PlaybackState {
    PLAYING,
    PAUSED
}
