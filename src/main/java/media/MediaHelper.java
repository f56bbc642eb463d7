/*
 * Gathers the image, video and audio versions of each item that implements the matching holder
 * interfaces into one new list, item by item; items implementing none, and null items, add
 * nothing.
 */
package media;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.List;

import content.AudioContentHolder;
import content.ImageContentHolder;
import content.VideoContentHolder;

/**
 * Collects the media versions (image, video and audio) that a list of cached entities carries,
 * so they can be stored together in the `media_quality` table.
 */
public final class MediaHelper {

    public static final MediaHelper INSTANCE = new MediaHelper();

    private MediaHelper() {
    }

    public List<MediaQuality> extractMedia(List<?> items) {
        List<MediaQuality> media = new ArrayList<>();
        if (items == null) {
            // A null list gives an empty list, so callers never get null.
            return media;
        }
        for (Object item : items) {
            // The three checks are independent, so an item implementing two holders contributes
            // both lists, image versions first; duplicates across items are kept.
            if (item instanceof ImageContentHolder) {
                addAll(media, ((ImageContentHolder) item).getImageContent());
            }
            if (item instanceof VideoContentHolder) {
                addAll(media, ((VideoContentHolder) item).getVideoContent());
            }
            if (item instanceof AudioContentHolder) {
                addAll(media, ((AudioContentHolder) item).getAudioContent());
            }
        }
        return media;
    }

    private static void addAll(List<MediaQuality> target, List<MediaQuality> content) {
        if (content != null) {
            target.addAll(content);
        }
    }
}
