package media;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

/** Picks the image version to show from the versions an entity carries. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The narrowest version at least {@code width} wide, else the widest one; null without versions. */
    public static String byWidth(int width, List<MediaQuality> images) {
        MediaQuality fitting = null;
        MediaQuality widest = null;
        if (images != null) {
            for (MediaQuality image : images) {
                if (widest == null || image.getWidth() > widest.getWidth()) {
                    widest = image;
                }
                if (image.getWidth() >= width && (fitting == null || image.getWidth() < fitting.getWidth())) {
                    fitting = image;
                }
            }
        }
        MediaQuality chosen = fitting != null ? fitting : widest;
        return chosen == null ? null : chosen.getUrl();
    }

    public static String firstUrl(List<MediaQuality> images) {
        return images == null || images.isEmpty() ? null : images.get(0).getUrl();
    }
}
