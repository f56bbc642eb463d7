/*
 * Copies a feed item to its `feed` row and back, field for field except the card type. The type is
 * stored as its getTypeValue string and read back through FeedDataMapper.typeOf, so a null type
 * stays null and an unknown value becomes UNSUPPORTED.
 */
package feedmapper;

import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.cards.BasicCard;

import app.common.DataConverter;
import app.feed3.FeedItem2;

/** Converts a feed item to its `feed` row (the card type kept as its JSON value) and back. */
public final class FeedItemMapper extends DataConverter<FeedItem, FeedItem2> {

    @Override
    public FeedItem2 encode(FeedItem input) {
        BasicCard.Type type = input.getContentType();
        // A null content type is stored as a null column instead of calling getTypeValue on it.
        return new FeedItem2(input.getGuid(), input.getCardGuid(), input.getFavorites(), input.isFavorite(),
                input.getLikesCount(), input.isLiked(), input.getPosition(), input.getTimestamp(), input.isShow(),
                input.isShared(), input.getSharedCount(), input.getSharedViewCount(), input.isShareable(),
                input.getContentTitle(), type == null ? null : type.getTypeValue(), input.isPinned(),
                input.getPinnedTimestamp());
    }

    @Override
    public FeedItem decode(FeedItem2 output) {
        // The FeedItem constructor takes no position, so it is set afterwards; without that line a
        // decoded item would lose its place in the feed.
        FeedItem item = new FeedItem(output.getGuid(), output.getCardGuid(), output.getFavorites(),
                output.isFavorite(), output.getLikesCnt(), output.isLike(), output.getTimestamp(), output.isShow(),
                output.isShareable(), output.isShared(), output.getShareCount(), output.getShareViewCount(),
                output.getContentTitle(), FeedDataMapper.typeOf(output.getContentType()), output.isPinned(),
                output.getPinnedTimestamp());
        item.setPosition(output.getPosition());
        return item;
    }
}
