package j0;

import android.content.Context;

/**
 * Stand-in for AndroidX Emoji's BundledEmojiCompatConfig under its shipped obfuscated name
 * (androidx.emoji is not served): the app's own emoji config, which reads the bundled
 * NotoColorEmojiCompat.ttf font from the assets, as the bundled config does.
 */
public class a_2 extends app.emoji.EmojiConfig {

    public a_2(Context context) {
        super(context);
    }
}
