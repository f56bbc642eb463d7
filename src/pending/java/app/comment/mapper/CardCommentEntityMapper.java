package app.comment.mapper;

import app.comment.db.CardCommentEntity;
import app.common.DataConverter;

import com.oblezo.domain.entity.comments.CardComment;

public class CardCommentEntityMapper extends DataConverter<CardComment, CardCommentEntity> {

    @Override
    public CardCommentEntity encode(CardComment comment) {
        return new CardCommentEntity(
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
    public CardComment decode(CardCommentEntity from) {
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
