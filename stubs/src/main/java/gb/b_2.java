package gb;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Stand-in for DoubleTapPlayerView (com.github.vkay94.dtpv.DoubleTapPlayerView) under its shipped
 * obfuscated name (the library isn't served): a PlayerView; double taps are not turned into seeks.
 */
public class b_2 extends PlayerView {

    public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
