/*
 * Assembles the post shown on screen from a FeedWithRelations. encode decodes the first related
 * card with the injected converter, copies the post's share data onto it and overlays any unsent
 * like or favorite toggle. It then spreads the decoded media qualities by content type, sets the
 * hashtags, and packs the card with the first exam attempt count and the comment counts. Only
 * encode works; decode throws. FeedItemMapper also uses typeOf.
 */
package feedmapper;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.List;

import app.card.data.CardEntity;
import app.comments.CommentsStatistics;
import app.common.DataConverter;
import app.errors.ErrorCallback;
import app.favorite2.FavoriteObject;
import app.feed3.FeedItem2;
import app.feed3.FeedWithRelations;
import app.hashtag.CardHashTagObject;
import app.ui.helpers.MediaContentDistributor;
import app.media.MediaQualityMapper;
import likes.Like;

/**
 * Builds the feed post shown on screen from its `feed` row and the rows loaded beside it: the card (with its
 * media and hashtags), the like and favorite the user toggled and hasn't sent yet, the exam attempts and the
 * comment counts.
 */
public final class FeedDataMapper extends DataConverter<FeedWithRelations, FeedDataItem> {

    private final DataConverter<BasicCard, CardEntity> cardConverter;
    private final DataConverter<MediaQuality, app.mediaquality.MediaQuality2> mediaConverter = new MediaQualityMapper();

    public FeedDataMapper(DataConverter<BasicCard, CardEntity> cardConverter, ErrorCallback errorCallback) {
        super(errorCallback);
        this.cardConverter = cardConverter;
    }

    /**
     * A null type stays null. A value that getType rejects becomes UNSUPPORTED, so an unknown
     * stored type does not fail the whole post.
     */
    static BasicCard.Type typeOf(String value) {
        if (value == null) {
            return null;
        }
        try {
            return BasicCard.Type.getType(value);
        } catch (IllegalArgumentException e) {
            return BasicCard.Type.UNSUPPORTED;
        }
    }

    @Override
    public FeedDataItem encode(FeedWithRelations input) {
        FeedItem2 feed = input.feedItem;
        BasicCard card = null;
        // Only the first card row is used. With no card, the item is built with a null card, and
        // the like, favorite, media and hashtag steps are skipped.
        if (input.cards != null && !input.cards.isEmpty()) {
            card = cardConverter.decode(input.cards.get(0));
        }
        if (card != null) {
            card.setPostId(feed.getGuid());
            card.setShareable(feed.isShareable());
            card.setShared(feed.isShared());
            card.setSharedCount(feed.getShareCount());
            card.setSharedViewCount(feed.getShareViewCount());
            applyLike(card, feed, input.likes);
            applyFavorite(card, feed, input.favorites);
            if (input.mediaQualities != null && !input.mediaQualities.isEmpty()) {
                // Media rows are decoded from the stored quality type to the domain type before
                // they are distributed onto the card.
                MediaContentDistributor.instance.distributeByContentType(card,
                        mediaConverter.decodeAll(new ArrayList<>(input.mediaQualities)));
            }
            if (input.hashTags != null && !input.hashTags.isEmpty()) {
                List<String> tags = new ArrayList<>();
                // Tags keep the order of their rows.
                for (CardHashTagObject tag : input.hashTags) {
                    tags.add(tag.getHashTag());
                }
                card.setHashTags(tags);
            }
        }
        // Takes the first attempt count, or null when no attempt row is loaded.
        Integer attempts = input.examAttempts == null || input.examAttempts.isEmpty() ? null : input.examAttempts.get(0);
        // Missing statistics give null comment counts rather than zero.
        CommentsStatistics comments = input.commentsStatistics;
        return new FeedDataItem(feed.getGuid(), feed.getCardGuid(), card, feed.getContentTitle(),
                typeOf(feed.getContentType()), attempts,
                comments == null ? null : comments.getTotalCommentsCount(),
                comments == null ? null : comments.getUserCommentsCount());
    }

    // A like toggled offline and not sent yet wins over the server's state.
    private static void applyLike(BasicCard card, FeedItem2 feed, List<Like> likes) {
        boolean liked = feed.isLike();
        int count = feed.getLikesCnt();
        if (likes != null && !likes.isEmpty()) {
            // Only the last stored like counts, and it overrides the server only if it is unsent
            // and disagrees. For example, server unliked with 5 likes plus an unsent add gives
            // liked and 6; an unsent removal at 0 stays at 0 because of Math.max.
            Like last = likes.get(likes.size() - 1);
            if (!last.isSent() && last.isAdd() != liked) {
                count = Math.max(0, count + (last.isAdd() ? 1 : -1));
                liked = last.isAdd();
            }
        }
        card.setLiked(liked);
        card.setLikesCount(count);
    }

    /**
     * Follows the same rule as applyLike: the last unsent favorite toggle that disagrees with the
     * server flips the flag and moves the count by one, never below zero.
     */
    private static void applyFavorite(BasicCard card, FeedItem2 feed, List<FavoriteObject> favorites) {
        boolean favorite = feed.isFavorite();
        int count = feed.getFavorites();
        if (favorites != null && !favorites.isEmpty()) {
            FavoriteObject last = favorites.get(favorites.size() - 1);
            if (!last.isSent() && last.isAdd() != favorite) {
                count = Math.max(0, count + (last.isAdd() ? 1 : -1));
                favorite = last.isAdd();
            }
        }
        card.setFavorite(favorite);
        card.setFavoritesCount(count);
    }

    @Override
    public FeedWithRelations decode(FeedDataItem output) {
        // Posts are only ever read from their rows, so this always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("a feed post is read from its rows, never written back");
    }
}
