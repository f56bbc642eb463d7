package zb;

import com.google.android.exoplayer2.PlaybackParameters;

/** ExoPlayer's PlaybackParameters under its shipped obfuscated name (ExoPlayer isn't served). */
public class k2_2 extends PlaybackParameters {

    /** speed */
    public final float a;

    public k2_2(float speed) {
        super(speed);
        this.a = speed;
    }

    public k2_2(float speed, float pitch) {
        super(speed, pitch);
        this.a = speed;
    }

    static k2_2 of(PlaybackParameters parameters) {
        if (parameters instanceof k2_2) {
            return (k2_2) parameters;
        }
        return new k2_2(parameters.speed, parameters.pitch);
    }
}
