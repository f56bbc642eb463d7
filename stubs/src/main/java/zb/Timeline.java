package zb;

/**
 * ExoPlayer's Timeline as the shipped code names it (real name, obfuscated package and members;
 * ExoPlayer isn't served); see {@link com.google.android.exoplayer2.Timeline}.
 */
public class Timeline extends com.google.android.exoplayer2.Timeline {

    public Timeline(int windowCount, long windowDurationMs) {
        super(windowCount, windowDurationMs);
    }

    static Timeline of(com.google.android.exoplayer2.Timeline timeline) {
        if (timeline instanceof Timeline) {
            return (Timeline) timeline;
        }
        return new Timeline(timeline.getWindowCount(), timeline.getWindowDurationMs());
    }

    /** isEmpty */
    public boolean q() {
        return isEmpty();
    }
}
