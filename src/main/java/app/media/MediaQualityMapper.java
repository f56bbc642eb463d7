/*
 * Converts between the domain MediaQuality entity and MediaQuality2 by passing fields directly
 * into each type's constructor. Owner and content types are stored as enum names and parsed back
 * with valueOf, which throws IllegalArgumentException for an unknown name. decodeAll delegates to
 * the DataConverter superclass, then sorts the result in place with the mapper's comparator. The
 * no-argument constructor sets that comparator to a shared WidthComparator.
 */
package app.media;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.DataConverter;
import app.mediaquality.MediaQuality2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * To entity and vice versa mapper; decoded lists are sorted with the comparator (by width by default).
 */
public final class MediaQualityMapper extends DataConverter<MediaQuality, MediaQuality2> {

    private static final WidthComparator DEFAULT_COMPARATOR = new WidthComparator();
    private final Comparator<MediaQuality> comparator;

    public MediaQualityMapper() {
        // Mask 1 has bit 0 set, so (1 & 1) != 0 picks DEFAULT_COMPARATOR and the null comparator
        // is ignored. A mask of 0 would pass the given comparator through.
        this(null, 1, null);
    }

    public MediaQualityMapper(Comparator<MediaQuality> comparator) {
        this.comparator = comparator;
    }

    // Default-argument constructor: bit 0 of mask selects the default comparator
    public MediaQualityMapper(Comparator comparator, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_COMPARATOR : comparator);
    }

    @Override
    public List<MediaQuality> decodeAll(List<MediaQuality2> input) {
        List<MediaQuality> result = super.decodeAll(input);
        // Collections.sort is stable and reorders the list returned by super.decodeAll, so that
        // list must be mutable. A null comparator falls back to natural ordering.
        Collections.sort(result, comparator);
        return result;
    }

    @Override
    public MediaQuality2 encode(MediaQuality input) {
        return new MediaQuality2(
                input.getId(),
                input.getChildId(),
                input.getSubChildId(),
                input.getOwnerType().name(),
                input.getContentType().name(),
                input.getVersion(),
                input.getExt(),
                input.getWidth(),
                input.getHeight(),
                input.getSize(),
                input.getUrl()
        );
    }

    @Override
    public MediaQuality decode(MediaQuality2 output) {
        return new MediaQuality(
                output.getId(),
                output.getChildId(),
                output.getSubChildId(),
                MediaQuality.OwnerType.valueOf(output.getOwnerType()),
                MediaQuality.ContentType.valueOf(output.getType()),
                output.getUrl(),
                output.getName(),
                output.getWidth(),
                output.getHeight(),
                output.getSize(),
                output.getExt()
        );
    }
}
