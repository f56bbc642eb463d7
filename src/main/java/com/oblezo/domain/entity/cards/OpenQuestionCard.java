/*
 * Holds an open-question card that adds a comment-permission flag and a deleted flag to BasicCard.
 * Both flags take part in equals and hashCode, and the permission flag answers Commentable.
 */
package com.oblezo.domain.entity.cards;

import java.util.Objects;

public class OpenQuestionCard
    extends BasicCard
    implements Commentable
{

    /**
     * Both flags default to false until their setters run.
     */
    private boolean isCommentAllowed;
    private boolean isDeleted;

    public OpenQuestionCard(String guid, String label, String image, String description,
        long timestamp, int favoritesCount, int likesCount)
    {
        super(guid, Type.OPENQUESTION, label, image, description, timestamp, favoritesCount,
              likesCount);
    }

    @Override
    public boolean equals(Object o)
    {
        // The && chain casts only after the instanceof test has passed, so a non-matching object
        // returns false rather than throwing.
        return o instanceof OpenQuestionCard
            && super.equals(o)
            && isCommentAllowed == ((OpenQuestionCard) o).isCommentAllowed
            && isDeleted        ==  ((OpenQuestionCard) o).isDeleted;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), isCommentAllowed, isDeleted);
    }

    @Override
    public boolean isCommentsAllowed() { return isCommentAllowed; }

    public boolean isDeleted() { return isDeleted; }

    public void setCommentAllowed(boolean commentAllowed) { isCommentAllowed = commentAllowed; }

    public void setDeleted(boolean deleted) { isDeleted = deleted; }

}
