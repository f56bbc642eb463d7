package k0;

/**
 * Stand-in for AndroidX Emoji's EmojiCompat under its shipped obfuscated name (androidx.emoji is not served):
 * no emoji font is ever loaded, so the load state is "failed" and text is handed back unchanged.
 */
public final class a_2 {

    /** LOAD_STATE_SUCCEEDED */
    public static final int LOAD_STATE_SUCCEEDED = 1;
    /** LOAD_STATE_FAILED */
    public static final int LOAD_STATE_FAILED = 2;

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** init(Config): the emoji font isn't loaded, whatever the config */
    public static a_2 f(app.emoji.EmojiConfig config) {
        return INSTANCE;
    }

    /** get */
    public static a_2 a() {
        return INSTANCE;
    }

    /** getLoadState */
    public int c() {
        return LOAD_STATE_FAILED;
    }

    /** process(CharSequence): the text itself, no emoji spans are added */
    public CharSequence l(CharSequence text) {
        return text;
    }
}
