package app.feed3;

import java.util.List;

import app.card.data.CardEntity;
import app.comments.CommentsStatistics;
import app.favorite2.FavoriteObject;
import app.hashtag.CardHashTagObject;
import app.mediaquality.MediaQuality2;
import likes.Like;

/**
 * A `feed` row with what {@link FeedDaoImpl} loads beside it: the card it points at, the likes and favorites
 * of the post, the card's media qualities and hashtags, the user's exam attempts on the post and the card's
 * comment counts. Filled field by field, as Room fills a relation holder.
 */
public class FeedWithRelations {

    /** The `feed` row. */
    public FeedItem2 feedItem;

    /** `card` rows whose guid is the post's cardGuid (at most one). */
    public List<CardEntity> cards;

    /** `likes` rows whose objectGuid is the post's guid. */
    public List<Like> likes;

    /** `favorite` rows whose objectGuid is the post's guid. */
    public List<FavoriteObject> favorites;

    /** `media_quality` rows whose id is the post's cardGuid. */
    public List<MediaQuality2> mediaQualities;

    /** `user_exam_attempt.attempts_count` of the rows whose post_id is the post's guid. */
    public List<Integer> examAttempts;

    /** `card_hashtag` rows whose parentId is the post's cardGuid. */
    public List<CardHashTagObject> hashTags;

    /** The `comments_statistics` counts of the post's card, or null. */
    public CommentsStatistics commentsStatistics;

    @Override
    public String toString() {
        return "FeedWithRelations(feedItem=" + feedItem + ", cards=" + cards + ", likes=" + likes
                + ", favorites=" + favorites + ", mediaQualities=" + mediaQualities + ", examAttempts=" + examAttempts
                + ", hashTags=" + hashTags + ", commentsStatistics=" + commentsStatistics + ")";
    }
}
