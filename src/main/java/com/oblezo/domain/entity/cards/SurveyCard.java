/*
 * Survey card that adds two mutable flags, one for whether comments are allowed and one for
 * whether the card is deleted, on top of the BasicCard fields, and includes both flags in equality
 * and hashing.
 */
package com.oblezo.domain.entity.cards;

import java.util.Objects;

public class SurveyCard extends BasicCard implements Commentable {
    private boolean isCommentAllowed;
    private boolean isDeleted;

    public SurveyCard(
            String guid,
            String title,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount
    ) {
        super(guid, Type.SURVEY, title, imageUrl, description, orderIndex, itemIndex, itemsCount);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SurveyCard)) {
            return false;
        }
        SurveyCard card = (SurveyCard) o;
        // Equality needs the base fields to match through BasicCard.equals and both flags to
        // match, so a card with the same content but a different deleted flag is not equal.
        return super.equals(o)
                && this.isCommentAllowed == card.isCommentAllowed
                && this.isDeleted == card.isDeleted;
    }

    @Override
    public int hashCode() {
        // The hash mixes the base hash with both flags, matching the fields that equals compares.
        return Objects.hash(super.hashCode(), isCommentAllowed, isDeleted);
    }

    @Override
    public boolean isCommentsAllowed() {
        return isCommentAllowed;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCommentAllowed(boolean commentAllowed) {
        isCommentAllowed = commentAllowed;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
