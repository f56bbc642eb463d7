// Stand-in for EmojiCompat's emoji-span indicator settings (androidx.emoji) (AndroidX Emoji 1.x isn't served), under the name the app's code uses.
package emoji;

import android.graphics.Color;

/**
 * How emoji spans are drawn: whether a colored background marks each emoji replaced by the app's
 * font (a debugging aid, off by default) and its color.
 */
public final class EmojiConfig {

    private static final EmojiConfig INSTANCE = new EmojiConfig();

    private volatile boolean drawBackground;
    private volatile int backgroundColor = Color.GREEN;

    private EmojiConfig() {
    }

    public static EmojiConfig getInstance() {
        return INSTANCE;
    }

    public boolean shouldDrawBackground() {
        return drawBackground;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
