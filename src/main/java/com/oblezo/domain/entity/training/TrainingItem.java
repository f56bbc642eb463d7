/*
 * Holds one training's catalog data, set at construction: its text, image, approximate time, card,
 * hashtag and category references, social counters and rating. Afterwards only taskId, text,
 * position, progress and the image quality list can change. Setting a task id turns favoriting and
 * sharing off, which getFavoriteType and getShareableType then report as DISABLED. Items sort by
 * label, while equality and hashing cover every field except rating and ratingCount.
 */
package com.oblezo.domain.entity.training;

import app.card.SearchableCard;

import com.oblezo.domain.entity.basic.Entity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.basic.Progressable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import content.ImageContentHolder;
import media.ImageUtils;

public class TrainingItem implements Serializable, Comparable<TrainingItem>, ImageContentHolder, SearchableCard, IFavoritable, IShareable, Progressable, Entity {

    /**
     * Log tag for the two Timber debug lines in getImageByWidth.
     */
    private static final String TAG = "TrainingItem";

    private final String guid;
    private final String label;
    /**
     * Returned as is by getApproxMinutes; no unit conversion happens in this class.
     */
    private final long approxTime;
    private final String image;
    private final boolean isFavorite;
    private final int likesCount;
    private final int favoritesCount;
    /**
     * Unlike cards, hashtags and categoryGuids keep the caller's lists unwrapped. Because equals
     * calls hashtags.equals directly, a null hashtags list makes equals throw.
     */
    private final List<String> hashtags;
    private final List<String> cards;
    private final List<String> categoryGuids;
    private final boolean isShareable;
    private final int sharedCount;
    private final int sharedViewCount;
    private final boolean isShared;
    private String text;
    private String taskId;
    /**
     * Starts as an empty list, and setImageContent skips null, so getImageContent never returns
     * null.
     */
    private List<MediaQuality> imageList = Collections.emptyList();
    /**
     * position and progress start at 0 and change only through their setters. Both take part in
     * equals and hashCode.
     */
    private int position = 0;
    private int progress = 0;

    /**
     * The rating fields are left out of equals and hashCode, so two items that differ only in
     * rating or ratingCount are equal.
     */
    private int ratingCount;
    private float rating;

