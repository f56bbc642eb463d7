/*
 * Builds the outgoing request item for a card comment from its text and its task, training and
 * post identifiers; only encode works, and decode always throws.
 */
package app.comment.mapper;

import app.common.DataConverter;

import com.oblezo.data.api.requests.RequestCardCommentItem;
import com.oblezo.domain.entity.comments.CardComment;

public final class CardCommentRequestMapper extends DataConverter<CardComment, RequestCardCommentItem> {

    @Override
    public RequestCardCommentItem encode(CardComment comment) {
        // A null text is sent as an empty string, so the request item never carries a null text.
        return new RequestCardCommentItem(
                comment.getText() != null ? comment.getText() : "",
                comment.getTaskGuid(),
                comment.getTrainingGuid(),
                comment.getPostGuid()
        );
    }

    @Override
    public CardComment decode(RequestCardCommentItem requestCardCommentItem) {
        throw new RuntimeException("Not implemented!");
    }
}
