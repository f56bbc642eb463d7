// Stand-in for androidx.emoji's EmojiCompat (AndroidX Emoji 1.x isn't served), under the name the app's code uses.
package emoji;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A {@link Config} names the {@link Loader} that reads the emoji font's metadata; {@link #init} starts it once and
 * keeps the resulting {@link MetadataRepo}, with which {@link #process} marks the emoji of a text. The app's config
 * reads the bundled font NotoColorEmojiCompat.ttf, which this build doesn't have: the load fails, text stays as is.
 */
public class EmojiCompat {

    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat instance;

    private final Config config;
    private volatile int loadState = LOAD_STATE_LOADING;
    private volatile MetadataRepo metadataRepo;
    private volatile Throwable loadError;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /** Starts loading the metadata with the config's loader; later calls return the first instance. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    EmojiCompat compat = new EmojiCompat(config);
                    instance = compat;
                    compat.load();
                }
            }
        }
        return instance;
    }

    /** The instance made by {@link #init}. */
    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return compat;
    }

    private void load() {
        try {
            config.getLoader().load(new LoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo repo) {
                    if (repo == null) {
                        onFailed(new IllegalArgumentException("metadataRepo cannot be null"));
                        return;
                    }
                    metadataRepo = repo;
                    loadState = LOAD_STATE_SUCCEEDED;
                }

                @Override
                public void onFailed(Throwable throwable) {
                    loadError = throwable;
                    loadState = LOAD_STATE_FAILED;
                }
            });
        } catch (Throwable t) {
            loadError = t;
            loadState = LOAD_STATE_FAILED;
        }
    }

    /** Sets an emoji span on each emoji sequence the loaded metadata knows; the text itself while nothing is loaded. */
    public CharSequence process(CharSequence text) {
        MetadataRepo repo = metadataRepo;
        if (repo == null || text == null) {
            return text;
        }
        SpannableStringBuilder spannable = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        int start = 0;
        while (start < spannable.length()) {
            MetadataRepo.TrieNode node = repo.getRootNode();
            EmojiMetadata found = null;
            int end = start;
            for (int at = start; at < spannable.length()
                    && (node = node.getChild(Character.codePointAt(spannable, at))) != null; ) {
                at += Character.charCount(Character.codePointAt(spannable, at));
                if (node.getMetadata() != null) {
                    found = node.getMetadata();
                    end = at;
                }
            }
            if (found != null) {
                spannable.setSpan(new EmojiBackgroundSpan(found), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end;
            } else {
                start += Character.charCount(Character.codePointAt(spannable, start));
            }
        }
        return spannable;
    }

    public int getLoadState() {
        return loadState;
    }

    /** The loaded metadata, or null while loading or after a failure. */
    public MetadataRepo getMetadataRepo() {
        return metadataRepo;
    }

    public Throwable getLoadError() {
        return loadError;
    }

    /** What EmojiCompat is set up with: the loader of the emoji font metadata. */
    public abstract static class Config {

        private final Loader loader;

        protected Config(Loader loader) {
            if (loader == null) {
                throw new NullPointerException("metadataLoader cannot be null.");
            }
            this.loader = loader;
        }

        public final Loader getLoader() {
            return loader;
        }
    }

    /** Loads the emoji metadata and reports it to the callback, on any thread. */
    public interface Loader {
        void load(LoaderCallback loaderCallback);
    }

    /** Told the outcome of a {@link Loader}. */
    public abstract static class LoaderCallback {

        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }
}
