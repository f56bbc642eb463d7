/*
 * Represents one feed entry that points at a card through cardGuid and carries that card's like,
 * favorite and share counters plus the viewer's own flags. Only position, isShow and isPinned
 * change after construction, through their setters. compareTo sorts items by position, so callers
 * set positions before sorting. equals and hashCode cover identity, counters, position, visibility
 * and content fields but leave out isLiked, isFavorite, isPinned and pinnedTimestamp, so two items
 * that differ only in those compare equal.
 */
package com.oblezo.domain.entity;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.Objects;

public class FeedItem implements Comparable<FeedItem> {
    private final String guid;
    private final String cardGuid;
    private final boolean isLiked;
    private final boolean isFavorite;
    private final long timestamp;
    private final boolean isShareable;
    private final boolean isShared;
    private final int sharedCount;
    private final int sharedViewCount;
    private final String contentTitle;
    private final BasicCard.Type contentType;
    private final long pinnedTimestamp;
    private boolean isPinned;

    private final int favourites;
    private final int likesCount;
    /**
     * Ordering key for compareTo; it starts at 0, so items tie until setPosition is called.
     */
    private int position = 0;
    private boolean isShow;

    /**
     * The parameter order differs from the field order, since each count comes before its matching
     * flag, so callers must follow this signature and not the field list.
     */
    public FeedItem(String guid,
                    String cardGuid,
                    int favourites,
                    boolean isFavorite,
                    int likesCount,
                    boolean isLiked,
                    long timestamp,
                    boolean isShow,
                    boolean isShareable,
                    boolean isShared,
                    int sharedCount,
                    int sharedViewCount,
                    String contentTitle,
                    BasicCard.Type contentType,
                    boolean isPinned,
                    long pinnedTimestamp) {
        this.guid = guid;
        this.cardGuid = cardGuid;
        this.favourites = favourites;
        this.isFavorite = isFavorite;
        this.likesCount = likesCount;
        this.isLiked = isLiked;
        this.timestamp = timestamp;
        this.isShow = isShow;
        this.isShareable = isShareable;
        this.isShared = isShared;
        this.sharedCount = sharedCount;
        this.sharedViewCount = sharedViewCount;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.isPinned = isPinned;
        this.pinnedTimestamp = pinnedTimestamp;
    }

    @Override
    public int compareTo(FeedItem o) {
        // Sorts ascending by position: positions 2 and 5 give 2 - 5 = -3, which places this item
        // first. Equal positions return 0 even when equals is false.
        return this.position - o.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedItem)) return false;
        FeedItem item = (FeedItem) o;
        // guid and cardGuid are dereferenced directly and must be non-null here, while
        // contentTitle and contentType may be null.
        return favourites == item.favourites &&
                likesCount == item.likesCount &&
                position == item.position &&
                isShow == item.isShow &&
                timestamp == item.timestamp &&
                isShareable == item.isShareable &&
                isShared == item.isShared &&
                sharedCount == item.sharedCount &&
                sharedViewCount == item.sharedViewCount &&
                guid.equals(item.guid) &&
                cardGuid.equals(item.cardGuid) &&
                Objects.equals(contentTitle, item.contentTitle) &&
                Objects.equals(contentType, item.contentType);
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public BasicCard.Type getContentType() {
        return contentType;
    }

    public int getFavorites() {
        return favourites;
    }

    public String getGuid() {
        return guid;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public long getPinnedTimestamp() {
        return pinnedTimestamp;
    }

    public int getPosition() {
        return position;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public int getSharedViewCount() {
        return sharedViewCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // The hash includes the mutable position and isShow, so changing either one changes the
        // hash of an item already stored in a hash-based collection.
        return Objects.hash(guid, cardGuid, favourites, likesCount, position, isShow, timestamp, isShareable, isShared, sharedCount, sharedViewCount, contentTitle, contentType);
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public boolean isShareable() {
        return isShareable;
    }

    public boolean isShared() {
        return isShared;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only the pinned flag can change; pinnedTimestamp keeps the value given at construction.
     */
    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        // The output leaves out contentTitle, contentType and the like, favorite and pin fields.
        return "FeedItem{" +
                "guid='" + guid + '\'' +
                ", cardGuid='" + cardGuid + '\'' +
                ", favourites=" + favourites +
                ", likesCount=" + likesCount +
                ", position=" + position +
                ", isShow=" + isShow +
                ", timestamp=" + timestamp +
                ", isShareable=" + isShareable +
                ", isShared=" + isShared +
                ", sharedCount=" + sharedCount +
                ", sharedViewCount=" + sharedViewCount +
                '}';
    }
}
