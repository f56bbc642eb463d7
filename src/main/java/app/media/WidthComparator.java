/*
 * Orders MediaQuality objects by ascending width using Integer.compare. For example, widths 720,
 * null, 480 sort to null, 480, 720.
 */
package app.media;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.Comparator;

/**
 * Compares MediaQualities by width property, nulls first.
 */
public final class WidthComparator implements Comparator<MediaQuality> {

    @Override
    public int compare(MediaQuality o1, MediaQuality o2) {
        if (o1 == null && o2 == null) return 0;
        if (o1 == null) return -1;
        if (o2 == null) return 1;

        return Integer.compare(o1.getWidth(), o2.getWidth());
    }

}
