/*
 * Converts a server feed post and its nested card into a FeedItem. encode resolves the card type
 * and parses the dates; decode always throws.
 */
package feedmapper;

import com.oblezo.data.api.responses.ResponseFeedItem;
import com.oblezo.domain.entity.FeedItem;
import com.oblezo.domain.entity.cards.BasicCard;

import app.common.DataConverter;
import app.errors.ErrorCallback;

/** Converts a post of {@code GET /v3/feed} to a feed item; the server's dates are "yyyy-MM-dd HH:mm:ss". */
public final class ResponseFeedMapper extends DataConverter<ResponseFeedItem, FeedItem> {

    public ResponseFeedMapper(ErrorCallback errorCallback) {
        super(errorCallback);
    }

    @Override
    public FeedItem encode(ResponseFeedItem input) {
        // The card is dereferenced right away, so a post whose card is null fails with
        // NullPointerException.
        ResponseFeedItem.Card card = input.getCard();
        BasicCard.Type type;
        try {
            // A type name that getType rejects becomes UNSUPPORTED, so the post is still built.
            type = BasicCard.Type.getType(card.getType());
        } catch (IllegalArgumentException e) {
            type = BasicCard.Type.UNSUPPORTED;
        }
        // Posts coming from the server are always marked as shown (the true argument). The publish
        // and pinned dates both go through the base class's parseDateTime.
        return new FeedItem(input.getId(), card.getId(), input.getFavoritesCount(), input.isFavorite(),
                input.getLikesCount(), input.isLiked(), parseDateTime(input.getPublishedAt()), true,
                input.isShareable(), input.isShare(), input.getReferralSharesCount(), input.getReferralViewsCount(),
                card.getName(), type, input.isPinned(), parseDateTime(input.getPinnedAt()));
    }

    @Override
    public ResponseFeedItem decode(FeedItem output) {
        // Feed items are never sent back to the server, so this always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("a feed item isn't sent back to the server");
    }
}
