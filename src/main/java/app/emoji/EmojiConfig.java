/*
 * Sets up EmojiCompat so its emoji metadata is read from the bundled asset
 * NotoColorEmojiCompat.ttf off the calling thread. Each load call starts a new thread running
 * FontLoadTask, which builds a MetadataRepo from the asset and hands it to the callback, or
 * reports failure to it.
 */
package app.emoji;

import android.content.Context;

import androidx.core.util.h_2;

import emoji.EmojiCompat;
import emoji.MetadataRepo;

public class EmojiConfig extends EmojiCompat.Config {
    public EmojiConfig(Context context){
        super(new ThreadLoader(context));
    }

    private static class ThreadLoader implements EmojiCompat.Loader{
        private final Context context;
        ThreadLoader(Context context){
            // Keeps the application context so a long-lived loader does not hold on to the context
            // it was given.
            this.context = context.getApplicationContext();
        }

        @Override
        public void load(EmojiCompat.LoaderCallback loaderCallback) {
            h_2.h(loaderCallback, "loaderCallback cannot be null");
            FontLoadTask task = new FontLoadTask(context, loaderCallback);
            Thread thread = new Thread(task);
            // A non-daemon thread keeps the JVM alive until loading ends.
            thread.setDaemon(false);
            thread.start();
        }
    }

    private static class FontLoadTask implements Runnable{
        private final Context context;
        private final EmojiCompat.LoaderCallback loaderCallback;
        FontLoadTask(Context context,
                     EmojiCompat.LoaderCallback callback){
            this.context = context;
            this.loaderCallback = callback;
        }
        @Override
        public void run() {
            try {
                MetadataRepo metadataRepo = MetadataRepo.create(
                        context.getAssets(),
                        "NotoColorEmojiCompat.ttf"
                );
                loaderCallback.onLoaded(metadataRepo);
            } catch (Throwable ex) {
                loaderCallback.onFailed(ex);
            }
        }
    }
}
