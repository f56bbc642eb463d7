package bd;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * Stand-in for ExoPlayer's ProgressiveMediaSource under its shipped obfuscated name (ExoPlayer
 * isn't served): a media item with the data source it would be read through. Nothing is read.
 */
public class f0_2 implements s_2 {

    private final MediaItem mediaItem;
    private final Object dataSourceFactory;

    f0_2(MediaItem mediaItem, Object dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /** ProgressiveMediaSource.Factory */
    public static class b_2 {
        private final ud.s_2.a_2 dataSourceFactory;
        private final ExtractorsFactory extractorsFactory;

        public b_2(ud.s_2.a_2 dataSourceFactory, ExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
        }

        /** createMediaSource(MediaItem) */
        public f0_2 b(MediaItem mediaItem) {
            return new f0_2(mediaItem, dataSourceFactory);
        }
    }
}
