/*
 * Holds a duel: a stand-alone card, not a BasicCard, made of timed questions with answers, along
 * with label, description, image variants, hashtags and social state (favorite, like and share
 * flags and counters). Through its interfaces it reports DUEL as its favorite, likable, shareable
 * and searchable type, and gives null for the card type and the child id. clone copies the card
 * while giving the copy its own question list, and the nested DuelQuestion and DuelAnswer value
 * types each define equality over all of their fields and offer their own clone.
 */
package com.oblezo.domain.entity.cards;

import content.ImageContentHolder;
import media.ImageUtils;

import app.card.SearchableCard;

import com.oblezo.domain.entity.basic.Entity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DuelCard
        implements ImageContentHolder, Serializable, SearchableCard, IShareable, ILikable, IFavoritable, Entity, Cloneable
{

    /**
     * Holds -1, the same value that isDeleted checks publishedAt against.
     */
    public static final long UNDEFINED_PUBLISH = -1;

    /**
     * Not final only because clone swaps in a fresh list; elsewhere setItems changes the contents
     * in place.
     */
    private List<DuelQuestion> items = new ArrayList<>();

    private final long timeLimit;

    private final String guid;
    private final String label;
    private final String imageUrl;
    private String description;

    private final long timestamp;

    private List<String> hashTags = new ArrayList<>(0);

    /**
     * Starts as an immutable empty list; setImageContent may store any list, including null, which
     * getImageContent turns back into an empty list.
     */
    private List<MediaQuality> mediaImage = Collections.emptyList();

    private boolean isFavorite = false;

    private int favoritesCount = 0;

    private boolean isLiked = false;

    private int likesCount = 0;

    private boolean isShared = false;

    private boolean isShareable = false;

    private int sharedCount = 0;

    private int sharedViewCount = 0;

    /**
     * Boxed and possibly null; equals compares it null-safely.
     */
    private final Long updatedAt;

    /**
     * Boxed, but equals and isDeleted call equals on it directly, so those calls need a non-null
     * value.
     */
    private final Long publishedAt;

    /**
     * Only the values passed here are set; the flags, hashtags, image content and share counters
     * keep their field defaults until their setters run.
     */
    public DuelCard(String guid, String label, String imageUrl, String description, long timestamp, int favoritesCount, int likesCount, long timeLimit, Long updatedAt, Long publishedAt) {
        this.guid = guid;
        this.label = label;
        this.imageUrl = imageUrl;
        this.description = description;
        this.timestamp = timestamp;
        this.timeLimit = timeLimit;
        this.updatedAt = updatedAt;
        this.publishedAt = publishedAt;
        this.favoritesCount = favoritesCount;
        this.likesCount = likesCount;
    }

    @Override
    public Object clone() {
        try {
            DuelCard copy = (DuelCard) super.clone();
            copy.items = new ArrayList<>(this.items);
            return copy;
        }
        catch (CloneNotSupportedException e) {
            // Fallback copy built through the constructor and then the setters for the image
            // content, flags and hashtags.
            DuelCard card = new DuelCard(
                this.guid,
                this.label,
                this.imageUrl,
                this.description,
                this.timestamp,
                this.favoritesCount,
                this.likesCount,
                this.timeLimit,
                this.updatedAt,
                this.publishedAt
            );
            card.setImageContent(this.mediaImage);
            card.setLiked(this.isLiked);
            card.setShareable(this.isShareable);
            card.setShared(this.isShared);
            card.setFavorite(this.isFavorite);
            card.setHashTags(this.hashTags);

            return card;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        DuelCard duelCard = (DuelCard) o;

        return timeLimit == duelCard.timeLimit
            && favoritesCount == duelCard.favoritesCount
            && isFavorite == duelCard.isFavorite
            && likesCount == duelCard.likesCount
            && isLiked == duelCard.isLiked
            && isShared == duelCard.isShared
            && isShareable == duelCard.isShareable
            && sharedCount == duelCard.sharedCount
            && sharedViewCount == duelCard.sharedViewCount
            && timestamp == duelCard.timestamp
            && Objects.equals(items, duelCard.items)
            && guid.equals(duelCard.guid)
            && label.equals(duelCard.label)
            && Objects.equals(imageUrl, duelCard.imageUrl)
            && description.equals(duelCard.description)
            && hashTags.equals(duelCard.hashTags)
            && Objects.equals(mediaImage, duelCard.mediaImage)
            && Objects.equals(updatedAt, duelCard.updatedAt)
            && publishedAt.equals(duelCard.publishedAt)
        ;
    }

    @Override
    public BasicCard.Type getCardType()         { return null; }

    @Override
    public String getChildId()                  { return null; }

    @Override
    public String getDescription()              { return description; }

    @Override
    public IFavoritable.Type getFavoriteType()  { return IFavoritable.Type.DUEL; }

    @Override
    public int getFavoritesCount()              { return favoritesCount; }

    @Override
    public String getGuid()                     { return guid; }

    @Override
    public List<String> getHashtags()           { return hashTags; }

    /**
     * Hands ImageUtils the list from getImageContent, which is never null.
     */
    @Override
    public String getImageByWidth(int width)    { return ImageUtils.byWidth(width, this.getImageContent()); }

    /**
     * Reads the field once and replaces null with an empty list, so callers can iterate without a
     * null check.
     */
    public List<MediaQuality> getImageContent() {

        List<MediaQuality> imageContent = mediaImage;

        return null == imageContent ? Collections.emptyList() : imageContent;

    }

    public String getImageUrl()                 { return imageUrl; }

    /**
     * Read-only view over the internal list that also reflects later setItems calls.
     */
    public List<DuelQuestion> getItems()        { return Collections.unmodifiableList(items); }

    @Override
    public String getLabel()                    { return label; }

    @Override
    public ILikable.Type getLikableType()       { return ILikable.Type.DUEL; }

    @Override
    public int getLikesCount()                  { return likesCount; }

    @Override
    public String getParentId()                 { return this.getGuid(); }

    /**
     * Prefixes each tag with "#" and follows it with a space: ["java", "quiz"] gives "#java #quiz
     * " with a trailing space, and an empty list gives "".
     */
    public String getPreparedHashTags()
    {
        StringBuilder builder = new StringBuilder();

        for (String hashTag : this.hashTags) {
            builder.append("#");
            builder.append(hashTag);
            builder.append(" ");
        }

        return builder.toString();
    }

    public Long getPublishedAt() {
        return publishedAt;
    }

    @Override
    public SearchableCard.SearchableType getSearchableType() { return SearchableType.DUEL; }

    @Override
    public IShareable.Type getShareableType() { return IShareable.Type.DUEL; }

    @Override
    public int getSharedCount()                             { return sharedCount; }

    @Override
    public int getSharedViewCount()                         { return sharedViewCount; }

    public long getTimeLimit()                              { return this.timeLimit; }

    public long getTimestamp()                              { return timestamp; }

    public Long getUpdatedAt()
    {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            items,
            timeLimit,
            guid,
            label,
            imageUrl,
            description,
            hashTags,
            mediaImage,
            favoritesCount,
            isFavorite,
            likesCount,
            isLiked,
            isShared,
            isShareable,
            sharedCount,
            sharedViewCount,
            timestamp,
            updatedAt,
            publishedAt
        );
    }

    /**
     * True only when publishedAt equals -1; a null publishedAt makes this call throw.
     */
    public boolean isDeleted() { return this.publishedAt.equals(-1L); }

    @Override
    public boolean isFavoritable() { return true; }

    @Override
    public boolean isFavorite() { return this.isFavorite; }

    @Override
    public boolean isLikable() { return true; }

    @Override
    public boolean isLiked() { return isLiked; }

    @Override
    public boolean isShareable() { return isShareable; }

    @Override
    public boolean isShared() { return isShared; }

    public void setDescription(String description) { this.description = description; }

    public void setFavorite(boolean favorite) { isFavorite = favorite; }

    public void setFavoritesCount(int count) { this.favoritesCount = count; }

    /**
     * Stores the caller's list without copying, so getHashtags returns that same list and changes
     * to it show in the card and in its equality.
     */
    public void setHashTags(List<String> hashTags) { this.hashTags = hashTags; }

    @Override
    public void setImageContent(List<MediaQuality> mediaImage) { this.mediaImage = mediaImage; }

    /**
     * Clears and then copies, so the card does not share the caller's list; a null argument throws
     * after the old questions are gone.
     */
    public void setItems(List<DuelQuestion> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setLiked(boolean liked) { isLiked = liked; }

    public void setLikesCount(int count) { this.likesCount = count; }

    public void setShareable(boolean shareable) { isShareable = shareable; }

    public void setShared(boolean shared) { isShared = shared; }

    public void setSharedCount(int count) { this.sharedCount = count; }

    public void setSharedViewCount(int count) { this.sharedViewCount = count; }

    @Override
    public String toString() {
        return "DuelCard{" +
            "items=" + items +
            ", timeLimit=" + timeLimit +
            ", guid='" + guid + '\'' +
            ", label='" + label + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", description='" + description + '\'' +
            ", hashTags=" + hashTags +
            ", mediaImage=" + mediaImage +
            ", favoritesCount=" + favoritesCount +
            ", isFavorite=" + isFavorite +
            ", likesCount=" + likesCount +
            ", isLiked=" + isLiked +
            ", isShared=" + isShared +
            ", isShareable=" + isShareable +
            ", sharedCount=" + sharedCount +
            ", sharedViewCount=" + sharedViewCount +
            ", timestamp=" + timestamp +
            ", updatedAt=" + updatedAt +
            ", publishedAt=" + publishedAt +
            '}';
    }

    /**
     * Immutable answer; all fields are final and compared null-safely, so any of the strings may
     * be null.
     */
    public static class DuelAnswer implements Serializable, Cloneable
    {

        private final String guid;
        private final String text;
        private final String image;
        private final String hint;
        private final boolean isCorrect;

        public DuelAnswer(String guid, String text, String image, String hint, boolean isCorrect)
        {
            this.guid = guid;
            this.text = text;
            this.image = image;
            this.hint = hint;
            this.isCorrect = isCorrect;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            }
            catch (CloneNotSupportedException e) {
                return new DuelAnswer(this.guid, this.text, this.image, this.hint, this.isCorrect);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof DuelAnswer)) { return false; }

            DuelAnswer that = (DuelAnswer) o;

            return isCorrect == that.isCorrect
                && Objects.equals(guid, that.guid)
                && Objects.equals(text, that.text)
                && Objects.equals(image, that.image)
                && Objects.equals(hint, that.hint);
        }

        public String getGuid()                 { return guid; }

        public String getHint()                 { return hint; }

        public String getImage()                { return image; }

        public String getText()                 { return text; }

        @Override
        public int hashCode()
        {
            return Objects.hash(guid, text, image, hint, isCorrect);
        }

        public boolean isCorrect()              { return isCorrect; }

    }

    /**
     * Question in a duel; type says whether it is posed as text or as an image.
     */
    public static class DuelQuestion implements Serializable, Cloneable
    {

        private final String guid;
        private final DuelQuestion.Type type;
        private final String question;
        private final List<DuelAnswer> answers;

        public DuelQuestion(String guid, DuelQuestion.Type type, String question, List<DuelAnswer> answers)
        {
            this.guid = guid;
            this.type = type;
            this.question = question;
            // Keeps the list reference as given; getAnswers returns it unchanged.
            this.answers = answers;
        }

        @Override
        public Object clone()
        {
            try
            {
                return super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                List<DuelAnswer> cloneAnswers = new ArrayList<>(this.answers.size());

                for (DuelAnswer answer : this.answers)
                    cloneAnswers.add((DuelAnswer) answer.clone());

                return new DuelQuestion(this.guid, this.type, this.question, cloneAnswers);
            }
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) { return true; }
            if (!(o instanceof DuelQuestion)) { return false; }

            DuelQuestion that = (DuelQuestion) o;

            return Objects.equals(guid, that.guid)
                && type == that.type
                && Objects.equals(question, that.question)
                && Objects.equals(answers, that.answers);
        }

        public List<DuelAnswer> getAnswers()
        {
            return answers;
        }

        public String getGuid()
        {
            return guid;
        }

        public String getQuestion()
        {
            return question;
        }

        public DuelQuestion.Type getQuestionType()
        {
            return type;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(guid, type, question, answers);
        }

        public enum Type
        {

            TEXT, IMAGE

        }

    }
}
