package app.cache;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import content.AudioContentHolder;
import content.VideoContentHolder;

/** Helpers of the feed cache: which feeds are missing locally, and every media version of a set of cards. */
public final class FeedCacheUtils {

    public static final FeedCacheUtils INSTANCE = new FeedCacheUtils();

    private FeedCacheUtils() {
    }

    /** The ids of {@code requested} that are not among {@code existing}, in the requested order. */
    public List<String> getMissingIds(List<String> existing, List<String> requested) {
        Set<String> known = new HashSet<>(existing);
        List<String> missing = new ArrayList<>();
        for (String id : requested) {
            if (!known.contains(id)) {
                missing.add(id);
            }
        }
        return missing;
    }

    /** The image, video and audio versions of the cards. */
    public List<MediaQuality> getCardMedia(List<? extends BasicCard> cards) {
        List<MediaQuality> media = new ArrayList<>();
        for (BasicCard card : cards) {
            addAll(media, card.getImageContent());
            if (card instanceof VideoContentHolder) {
                addAll(media, ((VideoContentHolder) card).getVideoContent());
            }
            if (card instanceof AudioContentHolder) {
                addAll(media, ((AudioContentHolder) card).getAudioContent());
            }
        }
        return media;
    }

    private static void addAll(List<MediaQuality> target, List<MediaQuality> source) {
        if (source != null) {
            target.addAll(source);
        }
    }
}
