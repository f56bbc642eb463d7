/*
 * Provides the abstract base for content cards: identity fixed at construction (guid, type, label,
 * timestamp) sits alongside a mutable description, hashtags, image variants, social counters,
 * viewer flags, list position and progress state. The post, task and training ids set through
 * ContentOwner decide whether liking and favoriting are enabled. getParentId and getChildId hand
 * the post id and the card guid to callers that send like, favorite or share requests. Sharing
 * depends on the isShareable flag instead. The nested Type enum maps lowercase type strings to
 * card kinds.
 */
package com.oblezo.domain.entity.cards;

import content.ImageContentHolder;
import media.ImageUtils;

import app.card.SearchableCard;

import com.oblezo.domain.entity.basic.ContentOwner;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BasicCard implements
        ImageContentHolder,
        Serializable,
        SearchableCard,
        IShareable,
        ILikable,
        IFavoritable,
        ContentOwner {
    private final String guid;
    private final Type type;
    private final String label;
    /**
     * Used only by equals, hashCode and toString; getImageUrl derives its URL from mediaImage
     * instead.
     */
    private final String imageUrl;
    private String description;
    /**
     * Must stay non-null, because equals, hashCode and getPreparedHashTags use it without a null
     * check.
     */
    private List<String> hashtags = new ArrayList<>();
    /**
     * Starts empty, and setImageContent never replaces it with null.
     */
    private List<MediaQuality> mediaImage = Collections.emptyList();
    /**
     * The viewer's own favorite and like flags are separate from the counts and are excluded from
     * equals.
     */
    private boolean isFavorite = false;
    private boolean isLiked = false;
    private final long timestamp;
    private int favoritesCount;
    private int likesCount;
    private boolean isShared = false;
    private boolean isShareable = false;
    private int sharedCount = 0;
    private int sharedViewCount = 0;
    /**
     * List ordering slot, 0 by default, and compared in equals.
     */
    private int position = 0;
    /**
     * The owner ids start null; a card counts as likable and favoritable only when postId alone is
     * set.
     */
    private String postId = null;
    private String taskId = null;
    private String trainingId = null;

    /**
     * Progress state of the card.
     */
    private CardProgressState progressState = CardProgressState.UNKNOWN;

    /**
     * Nothing is null-checked here; guid, label and description must be non-null for equals to
     * work.
     */
    public BasicCard(String guid, Type type, String label, String imageUrl, String description, long timestamp, int favoritesCount, int likesCount) {
        this.guid = guid;
        this.type = type;
        this.label = label;
        this.imageUrl = imageUrl;
        this.description = description;
        this.timestamp = timestamp;
        this.favoritesCount = favoritesCount;
        this.likesCount = likesCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BasicCard)) return false;
        BasicCard card = (BasicCard) o;
        // The viewer flags and the three owner ids are left out, so cards that differ only there
        // are equal. guid, label, description, hashtags and mediaImage are dereferenced directly.
        return timestamp == card.timestamp &&
                favoritesCount == card.favoritesCount &&
                likesCount == card.likesCount &&
                isShared == card.isShared &&
                isShareable == card.isShareable &&
                sharedCount == card.sharedCount &&
                sharedViewCount == card.sharedViewCount &&
                position == card.position &&
                guid.equals(card.guid) &&
                type == card.type &&
                label.equals(card.label) &&
                Objects.equals(imageUrl, card.imageUrl) &&
                description.equals(card.description) &&
                hashtags.equals(card.hashtags) &&
                mediaImage.equals(card.mediaImage) &&
                progressState == card.progressState;
    }

    @Override
    public Type getCardType() {
        // Delegates to getType, so a subclass override of getType also changes this value.
        return getType();
    }

    @Override
    public String getChildId() {
        // The card guid serves as the child id and postId as the parent id in like, favorite and
        // share requests.
        return getGuid();
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public IFavoritable.Type getFavoriteType() {
        // Reports POST only when isFavoritable holds, and DISABLED otherwise.
        return isFavoritable() ? IFavoritable.Type.POST : IFavoritable.Type.DISABLED;
    }

    @Override
    public int getFavoritesCount() {
        return favoritesCount;
    }

    public String getGuid() {
        return guid;
    }

    @Override
    public List<String> getHashtags() {
        // Returns a read-only view over the stored list, so later changes to the list passed to
        // setHashTags still show through.
        return Collections.unmodifiableList(hashtags);
    }

    @Override
    public String getImageByWidth(int width) {
        // Chooses among the image variants by the requested width through ImageUtils.
        return ImageUtils.byWidth(width, getImageContent());
    }

    public List<MediaQuality> getImageContent() {
        return mediaImage;
    }

    public String getImageUrl() {
        // Ignores the constructor's imageUrl argument and uses the first variant in mediaImage.
        return ImageUtils.firstUrl(getImageContent());
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public ILikable.Type getLikableType() {
        return isLikable() ? ILikable.Type.POST : ILikable.Type.DISABLED;
    }

    @Override
    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public String getParentId() {
        // Same value as getPostId, and null for cards not attached to a post.
        return postId;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getPostId() {
        return postId;
    }

    public String getPreparedHashTags() {
        // Example: ["sale", "new"] gives "#sale #new " with a trailing space, and an empty list
        // gives an empty string.
        StringBuilder hashtagsBuilder = new StringBuilder();
        for (String item : hashtags) {
            hashtagsBuilder.append("#");
            hashtagsBuilder.append(item);
            hashtagsBuilder.append(" ");
        }
        return hashtagsBuilder.toString();
    }

    public CardProgressState getProgressState() {
        return progressState;
    }

    @Override
    public SearchableType getSearchableType() {
        // Every card reports UNDEFINED unless a subclass overrides this.
        return SearchableType.UNDEFINED;
    }

    @Override
    public IShareable.Type getShareableType() {
        // Unlike likes and favorites, sharing follows the flag set by setShareable and not the
        // owner ids.
        return isShareable() ? IShareable.Type.POST : IShareable.Type.DISABLED;
    }

    @Override
    public int getSharedCount() {
        return sharedCount;
    }

    @Override
    public int getSharedViewCount() {
        return sharedViewCount;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getTrainingId() {
        return trainingId;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // The hash includes mutable counters, position and progressState, so a setter call changes
        // the hash of a card already held in a hash-based collection.
        return Objects.hash(guid, type, label, imageUrl, description, hashtags, mediaImage, timestamp, favoritesCount, likesCount, isShared, isShareable, sharedCount, sharedViewCount, position, progressState);
    }

    @Override
    public boolean isFavoritable() {
        // postId "p1" with no task or training id gives true; setting a task id as well gives
        // false, and getFavoriteType then reports DISABLED.
        return taskId == null && trainingId == null && postId != null;
    }

    /**
     * User's favorite state
     *
     * @return true if user added this item to favorites and false otherwise
     */
    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public boolean isLikable() {
        // Same condition as isFavoritable, so in this class likes and favorites switch on and off
        // together.
        return taskId == null && trainingId == null && postId != null;
    }

    /**
     * User's like state
     *
     * @return true if user liked this item and false otherwise
     */
    @Override
    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public boolean isShareable() {
        return isShareable;
    }

    @Override
    public boolean isShared() {
        return isShared;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public void setHashTags(List<String> hashtags) {
        // Stores the caller's list itself; the value must be non-null because equals, hashCode and
        // getPreparedHashTags read it unchecked.
        this.hashtags = hashtags;
    }

    @Override
    public void setImageContent(List<MediaQuality> content) {
        if (content != null)
            this.mediaImage = content;
        // null keeps the current image content
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setPostId(String postId) {
        // Changing any owner id can flip isLikable and isFavoritable, and with them the like and
        // favorite types.
        this.postId = postId;
    }

    public void setProgressState(CardProgressState progressState) {
        this.progressState = progressState;
    }

    public void setShareable(boolean shareable) {
        isShareable = shareable;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public void setSharedViewCount(int sharedViewCount) {
        this.sharedViewCount = sharedViewCount;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    @Override
    public String toString() {
        // Prints the imageUrl passed to the constructor, which can differ from what getImageUrl
        // returns.
        final StringBuffer sb = new StringBuffer("BasicCard{");
        sb.append("guid='").append(guid).append('\'');
        sb.append(", type=").append(type);
        sb.append(", label='").append(label).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", hashtags=").append(hashtags);
        sb.append(", mediaImage=").append(mediaImage);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", favoritesCount=").append(favoritesCount);
        sb.append(", likesCount=").append(likesCount);
        sb.append(", isShared=").append(isShared);
        sb.append(", isShareable=").append(isShareable);
        sb.append(", sharedCount=").append(sharedCount);
        sb.append(", sharedViewCount=").append(sharedViewCount);
        sb.append(", position=").append(position);
        sb.append(", progressState=").append(progressState);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each constant carries the lowercase string that getType matches against.
     */
    public enum Type {
        PHOTO("photo"),
        VIDEO("video"),
        AUDIO("audio"),
        TIMELINE("timeline"),
        LONGREAD("longread"),
        TEST("test"),
        CASE("case"),
        PHOTOMARK("photomark"),
        SURVEY("survey"),
        OPENQUESTION("openquestion"),
        DUEL("duel"),
        YOUTUBE("youtube"),
        EXAM("exam"),
        SCORM("scorm"),
        UNSUPPORTED("unsupported"),
        ;

        private final String typeValue;

        Type(String typeValue) {
            this.typeValue = typeValue;
        }

        public static BasicCard.Type getType(String typeValue) {
            for (Type type : Type.values()) {
                // The match is exact and case-sensitive: "audio" gives AUDIO, while "Audio" or
                // null matches nothing.
                if (type.getTypeValue().equals(typeValue)) {
                    return type;
                }
            }
            // Unknown strings throw rather than falling back to UNSUPPORTED, which is returned
            // only for the exact string "unsupported".
            throw new IllegalArgumentException("unknown type");
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
}