    public TrainingItem(String guid,
                        String label,
                        String text,
                        String image,
                        long approxTime,
                        List<String> cards,
                        List<String> hashtagSet,
                        List<String> categoryGuids,
                        int favoritesCount,
                        boolean isFavorite,
                        int likesCount,
                        boolean isShareable,
                        int sharedCount,
                        int sharedViewCount,
                        boolean isShared,
                        float rating,
                        int ratingCount
    ) {
        this.guid = guid;
        this.label = label;
        this.text = text;
        this.image = image;
        this.approxTime = approxTime;
        // Only cards is wrapped read-only; a null cards list throws NullPointerException here.
        this.cards = Collections.unmodifiableList(cards);
        this.hashtags = hashtagSet;
        this.categoryGuids = categoryGuids;
        this.favoritesCount = favoritesCount;
        this.isFavorite = isFavorite;
        this.likesCount = likesCount;
        this.isShareable = isShareable;
        this.sharedCount = sharedCount;
        this.sharedViewCount = sharedViewCount;
        this.isShared = isShared;
        this.rating = rating;
        this.ratingCount = ratingCount;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public long getApproxMinutes() {
        return approxTime;
    }

    public String getText() {
        return text;
    }

    /**
     * Both getChildId and getCardType always return null for a training.
     */
    @Override
    public String getChildId() {
        return null;
    }

    @Override
    public BasicCard.Type getCardType() {
        return null;
    }

    public List<String> getCards() {
        return cards;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public List<String> getHashtags() {
        return hashtags;
    }

    public List<String> getCategoryGuid() {
        return categoryGuids;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public int getFavoritesCount() {
        return favoritesCount;
    }

    @Override
    public int compareTo(TrainingItem other) {
        // Orders by label with String.compareTo, which is case-sensitive. For example, 'Zeta'
        // sorts before 'alpha' because 'Z' is 90 and 'a' is 97. A null label throws
        // NullPointerException.
        return label.compareTo(other.label);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain TrainingItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrainingItem that = (TrainingItem) o;
        // guid, label, text and hashtags are compared by calling equals on this object's own
        // fields, so a null there throws NullPointerException. The other references go through
        // null-tolerant Objects.equals. setText, setTaskId, setPosition and setProgress all change
        // the result.
        return !(approxTime != that.approxTime
                || favoritesCount != that.favoritesCount
                || isFavorite != that.isFavorite
                || likesCount != that.likesCount
                || position != that.position
                || isShareable != that.isShareable
                || sharedCount != that.sharedCount
                || sharedViewCount != that.sharedViewCount
                || isShared != that.isShared
                || progress != that.progress
                || !Objects.equals(taskId, that.taskId)
                || !guid.equals(that.guid)
                || !label.equals(that.label)
                || !text.equals(that.text)
                || !Objects.equals(image, that.image)
                || !Objects.equals(cards, that.cards)
                || !hashtags.equals(that.hashtags)
                || !Objects.equals(categoryGuids, that.categoryGuids)
                || !Objects.equals(imageList, that.imageList));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the nineteen fields that equals compares, so equal items always produce
        // equal hashes. Mutating any of them changes the hash of an item already stored in a
        // hash-based collection.
        return Objects.hash(
                taskId,
                guid,
                label,
                text,
                image,
                approxTime,
                cards,
                hashtags,
                categoryGuids,
                imageList,
                favoritesCount,
                isFavorite,
                likesCount,
                position,
                isShareable,
                sharedCount,
                sharedViewCount,
                isShared,
                progress
        );
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getDescription() {
        return getText();
    }

    /**
     * Returns the raw image string, whereas getImageByWidth chooses from the imageList qualities.
     */
    public String getImageUrl() {
        return getImage();
    }

    @Override
    public String getImageByWidth(int width) {
        // Logs the requested width and the whole quality list before handing the choice to
        // ImageUtils.byWidth.
        timber.log.Timber.tag(TAG).d("getImageByWidth()  -> width = %s", width);
        timber.log.Timber.tag(TAG).d("getImageByWidth()  -> getImageContent = %s", getImageContent());
        return ImageUtils.byWidth(width, getImageContent());
    }

    @Override
    public void setImageContent(List<MediaQuality> imageList) {
        if (imageList != null) {
            this.imageList = imageList;
        }
    }

    public List<MediaQuality> getImageContent() {
        return imageList;
    }

    public String getImage() {
        return image;
    }

    @Override
    public IFavoritable.Type getFavoriteType() {
        // Gives TRAINING only while no task id is set; setTaskId with a non-null value switches
        // this to DISABLED.
        return isFavoritable() ? IFavoritable.Type.TRAINING : IFavoritable.Type.DISABLED;
    }

    @Override
    public IShareable.Type getShareableType() {
        return isShareable() ? IShareable.Type.TRAINING : IShareable.Type.DISABLED;
    }

    @Override
    public SearchableType getSearchableType() {
        return SearchableType.TRAINING;
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public boolean isFavoritable() {
        // An item tied to a task cannot be favorited.
        return taskId == null;
    }

    public boolean isShare() {
        return isShared;
    }

    @Override
    public boolean isShared() {
        // isShared and isShare both return the isShared field.
        return isShare();
    }

    @Override
    public boolean isShareable() {
        // Needs both no task id and the constructor flag. For example, isShareable true with
        // taskId "t1" gives false, so getShareableType returns DISABLED.
        return taskId == null && isShareable;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String getParentId() {
        // The parent id is this training's own guid.
        return getGuid();
    }

    @Override
    public int getSharedCount() {
        // getSharedCount and getShareCount both return sharedCount; getSharedViewCount and
        // getShareViewCount both return sharedViewCount.
        return getShareCount();
    }

    @Override
    public int getSharedViewCount() {
        return sharedViewCount;
    }

    public int getShareCount() {
        return sharedCount;
    }

    public int getShareViewCount() {
        return sharedViewCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public float getRating() {
        return rating;
    }

    public void setText(String text) {
        this.text = text;
    }
}
