/*
 * Converts between the domain CardComment and the stored Comment record, carrying only the text
 * and the task, training, post and entity identifiers. encode puts -1 in the Comment's first slot
 * and nulls in the unused ones; decode leaves the CardComment's id, author name, image and
 * creation fields null.
 */
package app.comment.mapper;

import app.comments2.Comment;
import app.common.DataConverter;

import com.oblezo.domain.entity.comments.CardComment;

public class CardCommentEntityMapper extends DataConverter<CardComment, Comment> {

    @Override
    public Comment encode(CardComment comment) {
        return new Comment(
                -1,
                comment.getTaskGuid(),
                comment.getTrainingGuid(),
                comment.getPostGuid(),
                comment.getEntityGuid(),
                null,
                null,
                comment.getText(),
                null
        );
    }

    @Override
    public CardComment decode(Comment from) {
        return new CardComment(
                null,
                null,
                null,
                from.getText(),
                from.getEntityGuid(),
                null,
                from.getTaskGuid(),
                from.getTrainingGuid(),
                from.getPostGuid()
        );
    }
}
