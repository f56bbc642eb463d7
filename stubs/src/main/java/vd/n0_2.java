package vd;

import android.content.Context;

/** ExoPlayer's Util under its shipped obfuscated name (ExoPlayer isn't served); see {@link com.google.android.exoplayer2.util.Util}. */
public class n0_2 extends com.google.android.exoplayer2.util.Util {

    protected n0_2() {
    }

    /** getUserAgent(Context, String) */
    public static String h0(Context context, String applicationName) {
        return getUserAgent(context, applicationName);
    }
}
