/*
 * Turns a basic card into one storable row per hashtag, keeping each tag's place in the card's
 * list as its position; the reverse conversion is not supported.
 */
package hashtag.mapper;

import app.common.DataConverter;
import app.hashtag.CardHashTagObject;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BasicCardHashtagMapper extends DataConverter<BasicCard, List<CardHashTagObject>> {
   
    /**
     * Walks the card's hashtags in list order and pairs each with the card's guid and a zero-based
     * position, e.g. guid g with tags [x, y] gives (g, x, 0) and (g, y, 1); a card with no
     * hashtags gives an empty list.
     */
    @Override
    public List<CardHashTagObject> encode(BasicCard input) {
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
            Intrinsics.checkNotNullExpressionValue(parentId, "input.guid");
            Intrinsics.checkNotNullExpressionValue(tag, "tag");
            mapped.add(new CardHashTagObject(parentId, (String) tag, index));
            index = index1;
        }
        return mapped;
    }

    /**
     * Always throws once the argument has passed the non-null check.
     */
    @Override
    public BasicCard decode(List<CardHashTagObject> output) {
        Intrinsics.checkNotNullParameter(output, "output");
        throw new UnsupportedOperationException();
    }
}
