/*
 * Maps a training item to training hashtag rows: every hashtag becomes one row holding the item's
 * guid, the tag text and its zero-based position, and decoding is not supported.
 */
package hashtag.mapper;

import app.common.DataConverter;
import app.hashtag.TrainingHashTagObject;

import com.oblezo.domain.entity.training.TrainingItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingItemHashtagMapper extends DataConverter<TrainingItem, List<TrainingHashTagObject>> {

    /**
     * Rows are produced in the same order as the item's hashtags, e.g. guid t with tags [p, q]
     * gives (t, p, 0) and (t, q, 1); the guid is read again for every tag and must be non-null
     * each time.
     */
    @Override
    public List<TrainingHashTagObject> encode(TrainingItem input) {
        Intrinsics.checkNotNullParameter(input, "input");
        ArrayList mapped = new ArrayList();
        int index = 0;
        for (Object tag : input.getHashtags()) {
            int index1 = index + 1;
            // the position counter must not wrap around
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String parentId = input.getGuid();
            Intrinsics.checkNotNullExpressionValue(parentId, "input.getGuid()");
            Intrinsics.checkNotNullExpressionValue(tag, "tag");
            mapped.add(new TrainingHashTagObject(parentId, (String) tag, index));
            index = index1;
        }
        return mapped;
    }

    /**
     * Throws UnsupportedOperationException after the argument's null check, so callers must only
     * encode.
     */
    @Override
    public TrainingItem decode(List<TrainingHashTagObject> output) {
        Intrinsics.checkNotNullParameter(output, "output");
        throw new UnsupportedOperationException();
    }
}
