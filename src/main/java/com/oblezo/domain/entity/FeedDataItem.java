/*
 * A feed entry that wraps an optional BasicCard and implements SearchableCard. Card-derived
 * getters fall back when basicCard is null: an empty string for label and description, an empty
 * list for hashtags, null for type and image, and UNDEFINED as the searchable type. The content
 * title falls back to guid. equals and hashCode use the same eight fields.
 */
package com.oblezo.domain.entity;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.card.SearchableCard;

public class FeedDataItem implements SearchableCard {
    /**
     * Returned by getDescription and getLabel when there is no card.
     */
    private final static String EMPTY_STRING = "";

    private final String guid;
    private final String cardGuid;
    private final BasicCard basicCard;
    private final String contentTitle;
    private final BasicCard.Type contentType;
    /**
     * Boxed counts, so each one may be null; equals and hashCode go through Objects.equals and
     * Objects.hash.
     */
    private final Integer userAttemptsCount;
    private final Integer totalCommentsCount;
    private final Integer userCommentsCount;

    public FeedDataItem(String guid, String cardGuid, BasicCard basicCard, String contentTitle,
                        BasicCard.Type contentType, Integer userAttemptsCount, Integer totalCommentsCount,
                        Integer userCommentsCount) {
        this.guid = guid;
        this.cardGuid = cardGuid;
        this.basicCard = basicCard;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.userAttemptsCount = userAttemptsCount;
        this.totalCommentsCount = totalCommentsCount;
        this.userCommentsCount = userCommentsCount;
    }

    public BasicCard getBasicCard() {
        return basicCard;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    /**
     * Type of the wrapped card, or null without a card; contentType is a separate field and is
     * returned by getContentType.
     */
    public BasicCard.Type getCardType() {
        return (basicCard != null) ? basicCard.getType() : null;
    }

    /**
     * Uses guid when no content title was supplied, so a non-null guid always yields a non-null
     * title.
     */
    public String getContentTitle() {
        return contentTitle == null ? guid : contentTitle;
    }

    public BasicCard.Type getContentType() {
        return contentType;
    }

    public String getDescription() {
        return (basicCard != null) ? basicCard.getDescription() : EMPTY_STRING;
    }

    public Integer getFeedUserExamAttempts() {
        return userAttemptsCount;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns Collections.emptyList() without a card, which is immutable.
     */
    public List<String> getHashtags() {
        return (basicCard != null) ? basicCard.getHashtags() : Collections.emptyList();
    }

    public String getImageByWidth(int width) {
        return (basicCard != null) ? basicCard.getImageByWidth(width) : null;
    }

    public String getLabel() {
        return ((basicCard != null)) ? basicCard.getLabel() : EMPTY_STRING;
    }

    /**
     * Only entries with a card count as searchable feed items.
     */
    @Override
    public SearchableType getSearchableType() {
        return (basicCard != null) ? SearchableType.FEED : SearchableType.UNDEFINED;
    }

    public Integer getTotalCommentsCount() {
        return totalCommentsCount;
    }

    public Integer getUserCommentsCount() {
        return userCommentsCount;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a FeedDataItem. guid and
     * cardGuid are compared with equals called on this instance's values.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FeedDataItem that = (FeedDataItem) object;

        return guid.equals(that.guid)
                && cardGuid.equals(that.cardGuid)
                && Objects.equals(basicCard, that.basicCard)
                && Objects.equals(contentTitle, that.contentTitle)
                && contentType == that.contentType
                && Objects.equals(userAttemptsCount, that.userAttemptsCount)
                && Objects.equals(userCommentsCount, that.userCommentsCount)
                && Objects.equals(totalCommentsCount, that.totalCommentsCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, cardGuid, basicCard, contentTitle, contentType, userAttemptsCount,
                userCommentsCount, totalCommentsCount);
    }

    @Override
    public String toString() {
        return "FeedDataItem{" +
                "guid='" + guid + '\'' +
                ", cardGuid='" + cardGuid + '\'' +
                ", basicCard=" + basicCard +
                ", contentTitle='" + contentTitle + '\'' +
                ", contentType=" + contentType +
                ", userAttemptsCount=" + userAttemptsCount +
                '}';
    }
}
