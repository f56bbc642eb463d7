/*
 * Kinds of media whose playback progress is tracked: audio or video.
 */
package app.progress;

public enum MediaType {
    Audio,
    Video
}
