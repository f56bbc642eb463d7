/*
 * An immutable value holding one feed post: its own guid, the guid of the card it shows, like and
 * favorite counts with the user's own flags, sharing counters and flags, feed position and
 * timestamp, and pinning state. Equality and hashing use all seventeen fields, so two rows for the
 * same post that differ only in a counter or a flag are unequal. toString prints every field in
 * declaration order.
 */
package app.feed3;

/** A row of the `feed` table: one post of the feed, pointing at its card. */
public final class FeedItem2 {

    private final String guid;
    /**
     * Kept apart from guid because the two keys lead to different data: in FeedWithRelations,
     * likes and favorites attach to guid, while the card, its media qualities and its hashtags are
     * looked up by cardGuid.
     */
    private final String cardGuid;
    private final int favorites;
    private final boolean isFavorite;
    private final int likesCnt;
    private final boolean isLike;
    private final int position;
    private final long timestamp;
    private final boolean show;
    private final boolean isShared;
    private final int shareCount;
    private final int shareViewCount;
    private final boolean isShareable;
    private final String contentTitle;
    private final String contentType;
    private final boolean isPinned;
    private final long pinnedTimestamp;

    /**
     * Every argument is stored as given, with no null checks, so any of the four strings may be
     * null. Many neighbouring parameters share a type (int, boolean or long), so arguments passed
     * in the wrong order still compile and are stored in the wrong fields.
     */
    public FeedItem2(String guid, String cardGuid, int favorites, boolean isFavorite, int likesCnt, boolean isLike,
                     int position, long timestamp, boolean show, boolean isShared, int shareCount, int shareViewCount,
                     boolean isShareable, String contentTitle, String contentType, boolean isPinned, long pinnedTimestamp) {
        this.guid = guid;
        this.cardGuid = cardGuid;
        this.favorites = favorites;
        this.isFavorite = isFavorite;
        this.likesCnt = likesCnt;
        this.isLike = isLike;
        this.position = position;
        this.timestamp = timestamp;
        this.show = show;
        this.isShared = isShared;
        this.shareCount = shareCount;
        this.shareViewCount = shareViewCount;
        this.isShareable = isShareable;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.isPinned = isPinned;
        this.pinnedTimestamp = pinnedTimestamp;
    }

    public String getGuid() {
        return guid;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    /** Column `favorites`: how many users added the post to favorites. */
    public int getFavorites() {
        return favorites;
    }

    /** Column `is_favorite`. */
    public boolean isFavorite() {
        return isFavorite;
    }

    public int getLikesCnt() {
        return likesCnt;
    }

    /** Column `is_like`. */
    public boolean isLike() {
        return isLike;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Column `show`: the post is in the feed (not only cached for another screen). */
    public boolean isShow() {
        return show;
    }

    /** Column `is_shared`. */
    public boolean isShared() {
        return isShared;
    }

    /** Column `share_count`. */
    public int getShareCount() {
        return shareCount;
    }

    /** Column `share_view_count`. */
    public int getShareViewCount() {
        return shareViewCount;
    }

    /** Column `is_shareable`. */
    public boolean isShareable() {
        return isShareable;
    }

    /** Column `content_title`. */
    public String getContentTitle() {
        return contentTitle;
    }

    /** Column `content_type`. */
    public String getContentType() {
        return contentType;
    }

    /** Column `is_pinned`. */
    public boolean isPinned() {
        return isPinned;
    }

    /** Column `pinned_timestamp`. */
    public long getPinnedTimestamp() {
        return pinnedTimestamp;
    }

    /**
     * Fields compared here must match those hashed in hashCode; a field added to one and not the
     * other breaks the rule that equal objects have equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof test accepts only FeedItem2 itself, and equality
        // stays symmetric.
        if (!(other instanceof FeedItem2)) {
            return false;
        }
        FeedItem2 that = (FeedItem2) other;
        // The primitives are compared first, so most unequal rows are rejected before any string
        // is compared. The strings use Objects.equals, which counts two nulls as equal.
        return favorites == that.favorites
                && isFavorite == that.isFavorite
                && likesCnt == that.likesCnt
                && isLike == that.isLike
                && position == that.position
                && timestamp == that.timestamp
                && show == that.show
                && isShared == that.isShared
                && shareCount == that.shareCount
                && shareViewCount == that.shareViewCount
                && isShareable == that.isShareable
                && isPinned == that.isPinned
                && pinnedTimestamp == that.pinnedTimestamp
                && java.util.Objects.equals(guid, that.guid)
                && java.util.Objects.equals(cardGuid, that.cardGuid)
                && java.util.Objects.equals(contentTitle, that.contentTitle)
                && java.util.Objects.equals(contentType, that.contentType);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive into a varargs array and gives 0 for a null string, so
        // a row with null strings can still be hashed.
        return java.util.Objects.hash(guid, cardGuid, favorites, isFavorite, likesCnt, isLike, position, timestamp, show,
                isShared, shareCount, shareViewCount, isShareable, contentTitle, contentType, isPinned, pinnedTimestamp);
    }

    @Override
    public String toString() {
        return "FeedItem2(guid=" + guid + ", cardGuid=" + cardGuid + ", favorites=" + favorites
                + ", isFavorite=" + isFavorite + ", likesCnt=" + likesCnt + ", isLike=" + isLike
                + ", position=" + position + ", timestamp=" + timestamp + ", show=" + show
                + ", isShared=" + isShared + ", shareCount=" + shareCount + ", shareViewCount=" + shareViewCount
                + ", isShareable=" + isShareable + ", contentTitle=" + contentTitle + ", contentType=" + contentType
                + ", isPinned=" + isPinned + ", pinnedTimestamp=" + pinnedTimestamp + ")";
    }
}
